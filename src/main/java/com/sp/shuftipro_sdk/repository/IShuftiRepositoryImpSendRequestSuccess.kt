/*
 * Posts the parsed body of a successful send-request call as a success result. With no body, it
 * posts an error result built from the error body object's text.
 */
package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.sp.shuftipro_sdk.models.ServiceRetryResponse
import com.sp.shuftipro_sdk.models.ShuftiResult
import retrofit2.Response

internal class IShuftiRepositoryImpSendRequestSuccess(
    private val response: Response<ServiceRetryResponse>,
    private val liveData: MutableLiveData<ShuftiResult<*>>
) {

    suspend operator fun invoke() {
        // Unlike the OTP and feedback handlers, this handler logs and reports nothing.
        response.body()?.let {
            liveData.postValue(
                ShuftiResult.Success(
                    it
                )
            )
        } ?: liveData.postValue(ShuftiResult.Error(Exception("response error body : " + response.errorBody())))
    }

}
