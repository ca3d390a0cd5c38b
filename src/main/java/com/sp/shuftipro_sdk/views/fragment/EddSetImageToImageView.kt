/*
 * Loads picked files into a question's answer. For each URI it reads the size from the content
 * resolver and accepts only files under 5 MB. It decodes JPEG and PNG images or converts PDFs to a
 * bitmap, recompresses the result as a low-quality JPEG, and adds it to both the adapter and the
 * question's answer list. Oversized or unsized files get a toast, and unsupported types are
 * skipped silently.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.OpenableColumns
import android.widget.Toast
import com.sp.shuftipro_sdk.adapters.SelectedImageRecyclerviewAdapter
import com.sp.shuftipro_sdk.models.eddModel.Question
import com.sp.shuftipro_sdk.models.eddModel.UploadImageModel
import com.sp.shuftipro_sdk.utilities.SPUtils
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private val TAG: String = EddFragment::class.java.simpleName

internal suspend fun EddFragment.setImageToImageView(
    uriList: List<Uri>,
    adapter: SelectedImageRecyclerviewAdapter,
    question: Question
) {
    // True for images and false for PDFs, and stored in each UploadImageModel.
    var flag = false
    uriList.forEachIndexed { index, uri ->

        val cursor: Cursor? = requireActivity().contentResolver.query(uri, null, null, null, null)
        // Stays -1 when the query returns no cursor, no row or no SIZE column, and such files get
        // the same size toast.
        var fileSize: Long = -1

        cursor?.use {
            // This block ensures the cursor is closed safely
            if (it.moveToFirst()) {
                val sizeIndex = it.getColumnIndex(OpenableColumns.SIZE)
                if (sizeIndex != -1) {
                    fileSize = it.getLong(sizeIndex)
                }
            }
        }
        // The cursor is automatically closed here, and 'use' guarantees it

        SPUtils.printLog(TAG, "$fileSize")
        // The check below accepts sizes strictly under 5,000,000 bytes, so 4,999,999 passes and
        // 5,000,000 is rejected.
        var bitmap: Bitmap?

        if (fileSize != -1L && fileSize < 5000000) { // 5 MB limit

            val inputStream = requireActivity().contentResolver.openInputStream(uri)

            val mimeType = requireActivity().contentResolver.getType(uri)

            if (mimeType != null) {
                when (mimeType) {
                    "image/jpeg" -> {
                        flag = true
                        bitmap = BitmapFactory.decodeStream(inputStream)
                    }

                    "image/png" -> {
                        flag = true
                        bitmap = BitmapFactory.decodeStream(inputStream)
                    }

                    "image/jpg" -> {
                        flag = true
                        bitmap = BitmapFactory.decodeStream(inputStream)
                    }

                    "application/pdf" -> {
                        flag = false
                        bitmap = pdfToBitmap(uri)
                    }

                    else -> {
                        bitmap = null // Unsupported format
                    }
                }
                SPUtils.printLog(TAG, "MimeType $mimeType")
            } else {
                SPUtils.printLog(TAG, "Could not determine the mime type")
                bitmap = null
            }
            // The stream is closed only when nothing was decoded. Otherwise it is handed open to
            // UploadImageModel.
            if (bitmap == null) inputStream?.close()


            bitmap?.let {

                val stream = ByteArrayOutputStream()
                // Quality 10 shrinks the image, and decoding the bytes back gives the bitmap that
                // is stored and shown.
                it.compress(Bitmap.CompressFormat.JPEG, 10, stream)

                val smallerBitmap = stream.toByteArray()
                val compressedBitmap =
                    BitmapFactory.decodeByteArray(smallerBitmap, 0, smallerBitmap.size)
                stream.close()
                val image = UploadImageModel(
                    flag,
                    mimeType,
                    compressedBitmap!!,
                    inputStream,
                    fileSize
                )

                adapter.addBitmap(image)
                // The answer is replaced with a new list that holds the earlier entries plus this
                // image.
                withContext(Dispatchers.IO) {
                    question.answer = toArrayList(question.answer).apply {
                        add(image)
                    }
                }
            }

        } else {
            Toast.makeText(requireActivity(), "File Size greater than 5MB", Toast.LENGTH_SHORT)
                .show()
        }
    }
}
