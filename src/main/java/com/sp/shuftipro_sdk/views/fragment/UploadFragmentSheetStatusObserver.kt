/*
 * Observes the bottom sheet status and, when it is false on an attached fragment, rebuilds the
 * instruction sheet, discarding any exception.
 */
package com.sp.shuftipro_sdk.views.fragment

import com.sp.shuftipro_sdk.utilities.SPUtils

private val TAG: String = UploadFragment::class.java.simpleName

internal class UploadFragmentSheetStatusObserver(
    private val fragment: UploadFragment
) : (Boolean?) -> Unit {
    override fun invoke(status: Boolean?) {
        if (fragment.isAdded) {
            SPUtils.printLog(TAG, "sheet status$status")
            // A null status is treated like true and triggers nothing.
            if (status?.let { status } == false) {
                try {
                    fragment.initializeInstructionBottomSheet(true)
                } catch (_: Exception) {
                }
            }
        }
    }
}
