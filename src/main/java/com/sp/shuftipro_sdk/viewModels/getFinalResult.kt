package com.sp.shuftipro_sdk.viewModels

import com.google.gson.JsonObject

/**
 * requestObject passes unchanged; outcome arrives via finalResultLiveData, not returned.
 */
suspend fun MainViewModel.getFinalResult(service: String, requestObject: JsonObject) {
    repository.getRequestStatus(
        service, requestObject, finalResultLiveData
    )
}
