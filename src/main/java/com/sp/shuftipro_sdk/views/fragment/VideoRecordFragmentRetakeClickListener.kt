/*
 * A retake handler that re-enables capture, releases the slider's video, hides the message and
 * counter, and clears the current side's proof name before showing the recording layout again.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import com.sp.shuftipro_sdk.utilities.SPUtils

internal class VideoRecordFragmentRetakeClickListener(private val fragment: VideoRecordFragment) :
    (View) -> Unit {
    override fun invoke(view: View) {
        fragment.apply {
            isCaptureAllowed = true
            sliderAdapter.releaseVideo()

            SPUtils.showHideDrawables(binding.messageText, false)
            SPUtils.showHideDrawables(binding.counterText, false)
            // Sides other than FRONT_SIDE or BACK_SIDE leave both proof names unchanged.
            when (side) {
                "FRONT_SIDE" -> secondaryProofName = ""
                "BACK_SIDE" -> backProofName = ""
            }
            showRecordingLayout(true, true)
        }
    }
}
