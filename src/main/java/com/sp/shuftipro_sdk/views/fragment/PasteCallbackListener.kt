/*
 * Callback for the paste action on a PasteAwareEditText. It logs the pasted text, then passes it
 * with its field to the fragment's proceedWithPastedText, the same route the keyboard paste takes.
 */
package com.sp.shuftipro_sdk.views.fragment

import com.sp.shuftipro_sdk.utilities.PasteAwareEditText
import com.sp.shuftipro_sdk.utilities.SPUtils

class PasteCallbackListener(private val fragment: PhoneFragment, private val text: PasteAwareEditText) :
    (String) -> Unit {
    override fun invoke(pastedText: String) {
        SPUtils.printLog(TAG, "onPasteCallback $pastedText")
        fragment.proceedWithPastedText(text, pastedText)
    }

}
