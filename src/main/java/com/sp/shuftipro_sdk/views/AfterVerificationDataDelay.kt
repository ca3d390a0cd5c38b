/*
 * Suspends for 500 ms, then shows the loader, marks the address service disabled and advances with
 * nextScreenService(false).
 */
package com.sp.shuftipro_sdk.views

import kotlinx.coroutines.delay

suspend fun afterVerificationDataDelay(mainActivity: ShuftiProMainActivity) {
    delay(500L)
    mainActivity.viewModel.showLoading()
    mainActivity.viewModel.addressServiceDisabled = true
    mainActivity.viewModel.nextScreenService(false)
}
