/*
 * Suspends for 3000 ms, then sets capturePreview.isReady to false.
 */
package com.sp.shuftipro_sdk.views.fragment

import kotlinx.coroutines.delay

internal suspend fun AutoCaptureFragment.hideNfcLoadingAfterDelay() {
    delay(3000)
    binding.capturePreview.isReady =false
}
