/*
 * Posts a ShuftiResult.Error whose message is the text of a Retrofit response's error body.
 */
package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.sp.shuftipro_sdk.models.ShuftiResult
import retrofit2.Response

internal class IShuftiRepositoryImpServiceRetryErrorBody(
    private val response: Response<*>,
    private val liveData: MutableLiveData<ShuftiResult<*>>,
) {
    fun invokeSuspend() {
        val errorBody = response.errorBody()
        // string() consumes the body, so it can be read once; a missing body gives a null message.
        liveData.postValue(ShuftiResult.Error(Exception(errorBody?.string())))
    }
}
