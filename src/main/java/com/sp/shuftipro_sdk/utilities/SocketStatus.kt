package com.sp.shuftipro_sdk.utilities

/**
 * The states a socket connection reports through SocketResponse.
 */
enum class SocketStatus {
    ON_OPEN,
    ON_CLOSED,
    ON_FAILURE,
    ON_CLOSING,
    ON_MESSAGE
}
