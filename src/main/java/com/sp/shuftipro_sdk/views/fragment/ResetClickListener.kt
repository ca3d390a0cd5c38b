/*
 * Returns the binding to its entry step. It hides the countdown text, cancels any running resend
 * timer and counts the reset in resendCount, which SendClickListener reads.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View

class ResetClickListener(private val fragment: PhoneFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.binding.setFirstStep(false)
        fragment.binding.stepText.visibility = View.GONE
        fragment.resendTimer?.cancel()
        fragment.resendCount += 1
    }
}
