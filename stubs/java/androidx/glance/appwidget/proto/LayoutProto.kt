// Stand-in for Glance's LayoutProto (Glance is not served): the AsyncRequest message that
// AsyncRequestWorker reads, under the names it calls. Its encoding is plain UTF-8 text of its
// own: the request's kind, then its fields, separated by spaces (widget ids joined by commas,
// bytes in Base64).
package androidx.glance.appwidget.proto

import java.util.Base64

class LayoutProto {
    class AsyncRequest private constructor(private val fields: List<String>) {
        fun toByteArray(): ByteArray = fields.joinToString(" ").toByteArray()

        fun hasUpdate() = fields[0] == "update"
        fun hasDelete() = fields[0] == "delete"
        fun hasLambda() = fields[0] == "lambda"
        fun hasRunCallback() = fields[0] == "runCallback"
        fun hasMyPackageReplaced() = fields[0] == "myPackageReplaced"
        fun hasOptionsChanged() = fields[0] == "optionsChanged"

        fun getUpdate() = WidgetsRequest(fields)
        fun getDelete() = WidgetsRequest(fields)
        fun getLambda() = LambdaRequest(fields)
        fun getRunCallback() = RunCallbackRequest(fields)
        fun getOptionsChanged() = OptionsChangedRequest(fields)

        companion object {
            fun parseFrom(bytes: ByteArray?) = AsyncRequest(String(bytes!!).split(" "))
        }
    }

    /** Update or delete: `kind receiverClass id,id,...`. */
    class WidgetsRequest(private val fields: List<String>) {
        fun getReceiverClass() = fields[1]
        fun getAppWidgetIdsList() = fields[2].split(",").map(String::toInt)
    }

    /** `lambda receiverClass actionKey appWidgetId`. */
    class LambdaRequest(private val fields: List<String>) {
        fun getReceiverClass() = fields[1]
        fun getActionKey() = fields[2]
        fun getAppWidgetId() = fields[3].toInt()
    }

    /** `runCallback callbackClass appWidgetId parameterBytes`. */
    class RunCallbackRequest(private val fields: List<String>) {
        fun getCallbackClass() = fields[1]
        fun getAppWidgetId() = fields[2].toInt()
        fun getParameters() = ByteString(fields[3])
    }

    /** `optionsChanged receiverClass appWidgetId optionsBytes`. */
    class OptionsChangedRequest(private val fields: List<String>) {
        fun getReceiverClass() = fields[1]
        fun getAppWidgetId() = fields[2].toInt()
        fun getOptions() = ByteString(fields[3])
    }

    class ByteString(private val base64: String) {
        fun toByteArray(): ByteArray = Base64.getDecoder().decode(base64)
    }
}
