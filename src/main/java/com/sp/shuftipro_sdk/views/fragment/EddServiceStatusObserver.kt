/*
 * Reacts to the EDD service status request. Loading shows the waiting loader and Error only hides
 * it. Success hides the loader, notifies the main view model and builds the form pages.
 */
package com.sp.shuftipro_sdk.views.fragment

import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.models.eddModel.EddReponse
import com.sp.shuftipro_sdk.utilities.SPUtils

private class EddServiceStatusObserver(
    val fragment: EddFragment
) : (ShuftiResult) -> Unit {

    override fun invoke(result: ShuftiResult) {
        SPUtils.printLog(TAG, "ServiceStatus Api $result")

        when (result) {
            is ShuftiResult.Loading -> {
                fragment.mainViewModel.waitingLoaderLiveData.postValue("SHOW_PLEASE_WAIT_LOADING")
                fragment.mainViewModel.showLoading(true)
            }

            is ShuftiResult.Success -> {
                fragment.mainViewModel.showLoading(false)
                fragment.mainViewModel.onServiceStatusLoaded()
                (result.data as EddReponse).data?.data?.let {
                    fragment.configurePages(it)
                }
            }

            is ShuftiResult.Error -> {
                fragment.mainViewModel.showLoading(false)
            }
        }
    }
}
