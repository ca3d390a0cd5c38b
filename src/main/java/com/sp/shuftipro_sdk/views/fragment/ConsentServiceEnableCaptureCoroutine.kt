package com.sp.shuftipro_sdk.views.fragment

import kotlinx.coroutines.delay

/**
 * Enables capture button after a short delay.
 */
internal suspend fun configureCameraForConsentServiceEnableCapture(fragment: AutoCaptureFragment) {
    // The capture button stays in its current state for two seconds before it is enabled.
    delay(2000)
    fragment.enableDisableCaptureButton(true)
}
