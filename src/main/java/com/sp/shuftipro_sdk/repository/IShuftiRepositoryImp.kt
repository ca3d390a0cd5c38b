/*
 * Each call takes a caller-owned MutableLiveData, runs one Retrofit request through the api or app
 * instance, and passes the Response to a helper that posts a ShuftiResult, so callers observe the
 * live data rather than a return value. Some calls delegate instead to extension functions that
 * use ApiClient.buildService() and post on Dispatchers.Main. Caught exceptions become an Error
 * whose message is the JSON from returnException. checkVerificationStatus reports to a listener
 * instead of live data.
 */
package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.sp.shuftipro_sdk.api.ApiInstanceInitializer
import com.sp.shuftipro_sdk.api.AppInstanceInitializer
import com.sp.shuftipro_sdk.api.ProgressRequestBody
import com.sp.shuftipro_sdk.listener.SingleSdkApiCallListener
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.models.VerifyOtpResponse
import com.sp.shuftipro_sdk.repository.base.IShuftiRepository
import com.sp.shuftipro_sdk.utilities.SPUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import org.json.JSONObject
import retrofit2.Response

/**
 * Log tag that the success helpers in this package use when they print a response body.
 */
internal const val TAG = "IShuftiRepositoryImp"

/**
 * The SDK's one repository. Each call runs one request and posts its outcome into the live data it
 * is given (Success with the body, Error with the error body or the failure); a call is named
 * after the ApiService request it makes (uploadFile: uploadService, skipAddressService:
 * saveAddressProof).
 * Requests that carry the merchant's Authorization go to the merchant API base (DataClass.base_url)
 * when they post to it, the others to the verification app.
 */
class IShuftiRepositoryImp : IShuftiRepository {
    /**
     * A getter, so instance() runs on every access rather than once at construction. api serves
     * only getEncryptedId, uploadFile and submitOcr, and app serves the other direct requests.
     */
    private val api get() = ApiInstanceInitializer.instance()
    private val app get() = AppInstanceInitializer.instance()

    /** The failure as the JSON that reaches the merchant's listener. */
    fun returnException(message: String): String = JSONObject().put("error", message).toString()

    /**
     * The cast is unchecked and erased at runtime, so it never fails here; a wrong element type
     * shows up only where a value is read.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> MutableLiveData<*>.typed() = this as MutableLiveData<T>

    /** Posts Success with a 2xx body, else Error with the error body or the failure. */
    private suspend fun <T> post(result: MutableLiveData<*>, call: suspend () -> Response<T>?) {
        val live = result.typed<ShuftiResult<*>>()
        try {
            val response = call()!!
            val body = response.body()
            // Example: a 2xx with a body posts Success(body), and a 404 whose error body reads
            // "not found" posts Error("not found"). A 2xx with a null body also posts Error, with
            // a null message, since Retrofit gives no error body on success.
            live.postValue(
                if (response.isSuccessful && body != null) ShuftiResult.Success(body)
                else ShuftiResult.Error(Exception(response.errorBody()?.string()))
            )
        } catch (e: Exception) {
            // A null message becomes "null", so a failure with message "timeout" posts
            // {"error":"timeout"}. A CancellationException is caught here too and posted rather
            // than rethrown.
            live.postValue(ShuftiResult.Error(Exception(returnException(e.message.toString()))))
        }
    }

    /**
     * postEncryptedId gets every completed response, because no status check happens here.
     */
    override suspend fun getEncryptedId(id: String, requestModel: JsonObject, result: MutableLiveData<Any>) {
        try {
            postEncryptedId(api.getEncryptedId(id, requestModel)!!, result.typed())
        } catch (e: Exception) {
            result.postValue(ShuftiResult.Error(Exception(returnException(e.message.toString()))))
        }
    }

    override suspend fun getVerificationData(reference: String, result: MutableLiveData<Any>) {
        try {
            handleSuccessGetVerificationData(app.getVerificationData(reference, SPUtils.initiatedSdkVersion())!!, result.typed())
        } catch (e: Exception) {
            handleExceptionGetVerificationData(result.typed(), this, e)
        }
    }

    override suspend fun getLocalizedVerificationData(id: String, language: String, result: MutableLiveData<Any>) {
        // getNewLanguage ignores the empty authorization, reads only requestId from the model, and
        // posts on the main dispatcher.
        getNewLanguage(GetNewLanguageModel(id), language, "", result.typed())
    }

    suspend fun getServiceStatus(result: MutableLiveData<*>, jsonObject: JsonObject, encryptedId: String, token: String) =
        post(result) { app.getServiceStatus(encryptedId, token, jsonObject, SPUtils.initiatedSdkVersion()) }

