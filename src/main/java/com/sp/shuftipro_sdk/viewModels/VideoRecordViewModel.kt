package com.sp.shuftipro_sdk.viewModels

import android.util.Base64
import androidx.lifecycle.ViewModel
import java.io.File

/** State-free helpers of the video recording screen. */
class VideoRecordViewModel : ViewModel() {
    /** The file's bytes, Base64-encoded on one line, as the upload's proof carries them; null when it can't be read. */
    fun readFileAsString(file: File): String? = try {
        Base64.encodeToString(file.readBytes(), Base64.NO_WRAP)
    } catch (e: Exception) {
        null
    }
}
