/*
 * Reacts to connectivity updates: null values are ignored, and only false calls the activity's
 * no-internet handler.
 */
package com.sp.shuftipro_sdk.views

import com.sp.shuftipro_sdk.utilities.SPUtils

class MonitorLiveConnectionObserver(private val activity: ShuftiProMainActivity) : (Boolean?) -> Unit {
    override fun invoke(isConnected: Boolean?) {
        isConnected?.let {
            SPUtils.printLog(TAG, "internet available$isConnected")
            if (!isConnected) {
                activity.handleNOInternetCase()
            }
        }
    }
}
