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

internal const val TAG = "IShuftiRepositoryImp"

/**
 * The SDK's one repository. Each call runs one request and posts its outcome into the live data it
 * is given (Success with the body, Error with the error body or the failure); the interface names
 * stand for these jobs:
 * submitPhone - encrypted id of the merchant request; fetchStatus - verification data;
 * requestOtp - verification data in another language; getServiceStatus - service status;
 * verifyOtpCode - verification status; submitEmail - OCR values of a service; submitPassport -
 * final result by reference; verifyAddress - persistent-ID status; submitSelfie - chosen persistent
 * profile; submitFace - end of the persistent wait; submitKyc - user consent; sendHeaders - help
 * feedback; uploadFile - upload of a service's proofs; skipAddressService - skip of the address
 * service; verifyIdentity - OCR fields and phone or email values; submitFields - send a code;
 * submitRequest - verify a code; submitQuery - decline phone or email; submitEkyc - service retry;
 * submitLiveness - questionnaires; submitConsent and verifyDocument - questionnaire answers (saved,
 * saved as progress); fetchResult, fetchConfig, fetchToken - latest Android, Flutter, React SDK.
 * Requests that carry the merchant's Authorization go to the merchant API base (DataClass.base_url)
 * when they post to it, the others to the verification app.
 */
class IShuftiRepositoryImp : IShuftiRepository {
    private val api get() = ApiInstanceInitializer.instance()
    private val app get() = AppInstanceInitializer.instance()

    /** The failure as the JSON that reaches the merchant's listener. */
    fun returnException(message: String): String = JSONObject().put("error", message).toString()

    @Suppress("UNCHECKED_CAST")
    private fun <T> MutableLiveData<*>.typed() = this as MutableLiveData<T>

    /** Posts Success with a 2xx body, else Error with the error body or the failure. */
    private suspend fun <T> post(result: MutableLiveData<*>, call: suspend () -> Response<T>?) {
        val live = result.typed<ShuftiResult<*>>()
        try {
            val response = call()!!
            val body = response.body()
            live.postValue(
                if (response.isSuccessful && body != null) ShuftiResult.Success(body)
                else ShuftiResult.Error(Exception(response.errorBody()?.string()))
            )
        } catch (e: Exception) {
            live.postValue(ShuftiResult.Error(Exception(returnException(e.message.toString()))))
        }
    }

    override suspend fun submitPhone(id: String, requestModel: JsonObject, result: MutableLiveData<Any>) {
        try {
            postEncryptedId(api.getEncryptedId(id, requestModel)!!, result.typed())
        } catch (e: Exception) {
            result.postValue(ShuftiResult.Error(Exception(returnException(e.message.toString()))))
        }
    }

    override suspend fun fetchStatus(reference: String, result: MutableLiveData<Any>) {
        try {
            handleSuccessGetVerificationData(app.getVerificationData(reference, SPUtils.initiatedSdkVersion())!!, result.typed())
        } catch (e: Exception) {
            handleExceptionGetVerificationData(result.typed(), this, e)
        }
    }

    override suspend fun requestOtp(id: String, phoneNumber: String, result: MutableLiveData<Any>) {
        getNewLanguage(GetNewLanguageModel(id), phoneNumber, "", result.typed())
    }

    suspend fun getServiceStatus(result: MutableLiveData<*>, jsonObject: JsonObject, encryptedId: String, token: String) =
        post(result) { app.getServiceStatus(encryptedId, token, jsonObject, SPUtils.initiatedSdkVersion()) }

    override suspend fun verifyOtpCode(reference: String, verifyOtp: String, result: MutableLiveData<Any>) =
        post(result) { app.getVerificationStatus(reference, verifyOtp, SPUtils.initiatedSdkVersion()) }

    override suspend fun submitEmail(id: String, data: JsonObject, result: MutableLiveData<Any>) {
        getOCRFields(GetOCRFieldsRequestModel(id, data), "", "", result.typed())
    }

    override suspend fun submitPassport(id: String, data: JsonObject, result: MutableLiveData<Any>) {
        getFinalVerificationStatus(GetFinalVerificationData(data.get("reference").asString), "", id, result.typed())
    }

    override suspend fun verifyAddress(result: MutableLiveData<Any>, jsonObject: JsonObject, token: String, reference: String) =
        post(result) { app.getPersistentServiceStatus(token, reference, jsonObject) }

    override suspend fun submitSelfie(id: String, data: JsonObject, result: MutableLiveData<Any>) =
        persistentRequest(result) { app.setPersistentProfile(id, data) }

    override suspend fun submitFace(id: String, data: JsonObject, result: MutableLiveData<Any>) =
        persistentRequest(result) { app.setEndPersistentWaitTime(id, data) }

    private suspend fun persistentRequest(result: MutableLiveData<Any>, call: suspend () -> Response<*>?) {
        try {
            val response = call()!!
            if (response.isSuccessful) postServiceRequestSuccess(response, result.typed())
            else postServiceRequestErrorBody(response, result.typed())
        } catch (e: Exception) {
            postServiceRequestException(result.typed(), e)
        }
    }

