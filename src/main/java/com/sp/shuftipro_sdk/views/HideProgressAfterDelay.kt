/*
 * Waits 500 ms, then hides the progress indicator through the view model.
 */
package com.sp.shuftipro_sdk.views

import kotlinx.coroutines.delay

suspend fun hideProgressAfterDelay(activity: ShuftiProMainActivity) {
    delay(500)
    activity.viewModel.setProgressVisible(false)
}
