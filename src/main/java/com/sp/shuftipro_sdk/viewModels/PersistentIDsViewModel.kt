package com.sp.shuftipro_sdk.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.sp.shuftipro_sdk.DependencyProvider
import com.sp.shuftipro_sdk.models.ShuftiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The persistent-ID screen's calls: the pick of a stored profile or the end of the wait for one
 * (answered in profileLiveData), the status polls that follow (statusLiveData), and the
 * verification data once the wait is over (verificationLiveData).
 */
@Suppress("UNCHECKED_CAST")
class PersistentIDsViewModel : ViewModel() {
    private val repository = DependencyProvider.provideRepository()
    val statusLiveData = MutableLiveData<ShuftiResult<*>>()
    val verificationLiveData = MutableLiveData<ShuftiResult<*>>()
    val profileLiveData = MutableLiveData<ShuftiResult<*>>()

    private fun body(encryptedID: String) = JsonObject().apply {
        addProperty("request_id", encryptedID)
        addProperty("source", "user")
    }

    fun setPersistentProfile(encryptedID: String, authHeader: String, serviceId: Long?) {
        profileLiveData.value = ShuftiResult.Loading<Any>()
        val body = body(encryptedID).apply { addProperty("service_id", serviceId) }
        viewModelScope.launch(Dispatchers.IO) { repository.setPersistentProfile(authHeader, body, profileLiveData as MutableLiveData<Any>) }
    }

    /** The user verifies with an ID document instead of a stored profile: the wait for one ends. */
    fun startVerification(encryptedID: String, authHeader: String) {
        profileLiveData.value = ShuftiResult.Loading<Any>()
        viewModelScope.launch(Dispatchers.IO) { repository.setEndPersistentWaitTime(authHeader, body(encryptedID), profileLiveData as MutableLiveData<Any>) }
    }

    fun pollPersistentStatus(encryptedID: String, authHeader: String) {
        statusLiveData.value = ShuftiResult.Loading<Any>()
        val body = JsonObject().apply {
            addProperty("current_retry_service", "face")
            addProperty("source", "user")
        }
        viewModelScope.launch(Dispatchers.IO) { repository.getPersistentServiceStatus(statusLiveData as MutableLiveData<Any>, body, encryptedID, authHeader) }
    }

    fun fetchPersistentResult(encryptedID: String) {
        verificationLiveData.value = ShuftiResult.Loading<Any>()
        viewModelScope.launch(Dispatchers.IO) { repository.getVerificationData(encryptedID, verificationLiveData as MutableLiveData<Any>) }
    }
}
