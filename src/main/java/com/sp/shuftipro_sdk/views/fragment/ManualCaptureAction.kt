/*
 * Stops the camera on the main thread, then sends face captures to postDelayedAction and every
 * other service, including a null one, to selectBestCapture.
 */
package com.sp.shuftipro_sdk.views.fragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AutoCaptureFragment.manualCaptureAction() {
    withContext(Dispatchers.Main) {
        stopCamera()
    }
    if (viewModel.currentServiceLiveData.value == "face") {
        postDelayedAction()
    } else {
        selectBestCapture()
    }
}