    override suspend fun getVerificationStatus(reference: String, authorization: String, result: MutableLiveData<Any>) =
        post(result) { app.getVerificationStatus(reference, authorization, SPUtils.initiatedSdkVersion()) }

    override suspend fun getOcrStatus(id: String, data: JsonObject, result: MutableLiveData<Any>) {
        // getOCRFields ignores the empty language and authorization and sends only the model's id
        // and body.
        getOCRFields(GetOCRFieldsRequestModel(id, data), "", "", result.typed())
    }

    override suspend fun getRequestStatus(id: String, data: JsonObject, result: MutableLiveData<Any>) {
        // id travels as the authorization argument, and the JSON's "reference" string becomes the
        // body. A missing "reference" throws while this argument is built, before
        // getFinalVerificationStatus's try, so the exception reaches the caller instead of result.
        getFinalVerificationStatus(GetFinalVerificationData(data.get("reference").asString), "", id, result.typed())
    }

    override suspend fun getPersistentServiceStatus(result: MutableLiveData<Any>, jsonObject: JsonObject, token: String, reference: String) =
        post(result) { app.getPersistentServiceStatus(token, reference, jsonObject) }

    override suspend fun setPersistentProfile(id: String, data: JsonObject, result: MutableLiveData<Any>) =
        persistentRequest(result) { app.setPersistentProfile(id, data) }

    override suspend fun setEndPersistentWaitTime(id: String, data: JsonObject, result: MutableLiveData<Any>) =
        persistentRequest(result) { app.setEndPersistentWaitTime(id, data) }

    /**
     * A 2xx goes to the success helper whatever its body, and other statuses go to the error-body
     * helper. A null Response or a thrown exception goes to the exception helper.
     */
    private suspend fun persistentRequest(result: MutableLiveData<Any>, call: suspend () -> Response<*>?) {
        try {
            val response = call()!!
            if (response.isSuccessful) postServiceRequestSuccess(response, result.typed())
            else postServiceRequestErrorBody(response, result.typed())
        } catch (e: Exception) {
            postServiceRequestException(result.typed(), e)
        }
    }

    override suspend fun submitUserConsent(data: JsonObject, result: MutableLiveData<Any>) {
        try {
            // There is no status check: a non-2xx has a null body, so the consent helper posts its
            // "Api  body null" Error. A body that is not ConsentData makes the helper throw inside
            // this try, and the catch turns that into an Error.
            IShuftiRepositoryImpUpdateUserConsentSuccess(app.submitUserConsent(data)!!, result.typed()).invokeSuspend()
        } catch (e: Exception) {
            IShuftiRepositoryImpUpdateUserConsentException(result.typed(), this, e).invokeSuspend()
        }
    }

    override suspend fun saveTimeoutReasons(map: HashMap<String, String>, result: MutableLiveData<Any>) {
        try {
            val response = app.saveTimeoutReasons(map)!!
            if (response.isSuccessful) IShuftiRepositoryImpSendHelpFeedbackSuccess(response, result.typed())()
            else IShuftiRepositoryImpPostErrorBody(response, result.typed())()
        } catch (e: Exception) {
            IShuftiRepositoryImpPostException(result.typed(), this, e)()
        }
    }

    override suspend fun uploadFile(mimeType: String, requestBody: ProgressRequestBody, result: MutableLiveData<Any>) {
        try {
            val response = api.uploadService(mimeType, requestBody)!!
            if (response.isSuccessful) postServiceRequestWithMultiPartSuccess(response, result.typed())
            else postServiceRequestWithMultiPartErrorBody(response, result.typed())
        } catch (e: Exception) {
            postServiceRequestWithMultiPartException(result.typed(), e)
        }
    }

    suspend fun skipAddressService(token: String, jsonObject: JsonObject, result: MutableLiveData<*>) {
        try {
            val response = app.saveAddressProof(token, jsonObject)!!
            // On a 2xx with a null body the success helper only reports to Sentry, so result gets
            // no new value.
            if (response.isSuccessful) IShuftiRepositoryImpSkipAddressProofSuccess(response, result.typed()).invokeSuspend()
            else IShuftiRepositoryImpSkipAddressProofErrorBody(response, result.typed()).invokeSuspend()
        } catch (e: Exception) {
            IShuftiRepositoryImpSkipAddressProofException(result.typed(), this, e).invokeSuspend()
        }
    }

    override suspend fun submitOcr(result: MutableLiveData<Any>, jsonObject: JsonObject, token: String, reference: String) {
        try {
            // There is no status check: a non-2xx has a null body, so the handler posts its "Api
            // body null" Error. reference is not sent.
            handleSuccessPostOcrFields(api.submitOcr(token, jsonObject)!!, result.typed())
        } catch (e: Exception) {
            postOcrFieldsError(result.typed(), e)
        }
    }

