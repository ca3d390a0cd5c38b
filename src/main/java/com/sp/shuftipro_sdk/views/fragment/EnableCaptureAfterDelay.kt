/*
 * Suspends the calling coroutine for 2000 ms, then passes true to enableDisableCaptureButton.
 */
package com.sp.shuftipro_sdk.views.fragment

import kotlinx.coroutines.delay

internal suspend fun AutoCaptureFragment.enableCaptureAfterDelay() {
    delay(2000)
    enableDisableCaptureButton(true)
}
