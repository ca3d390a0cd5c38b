/*
 * Click handler that casts the clicked view to EditText and opens the fragment's date picker under
 * the tag BusinessIncorporationDateSelectionDialog.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import android.widget.EditText

internal class OcrFragmentIncorporationDateClickListener(val fragment: OcrFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        val editText = it as EditText
        this.fragment.showDatePicker(editText, "BusinessIncorporationDateSelectionDialog");
    }
}