    override suspend fun submitKyc(data: JsonObject, result: MutableLiveData<Any>) {
        try {
            IShuftiRepositoryImpUpdateUserConsent2(app.submitUserConsent(data)!!, result.typed()).invokeSuspend()
        } catch (e: Exception) {
            IShuftiRepositoryImpUpdateUserConsent3(result.typed(), this, e).invokeSuspend()
        }
    }

    override suspend fun sendHeaders(map: HashMap<String, String>, result: MutableLiveData<Any>) {
        try {
            val response = app.saveTimeoutReasons(map)!!
            if (response.isSuccessful) IShuftiRepositoryImpSendHelpFeedback2(response, result.typed())()
            else IShuftiRepositoryImpSendCrashReport3(response, result.typed())()
        } catch (e: Exception) {
            IShuftiRepositoryImpSendCrashReport4(result.typed(), this, e)()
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
            if (response.isSuccessful) IShuftiRepositoryImpSkipAddressProofApi2(response, result.typed()).invokeSuspend()
            else IShuftiRepositoryImpSkipAddressProofApi3(response, result.typed()).invokeSuspend()
        } catch (e: Exception) {
            IShuftiRepositoryImpSkipAddressProofApi4(result.typed(), this, e).invokeSuspend()
        }
    }

    override suspend fun verifyIdentity(result: MutableLiveData<Any>, jsonObject: JsonObject, token: String, reference: String) {
        try {
            handleSuccessPostOcrFields(api.submitOcr(token, jsonObject)!!, result.typed())
        } catch (e: Exception) {
            postOcrFieldsError(result.typed(), e)
        }
    }

    override suspend fun submitFields(id: String, data: HashMap<String, String>, result: MutableLiveData<Any>) {
        try {
            val response = app.sendOtp(id, data)!!
            if (response.isSuccessful) IShuftiRepositoryImpSendOtp2(response, result.typed())()
            else IShuftiRepositoryImpSendOtp3(response, result.typed())()
        } catch (e: Exception) {
            IShuftiRepositoryImpSendOtp4(result.typed(), this, e).invokeSuspend()
        }
    }

    override suspend fun submitRequest(request: String, data: HashMap<String, String>, result: MutableLiveData<Any>) {
        try {
            val response = app.submitVerification(request, data)!!
            if (response.isSuccessful) verifyOtpSuccess(response, Ref.ObjectRef<VerifyOtpResponse?>(), result)
            else postErrorResponse(response, result)
        } catch (e: Exception) {
            postException(result, this, e)
        }
    }

    override suspend fun submitQuery(id: String, data: HashMap<String, String>, result: MutableLiveData<Any>) {
        try {
            sendCrashReport(this, result.typed(), app.sendRequest(id, data)!!)
        } catch (e: Exception) {
            IShuftiRepositoryImpSendCrashReport4(result.typed(), this, e)()
        }
    }

    override suspend fun submitEkyc(id: String, data: JsonObject, result: MutableLiveData<Any>) {
        try {
            val response = app.retryService(id, data)!!
            if (response.isSuccessful) IShuftiRepositoryImpServiceRetry2(response, result.typed()).invokeSuspend()
            else IShuftiRepositoryImpServiceRetry3(response, result.typed()).invokeSuspend()
        } catch (e: Exception) {
            IShuftiRepositoryImpServiceRetry4(result.typed(), this, e).invokeSuspend()
        }
    }

    override suspend fun submitLiveness(id: String, data: JsonObject, result: MutableLiveData<Any>) =
        post(result) { app.getEddData(id, data) }

    override suspend fun submitConsent(id: String, data: JsonObject, result: MutableLiveData<Any>) {
        try {
            val response = app.setEddData(id, data)!!
            if (response.isSuccessful) saveProgressEddDataSuccess(response, result.typed())
            else IShuftiRepositoryImpSaveProgressEddData3(response, result.typed())()
        } catch (e: Exception) {
            IShuftiRepositoryImpSaveProgressEddData4(result.typed(), this, e)()
        }
    }

    override suspend fun verifyDocument(result: MutableLiveData<Any>, jsonObject: JsonObject, reference: String, type: String) =
        submitConsent(reference, jsonObject, result)

    override suspend fun fetchResult(result: MutableLiveData<Any>) = latestVersion(result) { app.getLatestSdkBuild() }

    override suspend fun fetchConfig(result: MutableLiveData<Any>) {
        getFlutterLatestSDkVersion("", result.typed())
    }

    override suspend fun fetchToken(result: MutableLiveData<Any>) = latestVersion(result) { app.getLatestNpmVersion() }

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
            handleSuccessGetSingleWebSdk(app.getSdkUrl(jsonObject)!!, listener)
        } catch (e: CancellationException) {
            throw e // unRegister cancelled the poll: the listener would schedule the next one
        } catch (e: Exception) {
            listener.verificationStatus(e)
        }
    }
}
