package com.sp.shuftipro_sdk.views.fragment

import com.sp.shuftipro_sdk.models.DataClass

/** Show the face-too-far hint and, every 20th invalid face frame, adjust the timer text size. */
class FaceTooFarHint(private val fragment: AutoCaptureFragment) {
    operator fun invoke() {
        if(DataClass.configObject.active_liveness) {
            fragment.updateErrorMessage("face_too_far",fragment.captureSessionId)
        }
        // True at counts 0, 20, 40 and so on; the size change applies only with active liveness.
        if (fragment.invalidFaceCount % 20 == 0) {
            if(DataClass.configObject.active_liveness) {
                fragment.tvAutoCaptureTimer.textSize = 2f
                fragment.animateTimerTextSize(30f)
            }
        }
    }
}
