/*
 * Callback that logs each sensor status and saves it as JSON under SPMOB76. It also stores the
 * same JSON under sensor_info in the fragment's sensorData when that is non-null.
 */
package com.sp.shuftipro_sdk.views.fragment

import com.google.gson.Gson
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SensorStatus
import com.sp.shuftipro_sdk.utilities.SocketIOManager

internal class SensorStatusHandler(
    private val fragment: AutoCaptureFragment
) : Function1<SensorStatus, Unit> {
    override fun invoke(sensorStatus: SensorStatus) {
        SPUtils.printLog("SensorStatus", sensorStatus.toString())
        SocketIOManager.saveLog("SPMOB76", Gson().toJson(sensorStatus))
        fragment.sensorData?.put(
            "sensor_info",
            Gson().toJson(sensorStatus)
        )
    }
}
