/*
 * Switches off the test-id flag through SPUtils, then advances to the next service.
 */
package com.sp.shuftipro_sdk.views.fragment

import com.sp.shuftipro_sdk.utilities.SPUtils

private suspend fun VideoRecordFragment.proceedToNextService() {
    SPUtils.setTestIdEnable(mainViewModel, false)
    mainViewModel.nextScreenService(false)
}
