/*
 * Watches one OTP box, found by its index among tagsLayout's children. Deleting moves focus to the
 * previous box and typing one character moves it to the next, staying within 0 to otpLength minus
 * 1. Every edit also schedules a delayed completion check on the fragment.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import com.sp.shuftipro_sdk.utilities.SPUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private val TAG = "PhoneFragment"

class OtpBoxTextWatcher(private val fragment: PhoneFragment, private val index: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        SPUtils.printLog(TAG, "afterTextChanged ${s}")

        // At the ends the focus stays put: deleting in box 0 does not move back, and with
        // otpLength 6, typing in box 5 does not move forward. Text longer than one character moves
        // focus nowhere.
        if (s == null || s.isEmpty()) {

            // ✅ Move back when deleting
            if (index - 1 >= 0) {
                fragment.binding.tagsLayout.getChildAt(index - 1).requestFocus()
            }

        } else if (s.length == 1) {

            // ✅ Move forward when typing
            if (index + 1 < fragment.otpLength) {
                fragment.binding.tagsLayout.getChildAt(index + 1).requestFocus()
            }
        }
        // A separate coroutine starts for every edit, including deletions, so quick typing queues
        // several calls to onOtpBoxCompleteListener, each 300 ms after its own edit. These
        // coroutines end with the fragment's lifecycle scope.
        fragment.lifecycleScope.launch {
            delay(300)
            fragment.onOtpBoxCompleteListener()
        }
    }
}
