package com.sp.shuftipro_sdk.views.fragment

/**
 * Its only effect is resetting mainViewModel; the fragment itself is untouched.
 */
private fun VideoRecordFragment.resetMainViewModelOnShow() {
    mainViewModel.reset()
}
