package com.sp.shuftipro_sdk.utilities

import android.util.Log

/**
 * Logging helpers that tag each message with the simple name of the calling class.
 */
internal object AppLog {

    fun e(msg: String, tr: Throwable? = null) {
        if (tr != null) Log.e(callerClassName(), msg, tr)
        else Log.e(callerClassName(), msg)
    }

    fun w(msg: String, tr: Throwable? = null) {
        if (tr != null) Log.w(callerClassName(), msg, tr)
        else Log.w(callerClassName(), msg)
    }

    /**
     * Shows only the head/tail of a sensitive value, replacing the middle with asterisks.
     * Values no longer than prefix + suffix are masked completely.
     */
    fun mask(value: String?, prefix: Int = 4, suffix: Int = 4): String {
        // Null and empty both give the literal "null", so the two cannot be told apart in logs.
        if (value.isNullOrEmpty()) return "null"
        if (value.length <= prefix + suffix) return "*".repeat(value.length)
        // With the defaults, "1234567890" becomes "1234****7890". The middle is always four
        // asterisks, whatever number of characters is hidden.
        return value.take(prefix) + "****" + value.takeLast(suffix)
    }

    // Simple name of the first stack frame outside AppLog, java.lang and dalvik.system, or "App" if none is found.
    private fun callerClassName(): String {
        val stack = Thread.currentThread().stackTrace
        return try {
            stack.first {
                it.className != AppLog::class.java.name && !it.className.startsWith("java.lang") &&
                    !it.className.startsWith("dalvik.system")
            }
                .className
                .substringAfterLast('.')
        } catch (_: Exception) {
            "App"
        }
    }
}
