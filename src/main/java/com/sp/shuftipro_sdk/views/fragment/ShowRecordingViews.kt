/*
 * Waits half a second, then shows the recording controls and hides the instruction panel.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import kotlinx.coroutines.delay

internal suspend fun VideoRecordFragment.showRecordingViews() {
    delay(500)
    binding.controlsLayout.visibility = View.VISIBLE
    binding.instructionLayout.visibility = View.GONE
}
