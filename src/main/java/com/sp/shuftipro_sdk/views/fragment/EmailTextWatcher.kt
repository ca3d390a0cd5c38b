/*
 * Gates the fragment's submit button on email validity. After every edit, SPUtils.isValidEmail
 * checks the whole field text, and the button's enabled state and its background gradient are set
 * together to match.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.text.Editable
import android.text.TextWatcher
import com.sp.shuftipro_sdk.utilities.SPUtils

class EmailTextWatcher(private val fragment: PhoneFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: android.text.Editable?) {
        // On a null Editable, toString gives the text "null", so that text is validated instead of
        // the check being skipped.
        val isValidEmail = SPUtils.isValidEmail(s.toString())
        if (isValidEmail) {
            fragment.binding.submitButton.isEnabled = true
            SPUtils.setBackgroundGradient(true, fragment.binding.submitButton, fragment.requireActivity())
        } else {
            fragment.binding.submitButton.isEnabled = false
            SPUtils.setBackgroundGradient(false, fragment.binding.submitButton, fragment.requireActivity())
        }
    }
}
