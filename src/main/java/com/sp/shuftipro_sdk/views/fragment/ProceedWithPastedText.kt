/*
 * Spreads a pasted code across the fragment's OTP boxes, one character per box, then runs the
 * completion listener after a short pause.
 */
package com.sp.shuftipro_sdk.views.fragment

import androidx.constraintlayout.widget.ConstraintLayout
import com.sp.shuftipro_sdk.utilities.PasteAwareEditText
import com.sp.shuftipro_sdk.utilities.SPUtils
import kotlinx.coroutines.delay
import kotlin.math.min

internal suspend fun proceedWithPastedText(
    text: PasteAwareEditText,
    fragment: PhoneFragment,
    pastedText: String
) {
    // Every box is cleared first, so no character from an earlier code survives a shorter paste.
    text.setText("")
    for (i in 0 until fragment.otpLength) {
        ((fragment.binding.otpContainer.getChildAt(i) as ConstraintLayout)
            .getChildAt(0) as PasteAwareEditText).setText("")
    }

    for (j in pastedText.indices) {
        // Characters beyond otpLength are dropped.
        if (j < fragment.otpLength) {
            SPUtils.printLog(TAG, "j $j ${pastedText[j]}")
            ((fragment.binding.otpContainer.getChildAt(j) as ConstraintLayout)
                .getChildAt(0) as PasteAwareEditText).setText(pastedText[j].toString())
        }
    }
    // Focus moves to the box after the last filled one; for example, pasting 4 characters into 6
    // boxes focuses child index 4.
    val info = min(pastedText.length, fragment.otpLength)
    fragment.binding.otpContainer.getChildAt(info).requestFocus()
    // This suspends for 300 ms, so the function must be called from a coroutine.
    delay(300)
    fragment.onOtpBoxCompleteListener()
}
