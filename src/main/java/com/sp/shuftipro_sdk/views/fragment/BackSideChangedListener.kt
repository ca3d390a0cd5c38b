/*
 * When the back side is chosen (flag true), refreshes the upload screen after a 300 ms pause on
 * the fragment's lifecycle scope. A false flag does nothing. The refresh sets backSideNeeded and
 * the front container's visibility, then fills both message texts, redraws and flushes the
 * bindings.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.sp.shuftipro_sdk.utilities.SPUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class BackSideChangedListener(private val fragment: UploadFragment) : (Boolean) -> Unit {
    override fun invoke(isBack: Boolean) {
        fragment.lifecycleScope.launch {
            delay(300L)
            if (isBack) {
                // The supported-type view stays visible only while isSupportedTypeFixed is false.
                SPUtils.showHideDrawables(
                    fragment.uploadBinding.tvSupportedType,
                    !fragment.mainViewModel.isSupportedTypeFixed
                )
                // backSideNeeded is assigned here, before showUploadButton and updateUi are called
                // below.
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
                // Applies the pending binding changes right away instead of on the next frame.
                fragment.uploadBinding.executePendingBindings()
            }
        }
    }
}
