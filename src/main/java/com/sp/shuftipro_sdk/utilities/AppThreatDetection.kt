/*
 * Flags a likely virtual environment from one camera's metadata and a short motion-sensor sample.
 * Each finding is written into the caller's JSONObject, and the combined verdict is returned.
 * analyzeDevice suspends for 500 ms while a listener collects readings, so it must run in a
 * coroutine. threatPackages is exposed to callers, but analyzeDevice does not read it.
 */
package com.sp.shuftipro_sdk.utilities

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import kotlinx.coroutines.delay
import org.json.JSONObject

object AppThreatDetection {

    /**
     * Packages of rooting, hooking and app-cloning tools whose presence on the device is reported.
     */
    val threatPackages = listOf(
        "com.topjohnwu.magisk",
        "eu.chainfire.supersu",
        "com.koushikdutta.superuser",
        "com.noshufou.android.su",
        "de.robv.android.xposed.installer",
        "org.lsposed.manager",
        "com.saurik.substrate",
        "com.lody.virtual",
        "com.bly.dkplat"
    )

    suspend fun analyzeDevice(context: Context, cameraId: String, deviceProfile: JSONObject): Boolean {
        val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val characteristics = cameraManager.getCameraCharacteristics(cameraId)

        // physicalCameraIds is a Set, so this records its string form, for example "[]" for a
        // camera with no physical sub-cameras.
        val physicalId = characteristics.physicalCameraIds.toString()
        val level = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL)
        val physicalSize = characteristics.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE)
        val lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING)

        val isVirtualCamera = (level == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_EXTERNAL)

        // For example, a camera that reports LEGACY with a valid lens direction and sensor size
        // still counts as suspicious, and so does any camera at the EXTERNAL level.
        val cameraMetadataInvalid = (
                level == null ||
                        level == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY || // 2
                        level !in 0..5 ||
                        lensFacing == null ||
                        physicalSize == null || physicalSize.width == 0f || physicalSize.height == 0f ||
                        isVirtualCamera
                )

        deviceProfile.put("physicalCameraId", physicalId)
        // Missing values are stored as the string "null", so these keys are always present.
        deviceProfile.put("hardwareLevel", level ?: "null")
        deviceProfile.put("lensFacing", lensFacing ?: "null")
        deviceProfile.put("isExternalCamera", isVirtualCamera)
        deviceProfile.put("cameraSuspicious", cameraMetadataInvalid)

        val accel = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        val gyro = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE)
        deviceProfile.put("hasAccelerometer", accel != null)
        deviceProfile.put("hasGyroscope", gyro != null)

        // Stays false if no all-zero reading arrives during the wait.
        var sensorsAreStatic = false

        val listener = object : SensorEventListener {
            // Any reading whose values are all exactly zero marks the sensors as static.
            override fun onSensorChanged(event: SensorEvent) {
                if (event.values.all { it == 0f }) {
                    sensorsAreStatic = true
                }
            }

            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
        }

        sensorManager.registerListener(listener, accel, SensorManager.SENSOR_DELAY_UI)
        sensorManager.registerListener(listener, gyro, SensorManager.SENSOR_DELAY_UI)

        // Unregistering in finally stops sensor callbacks even if the coroutine is cancelled
        // during the delay.
        try {
            delay(500)
        } finally {
            sensorManager.unregisterListener(listener)
        }

        deviceProfile.put("isSensorStatic", sensorsAreStatic)

        // Either signal alone is enough; for example, valid camera metadata with one all-zero
        // gyroscope reading still returns true.
        val isLikelyVirtualEnvironment = cameraMetadataInvalid || sensorsAreStatic
        deviceProfile.put("isLikelyVirtualEnvironment", isLikelyVirtualEnvironment)
        return isLikelyVirtualEnvironment
    }
}
