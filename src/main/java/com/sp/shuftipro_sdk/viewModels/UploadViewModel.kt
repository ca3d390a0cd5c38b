package com.sp.shuftipro_sdk.viewModels

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import androidx.lifecycle.ViewModel
import java.io.File
import java.io.InputStream

/**
 * State of the proof upload screen: the service's upload mode, the side being picked, and the
 * picked proofs, Base64-encoded.
 */
class UploadViewModel : ViewModel() {
    /** The service's upload mode: "any", "image_only" or "video_only". */
    var mode = ""
    /** "FRONT_SIDE" or "BACK_SIDE": the side the next picked file is for. */
    var side = "FRONT_SIDE"
    var frontProof: String? = null
    var backProof: String? = null
    /** The extension of the last picked file, from its MIME type. */
    var fileExtension: String? = null
    var documentBitmap: Bitmap? = null

    /** Forgets the picked proofs, so a new view starts with none. */
    fun clear() {
        side = "FRONT_SIDE"
        frontProof = null
        backProof = null
        fileExtension = null
        documentBitmap = null
    }

    /** True when the picked content can be read and is not empty. */
    fun validateFile(context: Context, uri: Uri): Boolean = try {
        context.contentResolver.openInputStream(uri)?.use { it.read() != -1 } ?: false
    } catch (e: Exception) {
        false
    }

    /** Decodes the stream (and closes it); without a stream or a decodable image, the previous bitmap stays. */
    fun decodeBitmap(previous: Bitmap?, input: InputStream?): Bitmap? =
        input?.use { BitmapFactory.decodeStream(it) } ?: previous

    fun uriToBase64(context: Context, uri: Uri): String? =
        context.contentResolver.openInputStream(uri)?.use { Base64.encodeToString(it.readBytes(), Base64.NO_WRAP) }

    companion object {
        /** True when the file is too big to upload: 20000 KB or more. */
        @JvmStatic
        fun checkFileSize(file: File): Boolean = file.length() / 1024 >= 20000
    }
}
