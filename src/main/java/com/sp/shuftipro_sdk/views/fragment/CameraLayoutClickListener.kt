/*
 * Click handler that, unless the flip view is visible, discards the image held for the current
 * side and switches back to the camera layout. sideCounter 0 selects the front side and clears its
 * base64 string and bitmap. 1 selects the back side and clears its file name and bitmap. Any other
 * value leaves the side unchanged.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import com.sp.shuftipro_sdk.utilities.SPUtils

/** Hides the flag/type drawables and, when not flipped, resets the current side's capture and restores the camera layout. */
class CameraLayoutClickListener(
    private val fragment: AutoCaptureFragment,
    private val cameraVisible: Boolean
) : (View) -> Unit {
    override fun invoke(v: View) {
        SPUtils.showHideDrawables(fragment.binding.messageText, false)
        SPUtils.showHideDrawables(fragment.binding.statusText, false)
        // While the flip view is visible, the click only hides the drawables.
        if (fragment.flipView?.visibility != View.VISIBLE) {

            // This flag keeps the country and document-type pickers closed from now on.
            fragment.isCameraReady2 = true

            if (fragment.sideCounter == 0) {
                fragment.currentSide = "FRONT_SIDE"
                fragment.frontImageBase64 = ""
                fragment.frontBitmap = null
            } else if (fragment.sideCounter == 1) {
                fragment.currentSide = "BACK_SIDE"
                fragment.additionalProofFileName = ""
                fragment.backBitmap = null
            }

            fragment.setCameraLayout(false, cameraVisible)

            // Once liveness is done, returning to the back side replays the flip animation.
            if(fragment.isLivenessDone && fragment.currentSide == "BACK_SIDE") {
                fragment.startFlipAnimation()
            }
        }
    }
}
