package com.sp.shuftipro_sdk.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sp.shuftipro_sdk.DependencyProvider
import com.sp.shuftipro_sdk.models.ServiceRetryResponse
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.VerificationData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The retry screen's calls: the retry of the declined services, and the verification data that
 * lists them as pending again. Each posts Loading, then the repository's Success or Error.
 */
@Suppress("UNCHECKED_CAST")
class RetryViewModel : ViewModel() {
    private val repository = DependencyProvider.provideRepository()
    val serviceRetryResult = MutableLiveData<ShuftiResult<ServiceRetryResponse>>()
    val verificationDataResult = MutableLiveData<ShuftiResult<VerificationData>>()

    /** In the service flow only the current service is retried, else every service the status named. */
    fun submitRetry(authorizationToken: String, encryptedId: String, retryServices: List<String>, currentService: String, isServiceFlow: Boolean) {
        val body = JsonObject().apply {
            addProperty("request_id", encryptedId)
            add("retry_services", JsonArray().apply { (if (isServiceFlow) listOf(currentService) else retryServices).forEach { add(it) } })
            addProperty("current_retry_service", currentService)
            addProperty("source", "user")
        }
        serviceRetryResult.value = ShuftiResult.Loading()
        viewModelScope.launch(Dispatchers.IO) { repository.retryService(authorizationToken, body, serviceRetryResult as MutableLiveData<Any>) }
    }

    fun retryWithEncryptedId(encryptedId: String) {
        verificationDataResult.value = ShuftiResult.Loading()
        viewModelScope.launch(Dispatchers.IO) { repository.getVerificationData(encryptedId, verificationDataResult as MutableLiveData<Any>) }
    }
}
