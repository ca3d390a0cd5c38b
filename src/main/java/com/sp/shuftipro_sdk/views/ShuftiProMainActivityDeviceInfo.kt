/*
 * Gathers device security details for the main activity and logs them. A JSON object is filled by
 * SecurityChecker, then extended with the root check, any installed packages from the threat list
 * and display details. A smaller device_info request is built from the root and emulator fields.
 * Both are saved as logs under SPMOB76 and SPMOB87, and after a 500 ms suspension the emulator
 * flag is copied into DataClass.
 */
package com.sp.shuftipro_sdk.views

import android.content.pm.PackageManager
import androidx.lifecycle.lifecycleScope
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.utilities.AppThreatDetection
import com.sp.shuftipro_sdk.utilities.DisplayUtils
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SecurityChecker
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.utilities.TAG as securityTag
import kotlinx.coroutines.delay
import org.json.JSONObject

suspend fun ShuftiProMainActivity.collectDeviceInfo(){

        val deviceInfo = JSONObject()
    SecurityChecker.fillDeviceInfo(lifecycleScope, deviceInfo)
        val rootedCheck = SecurityChecker.checkRoot()
        val root = rootedCheck.first
        // The root flag reaches DataClass before any logging, independently of the emulator flag
        // set at the end.
        DataClass.isRooted = root
        val detectedPackages = AppThreatDetection.threatPackages
     // Each listed package is probed with getApplicationInfo, which throws NameNotFoundException
     // when it is not installed. With three listed names and one installed, the result is (true,
     // [that name]); with an empty list it is (false, []).
     val (exists, detectedApps) = run {
         val pm = packageManager
         val result = mutableListOf<String>()
         var isThreatAppPresent = false

         for (packageName in detectedPackages) {
             try {
                 pm.getApplicationInfo(packageName, 0)
                 result.add(packageName)
                 isThreatAppPresent = true
             } catch (e: PackageManager.NameNotFoundException) {
                 SPUtils.printLog(securityTag, "exeption ${e.message}")
             }
         }

         Pair(isThreatAppPresent, result)
     }
        deviceInfo.put("is_rooted", root)
        deviceInfo.put("root_reason", SecurityChecker.checkRoot().second)
        deviceInfo.put("is_threat_app_package_exist", exists)
        deviceInfo.put("threat_app_package_name", detectedApps)
        deviceInfo.put("display_detail", DisplayUtils.displayDetail(this))
        
        // This request nests only root and emulator data under "device_info", using camelCase keys
        // instead of the snake_case keys above.
        val identifiedReq = JSONObject()
        val deviceInfoObject = JSONObject()
        deviceInfoObject.put("isRooted", root)
        deviceInfoObject.put("isRootedReason", SecurityChecker.checkRoot().second)
        // The emulator keys are read only when present, so a missing one is left out of the
        // request rather than throwing.
        if (deviceInfo.has("is_emulator")) {
            deviceInfoObject.put("isEmulator", deviceInfo.getBoolean("is_emulator"))
        }
        if (deviceInfo.has("emulator_reason")) {
            deviceInfoObject.put("isEmulatorReason", deviceInfo.getString("emulator_reason"))
        }
        identifiedReq.put("device_info", deviceInfoObject)
        val identirequest = identifiedReq.toString()
        val deviceInfoString = deviceInfo.toString()
        SPUtils.printLog(TAG, deviceInfoString)
        SPUtils.printLog(TAG, identirequest)
         SocketIOManager.saveLog("SPMOB76",deviceInfo.toString())
         SocketIOManager.saveLog("SPMOB87",identirequest)
        delay(500)

    // When no emulator flag was recorded, DataClass.isEmulator keeps its previous value.
    if (deviceInfo.has("is_emulator")) {
        DataClass.isEmulator =  deviceInfo.getBoolean("is_emulator")
    }

}
