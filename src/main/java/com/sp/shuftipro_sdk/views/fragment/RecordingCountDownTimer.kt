/*
 * Counts down a 5 second recording in one-second ticks, writing the time as 00:SS to a shared
 * string ref and to the timer label, then calls stopRecording(false) at the end.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.os.CountDownTimer
import com.sp.shuftipro_sdk.utilities.SPUtils
import kotlin.jvm.internal.Ref

private val TAG: String = VideoRecordFragment::class.java.simpleName

internal class RecordingCountDownTimer(
    private val timerText: Ref.ObjectRef<String>,
    private val fragment: VideoRecordFragment
) : CountDownTimer(5000, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // Adding 1 rounds up, so 4300 ms left gives 4 + 1 = 5, shown as 00:05.
        val time = (millisUntilFinished / 1000) + 1

        if (time < 10) {
            timerText.element = "00:0$time"
            fragment.binding.timerText.text = timerText.element
        } else {
            timerText.element = "00:$time"
            fragment.binding.timerText.text = timerText.element
        }

        if (time < 2) {
            fragment.binding.startButton.isEnabled = false
        }

        SPUtils.printLog(TAG, time.toString())
    }

    override fun onFinish() {
        fragment.stopRecording(false)
    }
}
