/*
 * Switches the EDD form against a sheet's status. False hides the divider and shows the content,
 * and true shows the divider and hides the content.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import com.sp.shuftipro_sdk.utilities.SPUtils

private val TAG: String = EddFragment::class.java.simpleName

internal class EddSheetStatusObserver(
    private val fragment: EddFragment
) : (Boolean?) -> Unit {
    override fun invoke(status: Boolean?) {
        // Only acts while the fragment is added. A null status is logged but changes nothing.
        if (fragment.isAdded) {
            SPUtils.printLog(TAG, "sheet status" + status.toString())
            status?.let {
                if (!it) {
                    // Sheet is hidden
                    fragment.binding.divider.visibility = View.GONE
                    fragment.binding.contentLayout.visibility = View.VISIBLE
                } else {
                    // Sheet is expanded
                    fragment.binding.divider.visibility = View.VISIBLE
                    fragment.binding.contentLayout.visibility = View.GONE
                }
            }
        }
    }
}
