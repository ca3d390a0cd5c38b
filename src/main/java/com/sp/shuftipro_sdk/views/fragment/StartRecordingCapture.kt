/*
 * Starts a CameraX video recording into a new temporary MP4 in the cache directory, stores that
 * path as the front or back proof according to side, and starts the countdown. Recording events
 * arrive on the main executor at handleRecordEvent.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.content.ContentValues
import android.provider.MediaStore
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.VideoRecordEvent
import androidx.core.content.ContextCompat
import com.sp.shuftipro_sdk.utilities.SPUtils
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private val TAG: String = VideoRecordFragment::class.java.simpleName

internal suspend fun VideoRecordFragment.startRecordingCapture() {
    val name = System.currentTimeMillis()
    val contentValues = ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, name)
        put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
    }

    // The temp file is created on the IO dispatcher; if creation fails, the exception is only
    // printed and videoFile keeps its previous value.
    withContext(Dispatchers.IO) {
        val tempDir = requireContext().cacheDir
        try {
            videoFile = File.createTempFile("sp_recording", ".mp4", tempDir)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    videoFile?.let { file ->
        if (side == "FRONT_SIDE") {
            secondaryProofName = file.path
        } else {
            backProofName = file.path
        }

        val mediaStoreOutputOptions = FileOutputOptions.Builder(file).build()
        // The returned handle is kept in the fragment's recording field, and the event callback
        // runs on the main thread.
        recording = videoCapture.output
            .prepareRecording(requireActivity(), mediaStoreOutputOptions)
            .start(ContextCompat.getMainExecutor(requireContext())) { recordEvent ->
                handleRecordEvent(recordEvent, this)
            }
        startCountDownTimer()
    }
}

/**
 * A Finalize event ends the capture through stopRecording(false); Start, Pause, Status and Resume
 * are only logged.
 */
private fun handleRecordEvent(recordEvent: VideoRecordEvent, fragment: VideoRecordFragment) {
    when (recordEvent) {
        is VideoRecordEvent.Start -> {
            SPUtils.printLog(TAG, "video start")
        }

        is VideoRecordEvent.Finalize -> {
            fragment.stopRecording(false)
        }

        is VideoRecordEvent.Pause -> {
            SPUtils.printLog(TAG, "video pause")
        }

        is VideoRecordEvent.Status -> {
            SPUtils.printLog(TAG, "video status")
        }

        is VideoRecordEvent.Resume -> {
            SPUtils.printLog(TAG, "video resume")
        }
    }
}
