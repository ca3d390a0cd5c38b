/*
 * Suspends for 200 milliseconds, then turns test IDs on through the view model.
 */
package com.sp.shuftipro_sdk.views

import com.sp.shuftipro_sdk.utilities.SPUtils
import kotlinx.coroutines.delay

class EnableTestIdsAfterDelay(private val activity: ShuftiProMainActivity) {
    suspend fun invoke() {
        delay(200)
        SPUtils.setTestIdEnable(activity.viewModel, true)
    }
}
