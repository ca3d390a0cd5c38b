package com.sp.shuftipro_sdk.views.fragment

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.net.Uri

/**
 * Renders the first page of a PDF into a bitmap
 *
 */
class RenderPdfFirstPageTask(
    private val context: Context,
    private val uri: Uri,
) {
    /**
     * create bitmap of the pdf
     */
    suspend fun run(): Bitmap? {
        // Open a ParcelFileDescriptor from the Uri
        val pfd = try {
            // A null descriptor, or a failure opening it, returns null instead of throwing.
            context.contentResolver.openFileDescriptor(uri, "r") ?: return null
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

        // Use the descriptor to initialize PdfRenderer
        return try {
            // use closes the descriptor whether rendering succeeds or throws.
            pfd.use { descriptor ->
                // Create a PdfRenderer
                val renderer = PdfRenderer(descriptor)
                try {

                    // Open the first page
                    val page = renderer.openPage(0)
                    try {

                        // Create a bitmap with width/height of the page
                        val bmp = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)

                        // Fill the bitmap with white background (since PDF can have transparency)
                        val canvas = Canvas(bmp)
                        canvas.drawColor(Color.WHITE)

                        // Render the page into the bitmap
                        page.render(bmp, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)

                        // Return the rendered bitmap
                        bmp
                    } finally {
                        // Close the page and renderer to free native resources
                        page.close()
                    }
                } finally {
                    renderer.close()
                }
            }
        } catch (e: Exception) {
            // Any rendering failure returns null, including a PDF with no pages, where openPage(0)
            // throws.
            e.printStackTrace()
            null
        }
    }
}
