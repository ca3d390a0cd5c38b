/*
 * Click handler for the next button that hands all work to the fragment's
 * handleNextButtonFunctionality.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View

internal class OcrFragmentNextClickListener(val fragment: OcrFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        this.fragment.handleNextButtonFunctionality();
    }
}
