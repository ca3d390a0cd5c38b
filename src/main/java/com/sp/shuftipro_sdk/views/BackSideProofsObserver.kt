/*
 * Reposts the view model's requestParams to statusLiveData on every change. The received
 * hasAllProof flag is not read, so a false value triggers the same repost as true.
 */
package com.sp.shuftipro_sdk.views

import androidx.lifecycle.Observer
import com.sp.shuftipro_sdk.utilities.SPUtils

// Republishes the back-side proofs map whenever it changes
class BackSideProofsObserver(private val mainActivity: ShuftiProMainActivity) : Observer<Boolean> {
    override fun onChanged(hasAllProof: Boolean) {
        SPUtils.printLog(TAG, "backside-map-updated ${mainActivity.viewModel.requestParams}")
        // postValue is used rather than setting value, so this call does not need to run on the
        // main thread.
        mainActivity.viewModel.statusLiveData.postValue(mainActivity.viewModel.requestParams)
    }
}
