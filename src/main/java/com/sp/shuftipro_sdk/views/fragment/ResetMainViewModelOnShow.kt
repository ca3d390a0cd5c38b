/*
 * Clears the capture state in the shared view model through resetCaptureState.
 */
package com.sp.shuftipro_sdk.views.fragment

internal fun VideoRecordFragment.resetMainViewModelOnShow() {
    mainViewModel.resetCaptureState()
}
