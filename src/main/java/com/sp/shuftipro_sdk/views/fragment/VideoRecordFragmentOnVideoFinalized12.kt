package com.sp.shuftipro_sdk.views.fragment

import com.sp.shuftipro_sdk.utilities.SPUtils

@Suppress("FunctionName")
private suspend fun VideoRecordFragment.onVideoFinalized12() {
    // Test ID is switched off before moving to the next step.
    SPUtils.setTestIdEnable(mainViewModel, false)
    mainViewModel.nextScreenService(false)
}
