/*
 * Handles clicks on the record button by toggling video recording. The fragment's isRecording flag
 * decides between starting and stopping, and the button background is swapped to match.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.sp.shuftipro_sdk.utilities.SPUtils
import kotlinx.coroutines.launch

internal class OnClickRecordLambda(private val fragment: VideoRecordFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        with(fragment) {
            if (!isRecording) {

                SPUtils.showHideDrawables(binding.messageText, false)
                SPUtils.showHideDrawables(binding.counterText, false)

                // The flag is set before the coroutine starts, so a second click arriving while
                // startRecording is still running takes the stop branch.
                isRecording = true
                lifecycleScope.launch {
                    startRecording()
                }
                binding.startButton.setBackgroundResource(com.sp.shuftipro_sdk.R.drawable.bg_record_button_active)
            } else {
                stopRecording(false)
                binding.startButton.setBackgroundResource(com.sp.shuftipro_sdk.R.drawable.bg_record_button_idle)

            }
        }
    }
}
