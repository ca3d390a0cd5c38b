/*
 * Decodes a URI like decodeBitmap, printing the error and returning null on IOException, but asks
 * for a specific kind of bitmap.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import java.io.IOException

internal suspend fun decodeBitmapWithAllocator(context: Context, uri: Uri): Bitmap? {
    return try {
        // A software allocator and isMutableRequired give a bitmap whose pixels can be read and
        // drawn on with a Canvas.
        ImageDecoder.decodeBitmap(ImageDecoder.createSource(context.contentResolver, uri)) { decoder, _, _ ->
            decoder.allocator = ImageDecoder.ALLOCATOR_SOFTWARE
            decoder.isMutableRequired = true
        }
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }
}
