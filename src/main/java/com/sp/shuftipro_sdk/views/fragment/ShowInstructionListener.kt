/*
 * Opens the fragment's instruction dialog for its host activity. requireActivity throws if the
 * fragment is not attached.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View

class ShowInstructionListener(private val fragment: PhoneFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.showInstructionDialog(fragment.requireActivity())
    }

}
