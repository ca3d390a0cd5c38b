/*
 * Shows the header index view only when the incoming flag is true, the current service is face or
 * document, and the consent and progress values are both exactly false; in every other case it
 * hides the view.
 */
package com.sp.shuftipro_sdk.views

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.sp.shuftipro_sdk.utilities.SPUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal data class HeaderIndexVisibility(
    val activity: ShuftiProMainActivity,

    ) : (Any?) -> Unit {
    override fun invoke(testIdValue: Any?) {
        val testIdValue = testIdValue as Boolean?
        activity.lifecycleScope.launch(Dispatchers.Main) {
            val isSelectDocumentOrToggleFace =
                listOf("face", "document").contains(activity.viewModel.currentServiceLiveData.value)
            // Because the checks use == false, a null consent or progress value counts as not
            // enabled and hides the header.
            val additionalEnable = isSelectDocumentOrToggleFace &&
                    activity.viewModel.consentLiveData.value == false &&
                    activity.viewModel.progressVisibleLiveData.value == false
            // A null flag throws at the !! inside the launched coroutine, not in invoke itself.
            val shouldShowLoadingIndicator = testIdValue!! && additionalEnable
            SPUtils.printLog(TAG, "testIdValue $testIdValue, showLoader ${activity.viewModel.progressVisibleLiveData.value} , continueLoading ${activity.viewModel.consentLiveData.value}, currentService ${activity.viewModel.currentServiceLiveData.value}")
            if (shouldShowLoadingIndicator) {
             activity.binding.headerIndexView.visibility = View.VISIBLE
            } else {
                activity.binding.headerIndexView.visibility = View.GONE
            }
        }
    }
}
