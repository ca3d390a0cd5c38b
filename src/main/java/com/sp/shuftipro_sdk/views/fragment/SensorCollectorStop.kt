/*
 * Suspends until the given collector's collect call returns.
 */
package com.sp.shuftipro_sdk.views.fragment

import com.sp.shuftipro_sdk.utilities.SensorCollector

internal suspend fun stopSensorCollector(
    sensorCollector: SensorCollector
) {
    sensorCollector.collect()
}
