/*
 * Handles a supported-type selection. After a 300 ms pause on the fragment's lifecycle scope it
 * logs the request params, even when nothing is selected. A true flag then sets backSideNeeded and
 * front visibility, shows the upload button, fills the messages, refreshes the UI and bindings,
 * and rebuilds the instruction sheet.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.sp.shuftipro_sdk.utilities.SPUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Borrows UploadFragment's simple name, so these logs share the fragment's tag.
 */
private val TAG: String = UploadFragment::class.java.simpleName

internal class SupportedTypesCallback(private val fragment: UploadFragment) : (Boolean) -> Unit {
    override fun invoke(isSelected: Boolean) {
        fragment.lifecycleScope.launch {
            delay(300L)
            SPUtils.printLog(
                TAG,
                "backside-map-updated " + fragment.mainViewModel.requestParams
            )
            // Unlike the back-side handler, this path never changes the supported-type view.
            if (isSelected) {
                if (fragment.checkBackSideRequiredForSupportedType()) {
                    fragment.uploadBinding.frontContainer.mainContainer.visibility = View.VISIBLE
                    fragment.backSideNeeded = true
                } else {
                    fragment.backSideNeeded = false
                    fragment.uploadBinding.frontContainer.mainContainer.visibility = View.GONE
                }
                fragment.showUploadButton()
                fragment.uploadBinding.backContainer.messageText.text =
                    SPUtils.fetchPhraseAgainstID(fragment.mainViewModel.serviceList, "7383")
                fragment.uploadBinding.frontContainer.messageText.text =
                    SPUtils.fetchPhraseAgainstID(fragment.mainViewModel.serviceList, "7384")
                fragment.updateUi()
                fragment.uploadBinding.executePendingBindings()
                // The instruction sheet is built last, after the UI and bindings hold the new
                // state.
                fragment.initializeInstructionBottomSheet(true)
            }
        }
    }
}
