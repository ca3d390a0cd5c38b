package com.sp.shuftipro_sdk.models

/**
 * The outcome of one API call as the repository posts it: Loading while the call runs, then
 * Success with the parsed body or Error with the failure.
 */
sealed class ShuftiResult<out T> {
    data class Success<out T>(val data: T) : ShuftiResult<T>()
    data class Error(val exception: Exception) : ShuftiResult<Nothing>()
    class Loading<out T> : ShuftiResult<T>()
}
