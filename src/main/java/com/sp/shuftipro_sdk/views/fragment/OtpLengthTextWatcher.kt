/*
 * Enables the submit button and its active gradient while the watched field holds enough
 * characters, and disables both otherwise.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.text.Editable
import android.text.TextWatcher
import com.sp.shuftipro_sdk.utilities.SPUtils

class OtpLengthTextWatcher(private val fragment: PhoneFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // No-op
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // No-op
    }

    override fun afterTextChanged(s: Editable?) {
        val input = s.toString()

        // Enable the proceed button only once at least 6 characters are entered
        if (input.isNotEmpty() && input.length > 5) {
            fragment.binding.submitButton.isEnabled = true
            SPUtils.setBackgroundGradient(true, fragment.binding.submitButton, fragment.requireActivity())
        } else {
            fragment.binding.submitButton.isEnabled = false
            SPUtils.setBackgroundGradient(false, fragment.binding.submitButton, fragment.requireActivity())
        }
    }
}
