/*
 * Reacts to sheet-status updates for a PhoneFragment, and only while that fragment is still added.
 */
package com.sp.shuftipro_sdk.views.fragment

import com.sp.shuftipro_sdk.utilities.SPUtils

private val TAG = "PhoneFragment"

class ConsentDialogPopupObserver(
    private val fragment: PhoneFragment
) : (Any?) -> Unit {

    override fun invoke(sheetStatus: Any?) {
        if (fragment.isAdded) {
            SPUtils.printLog(TAG, "sheet status$sheetStatus")
            if (sheetStatus != null) {
                // A true status resets the fragment through defalutValue, and any other non-null
                // value re-runs observeIsEmail.
                if (sheetStatus == true) {
                    fragment.defalutValue()
                } else {
                    fragment.observeIsEmail()
                }
            } else {
                // A null status closes the bottom sheet dialog if it exists and is showing.
                fragment.bottomSheetDialog?.apply {
                    if (isShowing) {
                        dismiss()
                    }
                }
            }
        }
    }
}
