package io.flutter.plugins

import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Sends a method call as the Dart side would and waits for its answer: "success" with the value,
 * "error" with the message, or "notImplemented".
 */
fun FlutterEngine.call(channel: String, method: String, arguments: Any? = null): Pair<String, Any?> {
    val answer = LinkedBlockingQueue<Pair<String, Any?>>()
    binaryMessenger.send(channel, MethodCall(method, arguments), object : MethodChannel.Result {
        override fun success(result: Any?) = answer.put("success" to result)
        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) = answer.put("error" to errorMessage)
        override fun notImplemented() = answer.put("notImplemented" to null)
    })
    return answer.poll(10, TimeUnit.SECONDS) ?: error("no answer to $channel $method")
}
