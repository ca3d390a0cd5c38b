/*
 * Wraps another RequestBody so an upload reports percent progress to an UploadProgressListener.
 * Content type and length come from the wrapped body. When DataClass.configObject.showPercentage
 * is off, writeTo passes the sink straight through and reports nothing. When it is on, the whole
 * body is first copied into memory. It is then written in chunks of at most max bytes through a
 * ForwardingSink, so progress is reported both per chunk and per write that reaches the underlying
 * sink.
 */
package com.sp.shuftipro_sdk.api

import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.utilities.SPUtils
import java.io.IOException
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer

class ProgressRequestBody(
    private val requestBody: RequestBody,
    private val progressListener: UploadProgressListener
) : RequestBody() {
    override fun contentLength(): Long {
        // A length of -1 tells OkHttp the size is unknown, and it is returned here when the
        // wrapped body cannot report its length.
        return try { requestBody.contentLength() } catch (e: IOException) { SPUtils.sendExceptionToSentry(e);-1 }
    }
    override fun contentType(): MediaType? {
        return requestBody.contentType()
    }
    override fun writeTo(sink: BufferedSink) {
        if(DataClass.configObject.showPercentage) {
            val progressOutputStream = object : ForwardingSink(sink) {
                private var bytesWritten = 0L
                private var totalContentLength = 0L
                override fun write(source: Buffer, byteCount: Long) {
                    super.write(source, byteCount)
                    try {
                        // The length is read once, on the first write. If it is 0, the division
                        // below throws and the catch reports 100.
                        if (totalContentLength == 0L) {
                            totalContentLength = contentLength()
                        }
                        bytesWritten += byteCount
                        val progress = (100 * bytesWritten / totalContentLength).toInt()
                        progressListener.onProgress(progress)
                    } catch (e: Exception) {
                        SPUtils.sendExceptionToSentry(e)
                        progressListener.onProgress(100)
                    }
                }
            }
            val bufferedSink = progressOutputStream.buffer()
            val tempBuffer = Buffer()
            requestBody.writeTo(tempBuffer)
            val bodyContent = tempBuffer.readByteArray()

            val inputStream = bodyContent.inputStream()
            val totalBytesToWrite = bodyContent.size.toLong()
            var bytesWritten = 0L
            try {
                while (bytesWritten < totalBytesToWrite) {
                    // For example, a 250 KiB body goes out as chunks of 100, 100 and 50 KiB,
                    // reporting 40, 80 and 100.
                    val buffer = ByteArray(minOf(max, totalBytesToWrite - bytesWritten).toInt())
                    val bytesRead = inputStream.read(buffer)
                    if (bytesRead == -1) {
                        break // End of file reached
                    }
                    bufferedSink.write(buffer, 0, bytesRead)
                    bytesWritten += bytesRead.toLong()
                    val progress = (100 * bytesWritten / totalBytesToWrite).toInt()
                    progressListener.onProgress(progress)
                }
                bufferedSink.flush()
            } catch (e: Exception) {
                SPUtils.sendExceptionToSentry(e)
                throw e
            }
        } else {
            requestBody.writeTo(sink)
        }
    }
    companion object {
        private const val max: Long = 100 * 1024
    }
}
