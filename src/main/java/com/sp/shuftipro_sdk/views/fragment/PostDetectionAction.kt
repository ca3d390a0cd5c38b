/*
 * Runs after detection: stops the camera on the main thread, then routes face captures to
 * postDelayedAction and any other service to selectBestCapture.
 */
package com.sp.shuftipro_sdk.views.fragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AutoCaptureFragment.postDetectionAction() {
    withContext(Dispatchers.Main) {
        stopCamera()
    }
    if (viewModel.currentServiceLiveData.value == "face") {
        postDelayedAction()
    } else {
        selectBestCapture()
    }
}
