package com.sp.shuftipro_sdk.views.fragment

import android.view.View

class ResendClickListener(private val fragment: PhoneFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.clearOtpBoxes()
        // A new code is requested only when this returns false. The channel, email or SMS, follows
        // the screen mode.
        val isCountOne = fragment.handleDeclineCasewithResend(fragment.attemptCount)
        if (!isCountOne) {
            if (fragment.binding.isEmail == true) {
                fragment.phoneViewModel.resendOtp("email", fragment.mainViewModel.encryptedId)
            } else {
                fragment.phoneViewModel.resendOtp("sms", fragment.mainViewModel.encryptedId)
            }
        }
    }
}
