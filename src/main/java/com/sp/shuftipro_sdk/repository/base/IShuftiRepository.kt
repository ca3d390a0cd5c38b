/*
 * Declares the repository contract as suspend functions that return nothing and report their
 * outcome through a MutableLiveData<Any> supplied by the caller, so callers observe that LiveData
 * instead of reading a return value. Most calls are keyed by an id or reference string and carry
 * their payload as either a JsonObject or a HashMap of strings. Every call must be made from a
 * coroutine.
 */
package com.sp.shuftipro_sdk.repository.base

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.sp.shuftipro_sdk.api.ProgressRequestBody

interface IShuftiRepository {
    /**
     * The map is the whole payload; no id or reference comes with it.
     */
    suspend fun saveTimeoutReasons(map: HashMap<String, String>, result: MutableLiveData<Any>)

    suspend fun getVerificationData(reference: String, result: MutableLiveData<Any>)

    /**
     * This call and the two after it take no input beyond the LiveData they post into.
     */
    suspend fun getLatestNpmVersion(result: MutableLiveData<Any>)

    suspend fun getPubPackageInfo(result: MutableLiveData<Any>)

    suspend fun getLatestSdkBuild(result: MutableLiveData<Any>)

    suspend fun getEncryptedId(id: String, requestModel: JsonObject, result: MutableLiveData<Any>)

    suspend fun getVerificationStatus(reference: String, authorization: String, result: MutableLiveData<Any>)

    suspend fun getLocalizedVerificationData(
            id: String,
            language: String,
            result: MutableLiveData<Any>
    )

    suspend fun submitUserConsent(data: JsonObject, result: MutableLiveData<Any>)

    suspend fun getOcrStatus(id: String, data: JsonObject, result: MutableLiveData<Any>)

    suspend fun getEddData(id: String, data: JsonObject, result: MutableLiveData<Any>)

    suspend fun retryService(id: String, data: JsonObject, result: MutableLiveData<Any>)

    suspend fun sendOtp(id: String, data: HashMap<String, String>, result: MutableLiveData<Any>)

    suspend fun sendRequest(id: String, data: HashMap<String, String>, result: MutableLiveData<Any>)

    suspend fun getRequestStatus(id: String, data: JsonObject, result: MutableLiveData<Any>)

    suspend fun submitVerification(request: String, data: HashMap<String, String>, result: MutableLiveData<Any>)

    suspend fun setPersistentProfile(id: String, data: JsonObject, result: MutableLiveData<Any>)

    suspend fun setEndPersistentWaitTime(id: String, data: JsonObject, result: MutableLiveData<Any>)

    suspend fun setEddData(id: String, data: JsonObject, result: MutableLiveData<Any>)

    /**
     * This overload of setEddData takes the LiveData first, and a reference plus a type string
     * instead of an id; the parameter types tell the two overloads apart.
     */
    suspend fun setEddData(
            result: MutableLiveData<Any>,
            jsonObject: JsonObject,
            reference: String,
            type: String
    )

    /**
     * getPersistentServiceStatus and submitOcr take a token explicitly, unlike the other calls.
     */
    suspend fun getPersistentServiceStatus(result: MutableLiveData<Any>, jsonObject: JsonObject, token: String, reference: String)

    suspend fun submitOcr(result: MutableLiveData<Any>, jsonObject: JsonObject, token: String, reference: String)

    /**
     * Takes no id or reference; the call gets only a ProgressRequestBody and its mime type.
     */
    suspend fun uploadFile(
            mimeType: String,
            requestBody: ProgressRequestBody,
            result: MutableLiveData<Any>
    )
}
