/*
 * Click handler that closes the fragment's bottom sheet dialog, which must already exist.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View

class DismissBottomSheetAction(
    private val fragment: PhoneFragment
) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.bottomSheetDialog!!.dismiss()
    }
}
