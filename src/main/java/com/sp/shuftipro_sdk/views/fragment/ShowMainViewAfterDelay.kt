package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import kotlinx.coroutines.delay

/** Hide main container, then show it again after 1500ms. */
class ShowMainViewAfterDelay(private val fragment: AutoCaptureFragment) {
    suspend operator fun invoke() {
        fragment.mainView = fragment.binding.faceLayout.frameContainer
        fragment.mainView.visibility = View.GONE

        // Cancelling the coroutine during this delay leaves the main view GONE.
        delay(1500)

        fragment.mainView.visibility = View.VISIBLE
    }
}
