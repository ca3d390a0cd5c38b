package com.sp.shuftipro_sdk.views

import com.sp.shuftipro_sdk.utilities.SPUtils

class Step6(private val activity: ShuftiProMainActivity) {
    /**
     * Unlike Step1 to Step5 this does not suspend; test IDs are disabled immediately.
     */
    fun invoke() {
        SPUtils.setTestIdEnable(activity.viewModel, false)
    }
}
