/*
 * Watches the progress flag. While a loader shows, it hides the keyboard and disables test ID.
 * When the loader hides, it re-enables test ID, but not on the result, OCR, retry or persistent
 * screens.
 */
package com.sp.shuftipro_sdk.views

import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.views.fragment.hideKeyboard

internal data class TestIdToggleOnProgress(
    val activity: ShuftiProMainActivity,
) : (Any?) -> Unit {
    override fun invoke(showLoader: Any?) {
        val showLoader = showLoader as Boolean?
        SPUtils.printLog(TAG, "showLoader $showLoader")
        if (showLoader!!) {
            hideKeyboard(activity)
            SPUtils.setTestIdEnable(activity.viewModel, false)

        } else {
            // A null fragment value passes every check, so test ID is re-enabled.
            if (activity.viewModel.fragmentLiveData.value != "FRAG_RESULT" &&
                activity.viewModel.fragmentLiveData.value != "FRAG_OCR" &&
                activity.viewModel.fragmentLiveData.value != "FRAG_RETRY" &&
                activity.viewModel.fragmentLiveData.value != "FRAG_PERSISTENT"
            ) {
                SPUtils.setTestIdEnable(activity.viewModel, true)
            }
        }
    }
}
