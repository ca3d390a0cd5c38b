package com.sp.shuftipro_sdk.utilities

import android.os.Build
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.io.File

/**
 * Root and emulator checks for the device report.
 */
object SecurityChecker {

    private val suPaths = listOf(
        "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/su", "/system/app/Superuser.apk",
        "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su", "/su/bin/su"
    )

    /**
     * First is true when any sign of root is found; second names the signs, "" when none.
     */
    fun checkRoot(): Pair<Boolean, String> {
        val reasons = ArrayList<String>()
        if (Build.TAGS?.contains("test-keys") == true) reasons.add("test-keys build")
        suPaths.filter { File(it).exists() }.forEach { reasons.add("su found at $it") }
        return Pair(reasons.isNotEmpty(), reasons.joinToString(", "))
    }

    /**
     * Adds is_emulator and emulator_reason to deviceInfo from the build properties. It runs as a
     * coroutine of the scope, so the keys appear once the caller has yielded.
     */
    fun fillDeviceInfo(scope: CoroutineScope, deviceInfo: JSONObject) {
        scope.launch {
            val reasons = ArrayList<String>()
            if (Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")) reasons.add("fingerprint ${Build.FINGERPRINT}")
            if (Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")) reasons.add("model ${Build.MODEL}")
            if (Build.MANUFACTURER.contains("Genymotion")) reasons.add("manufacturer ${Build.MANUFACTURER}")
            if (Build.HARDWARE == "goldfish" || Build.HARDWARE == "ranchu") reasons.add("hardware ${Build.HARDWARE}")
            if (Build.PRODUCT.startsWith("sdk") || Build.PRODUCT.contains("emulator")) reasons.add("product ${Build.PRODUCT}")
            deviceInfo.put("is_emulator", reasons.isNotEmpty())
            deviceInfo.put("emulator_reason", reasons.joinToString(", "))
        }
    }
}