    override suspend fun sendOtp(id: String, data: HashMap<String, String>, result: MutableLiveData<Any>) {
        try {
            val response = app.sendOtp(id, data)!!
            if (response.isSuccessful) IShuftiRepositoryImpSendOtpSuccess(response, result.typed())()
            else IShuftiRepositoryImpSendOtpErrorBody(response, result.typed())()
        } catch (e: Exception) {
            IShuftiRepositoryImpSendOtpException(result.typed(), this, e).invokeSuspend()
        }
    }

    override suspend fun submitVerification(request: String, data: HashMap<String, String>, result: MutableLiveData<Any>) {
        try {
            val response = app.submitVerification(request, data)!!
            if (response.isSuccessful) verifyOtpSuccess(response, Ref.ObjectRef<VerifyOtpResponse?>(), result)
            else postErrorResponse(response, result)
        } catch (e: Exception) {
            postException(result, this, e)
        }
    }

    override suspend fun sendRequest(id: String, data: HashMap<String, String>, result: MutableLiveData<Any>) {
        try {
            // postSendRequestResponse receives every completed response and makes any status
            // decision itself.
            postSendRequestResponse(this, result.typed(), app.sendRequest(id, data)!!)
        } catch (e: Exception) {
            IShuftiRepositoryImpPostException(result.typed(), this, e)()
        }
    }

    override suspend fun retryService(id: String, data: JsonObject, result: MutableLiveData<Any>) {
        try {
            val response = app.retryService(id, data)!!
            // The retry success helper casts the body to ServiceRetryResponse; a wrong type
            // throws, and the catch below posts it as an Error.
            if (response.isSuccessful) IShuftiRepositoryImpServiceRetrySuccess(response, result.typed()).invokeSuspend()
            else IShuftiRepositoryImpServiceRetryErrorBody(response, result.typed()).invokeSuspend()
        } catch (e: Exception) {
            IShuftiRepositoryImpServiceRetryException(result.typed(), this, e).invokeSuspend()
        }
    }

    override suspend fun getEddData(id: String, data: JsonObject, result: MutableLiveData<Any>) =
        post(result) { app.getEddData(id, data) }

    override suspend fun setEddData(id: String, data: JsonObject, result: MutableLiveData<Any>) {
        try {
            val response = app.setEddData(id, data)!!
            // A failed status is reported to Sentry before its error body is posted.
            if (response.isSuccessful) saveProgressEddDataSuccess(response, result.typed())
            else IShuftiRepositoryImpSaveProgressEddDataErrorBody(response, result.typed())()
        } catch (e: Exception) {
            IShuftiRepositoryImpSaveProgressEddDataException(result.typed(), this, e)()
        }
    }

    override suspend fun setEddData(result: MutableLiveData<Any>, jsonObject: JsonObject, reference: String, type: String) =
        setEddData(reference, jsonObject, result)

    /**
     * The SDK build lookup and the npm lookup share latestVersion and its React-named handlers.
     */
    override suspend fun getLatestSdkBuild(result: MutableLiveData<Any>) = latestVersion(result) { app.getLatestSdkBuild() }

    /**
     * Unlike its neighbours, this call goes through getFlutterLatestSDkVersion, which ignores the
     * empty key and calls ApiClient.buildService().
     */
    override suspend fun getPubPackageInfo(result: MutableLiveData<Any>) {
        getFlutterLatestSDkVersion("", result.typed())
    }

    override suspend fun getLatestNpmVersion(result: MutableLiveData<Any>) = latestVersion(result) { app.getLatestNpmVersion() }

    private suspend fun latestVersion(result: MutableLiveData<Any>, call: suspend () -> Response<JsonObject>?) {
        try {
            val response = call()!!
            if (response.isSuccessful) handleSuccessGetReactLatestSdkVersion(response, result.typed())
            else handleErrorGetReactLatestSdkVersion(response, result.typed())
        } catch (e: Exception) {
            handleExceptionGetReactLatestSdkVersion(result.typed(), this, e)
        }
    }

    /** Asks whether the registered customer has a verification request waiting. */
    suspend fun checkVerificationStatus(jsonObject: JsonObject, listener: SingleSdkApiCallListener) {
        try {
            // The response reaches handleSuccessGetSingleWebSdk with no status check. Other
            // exceptions, a null response included, go to the listener.
            handleSuccessGetSingleWebSdk(app.getSdkUrl(jsonObject)!!, listener)
        } catch (e: CancellationException) {
            throw e // unRegister cancelled the poll: the listener would schedule the next one
        } catch (e: Exception) {
            listener.verificationStatus(e)
        }
    }
}
