/*
 * Handles a successful help-feedback call by logging the parsed body and posting it as a success
 * result. When the body is null, it reports the error body through SPUtils and posts an error
 * result instead.
 */
package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.sp.shuftipro_sdk.models.ServiceRetryResponse
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.utilities.SPUtils
import retrofit2.Response

internal class IShuftiRepositoryImpSendHelpFeedbackSuccess(
    private val response: Response<ServiceRetryResponse>,
    private val liveData: MutableLiveData<ShuftiResult<*>>
) {

    suspend operator fun invoke() {
        SPUtils.printLog(
            TAG,
            response.body().toString()
        )
        // A 2xx response can still carry a null body, such as an empty 204 reply, so that case
        // goes to the error branch.
        response.body()?.let {
            liveData.postValue(
                ShuftiResult.Success(
                    it
                )
            )
        } ?: run {
            SPUtils.sendErrorResponceToSentry(
                response.errorBody()?.toString() + ""
            )
            liveData.postValue(ShuftiResult.Error(Exception(response.errorBody().toString())))
        }
    }

}
