/*
 * Click handler for a countries bottom sheet that dismisses the given dialog, whichever view was
 * clicked.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class OcrFragmentCountrySheetCloseListener(val dialog: BottomSheetDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        this.dialog.dismiss();
    }
}
