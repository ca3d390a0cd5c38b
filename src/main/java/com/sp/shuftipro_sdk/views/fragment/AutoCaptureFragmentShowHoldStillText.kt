/*
 * Shows the hold-still timer text and hides the flip animation, or hides the text while keeping
 * its layout space.
 */
package com.sp.shuftipro_sdk.views.fragment

internal fun showHoldStillText(isVisible: Boolean, fragment: AutoCaptureFragment) {
    if (isVisible) {
        fragment.tvAutoCaptureTimer.visibility = android.view.View.VISIBLE
        fragment.hideFlipAnimation()
    } else {
        fragment.tvAutoCaptureTimer.visibility = android.view.View.INVISIBLE
    }
}
