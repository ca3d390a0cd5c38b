package com.sp.shuftipro_sdk.views.fragment

import com.sp.shuftipro_sdk.utilities.SPUtils

class ConsentDialogPopupObserver(
    private val fragment: PhoneFragment
) : (Boolean?) -> Unit {

    override fun invoke(sheetStatus: Boolean?) {
        // Updates are ignored while the fragment is not added.
        if (fragment.isAdded) {
            SPUtils.printLog(TAG, "sheet status$sheetStatus")
            // Three states: true resets defaults, false re-runs observeIsEmail, and null closes
            // the bottom sheet if it is showing.
            if (sheetStatus != null) {
                if (sheetStatus) {
                    fragment.defalutValue()
                } else {
                    fragment.observeIsEmail()
                }
            } else {
                fragment.bottomSheetDialog?.apply {
                    if (isShowing) {
                        dismiss()
                    }
                }
            }
        }
    }
}
