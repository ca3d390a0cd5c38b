/*
 * Runs when the user taps retry on the no-internet dialog. If the device is back online, it
 * dismisses the dialog, restarts any interrupted polling, and resumes the first queued failed
 * request. If it is still offline, the same dialog is shown again.
 */
package com.sp.shuftipro_sdk.views

import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.utilities.SPUtils

internal class NoInternetRetryAction(
    val activity: ShuftiProMainActivity,
) : () -> Unit {
    override fun invoke() {
        val status = SPUtils.checkInternetConnection(activity)
        if (status) {
            activity.dialog.dismiss()
            if (activity.viewModel.pollingEnabled) {
                // The flag is cleared before anything restarts, so a second tap skips this block
                // and does not restart polling twice.
                activity.viewModel.pollingEnabled = false
                // In demo mode, once retries are exhausted, the final result is fetched directly;
                // otherwise the status is refreshed and progress is hidden.
                if (DataClass.configObject.demoAppRequest && DataClass.demoApp) {
                    if (activity.viewModel.isRetryExhausted()) {
                        SPUtils.printLog(TAG, "all services done")
                        activity.viewModel.getFinalResult(activity.viewModel.authorizationHeader, DataClass.reference)
                    } else {
                        SPUtils.printLog(TAG, "all services not done")
                        activity.viewModel.getVerificationStatusApi()
                        activity.viewModel.setProgressVisible(false)
                    }
                } else {
                    if (activity.viewModel.isRetryExhausted()) {
                        activity.viewModel.getVerificationStatusApi()
                        // In non-demo mode with retries exhausted, progress is hidden if
                        // retryRequired is true and stays visible otherwise.
                        if (activity.viewModel.retryRequired) {
                            activity.viewModel.setProgressVisible(false)
                        } else {
                            activity.viewModel.setProgressVisible(true)
                        }
                    } else {
                        activity.viewModel.getVerificationStatusApi()
                        activity.viewModel.setProgressVisible(false)
                    }
                }
            }
            // Only the head of the queue is resumed before the whole queue is cleared. With
            // OCR_FETCH queued before FINAL_REQUEST_STATUS, only OCR_FETCH is resumed.
            val pendingResponse = activity.viewModel.pendingRequests.peek()
            if (pendingResponse != null) {
                SPUtils.printLog(TAG, "exception type $pendingResponse")
                activity.checkResumeApiCalling(pendingResponse)
                activity.viewModel.pendingRequests.clear()
            }
        } else {
            // Still offline: keep the no-internet dialog on screen
            if (activity.dialog.isShowing) {
                activity.dialog.dismiss()
            }
            if (activity.dialog.isShowing) {
                activity.dialog.dismiss()
            }
            // The dialog is dismissed before show is called, so the same dialog instance is
            // displayed again.
            activity.dialog.show()
        }
    }
}
