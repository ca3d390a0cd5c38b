package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.sp.shuftipro_sdk.api.ApiClient
import com.sp.shuftipro_sdk.models.serviceOCRModel.ServiceOCRData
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
    liveDataResult: MutableLiveData<ShuftiResult<ServiceOCRData>> = MutableLiveData(),
): MutableLiveData<ShuftiResult<ServiceOCRData>> {
    try {
        val response = ApiClient.buildService()!!.getOcrStatus(getOCRFieldsRequestModel.requestId, getOCRFieldsRequestModel.body)!!
        // There is no status check here, so handleOcrFieldsResponse receives every completed
        // response, failed statuses included.
        withContext(Dispatchers.Main) {
            handleOcrFieldsResponse( response,
                liveDataResult)
        }
    } catch (exception: Exception) {
        // Any exception from the call, including the non-null assertion on buildService(), is
        // posted as an Error.
        withContext(Dispatchers.Main) {
            handleOcrFieldsError(
                liveDataResult,
                this@getOCRFields,
                exception
            )
        }
    }
    return liveDataResult
}
