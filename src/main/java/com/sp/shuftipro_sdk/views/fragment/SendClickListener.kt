package com.sp.shuftipro_sdk.views.fragment

import android.view.View

class SendClickListener(private val fragment: PhoneFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // After a reset (resendCount above 1), resubmitting the same phone number reopens the OTP
        // form and restarts the timer instead of sending another code.
        if (fragment.resendCount > 1) {
            if (fragment.binding.isEmail == false) {
                // The number is the trimmed country code followed by the raw input, e.g. "+1 " and
                // "5550100" give "+15550100".
                val currentValue = fragment.binding.countryCodeText.text?.toString()!!
                    .trim() + fragment.binding.phoneNumberInput.text
                if (fragment.lastEnteredValue == currentValue) {
                    fragment.resendCount = 1
                    fragment.showOtpForm(fragment.lastEnteredValue)
                    fragment.autoCaptureTimer()
                } else {
                    fragment.lastEnteredValue = currentValue
                    fragment.sendCode(fragment.lastEnteredValue, false)
                }
            }
        } else {
            if (fragment.binding.isEmail == true) {
                fragment.lastEnteredValue = fragment.binding.emailInput.text.toString()
                fragment.sendCode(fragment.lastEnteredValue, true)
            } else {
                fragment.lastEnteredValue = fragment.binding.countryCodeText.text?.toString()!!
                    .trim() + fragment.binding.phoneNumberInput.text
                fragment.sendCode(fragment.lastEnteredValue, false)
            }
        }
    }
}
