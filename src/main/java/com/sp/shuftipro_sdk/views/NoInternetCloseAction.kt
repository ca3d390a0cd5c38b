package com.sp.shuftipro_sdk.views

/**
 * Retry handler that only sets exitRequestLiveData to true.
 */
class NoInternetCloseAction(
    val activity: ShuftiProMainActivity,

) : () -> Unit {
    override fun invoke() {
        activity.viewModel.exitRequestLiveData.value = true
    }
}
