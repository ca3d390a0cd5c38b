package com.sp.shuftipro_sdk.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.sp.shuftipro_sdk.DependencyProvider
import com.sp.shuftipro_sdk.models.OcrRequestResponse
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.repository.IShuftiRepositoryImp
import com.sp.shuftipro_sdk.utilities.SPUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Posts the values a screen collects for its service (the OCR form's fields, the KYB company) to
 * the merchant API, encrypted with the request's RSA key when there is one. The outcome arrives in
 * ocrResponseLiveData: Loading, then Success with the answer or Error.
 */
class OcrViewModel : ViewModel() {
    private val repository: IShuftiRepositoryImp = DependencyProvider.provideRepository()
    private val ocrResult = MutableLiveData<Any>()
    @Suppress("UNCHECKED_CAST")
    val ocrResponseLiveData = ocrResult as LiveData<ShuftiResult<OcrRequestResponse>>

    /** requestObject is {"request_id", "source", "<service>": {...}}; the whole object is encrypted. */
    fun submitOcrRequest(requestObject: JsonObject, authorizationHeader: String, rsaPublicKey: String?) {
        ocrResult.value = ShuftiResult.Loading<OcrRequestResponse>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val body = SPUtils.encryptDataOCR(requestObject.get("request_id").asString, requestObject.toString(), rsaPublicKey)
                repository.submitOcr(ocrResult, body ?: requestObject, authorizationHeader, "")
            } catch (e: Exception) {
                ocrResult.postValue(ShuftiResult.Error(e))
            }
        }
    }
}
