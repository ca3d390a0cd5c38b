// Stand-in for Glance's LayoutProto (Glance is not served): the AsyncRequest message that
// AsyncRequestWorker reads, under the names it calls. Its encoding is plain UTF-8 text of its
// own: the request's kind, then its fields, separated by spaces (widget ids joined by commas,
// bytes in Base64).
package androidx.glance.appwidget.proto

import java.util.Base64

class LayoutProto {
    class AsyncRequest private constructor(private val fields: List<String>) {
        fun e(): ByteArray = fields.joinToString(" ").toByteArray()

        fun D0() = fields[0] == "update"
        fun y0() = fields[0] == "delete"
        fun z0() = fields[0] == "lambda"
        fun C0() = fields[0] == "runCallback"
        fun A0() = fields[0] == "myPackageReplaced"
        fun B0() = fields[0] == "optionsChanged"

        fun x0() = WidgetsRequest(fields)
        fun t0() = WidgetsRequest(fields)
        fun u0() = LambdaRequest(fields)
        fun w0() = RunCallbackRequest(fields)
        fun v0() = OptionsChangedRequest(fields)

        companion object {
            fun parseFrom(bytes: ByteArray?) = AsyncRequest(String(bytes!!).split(" "))
        }
    }

    /** Update or delete: `kind receiverClass id,id,...`. */
    class WidgetsRequest(private val fields: List<String>) {
        fun s0() = fields[1]
        fun r0() = fields[2].split(",").map(String::toInt)
    }

    /** `lambda receiverClass actionKey appWidgetId`. */
    class LambdaRequest(private val fields: List<String>) {
        fun s0() = fields[1]
        fun r0() = fields[2]
        fun q0() = fields[3].toInt()
    }

    /** `runCallback callbackClass appWidgetId parameterBytes`. */
    class RunCallbackRequest(private val fields: List<String>) {
        fun s0() = fields[1]
        fun r0() = fields[2].toInt()
        fun q0() = ByteString(fields[3])
    }

    /** `optionsChanged receiverClass appWidgetId optionsBytes`. */
    class OptionsChangedRequest(private val fields: List<String>) {
        fun s0() = fields[1]
        fun q0() = fields[2].toInt()
        fun r0() = ByteString(fields[3])
    }

    class ByteString(private val base64: String) {
        fun K(): ByteArray = Base64.getDecoder().decode(base64)
    }
}
