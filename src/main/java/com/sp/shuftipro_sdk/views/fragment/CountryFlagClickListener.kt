package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.utilities.CountryFlags
import com.sp.shuftipro_sdk.utilities.SPUtils

/** Country flag click: open dialog to pick country, toggling state/UI. */
class CountryFlagClickListener(private val f: AutoCaptureFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        // Opens only on the front side, before the camera is ready, and when the request carries
        // no country.
        if (f.currentSide == "FRONT_SIDE" && !f.isCameraReady2 && !(DataClass.isUserSentCountryInRequestObject)) {
            val country = CountryFragment()
            country.show(f.requireActivity().supportFragmentManager, "CountryDialogFragment")
            country.onShowCallback = { f.isCaptureInProgress = true }
            // Whatever the result, capture is unblocked; auto capture resumes only if captureJob
            // is non-null and not cancelled.
            country.resultCallback = { selected ->
                if (selected == true) {
                    SPUtils.showHideDrawables(f.binding.statusText, f.viewModel.isSupportedTypeFixed.not())
                    f.binding.messageText.text = CountryFlags.getCountryFlag(f.viewModel.countryCode)

                    f.configureUiForDocumentType()


                }
                f.isCaptureInProgress = false
                f.isCameraReady = false
                if (f.captureJob?.isCancelled == false) f.isAutoCaptureEnabled = true
            }

        }
    }
}
