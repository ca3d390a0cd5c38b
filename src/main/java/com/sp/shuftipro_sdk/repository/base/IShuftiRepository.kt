package com.sp.shuftipro_sdk.repository.base

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.sp.shuftipro_sdk.api.ProgressRequestBody

/**
 * Calls report their outcome through result rather than a return value. The shown helpers post
 * ShuftiResult.Success or ShuftiResult.Error there. Because result is MutableLiveData<Any>,
 * observers must check the posted type themselves.
 */
interface IShuftiRepository {
    suspend fun sendHeaders(map: HashMap<String, String>, result: MutableLiveData<Any>)

    suspend fun fetchStatus(reference: String, result: MutableLiveData<Any>)

    suspend fun fetchToken(result: MutableLiveData<Any>)

    suspend fun fetchConfig(result: MutableLiveData<Any>)

    suspend fun fetchResult(result: MutableLiveData<Any>)

    suspend fun submitPhone(id: String, requestModel: JsonObject, result: MutableLiveData<Any>)

    suspend fun verifyOtpCode(reference: String, verifyOtp: String, result: MutableLiveData<Any>)

    suspend fun requestOtp(
            id: String,
            phoneNumber: String,
            result: MutableLiveData<Any>
    )

    suspend fun submitKyc(data: JsonObject, result: MutableLiveData<Any>)

    suspend fun submitEmail(id: String, data: JsonObject, result: MutableLiveData<Any>)

    suspend fun submitLiveness(id: String, data: JsonObject, result: MutableLiveData<Any>)

    suspend fun submitEkyc(id: String, data: JsonObject, result: MutableLiveData<Any>)

    suspend fun submitFields(id: String, data: HashMap<String, String>, result: MutableLiveData<Any>)

    suspend fun submitQuery(id: String, data: HashMap<String, String>, result: MutableLiveData<Any>)

    suspend fun submitPassport(id: String, data: JsonObject, result: MutableLiveData<Any>)

    suspend fun submitRequest(request: String, data: HashMap<String, String>, result: MutableLiveData<Any>)

    suspend fun submitSelfie(id: String, data: JsonObject, result: MutableLiveData<Any>)

    suspend fun submitFace(id: String, data: JsonObject, result: MutableLiveData<Any>)

    suspend fun submitConsent(id: String, data: JsonObject, result: MutableLiveData<Any>)

    suspend fun verifyDocument(
            result: MutableLiveData<Any>,
            jsonObject: JsonObject,
            reference: String,
            type: String
    )

    /**
     * verifyAddress and verifyIdentity take a token explicitly, unlike the other calls.
     */
    suspend fun verifyAddress(result: MutableLiveData<Any>, jsonObject: JsonObject, token: String, reference: String)

    suspend fun verifyIdentity(result: MutableLiveData<Any>, jsonObject: JsonObject, token: String, reference: String)

    suspend fun uploadFile(
            mimeType: String,
            requestBody: ProgressRequestBody,
            result: MutableLiveData<Any>
    )
}
