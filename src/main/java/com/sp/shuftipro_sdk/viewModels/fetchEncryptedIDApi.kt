/*
 * Requests an encrypted id with authorizationHeader and the merchant request object, logging the
 * payload first; the result arrives through encryptedIdLiveData, not a return value.
 */
package com.sp.shuftipro_sdk.viewModels

import com.google.gson.Gson
import com.sp.shuftipro_sdk.adapters.ExceptionLogger
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import org.json.JSONObject

suspend fun MainViewModel.fetchEncryptedIDApi() {
    try {
        val payload = JSONObject().apply {
            put("auth_token", authorizationHeader)
            // Serializing with Gson and reparsing nests the merchant object as JSON rather than a
            // string.
            put("request_object", JSONObject(Gson().toJson(DataClass.merchantRequestObject).toString()))
        }
        SocketIOManager.saveLog("SPMOB42", payload.toString())
        repository.getEncryptedId(authorizationHeader, DataClass.merchantRequestObject, encryptedIdLiveData)
    } catch (ex: Exception) {
        // Exceptions, including JSON building errors, are logged and not rethrown.
        ExceptionLogger.logException(ex, SPUtils, "MainViewModel")
    }
}
