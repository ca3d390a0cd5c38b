/*
 * Suspends one second, then hides the progress indicator.
 */
package com.sp.shuftipro_sdk.views

import kotlinx.coroutines.delay

suspend fun ShuftiProMainActivity.resetLoadingAfterDelay() {
    delay(1000L)
    viewModel.setProgressVisible(false)
}
