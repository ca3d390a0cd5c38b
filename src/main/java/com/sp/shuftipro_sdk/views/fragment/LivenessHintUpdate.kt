package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import com.sp.shuftipro_sdk.models.DataClass

/** Show the hold-still hint when liveness is active, else show the timer and hide the error layout. */
class LivenessHintUpdate(private val fragment: AutoCaptureFragment) {
    operator fun invoke() {
        // With liveness the hint goes through the error message; otherwise the timer shows and the
        // error layout hides.
        if(DataClass.configObject.active_liveness){
            fragment.updateErrorMessage("keep_your_face_still_for_a_second",fragment.captureSessionId)
        }
        else{
            fragment.tvAutoCaptureTimer.visibility = View.VISIBLE
            fragment.errorLayout.visibility = View.GONE
        }
    }
}
