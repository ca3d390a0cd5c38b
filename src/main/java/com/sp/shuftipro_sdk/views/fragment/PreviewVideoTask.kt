/*
 * Shows a picked video in the upload screen for the side in `selectedSide`, working entirely
 * through state held on the `UploadFragment`. It first hides that side's image and PDF previews
 * and chooses which video view to use. It then checks the extension and size, loads the preview on
 * the IO dispatcher, records the path and starts playback. Only that success path reaches
 * `showUploadButton`; a rejected file or any exception shows a toast and returns early.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.net.Uri
import android.widget.Toast
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.viewModels.UploadViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Preview video from given Uri
 *
 */
class PreviewVideoTask(private val value: UploadFragment, private val file: File, private val path: String, private val uri: Uri) {

    suspend fun run() {
        // Side 1 is the front layout and side 2 the back layout; any other value hides nothing.
        when (value.selectedSide) {
            1 -> {
                value.uploadBinding.frontLayout.setImagePreviewVisible(false)
                value.uploadBinding.frontLayout.setPdfPreviewVisible(false)
            }
            2 -> {
                value.uploadBinding.backLayout.setImagePreviewVisible(false)
                value.uploadBinding.backLayout.setPdfPreviewVisible(false)
            }
        }

        // One shared video view is used unless both sides are shown, in which case `documentSide`
        // picks the front or back layout's own view.
        var videoPreview = value.uploadBinding.videoPreview
        if (value.uploadBinding.showBothSides == true) {
            videoPreview = if (value.uploadViewModel.documentSide == "FRONT_SIDE") {
                value.uploadBinding.frontLayout.videoPreview
            } else {
                value.uploadBinding.backLayout.videoPreview
            }
        }
        try {

            val validExtensions = listOf("mov", "mp4")
            // The match is exact and case-sensitive, so only "mov" or "mp4" pass; anything else
            // shows phrase 698.
            if (validExtensions.contains(value.uploadViewModel.fileExtension)) {
                // A true result from `checkFileSize` means the file is rejected as too big; the
                // check runs off the main thread.
                val fileTooBig = withContext(Dispatchers.IO) {  UploadViewModel.checkFileSize(file) }
                if (!fileTooBig) {
                    withContext(Dispatchers.IO) {
                        value.loadVideoPreview(value, uri)
                    }
                    // The path is stored by `documentSide`, not by `selectedSide`, so the two
                    // values need to agree for the path to land on the shown side.
                    if (value.uploadViewModel.documentSide == "FRONT_SIDE") {
                        value.frontVideoPath = path
                    } else {
                        value.backVideoPath = path
                    }
                    value.playVideo(path, videoPreview)
                } else {
                    Toast.makeText(value.requireActivity(), SPUtils.fetchPhraseAgainstID(
                        value.mainViewModel.serviceList, "696"), Toast.LENGTH_SHORT).show()
                    return
                }
            } else {
                Toast.makeText(value.requireActivity(), SPUtils.fetchPhraseAgainstID(
                    value.mainViewModel.serviceList, "698"), Toast.LENGTH_SHORT).show()
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(value.requireActivity(), SPUtils.fetchPhraseAgainstID(
                value.mainViewModel.serviceList, "698"), Toast.LENGTH_SHORT).show()
            return
        }
        // Reached only after playback was started, because every failure branch above returns
        // first.
        value.showUploadButton()
    }
}
