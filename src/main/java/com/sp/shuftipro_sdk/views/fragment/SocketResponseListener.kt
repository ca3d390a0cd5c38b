/*
 * Routes each socket event to the fragment and ignores a null response. ON_OPEN calls
 * handleSocketOpen with no argument. Closed, failure, closing and message events each pass the
 * response's message to their own handler. Any other status falls to the else branch and does
 * nothing.
 */
package com.sp.shuftipro_sdk.views.fragment

import com.sp.shuftipro_sdk.utilities.SocketResponse
import com.sp.shuftipro_sdk.utilities.SocketStatus

internal class SocketResponseListener(
    private val fragment: AutoCaptureFragment
) : Function1<SocketResponse?, Unit> {

    override fun invoke(socketResponse: SocketResponse?) {

        if (socketResponse == null) return

        when (socketResponse.status) {

            SocketStatus.ON_OPEN -> {
                fragment.handleSocketOpen()
            }

            SocketStatus.ON_CLOSED -> {
                fragment.handleSocketClosed(socketResponse.message)
            }

            SocketStatus.ON_FAILURE -> {
                fragment.handleSocketFailure(socketResponse.message)
            }

            SocketStatus.ON_CLOSING -> {
                fragment.handleSocketClosing(socketResponse.message)
            }

            SocketStatus.ON_MESSAGE -> {
                fragment.handleSocketMessage(socketResponse.message)
            }

            else -> Unit

        }
    }
}
