/*
 * Starts the camera for the video fragment by delegating to initCamera.
 */
package com.sp.shuftipro_sdk.views.fragment

internal fun VideoRecordFragment.initCameraOnShow() {
    initCamera()
}
