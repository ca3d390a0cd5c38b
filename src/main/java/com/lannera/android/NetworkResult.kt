/*
 * Result of a network call: Success carries data; Error carries a message and an optional
 * exception.
 */
package com.lannera.android

/**
 * Wrapper class for network responses
 */
sealed class NetworkResult<out T> {
    data class Success<out T>(val data: T) : NetworkResult<T>()
    data class Error(val message: String, val throwable: Exception? = null) : NetworkResult<Nothing>()
}
