package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.sp.shuftipro_sdk.models.ShuftiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Requests the OCR fields and posts the outcome to the returned live data.
 */
suspend fun IShuftiRepositoryImp.getOCRFields(
    getOCRFieldsRequestModel: GetOCRFieldsRequestModel,
    language: String,
    authorization: String,
): MutableLiveData<ShuftiResult<*>> {
    val liveDataResult = MutableLiveData<ShuftiResult<*>>()
    try {
        val response = ApiClient.buildService()!!.getOCRFields(language, authorization, getOCRFieldsRequestModel)
        // There is no status check here, so postOcrFieldsResponce receives every completed
        // response, failed statuses included.
        withContext(Dispatchers.Main) {
            postOcrFieldsResponce( response,
                liveDataResult)
        }
    } catch (exception: Exception) {
        // Any exception from the call, including the non-null assertion on buildService(), is
        // posted as an Error.
        withContext(Dispatchers.Main) {
            postOcrFieldsException(
                liveDataResult,
                this@getOCRFields,
                exception
            )
        }
    }
    return liveDataResult
}
