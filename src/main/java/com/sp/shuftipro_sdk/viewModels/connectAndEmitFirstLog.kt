package com.sp.shuftipro_sdk.viewModels

import com.google.gson.Gson
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.models.verificationStatusModel.VerificationStatusResponse
import com.sp.shuftipro_sdk.utilities.SPUtils
import org.json.JSONObject

/**
 * sdkProcess is set before the isVerificationDataReceived check, so repeat responses still mark
 * processing.
 */
fun MainViewModel.connectAndEmitFirstLog(): (ShuftiResult.Success<VerificationStatusResponse>) -> Unit = { response ->
    // Responses are ignored while the ekyc view is showing
    if (currentServiceLiveData.value != "ekyc_view") {
        sdkProcess = true
        // Serialized through Gson so the log shows data as JSON.
        val responseJson = Gson().toJson(response.data)
        val responseObj = JSONObject(responseJson)
        SPUtils.printLog(TAG, "$responseObj")
        if (!isVerificationDataReceived) {
            handleVerificationApiResponse(response)
        }
    }
}
