package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import kotlinx.coroutines.delay

/** Hide main container, then show it again after 1500ms. */
class ShowMainViewAfterDelay(private val f: AutoCaptureFragment) {
    suspend operator fun invoke() {
        f.mainView = f.binding.faceLayout.frameContainer
        f.mainView.visibility = View.GONE

        // Cancelling the coroutine during this delay leaves the main view GONE.
        delay(1500)

        f.mainView.visibility = View.VISIBLE
    }
}
