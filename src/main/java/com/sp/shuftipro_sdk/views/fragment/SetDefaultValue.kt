/*
 * Sets a default country in the PhoneFragment phone header and writes the results into shared
 * Ref.ObjectRef holders, so the caller sees the chosen iso, dial code, flag and example number. It
 * copies the request's phoneCodeList, then looks up an ISO code in it. That code is
 * DataClass.country when set, otherwise the TelephonyManager network country, or the locale
 * country when that is empty. The flag is always derived from iso last, then three binding texts
 * are set. setDefaultValueState wraps execute as a suspend entry point.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.content.Context
import android.telephony.TelephonyManager
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.models.PhoneCountryModel
import com.sp.shuftipro_sdk.utilities.CountryFlags
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import kotlin.jvm.internal.Ref
import java.util.ArrayList
import java.util.Locale

private val TAG = "PhoneFragment"

internal class SetDefaultValue(
    private val fragment: PhoneFragment,
    private val flag: Ref.ObjectRef<String>,
    private val iso: Ref.ObjectRef<String>,
    private val phoneCode: Ref.ObjectRef<String>,
    private val exampleNumber: Ref.ObjectRef<String>
) {

    fun execute() {
        val countryList = ArrayList<PhoneCountryModel>()


        // If any link in this chain is null, countryList stays empty, no country matches, and the
        // refs keep the values they came in with.
        fragment.mainViewModel.verificationData.data?.request?.phoneCodeList?.let {
            countryList.clear()
            countryList.addAll(it)
        }

        // Prefer the stored country; otherwise fall back to the network or locale country
        if (DataClass.country.isNotEmpty()) {

            SPUtils.printLog(TAG, "country is not empty ".plus(DataClass.country))

            countryList.find { it.iso == DataClass.country.lowercase(Locale.ROOT) }?.let {

                iso.element = it.iso
                // phoneCode is appended to rather than replaced, so if the caller passed "+" and
                // phonecode is 44, the result is "+44".
                phoneCode.element += it.phonecode
                exampleNumber.element = it.example_number

                SPUtils.printLog(TAG, "country model is not null ".plus(it.phonecode))

            }

        } else {
            SPUtils.printLog(TAG, "country is empty")
            val tm =
                fragment.requireActivity().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            var countryCode = tm.networkCountryIso
            SocketIOManager.saveLog(
                "SPMOB83",
                "CountryCode with telephonyManager ".plus(countryCode)
            )

            // Only an empty, non-null network ISO switches to the locale; matching is done in
            // lowercase, so "US" matches "us".
            if (countryCode != null && countryCode.isEmpty()) {
                countryCode =
                    fragment.requireActivity().resources.configuration.locale.country

                SocketIOManager.saveLog(
                    "SPMOB83",
                    "CountryCode with locale ".plus(countryCode)
                )

            }

            SPUtils.printLog(TAG, "telephny country code ".plus(countryCode))

            val model =
                countryList.find { it.iso == countryCode.lowercase(Locale.ROOT) }

            SPUtils.printLog(TAG, "country empty case telephony model ".plus(model))

            model?.let {
                iso.element = it.iso
                phoneCode.element += it.phonecode
                exampleNumber.element = it.example_number
            }
        }

        // This runs even when no country matched, using whatever iso held on entry.
        flag.element = CountryFlags.getCountryFlag(iso.element)

        fragment.binding.titleText.text = phoneCode.element
        fragment.binding.hintText.text = flag.element
        fragment.binding.phoneInput.hint = exampleNumber.element
    }
}

internal suspend fun setDefaultValueState(
    fragment: PhoneFragment,
    flag: Ref.ObjectRef<String>,
    iso: Ref.ObjectRef<String>,
    phoneCode: Ref.ObjectRef<String>,
    exampleNumber: Ref.ObjectRef<String>
) = SetDefaultValue(fragment, flag, iso, phoneCode, exampleNumber).execute()
