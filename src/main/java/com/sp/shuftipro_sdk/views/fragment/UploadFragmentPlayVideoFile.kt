/*
 * Loads a recorded video from a file path into the player view, or shows a short toast when no
 * file exists at that path.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.widget.Toast
import com.sp.shuftipro_sdk.utilities.VideoPlayerView
import java.io.File

internal class UploadFragmentPlayVideoFile(
    private val videoPath: String,
    private val fragment: UploadFragment,
    private val videoView: VideoPlayerView
) {
    suspend fun play() {
        if (!File(videoPath).exists()) {
            Toast.makeText(
                fragment.requireContext(),
                "Video file not found!",
                Toast.LENGTH_SHORT
            ).show()
            // Returns before the player is ever given a missing path.
            return
        }

        videoView.setVideoPath(videoPath)
    }
}
