/*
 * Waits 500 milliseconds, then shows progress before ending the loading state on the view model.
 */
package com.sp.shuftipro_sdk.views

import kotlinx.coroutines.delay

class ShowProgressAndEndLoadingAfterDelay(private val activity: ShuftiProMainActivity) {
    suspend fun invoke() {
        delay(500)
        activity.viewModel.progressVisibleLiveData.value = true
        activity.viewModel.setLoadingState(false)
    }
}
