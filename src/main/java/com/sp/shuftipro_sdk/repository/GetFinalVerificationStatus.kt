/*
 * Fetches the final verification status for proofDataModel and sends the outcome to one of three
 * helpers: a successful response to postFinalVerificationStatus, an unsuccessful one to
 * postFinalVerificationError, and a thrown exception to postFinalVerificationException. All three
 * write into the same liveDataResult, which is then returned.
 */
package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.sp.shuftipro_sdk.api.ApiClient
import com.sp.shuftipro_sdk.models.ShuftiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Requests the final verification result and posts the outcome to the returned live data.
 */
suspend fun IShuftiRepositoryImp.getFinalVerificationStatus(
    proofDataModel: GetFinalVerificationData,
    action: String,
    authorization: String,
    liveDataResult: MutableLiveData<ShuftiResult<*>> = MutableLiveData(),
): MutableLiveData<ShuftiResult<*>> {
    try {
        // If the service or the response is null, the !! throws a NullPointerException, and the
        // catch below hands it to the exception helper.
        val response = ApiClient.buildService()!!.getRequestStatus(authorization, proofDataModel)!!
        if (response.isSuccessful) {
            withContext(Dispatchers.Main) {
                postFinalVerificationStatus(response, liveDataResult)
            }
        } else {
            withContext(Dispatchers.Main) {
                postFinalVerificationError(response, liveDataResult)
            }
        }
    } catch (exception: Exception) {
        withContext(Dispatchers.Main) {
            postFinalVerificationException(
                liveDataResult,
                this@getFinalVerificationStatus,
                exception
            )
        }
    }
    // The request has finished by this point, but postValue delivers the value on the main thread
    // later, so callers should observe the live data rather than read its value at once.
    return liveDataResult
}
