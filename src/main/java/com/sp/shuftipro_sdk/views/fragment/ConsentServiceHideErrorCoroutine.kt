package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import kotlinx.coroutines.delay

/**
 * Hides the flag text view after a short delay.
 */
internal suspend fun configureCameraForConsentServiceHideError(fragment: AutoCaptureFragment) {
    // The flag text hides 200 ms later; cancelling the caller first leaves it shown.
    delay(200)
    fragment.binding.messageText.visibility = View.GONE

}
