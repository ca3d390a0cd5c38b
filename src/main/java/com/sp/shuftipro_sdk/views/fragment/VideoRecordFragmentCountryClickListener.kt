/*
 * Shows the country picker when the country is tapped and, once the picker reports a change,
 * refreshes the counter, the message text and the video layout from the view model.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.utilities.CountryFlags
import com.sp.shuftipro_sdk.utilities.SPUtils

internal class VideoRecordFragmentCountryClickListener(private val fragment: VideoRecordFragment) :
    (View) -> Unit {
    override fun invoke(view: View) {
        fragment.apply {
            // The country can change only on the front side, before recording or capture, and
            // never when the request already supplied one.
            if (!isRecording && side == "FRONT_SIDE" && !isCaptureAllowed && !DataClass.isUserSentCountryInRequestObject) {
                val countryDialog = CountryFragment()
                countryDialog.show(this.requireActivity().supportFragmentManager, "CountryDialogFragment")
                countryDialog.onShowCallback = {  }
                // The callback is attached after show(); only a true result refreshes the screen,
                // and a false one leaves it as it was.
                countryDialog.resultCallback = { result ->
                    if (result) {
                        SPUtils.showHideDrawables(binding.counterText, !mainViewModel.isSupportedTypeFixed)
                        binding.messageText.text = CountryFlags.getCountryFlag(mainViewModel.countryCode)
                        changesVideoLayout()
                        // invalidateAll makes the data binding re-evaluate every bound expression,
                        // so values changed by the picker reach the views.
                        binding.invalidateAll()
                    }
                }
            }
        }
    }
}
