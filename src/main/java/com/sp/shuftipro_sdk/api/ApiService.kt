/*
 * Declares the HTTP endpoints as Retrofit suspend functions. Both ApiInstanceInitializer and
 * AppInstanceInitializer build implementations of it, so each relative path resolves against the
 * base URL of whichever one built the instance. Calls must run in a coroutine and return a
 * Retrofit Response, typed as nullable, whose body the Gson converter parses into the named model
 * or a raw JsonObject. Authorization values are passed in per call as headers, and several
 * endpoints also take a version query parameter sent as ?version=. The endpoints cover service
 * requests and retries, OCR, verification data and status, consent, questionnaire data and
 * persistent profiles.
 */
package com.sp.shuftipro_sdk.api

import com.google.gson.JsonObject
import com.sp.shuftipro_sdk.models.OcrRequestResponse
import com.sp.shuftipro_sdk.models.ServiceRequestResponse
import com.sp.shuftipro_sdk.models.ServiceRetryResponse
import com.sp.shuftipro_sdk.models.ServiceStatusResponse
import com.sp.shuftipro_sdk.models.consentModel.ConsentData
import com.sp.shuftipro_sdk.models.eddModel.EddReponse
import com.sp.shuftipro_sdk.models.persistantModel.PersistantServiceStatusResponse
import com.sp.shuftipro_sdk.models.serviceOCRModel.ServiceOCRData
import com.sp.shuftipro_sdk.models.shuftiproModel.encryptedIDDataModel.EncryptedID
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.VerificationData
import com.sp.shuftipro_sdk.models.verificationStatusModel.VerificationStatusResponse
import com.sp.shuftipro_sdk.repository.GetFinalVerificationData
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {
    // Service Start

    @POST("verify/service_retry")
    suspend fun retryService(
        @Header("Authorization") token: String,
        @Body jsonObject: JsonObject
    ): Response<ServiceRetryResponse>?

    @POST("{request_type}")
    suspend fun sendRequest(
        @Path("request_type") type: String?,
        @Body jsonObject: Map<String, String>
    ): Response<ServiceRetryResponse>?

    @POST("{otp_type}")
    suspend fun sendOtp(
        @Path("otp_type") type: String?,
        @Body jsonObject: Map<@JvmSuppressWildcards String, String>
    ): Response<ServiceRetryResponse>?

    @POST("mob/save/timeout/reasons")
    suspend fun saveTimeoutReasons(@Body jsonObject: Map<@JvmSuppressWildcards String, String>): Response<ServiceRetryResponse>?

    @POST("verify/{verify_type}")
    suspend fun submitVerification(
        @Path("verify_type") type: String?,
        @Body jsonObject: Map<@JvmSuppressWildcards String, String>
    ): Response<JsonObject>?

    @POST("verify/save/address/proof")
    suspend fun saveAddressProof(
        @Header("Authorization") token: String,
        @Body jsonObject: JsonObject
    ): Response<JsonObject>?

    @POST("service/status/{request_ID}")
    suspend fun getServiceStatus(
        @Path("request_ID") requestId: String?,
        @Header("Authorization") token: String,
        @Body jsonObject: JsonObject,
        @Query("version") version: String,
    ): Response<ServiceStatusResponse>?

    @POST(".")
    suspend fun uploadService(
        @Header("Authorization") token: String,
        @Body includeField: RequestBody,
    ): Response<ServiceRequestResponse>?


    // Service End

    // Ocr Start

    @POST(".")
    suspend fun submitOcr(
        @Header("Authorization") token: String,
        @Body jsonObject: JsonObject
    ): Response<OcrRequestResponse>?

    @POST(".")
    suspend fun getEncryptedId(
        @Header("Authorization") token: String,
        @Body jsonObject: JsonObject
    ): Response<EncryptedID>?

    @POST("service/ocr/status/{request_ID}")
    suspend fun getOcrStatus(
        @Path("request_ID") requestId: String?,
        @Body jsonObject: JsonObject,
    ): Response<ServiceOCRData>?


    // Ocr End

    @GET("verify/data/{request_ID}")
    suspend fun getVerificationData(
        @Path("request_ID") requestId: String?,
        @Query("version") version: String,
    ): Response<VerificationData>?

    @GET("verify/data/{request_ID}/{language}")
    suspend fun getLocalizedVerificationData(
        @Path("request_ID") requestId: String?,
        @Path("language") language: String?,
        @Query("version") version: String,
    ): Response<VerificationData>?

    @GET("verification/status/{request_ID}")
    suspend fun getVerificationStatus(
        @Path("request_ID") requestId: String?,
        @Header("Authorization") token: String,
        @Query("version") version: String,
    ): Response<VerificationStatusResponse>?

    @GET("https://registry.npmjs.org/idverify-onsite-mobilesdk/latest")
    suspend fun getLatestNpmVersion(): Response<JsonObject>?

    @GET("https://jitpack.io/api/builds/com.github.idverify/android-onsite-sdk/latest")
    suspend fun getLatestSdkBuild(): Response<JsonObject>?

    @POST("user_consent")
    suspend fun submitUserConsent(
        @Body jsonObject: JsonObject
    ): Response<ConsentData>?

    @GET("https://pub.dev/api/packages/idverify_onsite_sdk")
    suspend fun getPubPackageInfo(): Response<JsonObject>?

    @POST("/sdk/request/status/")
    suspend fun getRequestStatus(
        @Header("Authorization") token: String,
        @Body jsonObject: GetFinalVerificationData
    ): Response<JsonObject>?

    @POST("https://ra.idverify.example/questionnaire-api/get-data")
    suspend fun getEddData(
        @Header("Authorization") token: String,
         @Body jsonObject: JsonObject
    ): Response<EddReponse>?

    @POST("https://ra.idverify.example/questionnaire-api/v3/set-data")
    suspend fun setEddData(
        @Header("Authorization") token: String,
        @Body jsonObject: JsonObject
    ): Response<JsonObject>?

    @POST("set_persistent_profile")
    suspend fun setPersistentProfile(
        @Header("Authorization") token: String,
        @Body jsonObject: JsonObject
    ): Response<ServiceRequestResponse>?

    @POST("persistent/service/status/{request_ID}")
    suspend fun getPersistentServiceStatus(
        @Path("request_ID") requestId: String?,
        @Header("Authorization") token: String,
        @Body jsonObject: JsonObject
    ): Response<PersistantServiceStatusResponse>?

    @POST("set_end_persistent_wait_time")
    suspend fun setEndPersistentWaitTime(
        @Header("Authorization") token: String,
        @Body jsonObject: JsonObject
    ): Response<ServiceRequestResponse>?

    @POST("https://app-sdk.idverify.example/api/sdk/get/sdk/url")
    suspend fun getSdkUrl(
        @Body jsonObject: JsonObject
    ): Response<EncryptedID>?
}
