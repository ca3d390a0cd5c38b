/*
 * Waits 500 milliseconds, then shows progress and disables test IDs, in that order, on the view
 * model.
 */
package com.sp.shuftipro_sdk.views

import com.sp.shuftipro_sdk.utilities.SPUtils
import kotlinx.coroutines.delay

class ShowProgressAndDisableTestIdsAfterDelay(private val activity: ShuftiProMainActivity) {
    suspend fun invoke() {
        delay(500)
        activity.viewModel.progressVisibleLiveData.value = true
        SPUtils.setTestIdEnable(activity.viewModel, false)
    }

}
