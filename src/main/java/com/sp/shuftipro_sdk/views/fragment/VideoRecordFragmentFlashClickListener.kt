/*
 * A click handler that forwards flash-button taps straight to the fragment's onFlashClicked.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View

internal class VideoRecordFragmentFlashClickListener(private val fragment: VideoRecordFragment) :
    (View) -> Unit {
    override fun invoke(view: View) {
        fragment.onFlashClicked()
    }
}
