package com.sp.shuftipro_sdk.views.fragment

import com.sp.shuftipro_sdk.models.PhoneCountryModel
import com.sp.shuftipro_sdk.utilities.CountryFlags
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager

private val TAG = "PhoneFragment"

/**
 * Callback for when a country is selected from the country dropdown.
 *
 * Updates the UI to reflect the selected country:
 * - Closes the bottom sheet dialog
 * - Updates the country flag
 * - Updates the country code with a plus sign prefix
 * - Updates the example phone number hint
 *
 * @param fragment Reference to the parent fragment
 */
internal class SetUpRecyclerViewCountry(
    private val fragment: PhoneFragment
) : (PhoneCountryModel) -> Unit by { model ->
    SocketIOManager.saveLog(
        "SPMOB83",
        "User Click on CountryDropDown ".plus(model.nicename)
    )
    SPUtils.printLog(TAG, model.toString())


    /**
     * The sheet is dismissed first, then the fields are refreshed.
     */
    fragment.bottomSheetDialog.dismiss()

    // Look up the country flag for the ISO code
    val countryFlag = CountryFlags.getCountryFlag(model.iso)

    // Format country code with plus sign
    var countryCode = ""
    /**
     * The code is rebuilt from scratch, so phonecode "1" shows as "+1" whatever was shown before.
     */
    countryCode += "+"
    countryCode += model.phonecode

    // Update UI with selected country information
    fragment.binding.titleText.text = countryCode
    fragment.binding.hintText.text = countryFlag
    fragment.binding.phoneInput.hint = model.example_number
}
