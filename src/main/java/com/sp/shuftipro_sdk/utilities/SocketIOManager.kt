/*
 * Keeps one Socket.IO connection in shared companion-object state. It ships structured log
 * records, reports camera and device status, and receives verification-status and
 * backside-requirement replies. connect() builds a websocket-only socket carrying encryptedID and
 * registers listeners. saveLog wraps each status code and payload into a log record, then either
 * emits it or queues it in logsList, which onConnect later flushes. lifecycleCoroutineScope must
 * be assigned before a verification event arrives or a log is sent while connected, since both
 * launch coroutines on it.
 */
package com.sp.shuftipro_sdk.utilities

import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import com.google.gson.Gson
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.models.verificationStatusModel.VerificationStatusResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import java.net.URISyntaxException
import kotlin.jvm.JvmStatic

internal val TAG = "SocketIOManager"

class SocketIOManager {
    companion object {
        /**
         * Used as the log time for status codes SPMOB9 and SPMOB10 in place of the current
         * timestamp.
         */
        var sdkKilledTime = ""
        var currentScreen = ""
        /**
         * Called on Dispatchers.Main with each parsed verification status whose data status is not
         * "".
         */
        lateinit var verificationResponseListener: (ShuftiResult.Success<VerificationStatusResponse>) -> Unit
        lateinit var lifecycleCoroutineScope: CoroutineScope
        /**
         * Log records built while disconnected, in order; every access synchronizes on this list.
         */
        private var logsList: ArrayList<JSONObject> = ArrayList()
        /**
         * BsideListner, bSideType and bSideCountry hold a pending backside query that onConnect
         * reads only while backSideDisconnect is true.
         */
        private lateinit var BsideListner: ((Boolean) -> Unit)
        private lateinit var currentBackSideListner: ((Boolean) -> Unit)
        private var bSideType: String = ""
        private var bSideCountry: String = ""
        /**
         * Sent as the q1 query on connect and as request_id with device and flash status, so set
         * it before connect().
         */
        var encryptedID: String = ""

        /**
         * Counts connect errors since the last connect() call or successful connect; saveLog calls
         * connect() once it reaches maxReconnectionAttempts.
         */
        var reconnectionAttempts = 0
        private const val maxReconnectionAttempts = 5
        var socket: Socket? = null

        @JvmStatic
        fun sendLog(statusCode: String, data: String?) {
            saveLog(statusCode, data)
        }

        // The screens log under these names too.
        fun sendEvent(statusCode: String, data: String?) = saveLog(statusCode, data)
        fun emitEvent(statusCode: String, data: String?) = saveLog(statusCode, data)
        fun log(statusCode: String, data: String?) = saveLog(statusCode, data)

        // The camera screen's state, sent to the back end while the socket is connected.
        const val READY = "ready"
        const val REJECTED = "rejected"
        /**
         * Does nothing while socket is null, that is, before the first connect().
         */
        fun sendDeviceStatus(status: String) {
            socket?.emit("device-status", JSONObject().put("request_id", encryptedID).put("status", status))
        }
        fun cameraFlashStatus(status: Int) {
            socket?.emit("camera-flash-status", JSONObject().put("request_id", encryptedID).put("status", status))
        }

        private var backSideDisconnect = false
        fun connect() {

            try {
                val opts = IO.Options()
                // Websocket transport only, with no upgrade from polling.
                opts.transports = arrayOf("websocket")
                opts.secure = true
                opts.upgrade = false  // Disable transport upgrade
                // Each failed attempt of the built-in reconnection reaches onConnectError.
                opts.reconnection = true
                opts.reconnectionDelay = 1000
                opts.reconnectionDelayMax = 2000
                opts.reconnectionAttempts = 5
                opts.query = "q1=${encryptedID}"
                opts.path = "/v2.0"
                // A socket replaced here stops its own reconnecting, and the error count starts anew.
                socket?.disconnect()
                reconnectionAttempts = 0
                socket = IO.socket("https://app.service.example/", opts)

                // Set up event listeners before connecting, so no early event is missed
                socket?.on(Socket.EVENT_CONNECT, onConnect)
                socket?.on(Socket.EVENT_DISCONNECT, onDisconnect)
                socket?.on(Socket.EVENT_CONNECT_ERROR, onConnectError)
                socket?.on("requestStatus", onVerificationStatus)
                socket!!.connect()
            } catch (e: URISyntaxException) {
                e.printStackTrace()
            }

        }

        private var onConnect = Emitter.Listener { args ->

            SPUtils.printLog(TAG, "onConnect")
            if (backSideDisconnect) {
                backSideDisconnect = false
                SPUtils.printLog(TAG, "backside from disconnect")

                // Copies the pending query, and makes its listener the one that emitter calls
                // back.
                val type = bSideType
                val country = bSideCountry
                val listener = BsideListner
                currentBackSideListner = listener
                // When the socket is not connected, the pending state is restored and a new socket
                // is built, so the next onConnect retries the query.
                if (socket == null || !socket!!.connected()) {
                    bSideType = type
                    bSideCountry = country
                    BsideListner = listener
                    backSideDisconnect = true
                    connect()
                } else {
                    SPUtils.printLog(TAG, "backside from connect")



                    val obj = JSONObject()
                    obj.put("supported_types", type)
                    obj.put("country", country)
                    SPUtils.printLog(TAG, obj.toString())

                    // Only the idle state lets a query go out. The listener is registered before
                    // the emit, and "sent" lets emitter accept exactly one reply. Nothing in this
                    // class returns the state to idle.
                    if (backsideStatus.equals("idle")) {
                        socket?.on("is-backside-required", emitter)
                        socket?.emit("is-backside-required", obj)
                        backsideStatus = "sent"
                    }


                }


            }






            // A successful connect clears the error count, so saveLog stops forcing reconnects.
            reconnectionAttempts = 0
            // Flush logs that were queued while the socket was disconnected
            synchronized(logsList) {
                if (logsList.isNotEmpty()) {
                    for (i in 0 until logsList.size) {
                        socket?.emit("save-detailed-log", logsList[i])
                    }
                    logsList.clear()
                }
            }
        }

        /**
         * Each connect error moves the counter toward the threshold in saveLog.
         */
        private val onConnectError = Emitter.Listener { args ->
            reconnectionAttempts += 1
        }

        private val onVerificationStatus = Emitter.Listener { args ->
            try {
                // A first argument that is not a JSONObject throws ClassCastException, which is
                // caught and logged under SPMOB59.
                val data = args[0] as JSONObject
                saveLog("SPMOB59",data.toString())
                val reponseData = Gson().fromJson(data.toString(), VerificationStatusResponse::class.java)
                lifecycleCoroutineScope.launch(Dispatchers.Main) {
                    // A missing data object gives a null status, and null != "" is true, so the
                    // listener still runs. Only an empty string is rejected.
                    if (reponseData.data?.status!="" ) {
                        verificationResponseListener.invoke(ShuftiResult.Success(reponseData))
                    }else{
                        saveLog("SPMOB59","invalid response from socket")

                    }
                }

                SPUtils.printLog(TAG, "onVerificationStatus $data")
            } catch (e: Exception) {
                SPUtils.printLog(TAG, "onVerificationStatus exception ${e.message}")
                saveLog("SPMOB59","${e.message}")

            }

        }

        /**
         * "1" or "0", set from the first reply that backsideListener handles.
         */
        var backsideFromSocket = "0"
        /**
         * Moves idle → sent (query emitted) → received (reply delivered).
         */
        var backsideStatus = "idle"
        var backsideResponse = "idle"
        private var onDisconnect = Emitter.Listener {
            SPUtils.printLog(TAG, "onDisconnect")
        }

        private var emitter = Emitter.Listener { args ->
            val data = args[0] as JSONObject
            // A reply that arrives when no query is marked sent is ignored. A reply without
            // isBacksideProofRequired reports false.
            if (backsideStatus.equals("sent", true)) {
                backsideStatus = "received"
                SPUtils.printLog(TAG, data.toString())

                currentBackSideListner(
                    if (data.has("isBacksideProofRequired"))
                        data.getBoolean("isBacksideProofRequired")
                    else false
                )

            }

        }

        private var backsideListener = Emitter.Listener { args ->
            val data = args[0] as JSONObject

                // Only the first reply counts. For example, {"isBacksideProofRequired":true} sets
                // "1", and a reply missing the key sets "0".
                if (backsideResponse.equals("idle", true)) {
                    backsideResponse = "received"
                    SPUtils.printLog(TAG, data.toString())
                    backsideFromSocket = if (
                        data.has("isBacksideProofRequired"))
                            if(data.getBoolean("isBacksideProofRequired")) "1" else "0"
                    else "0"

                }

        }

        // Sends the log right away when connected, otherwise queues it until the next connect
        fun saveLog(statusCode: String, data: String?) {

            // A JSON string is nested as an object. Null or non-JSON text (for example "abc")
            // leaves dataObject null, and the raw string is stored instead.
            var dataObject: JSONObject? = try {
                data?.let { JSONObject(it) }
            } catch (e: Exception) {
                null
            }
            val logObject = JSONObject()
            val dataObj = JSONObject()
            val infoObj = JSONObject()
            try {

                if (statusCode.equals("SPMOB9") || statusCode.equals("SPMOB10"))
                    infoObj.put("time", sdkKilledTime)
                else infoObj.put("time", SPUtils.getCurrentTimeStamp())
            } catch (e: JSONException) {
                e.printStackTrace()
                return
            }

            try {
                if (dataObject == null) {
                    // With data null, org.json's put with a null value leaves no "data" key in
                    // info.
                    infoObj.put("data", data)
                } else {
                    infoObj.put("data", dataObject)
                }
                dataObj.put(
                    "status_code", statusCode
                )
                dataObj.put("info", infoObj)
                // request_id here is DataClass.reference, not encryptedID.
                logObject.put("request_id", DataClass.reference)
                logObject.put("data", dataObj)
                logObject.put("source", "mobile")
                logObject.put("created_at", SPUtils.getCurrentCreatedAtTime())
                logObject.put("updated_at", SPUtils.getCurrentCreatedAtTime())
                // Token is SPUtils.sha256 of a fixed prefix concatenated with the reference.
                logObject.put("token", SPUtils.sha256("<LOG_TOKEN_SALT>" + DataClass.reference))
                logObject.put("initiated_source", SPUtils.initiatedSdkType())
                logObject.put("initiated_source_version", SPUtils.initiatedSdkVersion())
                logObject.put("screen_name", "screen_name")
                logObject.put("platform", "android")
                logObject.put("client_id", "")

            } catch (e: JSONException) {
                e.printStackTrace()
                return
            }

            // While disconnected, logs queue up; connect() is called again only after 5 connect
            // errors (and then counts 5 more before the next one).
            synchronized(logsList) {
                if (socket?.connected() == true) {
                    // The emit runs on Dispatchers.IO inside lifecycleCoroutineScope.
                    lifecycleCoroutineScope.launch(
                        Dispatchers.IO
                    ) {
                        socket?.emit("save-detailed-log", logObject)
                    }
                } else {
                    if (reconnectionAttempts >= maxReconnectionAttempts) {
                        connect()
                    }
                    // The record is queued even after a reconnect is started, since the new socket
                    // connects later and onConnect flushes the queue.
                    logsList.add(logObject)
                }
            }
            SPUtils.printLog(TAG, logObject.toString())


        }


    }
}
