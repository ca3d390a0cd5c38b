/*
 * Posts a Retrofit response body as ShuftiResult.Success when it is present; otherwise it reports
 * the missing body to Sentry and posts an error.
 */
package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.sp.shuftipro_sdk.models.ServiceRetryResponse
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.utilities.SPUtils
import retrofit2.Response

internal class IShuftiRepositoryImpServiceRetrySuccess(
    private val response: Response<*>,
    private val liveData: MutableLiveData<ShuftiResult<*>>,
) {
    fun invokeSuspend() {
        // The cast throws ClassCastException if the body has another type; a null body stays null.
        val resultResponse = response.body() as ServiceRetryResponse?
        if (resultResponse != null) {
            liveData.postValue(ShuftiResult.Success(resultResponse))
        } else {
            SPUtils.sendErrorResponceToSentry("Api  body null")
            // The message embeds the error body's toString(), not its text.
            liveData.postValue(ShuftiResult.Error(Exception("response error body : ${response.errorBody()}")))
        }
    }
}
