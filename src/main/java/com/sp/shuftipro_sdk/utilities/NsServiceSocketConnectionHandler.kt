package com.sp.shuftipro_sdk.utilities

import io.socket.client.Socket
import io.socket.emitter.Emitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The NS service's socket.io connection, which the capture screen opens: frames go out as "frame"
 * events ({request_id, frame, service_name}); each "frame_received" answer reaches
 * responseListener on the main thread.
 */
object NsServiceSocketConnectionHandler {
    var socket: Socket? = null
    var responseListener: ((JSONObject?) -> Unit)? = null
    var coroutineScope: CoroutineScope? = null

    val onConnect = Emitter.Listener {
        SPUtils.printLog("NsService", "connected")
        socket?.off("frame_received")
        socket?.on("frame_received") { args ->
            coroutineScope?.launch(Dispatchers.Main) { responseListener?.invoke(args.firstOrNull() as? JSONObject) }
        }
    }
    val onDisconnect = Emitter.Listener { SPUtils.printLog("NsService", "disconnected") }
    val onConnectError = Emitter.Listener { args -> SPUtils.printLog("NsService", "connect error ${args.firstOrNull()}") }

    fun sendFrame(frame: JSONObject) {
        socket?.emit("frame", frame)
    }
}
