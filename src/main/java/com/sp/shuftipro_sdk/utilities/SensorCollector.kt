package com.sp.shuftipro_sdk.utilities

import android.app.Activity
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlinx.coroutines.delay

/** What the motion sensors showed while the capture screen opened (null: no such sensor or no reading). */
data class SensorStatus(
    val accelerometer: List<Float>?,
    val gyroscope: List<Float>?,
)

/** Samples the accelerometer and gyroscope for half a second and tells the listener what they gave. */
class SensorCollector(private val activity: Activity, private val listener: (SensorStatus) -> Unit) {
    suspend fun collect() {
        val sensorManager = activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val readings = HashMap<Int, List<Float>>()
        val sampler = object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent) {
                readings[event.sensor.type] = event.values.toList()
            }

            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
        }
        for (type in listOf(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_GYROSCOPE)) {
            sensorManager.getDefaultSensor(type)?.let { sensorManager.registerListener(sampler, it, SensorManager.SENSOR_DELAY_UI) }
        }
        try {
            delay(500)
        } finally {
            sensorManager.unregisterListener(sampler)
        }
        listener(SensorStatus(readings[Sensor.TYPE_ACCELEROMETER], readings[Sensor.TYPE_GYROSCOPE]))
    }
}
