// Stand-in for the capture screen's detection service (a websocket on /ml/v1/detect and /ml/v1/mrz): it looks at each frame it is sent and answers it, measuring sharpness and the subject's box itself.
package stubs.backend

import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject
import java.io.ByteArrayInputStream
import java.io.File
import java.time.LocalDate
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import javax.imageio.ImageIO
import kotlin.math.abs

/**
 * Answers {type: face|document|mrz, frame: Base64 JPEG, side} with {result "true"/"false",
 * error_key, error_msg/message, clear_conf, side, face_points}. clear_conf grows with the frame's
 * sharpness (variance of the Laplacian); the subject is what differs from the frame's border. A
 * document side is accepted when it is sharp and fills enough of the frame, unless it looks like
 * the side already accepted for the other one (the user still shows that side). An MRZ frame is
 * answered with the zone's fields ({result, response: {mrz_info, predictions}}).
 */
class DetectionStandIn {
    /** Every answer given, in order (with the request id and the type asked). */
    val answers = CopyOnWriteArrayList<JSONObject>()
    /** request id to side to the fingerprints of the frames accepted for it. */
    private val accepted = ConcurrentHashMap<String, MutableMap<String, MutableList<Long>>>()

    fun upgrade(call: RecordedRequest): MockResponse {
        val requestId = call.requestUrl?.queryParameter("request_id").orEmpty()
        return MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                val answer = answer(requestId, JSONObject(text))
                answers += JSONObject(answer.toString()).put("request_id", requestId).put("type", JSONObject(text).optString("type"))
                webSocket.send(answer.toString())
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                webSocket.close(1000, null)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {}
        })
    }

    private fun answer(requestId: String, message: JSONObject): JSONObject {
        val frame = Frame.decode(message.getString("frame"))
            ?: return refuse("unreadable_frame", "The frame is not an image")
        return when (message.optString("type")) {
            "face" -> face(frame)
            "document" -> document(requestId, frame, message.optString("side", "FRONT_SIDE"))
            else -> mrz(message.getString("frame")) ?: refuse("mrz_not_found", "No machine readable zone was read")
        }
    }

    /**
     * The machine readable zone of the frame, read by Debian's tesseract-ocr: a card's lines of 30
     * characters or a passport's of 44 (the filler at their ends may be missed), with each field's
     * check digit verified. Null when none is read.
     */
    private fun mrz(frame: String): JSONObject? {
        val file = File.createTempFile("mrz", ".jpg").apply { writeBytes(Base64.getDecoder().decode(frame)) }
        val text = try {
            ProcessBuilder("tesseract", file.path, "stdout", "--psm", "6", "-c", "tessedit_char_whitelist=ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789<")
                .redirectError(ProcessBuilder.Redirect.DISCARD).apply { environment()["OMP_THREAD_LIMIT"] = "1" }.start().inputStream.bufferedReader().readText()
        } finally {
            file.delete()
        }
        val lines = text.lines().map { it.replace(" ", "") }.filter { it.isNotEmpty() }
        // A card's top line (I, A or C) is followed by its birth date and check digit, a passport's (P) by its number.
        val first = lines.indices.firstOrNull { i ->
            val next = lines.getOrElse(i + 1) { "" }
            lines[i].length >= 15 && lines[i][0] in "IAC" && next.length >= 15 && next.take(7).all { it.isDigit() } ||
                lines[i].length >= 5 && lines[i][0] == 'P' && next.length >= 28
        } ?: return null
        val card = lines[first][0] != 'P'
        val top = lines[first].padEnd(if (card) 30 else 44, '<')
        val bottom = lines[first + 1].padEnd(top.length, '<')
        // Where each field and its check digit stand: a card's number is on the top line, a passport's on the bottom one.
        val number = if (card) top.substring(5, 15) else bottom.substring(0, 10)
        val dob = bottom.substring(if (card) 0 else 13).take(7)
        val expiry = bottom.substring(if (card) 8 else 21).take(7)
        val info = JSONObject().put("document_number", number.dropLast(1).trimEnd('<')).put("dob", date(dob, false))
            .put("expiry_date", date(expiry, true)).put("valid_document_number", checked(number))
            .put("valid_dob", checked(dob)).put("valid_expiry_date", checked(expiry))
        return JSONObject().put("result", "true").put("error_key", "").put("message", "Machine readable zone read")
            .put("response", JSONObject().put("mrz_info", info).put("predictions", JSONObject().put("country_code", top.substring(2, 5))))
    }

    /** Whether the field's last character is the check digit of the others (weights 7, 3, 1). */
    private fun checked(field: String) = field.dropLast(1).mapIndexed { i, c ->
        (if (c.isDigit()) c - '0' else if (c.isLetter()) c - 'A' + 10 else 0) * intArrayOf(7, 3, 1)[i % 3]
    }.sum() % 10 == field.last() - '0'

    /** YYMMDD as YYYY-MM-DD: an expiry in this century, a birth date not after this year. */
    private fun date(field: String, expiry: Boolean): String {
        val year = field.take(2).toIntOrNull() ?: return field.take(6)
        val century = if (expiry || year <= LocalDate.now().year % 100) 2000 else 1900
        return "${century + year}-${field.substring(2, 4)}-${field.substring(4, 6)}"
    }

    private fun face(frame: Frame): JSONObject {
        val box = frame.subject()
        return when {
            box == null || frame.coverage(box) < 0.1 -> refuse("face_not_in_oval", "No face in the oval")
            frame.clearConf() < SHARP -> refuse("face_not_clear", "The face is not clear")
            else -> JSONObject().put("result", "true").put("error_key", "").put("message", "Face accepted")
                .put("clear_conf", frame.clearConf().toString()).put("face_points", JSONArray(box.toList()))
        }
    }

    private fun document(requestId: String, frame: Frame, side: String): JSONObject {
        val box = frame.subject()
        val word = if (side.contains("BACK", ignoreCase = true)) "back" else "front"
        val other = if (word == "back") "front" else "back"
        val sides = accepted.getOrPut(requestId) { ConcurrentHashMap() }
        val print = frame.fingerprint()
        return when {
            box == null || frame.coverage(box) < 0.2 -> refuse("document_too_far", "Move the document closer").put("side", word)
            frame.clearConf() < SHARP -> refuse("blurred_document", "The document is blurred").put("side", word)
            sides[other].orEmpty().any { java.lang.Long.bitCount(it xor print) <= SAME_SIDE } ->
                refuse(side, "This is the $other side, show the $word side").put("side", other)
            else -> {
                sides.getOrPut(word) { CopyOnWriteArrayList() } += print
                JSONObject().put("result", "true").put("error_key", "").put("error_msg", "Document accepted")
                    .put("clear_conf", frame.clearConf().toString()).put("side", word)
            }
        }
    }

    private fun refuse(key: String, text: String) = JSONObject().put("result", "false").put("error_key", key)
        .put("error_msg", text).put("message", text).put("clear_conf", "0")

    /** A decoded frame's pixels. */
    private class Frame(val width: Int, val height: Int, val rgb: IntArray) {
        private val luma = IntArray(rgb.size) { (299 * (rgb[it] shr 16 and 255) + 587 * (rgb[it] shr 8 and 255) + 114 * (rgb[it] and 255)) / 1000 }

        /** Sharpness from 0 to 1: the Laplacian's variance v as v / (v + 100), to three places. */
        fun clearConf(): Double {
            if (width < 3 || height < 3) return 0.0
            var sum = 0.0
            var squares = 0.0
            for (y in 1 until height - 1) for (x in 1 until width - 1) {
                val at = y * width + x
                val laplacian = (4 * luma[at] - luma[at - 1] - luma[at + 1] - luma[at - width] - luma[at + width]).toDouble()
                sum += laplacian
                squares += laplacian * laplacian
            }
            val n = (width - 2) * (height - 2)
            val variance = squares / n - (sum / n) * (sum / n)
            return Math.round(variance / (variance + 100) * 1000) / 1000.0
        }

        /** The box [left, top, right, bottom] of the pixels far from the border's mean colour, or null. */
        fun subject(): IntArray? {
            val border = (0 until width).flatMap { listOf(it, (height - 1) * width + it) } +
                (0 until height).flatMap { listOf(it * width, it * width + width - 1) }
            val mean = IntArray(3) { shift -> border.sumOf { rgb[it] shr (16 - 8 * shift) and 255 } / border.size }
            var left = width; var top = height; var right = -1; var bottom = -1
            for (y in 0 until height) for (x in 0 until width) {
                val pixel = rgb[y * width + x]
                val distance = (0..2).sumOf { abs((pixel shr (16 - 8 * it) and 255) - mean[it]) }
                if (distance > 60) {
                    left = minOf(left, x); top = minOf(top, y); right = maxOf(right, x); bottom = maxOf(bottom, y)
                }
            }
            return if (right < 0) null else intArrayOf(left, top, right, bottom)
        }

        fun coverage(box: IntArray) = (box[2] - box[0] + 1).toDouble() * (box[3] - box[1] + 1) / (width * height)

        /** 64 bits: each of 8 x 8 cells brighter than the frame's mean or not. */
        fun fingerprint(): Long {
            val sums = DoubleArray(64)
            val counts = IntArray(64)
            for (y in 0 until height) for (x in 0 until width) {
                val cell = (y * 8 / height) * 8 + x * 8 / width
                sums[cell] += luma[y * width + x].toDouble()
                counts[cell]++
            }
            val means = DoubleArray(64) { if (counts[it] == 0) 0.0 else sums[it] / counts[it] }
            val average = means.average()
            return (0 until 64).fold(0L) { bits, it -> if (means[it] > average) bits or (1L shl it) else bits }
        }

        companion object {
            fun decode(base64: String): Frame? {
                val image = ImageIO.read(ByteArrayInputStream(Base64.getDecoder().decode(base64))) ?: return null
                return Frame(image.width, image.height, image.getRGB(0, 0, image.width, image.height, null, 0, image.width))
            }
        }
    }

    private companion object {
        /** clear_conf below this is blurred. */
        const val SHARP = 0.3
        /** Fingerprints this close show the same side. */
        const val SAME_SIDE = 8
    }
}
