package com.sp.shuftipro_sdk.views

import com.sp.shuftipro_sdk.utilities.SPUtils

class DisableTestIds(private val activity: ShuftiProMainActivity) {
    /**
     * Unlike the steps that wait first this does not suspend; test IDs are disabled immediately.
     */
    fun invoke() {
        SPUtils.setTestIdEnable(activity.viewModel, false)
    }
}
