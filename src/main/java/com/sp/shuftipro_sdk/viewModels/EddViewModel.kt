package com.sp.shuftipro_sdk.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sp.shuftipro_sdk.DependencyProvider
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.models.eddModel.DataX
import com.sp.shuftipro_sdk.models.eddModel.EddReponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The questionnaire screen's calls to the questionnaire API for one request: its questionnaires
 * (an empty list when they can't be had) and the save of their answers (true once saved).
 */
class EddViewModel : ViewModel() {
    private val repository = DependencyProvider.provideRepository()
    private val questionnaires = MutableLiveData<Any>()
    private val saved = MutableLiveData<Any>()
    private var requestId = ""

    /** The merchant's Authorization header, as MainViewModel holds it. */
    var authorizationHeader = ""

    val questionnaireLiveData: LiveData<List<DataX>> = questionnaires.map { result ->
        ((result as? ShuftiResult.Success<*>)?.data as? EddReponse)?.data?.data ?: emptyList()
    }
    val saveProgressLiveData: LiveData<Boolean> = saved.map { it is ShuftiResult.Success<*> }

    fun fetchQuestionnaires(encryptedId: String) {
        requestId = encryptedId
        val body = JsonObject().apply { addProperty("request_id", encryptedId) }
        viewModelScope.launch(Dispatchers.IO) { repository.getEddData(authorizationHeader, body, questionnaires) }
    }

    /** Sends every questionnaire with its pages and answers, as fetched and filled in. */
    fun saveEddData(questionnaireList: List<DataX>) {
        val body = JsonObject().apply {
            addProperty("request_id", requestId)
            add("data", Gson().toJsonTree(questionnaireList))
        }
        viewModelScope.launch(Dispatchers.IO) { repository.setEddData(authorizationHeader, body, saved) }
    }
}
