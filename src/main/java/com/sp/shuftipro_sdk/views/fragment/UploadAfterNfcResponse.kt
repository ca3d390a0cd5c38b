/*
 * Only calls uploadCapturedProofs; unlike finishNfcResponse, it leaves capturePreview.isReady
 * unchanged.
 */
package com.sp.shuftipro_sdk.views.fragment

internal suspend fun AutoCaptureFragment.uploadAfterNfcResponse() {
    uploadCapturedProofs()
}
