/*
 * Suspending action that either enlarges the face oval with the hold-still text or hides the timer
 * and shrinks the oval.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import com.sp.shuftipro_sdk.models.DataClass

/** When true show timer text & animate oval size; when false reset UI state. */
class FaceOvalToggleAction(
    private val enabled: Boolean,
    private val fragment : AutoCaptureFragment
) {
    suspend operator fun invoke() {
        if (enabled) {
            fragment.tvAutoCaptureTimer.text = fragment.holdStillText
            // The size animation is skipped while analysis is running or when active liveness is
            // off.
            if(!fragment.isAnalyzing  && DataClass.configObject.active_liveness) {
                fragment.animateTimerTextSize(30f)
            }
            fragment.increaseFaceOvalSize()
        } else {
            fragment.tvAutoCaptureTimer.visibility = View.GONE
            fragment.isAnalyzing = false
            // With active liveness the reset size is 2f, so a later animateTimerTextSize(30f)
            // grows it from there.
            fragment.tvAutoCaptureTimer.textSize = if(DataClass.configObject.active_liveness) 2f else 30f
            fragment.decreaseFaceOvalSize()
        }
    }
}
