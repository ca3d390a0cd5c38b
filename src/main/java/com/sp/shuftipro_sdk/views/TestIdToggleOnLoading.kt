package com.sp.shuftipro_sdk.views

import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.views.fragment.hideKeyboard

internal class TestIdToggleOnLoading(
    private val activity: ShuftiProMainActivity,
) : (Any?) -> Unit {
    /**
     * Same logic as TestIdToggleOnProgress, but driven by the continue button's loading state. A null
     * value throws at the !!.
     */
    override fun invoke(continueButtonLoading: Any?) {
        val continueButtonLoading = continueButtonLoading as Boolean?
        SPUtils.printLog(TAG, "continueButtonLoading $continueButtonLoading")
        if (continueButtonLoading!!) {
            // If true, disable test ID functionality and hide keyboard
            hideKeyboard(activity)
            SPUtils.setTestIdEnable(activity.viewModel, false)
        } else {
            // If false, enable test ID functionality based on fragment state
            if (activity.viewModel.fragmentLiveData.value != "FRAG_RESULT" &&
                activity.viewModel.fragmentLiveData.value != "FRAG_OCR" &&
                activity.viewModel.fragmentLiveData.value != "FRAG_RETRY" &&
                activity.viewModel.fragmentLiveData.value != "FRAG_PERSISTENT"
            ) {
                // On the result, OCR, retry and persistent screens the test ID state is left
                // unchanged.
                SPUtils.setTestIdEnable(activity.viewModel, true)
            }
        }
    }
}
