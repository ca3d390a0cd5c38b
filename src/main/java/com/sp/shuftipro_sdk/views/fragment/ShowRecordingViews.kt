package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import kotlinx.coroutines.delay

private suspend fun VideoRecordFragment.showRecordingViews() {
    // Holds the calling coroutine for 500 ms, then swaps both layouts together.
    delay(500)
    binding.recordingLayout.visibility = View.VISIBLE
    binding.instructionsLayout.visibility = View.GONE
}
