/*
 * Copies the content behind a URI into a new "upload_" temp file in the app cache directory and
 * returns that file.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

internal suspend fun copyUriToTempFile(context: Context, uri: Uri): File {
    val tempFile = File.createTempFile("upload_", null, context.cacheDir)
    // A null stream from the resolver ends in IOException; use closes both streams.
    context.contentResolver.openInputStream(uri)?.use { input ->
        FileOutputStream(tempFile).use { output -> input.copyTo(output) }
    } ?: throw IOException("Unable to open input stream")
    return tempFile
}
