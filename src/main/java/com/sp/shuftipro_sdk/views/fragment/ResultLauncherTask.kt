/*
 * Handles the `Uri` returned by the file picker. It copies the content to a temp file, derives an
 * extension from the MIME type and records it on the fragment for the current side. After
 * `validateFile` passes, it routes by lowercased extension to the video preview, a rendered first
 * PDF page or a decoded image. Invalid or unsupported files reset the UI and show a toast. Any
 * exception is only logged under code SPMOB76, with no toast.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.content.ContentResolver
import android.net.Uri
import android.webkit.MimeTypeMap
import android.widget.Toast
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Get result of the file picker
 *
 */
class ResultLauncherTask(private val value: UploadFragment, private val uri: Uri) {

    suspend fun run() {
        try {
            // Copy the selected Uri into a temp file
            val uriToFile = value.requireContext().let { value.copyUriToTempFile(it, uri) }

            // Determine the file extension from the MIME type
            val contentResolver: ContentResolver = value.requireContext().contentResolver
            // A null MIME type gives a null extension, which matches none of the cases below and
            // falls to the else branch.
            val mimeType: String? = contentResolver.getType(uri)

            value.uploadViewModel.fileExtension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)

            // The raw extension, not lowercased, is stored as `frontImage` for side 1 or
            // `backImage` for side 2.
            when (value.selectedSide) {
                1 -> value.frontImage = value.uploadViewModel.fileExtension
                2 -> value.backImage = value.uploadViewModel.fileExtension
            }
            val validateFile = value.uploadViewModel.validateFile(value.requireContext(), uri)

            if (validateFile) {
                // Lowercasing lets "PDF" or "JPG" route the same as their lowercase forms, while
                // the stored `fileExtension` keeps its original case.
                when (value.uploadViewModel.fileExtension?.lowercase()) {

                    "mp4", "mov" -> {
                        value.previewVideo(uriToFile, uriToFile.absolutePath, uri)
                    }

                    "pdf" -> {
                        // A null render skips the preview silently, with no toast and no
                        // `updateUi` call.
                        val renderPdfFirstPage = value.renderPdfFirstPage(value.requireActivity(), uri)
                        if (renderPdfFirstPage != null) {
                            value.uploadViewModel.documentBitmap = renderPdfFirstPage
                            value.previewImage(uriToFile, renderPdfFirstPage)
                        }
                    }

                    "jpg", "png", "jpeg" -> {

            // If decoding yields null, the IO block below does nothing, so neither
            // `documentBitmap` nor the preview changes.
            value.extraBitmap = value.getBitmapFromUri(value.requireContext(), uri)
                        withContext(Dispatchers.IO) {
                            value.extraBitmap?.let {
                                val inputStream = value.requireContext().contentResolver.openInputStream(uri)
                                // The result of `decodeBitmap` replaces `documentBitmap`, which is
                                // also passed in as its first argument.
                                value.uploadViewModel.documentBitmap = value.uploadViewModel.decodeBitmap(value.uploadViewModel.documentBitmap, inputStream)
                                value.previewImage(uriToFile, it)
                            }
                        }

                    }

                    else -> {
                        // Reached when validation passed but the extension is not a video, PDF or
                        // image type; phrase 2260 is shown.
                        value.updateUi()
                        Toast.makeText(value.requireContext(), com.sp.shuftipro_sdk.utilities.SPUtils.fetchPhraseAgainstID(value.mainViewModel.serviceList,
                            "2260"), Toast.LENGTH_SHORT).show()
                    }
                }
            } else {
                // Validation failed: the UI is reset and phrase 1413 is shown.
                value.updateUi()
                Toast.makeText(value.requireContext(), com.sp.shuftipro_sdk.utilities.SPUtils.fetchPhraseAgainstID(value.mainViewModel.serviceList,
                    "1413"), Toast.LENGTH_SHORT).show()
            }
        }
        catch (e: Exception) {
            e.printStackTrace()
            // A generic message is logged when the exception has none.
            SocketIOManager.saveLog("SPMOB76", e.message ?: "Failed to handle selected file")
        }
    }
}
