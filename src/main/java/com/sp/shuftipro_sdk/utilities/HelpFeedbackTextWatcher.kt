/*
 * Watches the help feedback text and, on every change, enables the action button with the active
 * gradient while text is present, and disables it with the inactive gradient once the text is
 * empty.
 */
package com.sp.shuftipro_sdk.utilities

import android.text.Editable
import android.text.TextWatcher
import com.sp.shuftipro_sdk.databinding.SpDialogHelpBinding

class HelpFeedbackTextWatcher(private val binding: SpDialogHelpBinding) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s != null) {
            if (s.isNotEmpty()) {
                binding.actionButton.isEnabled = true
                // The counter shows the length over 300, so 12 characters read "12/300"; the empty
                // branch leaves the last count on screen.
                binding.subtitleText.text = "${s.length}/300"
                SPUtils.setBackgroundGradient(true, binding.actionButton, binding.actionButton.context)
            } else {
                binding.actionButton.isEnabled = false
                SPUtils.setBackgroundGradient(false, binding.actionButton, binding.actionButton.context)
            }
        }
    }

}
