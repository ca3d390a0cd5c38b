/*
 * Turns CameraX camera state updates into readable log lines, all under one log tag, through
 * SPUtils.printLog. It is a stateless object shaped as a (CameraState) -> Unit function, so the
 * single instance can be passed wherever such a callback is expected. It only logs and never
 * changes camera or fragment state.
 */
package com.sp.shuftipro_sdk.views.fragment

import androidx.camera.core.CameraState
import com.sp.shuftipro_sdk.utilities.SPUtils

internal object CameraStateLogger : (CameraState) -> Unit {

    override fun invoke(it: CameraState) {

        // The state type and the error are checked independently, so one update can give two log
        // lines: a CLOSED state that carries ERROR_CAMERA_FATAL_ERROR logs both "Camera is closed"
        // and the fatal message.
        when (it.type) {

            CameraState.Type.PENDING_OPEN -> {
                SPUtils.printLog("CameraState1", "Camera is pending open")
            }

            CameraState.Type.OPENING -> {
                SPUtils.printLog("CameraState1", "Camera is opening")
            }

            CameraState.Type.OPEN -> {
                SPUtils.printLog("CameraState1", "Camera is open and working")
            }

            CameraState.Type.CLOSING -> {
                SPUtils.printLog("CameraState1", "Camera is closing")
            }

            CameraState.Type.CLOSED -> {
                SPUtils.printLog("CameraState1", "Camera is closed")
            }

            else -> Unit
        }

        // The error is null on normal transitions, so only the type line is logged then; any code
        // not listed below falls to else and adds nothing.
        it.error?.let { error ->

            when (error.code) {

                CameraState.ERROR_MAX_CAMERAS_IN_USE -> {
                    SPUtils.printLog("CameraState1", "Max cameras in use")
                }

                CameraState.ERROR_CAMERA_IN_USE -> {
                    SPUtils.printLog("CameraState1", "Camera already in use")
                }

                // Recoverable errors, such as this one and ERROR_CAMERA_IN_USE, are only logged
                // here; no retry or recovery starts from this object.
                CameraState.ERROR_OTHER_RECOVERABLE_ERROR -> {
                    SPUtils.printLog("CameraState1", "Other recoverable error")
                }

                CameraState.ERROR_STREAM_CONFIG -> {
                    SPUtils.printLog("CameraState1", "Stream configuration error")
                }

                CameraState.ERROR_CAMERA_DISABLED -> {
                    SPUtils.printLog("CameraState1", "Camera disabled by system")
                }

                CameraState.ERROR_CAMERA_FATAL_ERROR -> {
                    SPUtils.printLog("CameraState1", "Fatal error, camera cannot be used")
                }

                CameraState.ERROR_DO_NOT_DISTURB_MODE_ENABLED -> {
                    SPUtils.printLog("CameraState1", "DND mode is blocking camera")
                }

                else -> Unit
            }
        }
    }
}
