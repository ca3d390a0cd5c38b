/*
 * Compresses faceBitmap to JPEG, Base64-encodes it and sends the frame to the face or document
 * extractor socket, based on the current service. Before sending, both branches record the bitmaps
 * kept for the result and switch auto-capture off.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.graphics.Bitmap
import android.util.Base64
import com.sp.shuftipro_sdk.utilities.AutoCaptureSocketConnectionHandler
import com.sp.shuftipro_sdk.utilities.SPUtils
import java.io.ByteArrayOutputStream

private val TAG: String = AutoCaptureFragment::class.java.simpleName

internal suspend fun AutoCaptureFragment.sendProofToMl() {
    val byteStream = ByteArrayOutputStream()

    // Every branch uses JPEG quality 30 except a non-face service without forceHighQuality, which
    // uses 10. A null faceBitmap writes nothing to the stream.
    when (viewModel.currentServiceLiveData.value == "face") {
        true -> {
            if (forceHighQuality) {
                faceBitmap?.compress(
                    Bitmap.CompressFormat.JPEG,
                    30,
                    byteStream
                )
            } else {
                faceBitmap?.compress(
                    Bitmap.CompressFormat.JPEG,
                    30,
                    byteStream
                )
            }
        }

        else -> {
            if (forceHighQuality) {
                faceBitmap?.compress(
                    Bitmap.CompressFormat.JPEG,
                    30,
                    byteStream
                )
            } else {
                faceBitmap?.compress(
                    Bitmap.CompressFormat.JPEG,
                    10,
                    byteStream
                )
            }
        }
    }
    // Integer division, so a 1,500-byte frame logs as 1 KB and anything under 1,024 bytes logs as
    // 0 KB.
    val frameSizeKB = byteStream.toByteArray().size / 1024
    SPUtils.printLog(
        TAG,
        "Frame-Sample: compressed 30% of cropped frame ${frameSizeKB} KB"
    )
    val base64Frame = Base64.encodeToString(byteStream.toByteArray(), Base64.NO_WRAP)
    if (viewModel.currentServiceLiveData.value == "face") {
        if (isAdded) {
            bestBitmap = capturedBitmap
        }
        isAutoCaptureEnabled = false
        AutoCaptureSocketConnectionHandler.sendFrameToFaceExtractor(base64Frame)
    } else {
        if (isAdded) {
            // For documents, the best bitmap is the capture cropped by cropToFace, while
            // croppedBitmap keeps the uncropped capture.
            bestBitmap = capturedBitmap?.let { cropToFace(it) }
        }
        croppedBitmap = capturedBitmap
        isAutoCaptureEnabled = false
        AutoCaptureSocketConnectionHandler.sendFrameToDocumentExtractor(base64Frame, currentSide)
    }


}
