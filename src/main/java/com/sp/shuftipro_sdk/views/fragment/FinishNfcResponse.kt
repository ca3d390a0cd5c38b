/*
 * Calls uploadCapturedProofs and clears capturePreview.isReady only after that call returns.
 */
package com.sp.shuftipro_sdk.views.fragment

internal suspend fun AutoCaptureFragment.finishNfcResponse() {
    uploadCapturedProofs()
    binding.capturePreview.isReady =false
}
