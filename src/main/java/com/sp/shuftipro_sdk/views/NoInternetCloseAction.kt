package com.sp.shuftipro_sdk.views

/**
 * Retry handler that only sets the consent status to true.
 */
class NoInternetCloseAction(
    val activity: ShuftiProMainActivity,

) : () -> Unit {
    override fun invoke() {
        activity.viewModel.consentStatusLiveData.value = true
    }
}
