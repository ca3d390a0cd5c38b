/*
 * Shows a chosen image on the upload screen and stores it for the current document side. It
 * reveals the selected side's preview panel and picks that side's image view when previews are
 * enabled. For jpg, pdf, png or jpeg files under the size limit, it stores a Base64 copy in the
 * view model, shows the bitmap and keeps a resized copy on the fragment. Other extensions and
 * oversized files only produce a toast. The upload button is shown once the method completes.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.graphics.Bitmap
import android.view.View
import android.widget.Toast
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UploadFragmentPreviewImage(
    private val fragment: UploadFragment,
    private val file: File,
    private val bitmap: Bitmap
) {
    suspend fun preview() {
        // A selectedSide of 1 reveals the front panel and 2 the back panel; any other value
        // changes neither.
        when (fragment.selectedSide) {
            1 -> {
                fragment.uploadBinding.frontLayout.setPreviewVisible(true)
                fragment.uploadBinding.frontLayout.setPlaceholderVisible(false)
            }

            2 -> {
                fragment.uploadBinding.backLayout.setPreviewVisible(true)
                fragment.uploadBinding.backLayout.setPlaceholderVisible(false)
            }
        }

        // When showPreview is false, imageView stays null, so the bitmap is never drawn but the
        // Base64 data is still stored.
        val imageView = when (fragment.uploadBinding.showPreview) {
            true -> if (fragment.uploadViewModel.documentSide == "FRONT_SIDE") {
                fragment.uploadBinding.frontLayout.previewImageView
                    .also { fragment.uploadBinding.frontLayout.uploadPromptView.visibility = View.GONE }
            } else {
                fragment.uploadBinding.backLayout.previewImageView
                    .also { fragment.uploadBinding.backLayout.uploadPromptView.visibility = View.GONE }
            }
            else -> null
        }

        when (fragment.uploadViewModel.fileExtension) {
            in listOf("jpg", "pdf", "png", "jpeg") -> {
                // The size check, Base64 encoding and resizing run on the IO dispatcher, and UI
                // work switches back to Main; with integer division, 20,479,999 bytes gives 19999
                // and passes, while 20,480,000 bytes gives 20000 and is rejected.
                withContext(Dispatchers.IO) {
                    // Files of 20000 KB or more are rejected
                    if (file.length() / 1024 < 20000) {
                        SocketIOManager.saveLog("SPMOB34", "Preview Screen")
                        if (fragment.uploadViewModel.documentSide == "FRONT_SIDE") {
                            fragment.uploadViewModel.frontBase64 = fragment.convertFileToBase64(file)
                        } else {
                            fragment.uploadViewModel.backBase64 = fragment.convertFileToBase64(file)
                        }

                        withContext(Dispatchers.Main) {
                            imageView?.setImageBitmap(bitmap)
                        }

                        // The full-size bitmap is the one displayed; only the copy resized within
                        // 2048 by 2048 is kept on the fragment.
                        val resizeBmp = SPUtils.resizeBitmap(bitmap, 2048, 2048)
                        SPUtils.printLog(
                            TAG,
                            "resizebitmap-> ${resizeBmp.height}. ${resizeBmp.width}"
                        )
                        if (fragment.uploadViewModel.documentSide == "FRONT_SIDE") {
                            fragment.frontBitmap = resizeBmp
                        } else {
                            fragment.backBitmap = resizeBmp
                        }
                    } else {
                        // Phrase 1545 from the service list is the text shown for a file at or
                        // over the limit.
                        val file = SPUtils.fetchPhraseAgainstID(
                            fragment.mainViewModel.serviceList,
                            "1545"
                        )
                        withContext(Dispatchers.Main) {
                            Toast.makeText(fragment.requireActivity(), file, Toast.LENGTH_SHORT)
                                .show()
                        }
                    }
                }
            }

            else -> {
                // Unsupported extensions get phrase 698 and skip encoding entirely, so the stored
                // Base64 strings and bitmaps stay as they were.
                val file =
                    SPUtils.fetchPhraseAgainstID(fragment.mainViewModel.serviceList, "698")
                Toast.makeText(fragment.requireActivity(), file, Toast.LENGTH_SHORT).show()
            }
        }

        // Runs after every branch, including rejected files.
        withContext(Dispatchers.Main) {
            fragment.showUploadButton()
        }
    }
}
