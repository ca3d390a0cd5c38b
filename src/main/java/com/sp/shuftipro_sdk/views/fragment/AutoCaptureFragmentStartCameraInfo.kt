/*
 * Passes the bound camera's Camera2 id and the fragment's sensor data to device analysis, then
 * logs and uploads that data and suspends the calling coroutine for two seconds.
 */
package com.sp.shuftipro_sdk.views.fragment

import androidx.camera.camera2.interop.Camera2CameraInfo
import androidx.camera.core.CameraInfo
import com.sp.shuftipro_sdk.utilities.AppThreatDetection
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import kotlinx.coroutines.delay

private val TAG: String = AutoCaptureFragment::class.java.simpleName

internal suspend fun analyzeCameraInfo(
    info: CameraInfo, fragment: AutoCaptureFragment
) {
    val cameraId = Camera2CameraInfo.from(info).cameraId
    // Without sensor data it returns at once, with no analysis, upload or delay.
    val sensor = fragment.sensorData ?: return
    fragment.apply {
        AppThreatDetection.analyzeDevice(this.requireContext(), cameraId, sensor)
        SPUtils.printLog(TAG, "device_meta" + sensorData.toString())

        SocketIOManager.saveLog("SPMOB76", sensorData.toString())
        delay(2000)
    }
}
