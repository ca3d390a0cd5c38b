/*
 * Decodes the image at a URI into a Bitmap through ImageDecoder, which needs API 28 or higher. On
 * IOException it prints the stack trace and returns null.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import java.io.IOException

internal suspend fun decodeBitmap(context: Context, uri: Uri): Bitmap? {
    return try {
        ImageDecoder.decodeBitmap(ImageDecoder.createSource(context.contentResolver, uri))
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }
}
