package com.sp.shuftipro_sdk.viewModels

import com.google.gson.JsonObject

/**
 * requestObject passes unchanged; outcome arrives via ocrResultLiveData, not returned.
 */
suspend fun MainViewModel.getFinalResult(service: String, requestObject: JsonObject) {
    repository.submitPassport(
        service, requestObject, ocrResultLiveData
    )
}
