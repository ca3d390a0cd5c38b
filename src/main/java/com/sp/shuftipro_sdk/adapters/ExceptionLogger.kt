package com.sp.shuftipro_sdk.adapters

import android.util.Log
import com.sp.shuftipro_sdk.utilities.SPUtils

/**
 * Writes a caught exception with its stack trace through the SDK's logger, which prints only when
 * logging is on.
 */
object ExceptionLogger {

    fun logException(exception: Throwable, logger: SPUtils, tag: String) {
        logger.printLog(tag, Log.getStackTraceString(exception))
    }

    fun log(exception: Throwable, logger: SPUtils, tag: String) = logException(exception, logger, tag)

    fun printException(exception: Throwable, logger: SPUtils, tag: String) = logException(exception, logger, tag)
}
