/*
 * Converts the OCR JSONObject to Gson and requests status for service; results arrive via
 * ocrSuccessLiveData.
 */
package com.sp.shuftipro_sdk.viewModels

import com.sp.shuftipro_sdk.utilities.SPUtils
import org.json.JSONObject

suspend fun MainViewModel.fetchOcrField(service: String, ocrJsonObject: JSONObject) {
    repository.getOcrStatus(
        service, SPUtils.jsonToGson(ocrJsonObject), ocrSuccessLiveData
    )
}
