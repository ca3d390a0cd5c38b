/*
 * Enabled from creation, it intercepts back presses and only logs them instead of navigating back.
 */
package com.sp.shuftipro_sdk.views

import androidx.activity.OnBackPressedCallback
import com.sp.shuftipro_sdk.utilities.SPUtils

class BackPressedCallback() : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        SPUtils.printLog(TAG, "handleOnBackPressed")
    }

}
