package com.sp.shuftipro_sdk.utilities

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import com.sp.shuftipro_sdk.models.eddModel.UploadImageModel
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

/**
 * Lets the user pick up to maxFiles JPEG, PNG or PDF files and hands the readable ones on: an
 * image with its bitmap (re-encoded as a JPEG of quality 10), a PDF with its first page drawn and
 * its bytes. Files of 5 MB or more, and other types, are left out.
 */
class FilePicker(
    private val activity: FragmentActivity,
    private val maxFiles: Int,
    private val onFilesPicked: (List<UploadImageModel>) -> Unit,
) {
    fun launchPicker(launcher: ActivityResultLauncher<Intent>) {
        launcher.launch(
            Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*")
                .putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/jpeg", "image/png", "application/pdf"))
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxFiles > 1)
        )
    }

    /** The picker's answer: one file in data, several in its clip data. */
    fun handleResult(data: Intent?) {
        val clip = data?.clipData
        val uris = if (clip != null) (0 until clip.itemCount).map { clip.getItemAt(it).uri } else listOfNotNull(data?.data)
        val files = uris.take(maxFiles).mapNotNull { read(it) }
        if (files.isNotEmpty()) onFilesPicked(files)
    }

    private fun read(uri: Uri): UploadImageModel? {
        val resolver = activity.contentResolver
        val mimeType = resolver.getType(uri)
        val bytes = try {
            resolver.openInputStream(uri)?.use { it.readBytes() }
        } catch (e: Exception) {
            null
        } ?: return null
        if (bytes.size >= 5_000_000) {
            Toast.makeText(activity, "File Size greater than 5MB", Toast.LENGTH_SHORT).show()
            return null
        }
        val isImage = mimeType == "image/jpeg" || mimeType == "image/png" || mimeType == "image/jpg"
        val bitmap = when {
            isImage -> BitmapFactory.decodeByteArray(bytes, 0, bytes.size)?.let { compress(it) }
            mimeType == "application/pdf" -> firstPage(uri)
            else -> null
        } ?: return null
        return UploadImageModel(isImage, mimeType, bitmap, ByteArrayInputStream(bytes), bytes.size.toLong())
    }

    private fun compress(bitmap: Bitmap): Bitmap? {
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 10, stream)
        val bytes = stream.toByteArray()
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    private fun firstPage(uri: Uri): Bitmap? = try {
        PdfRenderer(activity.contentResolver.openFileDescriptor(uri, "r")!!).use { renderer ->
            renderer.openPage(0).use { page ->
                Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888).also {
                    it.eraseColor(Color.WHITE)
                    page.render(it, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                }
            }
        }
    } catch (e: Exception) {
        null
    }
}
