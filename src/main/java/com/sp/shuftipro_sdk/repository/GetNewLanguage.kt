/*
 * Fetches localized verification data for the request ID in languageModel and the given language,
 * tagged with SPUtils.initiatedSdkVersion(). The response goes straight to postNewLanguage, and
 * thrown exceptions go to postNewLanguageException.
 */
package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.sp.shuftipro_sdk.api.ApiClient
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.models.ShuftiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Requests the data for a new language and posts the outcome to the returned live data.
 */
suspend fun IShuftiRepositoryImp.getNewLanguage(
    languageModel: GetNewLanguageModel,
    language: String,
    authorization: String,
    liveDataResult: MutableLiveData<ShuftiResult<*>> = MutableLiveData(),
): MutableLiveData<ShuftiResult<*>> {
    try {
        // There is no isSuccessful check, so an error status also reaches postNewLanguage.
        // Retrofit gives such a response a null body, so it is posted as the "Api  body null"
        // Error.
        val response = ApiClient.buildService()!!.getLocalizedVerificationData(languageModel.requestId, language, SPUtils.initiatedSdkVersion())!!
        withContext(Dispatchers.Main) {
            postNewLanguage(
                response,
                liveDataResult
            )
        }
    } catch (exception: Exception) {
        withContext(Dispatchers.Main) {
            postNewLanguageException(
                liveDataResult,
                this@getNewLanguage,
                exception
            )
        }
    }
    return liveDataResult
}
