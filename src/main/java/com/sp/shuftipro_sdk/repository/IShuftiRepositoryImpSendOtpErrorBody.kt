/*
 * Posts an error result for a failed OTP request, with the error body text, read by string(), as
 * the exception message.
 */
package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.sp.shuftipro_sdk.models.ShuftiResult
import retrofit2.Response

internal class IShuftiRepositoryImpSendOtpErrorBody(
    private val response: Response<*>,
    private val liveData: MutableLiveData<ShuftiResult<*>>
) {

    suspend operator fun invoke() {
        liveData.postValue(ShuftiResult.Error(Exception(response.errorBody()?.string())))
    }

}
