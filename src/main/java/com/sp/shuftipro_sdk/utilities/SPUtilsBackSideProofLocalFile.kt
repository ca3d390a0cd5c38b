/*
 * Fills mainViewModel.requestParams with a Boolean for each name in geValues, then reports
 * completion through checkAllApisFinished(true) on every path. The values come from the SDK
 * customisation flag, from getsdkCustomisation, and from isTypeAllowed checked against the
 * lowercased country code. An empty list skips the map and only sets the backside status to idle.
 */
package com.sp.shuftipro_sdk.utilities

import android.content.Context
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.viewModels.MainViewModel
import java.util.Locale

internal suspend fun SPUtils.backSideProofLocalFileJob(
    geValues: ArrayList<String>,
    mainViewModel: MainViewModel,
    checkAllApisFinished: (Boolean) -> Unit,
    getsdkCustomisation: Boolean,
    context: Context
) {
    printLog(
        TAG,
        "${geValues} ${mainViewModel.countryCode.lowercase(Locale.getDefault())}"
    )
    if (geValues.isNotEmpty()) {
        if (DataClass.isSdkCustomisation181Enable){
            // Replaces the whole map, and every key takes getsdkCustomisation with no country
            // check.
            mainViewModel.requestParams = geValues.associateWithTo(HashMap<String, Boolean>()) {
                getsdkCustomisation
            }
            checkAllApisFinished(true)
        }
        else{
            if (!getsdkCustomisation) {
                // Writes into the existing map, so keys from earlier runs that are not in geValues
                // keep their old values.
                geValues.forEach {
                    val isAllowed = isTypeAllowed(
                        context,
                        mainViewModel.countryCode.lowercase(Locale.getDefault()),
                        it
                    )
                    mainViewModel.requestParams[it] = isAllowed
                    printLog(
                        TAG,
                        "${mainViewModel.requestParams[it]}  ${isAllowed}"
                    )
                }
                checkAllApisFinished(true)
            } else {
                // Only "passport" is checked against the country, and other keys take
                // getsdkCustomisation, which is true here. For example, [passport, id_card] gives
                // {passport: lookup result, id_card: true}.
                mainViewModel.requestParams = geValues.associateWithTo(HashMap<String, Boolean>()) {
                    when (it) {
                        "passport" -> {
                            isTypeAllowed(
                                context,
                                mainViewModel.countryCode.lowercase(Locale.getDefault()),
                                it
                            )
                        }

                        else -> getsdkCustomisation
                    }
                }
                checkAllApisFinished(true)
            }
        }

    } else {
        SocketIOManager.backsideStatus = "idle"
        checkAllApisFinished(true)
    }
}
