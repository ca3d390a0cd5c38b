package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import com.sp.shuftipro_sdk.utilities.SPUtils

/** Hides the flag/type drawables and, when not flipped, resets the current side's capture and restores the camera layout. */
class CameraLayoutClickListener(
    private val f: AutoCaptureFragment,
    private val cameraVisible: Boolean
) : (View) -> Unit {
    override fun invoke(v: View) {
        SPUtils.showHideDrawables(f.binding.messageText, false)
        SPUtils.showHideDrawables(f.binding.statusText, false)
        // Runs only when flipState is exactly false; a null value skips the reset.
        if (f.flipView?.visibility != View.VISIBLE) {

            f.isCameraReady2 = true

            // Index 0 clears the front capture, 1 the back; any other index keeps the current side
            // and images.
            if (f.sideCounter == 0) {
                f.currentSide = "FRONT_SIDE"
                f.frontImageBase64 = ""
                f.frontBitmap = null
            } else if (f.sideCounter == 1) {
                f.currentSide = "BACK_SIDE"
                f.additionalProofFileName = ""
                f.backBitmap = null
            }

            f.setCameraLayout(false, cameraVisible)

            if(f.isLivenessDone && f.currentSide == "BACK_SIDE") {
                f.startFlipAnimation()
            }
        }
    }
}
