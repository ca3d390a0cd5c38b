/*
 * Handles a resend tap. It clears the OTP boxes, lets handleDeclineCasewithResend decide from
 * verifyAttempts whether to take over, and otherwise asks the view model for a new code under the
 * stored encryptedId.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View

class ResendClickListener(private val fragment: PhoneFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.clearOtpBoxes()
        val isCountOne = fragment.handleDeclineCasewithResend(fragment.verifyAttempts)
        // A true result stops the resend. Otherwise an emailOrPhone of true requests "email", and
        // false or null requests "sms".
        if (!isCountOne) {
            if (fragment.binding.emailOrPhone == true) {
                fragment.viewModel.sendCode("email", fragment.mainViewModel.encryptedId)
            } else {
                fragment.viewModel.sendCode("sms", fragment.mainViewModel.encryptedId)
            }
        }
    }
}
