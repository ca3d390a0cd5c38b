/*
 * Runs the phone and e-mail code steps and OCR submission. Each public method builds a payload,
 * logs it with SocketIOManager.saveLog under a code, and then launches a repository call in
 * viewModelScope. The call is given one of the four result LiveData fields to fill. This view
 * model never reads those fields back. postOcrFields, verifyCode and sendCode first set a Loading
 * state so observers show progress before the request starts. declineRequest sets no Loading
 * state.
 */
package com.sp.shuftipro_sdk.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.sp.shuftipro_sdk.DependencyProvider
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.repository.IShuftiRepositoryImp
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PhoneViewModel() : ViewModel() {


    val repository: IShuftiRepositoryImp = DependencyProvider.provideRepository()
    val ocrResult = MutableLiveData<Any>()
    val verifyResult = MutableLiveData<Any>()
    val sendCodeResult = MutableLiveData<Any>()
    val declineResult = MutableLiveData<Any>()
    /** The phone number or e-mail address the code was last asked for. */
    var phoneOrEmail = ""


    fun retry() {
        onCleared()
    }
    fun postOcrFields(ocrObject: JsonObject, authToken: String, source: String?) {
        SocketIOManager.saveLog("SPMOB46", ocrObject.toString())
        // Loading is set with setValue, so this method has to be called on the main thread. The
        // repository's later write replaces it.
        ocrResult.value = ShuftiResult.Loading<Any>()
        // This launch has no dispatcher argument, so it uses viewModelScope's main dispatcher. The
        // other requests run on Dispatchers.IO.
        viewModelScope.launch{
            // A null source is sent as an empty string.
            repository.submitOcr(ocrResult, ocrObject, authToken, source ?: "")
        }
    }

    fun declineRequest(otpType: String, requestID: String) {
        val payload: HashMap<String, String> = hashMapOf(
            "request_id" to requestID,
            "source" to "user"
        )

        // Only the exact value "email_decline" logs as SPMOB84; every other otpType logs SPMOB83.
        // The same otpType is then passed to sendRequest.
        if(otpType == "email_decline"){
            SocketIOManager.saveLog("SPMOB84", SPUtils.hashMapToJson(payload).toString())
        }else {
            SocketIOManager.saveLog("SPMOB83", SPUtils.hashMapToJson(payload).toString())
        }

        // Because no Loading state was set, declineResult keeps its previous value until the
        // repository writes to it.
        viewModelScope.launch(Dispatchers.IO) {
            repository.sendRequest(otpType, payload, declineResult)
        }

    }

    /**
     * verifyType selects the request passed to submitVerification; the entered code travels with
     * request_id in one payload.
     */
    fun verifyCode(requestID: String, code: String, verifyType: String) {
        // The payload has the same request_id and source fields as sendCode, plus the entered
        // code.
        val payload: HashMap<String, String> = hashMapOf(
            "request_id" to requestID,
            "source" to "user",
            "verification_code" to code
        )
        SocketIOManager.saveLog("SPMOB46", SPUtils.hashMapToJson(payload).toString())

        verifyResult.value = ShuftiResult.Loading<Any>()
        viewModelScope.launch(Dispatchers.IO) {
            repository.submitVerification(verifyType, payload, verifyResult)
        }
    }

    fun sendCode(otpType: String, requestID: String) {
        val payload: HashMap<String, String> = hashMapOf(
            "request_id" to requestID,
            "source" to "user"
        )
        SocketIOManager.saveLog("SPMOB46", SPUtils.hashMapToJson(payload).toString())
        sendCodeResult.value = ShuftiResult.Loading<Any>()
        viewModelScope.launch(Dispatchers.IO) {
            repository.sendOtp(otpType, payload, sendCodeResult)
        }
    }
}
