/*
 * Click handler that ignores the clicked view and opens the fragment's countries bottom sheet.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View

internal class OcrFragmentNationalityClickListener(val fragment: OcrFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        this.fragment.showCountriesBottomSheet();
    }
}
