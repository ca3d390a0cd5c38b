/*
 * A click handler in lambda form that dismisses the bottom sheet dialog it holds, whichever view
 * was clicked.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

private class BottomSheetDismissListener(
    val dialog: BottomSheetDialog
) :

    (View) -> Unit {
    override fun invoke(it: View) {
        dialog.dismiss()
    }
}
