package com.sp.shuftipro_sdk.viewModels

import com.sp.shuftipro_sdk.utilities.SPUtils
import org.json.JSONObject

/**
 * Payload is converted to Gson; outcome is delivered via persistentStatusLiveData.
 */
suspend fun MainViewModel.getPersistanceServiceStatusApi(payload: JSONObject) {
    repository.getPersistentServiceStatus(
        persistentStatusLiveData, SPUtils.jsonToGson(payload), encryptedId, authorizationHeader
    )
}
