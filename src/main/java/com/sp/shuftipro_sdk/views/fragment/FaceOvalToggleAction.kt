package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import com.sp.shuftipro_sdk.models.DataClass

/** When true show timer text & animate oval size; when false reset UI state. */
class FaceOvalToggleAction(
    private val enabled: Boolean,
    private val f : AutoCaptureFragment
) {
    suspend operator fun invoke() {
        if (enabled) {
            f.tvAutoCaptureTimer.text = f.holdStillText
            if(!f.isAnalyzing  && DataClass.configObject.active_liveness) {
                f.animateTimerTextSize(30f)
            }
            f.increaseFaceOvalSize()
        } else {
            f.tvAutoCaptureTimer.visibility = View.GONE
            // Clearing this lets the next enabled toggle apply the 30f timer size again.
            f.isAnalyzing = false
            // Liveness mode shrinks the timer text to 2f; otherwise it stays 30f.
            f.tvAutoCaptureTimer.textSize = if(DataClass.configObject.active_liveness) 2f else 30f
            f.decreaseFaceOvalSize()
        }
    }
}
