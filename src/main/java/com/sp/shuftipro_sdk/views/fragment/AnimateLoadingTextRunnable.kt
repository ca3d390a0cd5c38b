/*
 * Rotates the loading title through the messages array, writing to the face or document layout by
 * current service, and reschedules itself every 500 ms on the fragment's loadingHandler.
 */
package com.sp.shuftipro_sdk.views.fragment

import kotlin.jvm.internal.Ref

/**
 * Cycles through the loading text messages, reposting itself every 500 ms.
 */
class AnimateLoadingTextRunnable(
    private val fragment: AutoCaptureFragment,
    private val messages: Array<String>,
    private val index: Ref.IntRef,
) : Runnable {
    override fun run() {
        if (fragment.viewModel.currentServiceLiveData.value == "face") {
            fragment.binding.faceLayout.titleText.text = messages[index.element]
        } else {
            fragment.binding.docLayout.titleText.text = messages[index.element]
        }
        // Wraps the shared index, so three messages run 0, 1, 2, 0.
        index.element = (index.element + 1) % messages.size
        fragment.loadingHandler?.postDelayed(this, 500)
    }
}
