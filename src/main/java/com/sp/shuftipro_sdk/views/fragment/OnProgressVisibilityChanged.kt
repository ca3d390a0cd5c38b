/*
 * Turns the progress flag into UI enablement, inverted: true disables the UI and false enables it
 * again.
 */
package com.sp.shuftipro_sdk.views.fragment

import com.sp.shuftipro_sdk.utilities.SPUtils

private val TAG: String = AutoCaptureFragment::class.java.simpleName

internal class OnProgressVisibilityChanged(
    private val fragment: AutoCaptureFragment
) : (Boolean?) -> Unit {

    override fun invoke(value: Boolean?) {

        // Drops updates that arrive after the fragment has detached, before any view is touched.
        if (!fragment.isAdded || fragment.context == null) {
            SPUtils.printLog(TAG, "Fragment not attached — skipping UI update")
            return
        }

        // A null value is ignored and leaves the UI as it is.
        val isInProgress = value ?: return
        fragment.setUiEnabled(!isInProgress)
    }
}
