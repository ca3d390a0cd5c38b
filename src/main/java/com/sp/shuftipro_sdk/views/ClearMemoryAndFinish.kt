package com.sp.shuftipro_sdk.views

import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import io.sentry.Sentry
import kotlinx.coroutines.delay

/**
 * Tears down session state in order. finish() is always last, after a 200 ms pause.
 */
suspend fun ShuftiProMainActivity.clearMemoryAndFinish() {
    // 1. Disconnect socket and reset its state
    SocketIOManager.socket?.disconnect()
    // The socket fields are reset so a later session in this process does not inherit them.
    SocketIOManager.socket = null
    SocketIOManager.sdkKilledTime = ""
    SocketIOManager.currentScreen = ""
    SocketIOManager.encryptedID = ""
    SocketIOManager.backsideFromSocket = "0"
    SocketIOManager.backsideResponse = "idle"
    SocketIOManager.reconnectionAttempts = 0
    AppColors.resetColors()

    // 2. Clear ViewModels
    viewModelStore.clear()

    // 3. Release the activity instance
    releaseInstance()

    //clear cache
    cacheDir.deleteRecursively()

    // 4. Clear DataClass memory
    DataClass.clearMemory()
    // Sentry is closed only after DataClass memory is cleared.
    Sentry.close()

    SPUtils.printLog(TAG, "clear memory")
    // 5. Short delay before finishing
    delay(200L)

    // 6. Finally finish
    finish()
}
