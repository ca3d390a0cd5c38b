package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import kotlinx.coroutines.delay

/**
 * Hides the auto-capture timer text after two seconds.
 */
internal suspend fun animateTextSizeIncrease(fragment: AutoCaptureFragment) {
    // The timer text stays visible for two seconds before it is removed from layout.
    delay(2_000)
    fragment.tvAutoCaptureTimer.visibility = View.GONE
}
