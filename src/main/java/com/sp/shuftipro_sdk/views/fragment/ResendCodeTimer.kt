/*
 * Counts down 60 seconds in one-second ticks, writing the seconds left between lastSentValue and
 * currentPhoneValue into stepText. When the countdown finishes, stepText is hidden and noteText is
 * shown.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.os.CountDownTimer
import android.view.View

class ResendCodeTimer(private val fragment: PhoneFragment) : CountDownTimer(60 * 1000.toLong(), 1000) {
    override fun onFinish() {
        fragment.binding.noteText.visibility = View.VISIBLE
        fragment.binding.stepText.visibility = View.GONE
    }

    override fun onTick(time: Long) {
        // Integer division floors the value, so 59,400 ms left shows as 59.
        val secondsRemaining = (time / 1000).toInt()
        val timeStr = "${fragment.lastSentValue} $secondsRemaining  ${fragment.currentPhoneValue}"
        fragment.binding.stepText.text = timeStr
    }
}
