/*
 * Logs the sheet status; a non-null value shows the recording layout with the inverse flag, while
 * a null one is only logged.
 */
package com.sp.shuftipro_sdk.views.fragment

import com.sp.shuftipro_sdk.utilities.SPUtils

private val TAG: String = VideoRecordFragment::class.java.simpleName

internal class InitLambda(private val fragment: VideoRecordFragment) : (Boolean?) -> Unit {
    override fun invoke(b: Boolean?) {
        SPUtils.printLog(TAG, "sheet status${b}")
        b?.let {
            fragment.showRecordingLayout(false, !it)
        }
    }
}
