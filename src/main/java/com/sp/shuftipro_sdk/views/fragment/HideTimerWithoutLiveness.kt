/*
 * Hides tvAutoCaptureTimer only when liveness is off; INVISIBLE keeps its layout space, unlike
 * GONE.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View

import com.sp.shuftipro_sdk.models.DataClass

internal suspend fun AutoCaptureFragment.hideTimerWithoutLiveness() {
    if (!DataClass.configObject.active_liveness ) {
        tvAutoCaptureTimer.visibility = View.INVISIBLE
    }
}
