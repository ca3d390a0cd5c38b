package com.sp.shuftipro_sdk.utilities

import android.graphics.BitmapFactory
import android.widget.ImageView
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads an image from a given URL and sets it into the provided ImageViews.
 *
 * - Updates the ImageViews on the Main dispatcher.
 * - Uses withContext to switch contexts within the coroutine.
 * - Reports any exceptions encountered during loading to Sentry.
 *
 * @param imageUrl The URL of the image to load.
 * @param unblurImageView Optional ImageView that also receives the image.
 * @param imageView The ImageView where the image will be displayed.
 */
internal suspend fun SPUtils.loadImageFromUrlCoroutine(
    imageUrl: String,
    unblurImageView: ImageView?,
    imageView: ImageView
){
    // Connection and decoding run on the caller's dispatcher, so call this off Main. Any failure
    // is only reported, leaving both views unchanged.
    try {
        val url = URL(imageUrl)
        val connection = url.openConnection() as HttpURLConnection
        val bitmap = try {
            connection.doInput = true
            connection.connect()

            val inputStream = connection.inputStream
            // decodeStream returns null for undecodable data, which then clears both views.
            inputStream.use { BitmapFactory.decodeStream(it) }
        } finally {
            connection.disconnect()
        }

        // Switch to main thread for UI update
        withContext(Dispatchers.Main) {
            unblurImageView?.setImageBitmap(bitmap)
            imageView.setImageBitmap(bitmap)
        }
    } catch (e: Exception) {
        sendExceptionToSentry(e);
    }
}
