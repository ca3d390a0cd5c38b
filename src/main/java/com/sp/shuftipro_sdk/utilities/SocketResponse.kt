/*
 * Pairs a socket status value with a message string.
 */
package com.sp.shuftipro_sdk.utilities

data class SocketResponse(
    val status:SocketStatus,
    val message:String
)
