/*
 * Decodes each camera analysis frame into a bitmap rotated by the frame's rotation and hands it to
 * the fragment. The data moves through fragment fields: JPEG bytes go on jpegByteArray, the
 * decoded bitmap on documentCaptureBitmap and the rotated result on capturedBitmap, and then
 * toBitmap() runs.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.camera.core.ImageProxy
import com.sp.shuftipro_sdk.utilities.SPUtils

private val TAG: String = AutoCaptureFragment::class.java.simpleName

internal fun analyzeFrame(fragment: AutoCaptureFragment, imageProxy: ImageProxy) {
    try {
        fragment.jpegByteArray = imageProxy.image?.let { fragment.toJpegImage(it) }
        val buffer = fragment.jpegByteArray

        val result = buffer?.let { byte ->
            val bitmap: Bitmap? = BitmapFactory.decodeByteArray(byte, 0, byte.size)
            fragment.documentCaptureBitmap = bitmap
            bitmap?.let { mainBitmap ->
                when {
                    // A recycled bitmap ends this lambda early and skips rotation and hand-off,
                    // but the frame is still closed below.
                    mainBitmap.isRecycled -> return@let  // Skip recycled bitmap

                    else -> fragment.rotateBitmap(mainBitmap, imageProxy.imageInfo.rotationDegrees.toFloat())
                }.also { bitmap ->
                    SPUtils.printLog(
                        TAG, "currentFrame ${bitmap.generationId}"
                    )

                    // Frames keep arriving, but only while acceptedCount is 0 or 1 is a frame
                    // handed on.
                    if (fragment.isAdded && fragment.acceptedCount < 2) {
                        fragment.capturedBitmap = bitmap
                        fragment.toBitmap()
                    }

                }
            } ?: SPUtils.printLog(TAG, "decodeByteArray returned null")


            imageProxy.close()
        }

        // This is null only when no JPEG bytes were produced, because the lambda above ends with
        // close().
        if (result == null) {
            SPUtils.printLog(TAG, "jpegByteArray is null or empty")
            imageProxy.close()
        }
    } catch (e: Exception) {
        SPUtils.printLog(TAG, "Analyzer failed: ${e.message}")
        imageProxy.close()
    }
}
