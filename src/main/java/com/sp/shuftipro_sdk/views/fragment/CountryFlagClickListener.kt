/*
 * Opens the country picker only on the front side, before isCameraReady2 is set, and only when the
 * request object did not already supply a country. While the dialog shows, capture is marked in
 * progress. On any result capture is unmarked and isCameraReady cleared, and auto capture resumes
 * only if captureJob exists and is not cancelled.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.utilities.CountryFlags
import com.sp.shuftipro_sdk.utilities.SPUtils

/** Country flag click: open dialog to pick country, toggling state/UI. */
class CountryFlagClickListener(private val fragment: AutoCaptureFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        if (fragment.currentSide == "FRONT_SIDE" && !fragment.isCameraReady2 && !(DataClass.isUserSentCountryInRequestObject)) {
            val country = CountryFragment()
            country.show(fragment.requireActivity().supportFragmentManager, "CountryDialogFragment")
            country.onShowCallback = { fragment.isCaptureInProgress = true }
            country.resultCallback = { selected ->
                if (selected == true) {
                    SPUtils.showHideDrawables(fragment.binding.statusText, fragment.viewModel.isSupportedTypeFixed.not())
                    fragment.binding.messageText.text = CountryFlags.getCountryFlag(fragment.viewModel.countryCode)

                    fragment.configureUiForDocumentType()


                }
                fragment.isCaptureInProgress = false
                fragment.isCameraReady = false
                if (fragment.captureJob?.isCancelled == false) fragment.isAutoCaptureEnabled = true
            }

        }
    }
}
