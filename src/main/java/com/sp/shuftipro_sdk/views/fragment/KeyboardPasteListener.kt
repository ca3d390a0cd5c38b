/*
 * Callback for text pasted from the keyboard into a PasteAwareEditText. It logs the text and hands
 * both the field and the text to the fragment's proceedWithPastedText.
 */
package com.sp.shuftipro_sdk.views.fragment

import com.sp.shuftipro_sdk.utilities.PasteAwareEditText
import com.sp.shuftipro_sdk.utilities.SPUtils

class KeyboardPasteListener(private val fragment: PhoneFragment, private val text: PasteAwareEditText) :
    (String) -> Unit {
    override fun invoke(pastedText: String) {
        SPUtils.printLog(TAG, "onKeyboardPasteCallback $pastedText")
        fragment.proceedWithPastedText(text, pastedText)
    }

}
