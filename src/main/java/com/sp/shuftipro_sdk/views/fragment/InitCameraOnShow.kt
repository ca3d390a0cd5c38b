package com.sp.shuftipro_sdk.views.fragment

/**
 * Camera setup on show; all the work happens in initCamera.
 */
private fun VideoRecordFragment.initCameraOnShow() {
    initCamera()
}
