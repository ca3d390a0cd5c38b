package com.sp.shuftipro_sdk.viewModels

import com.sp.shuftipro_sdk.utilities.SPUtils
import org.json.JSONObject

/**
 * Payload is converted to Gson; outcome is delivered via languageLiveData.
 */
suspend fun MainViewModel.getPersistanceServiceStatusApi(payload: JSONObject) {
    repository.getPersistentServiceStatus(
        languageLiveData, SPUtils.jsonToGson(payload), encryptedId, authorizationHeader
    )
}
