/*
 * Posts the response's error body text as a ShuftiResult.Error on the given LiveData; a missing
 * error body gives a null message.
 */
package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.google.gson.JsonObject
import retrofit2.Response

internal suspend fun postErrorResponse(
        response: Response<JsonObject>,
        result: MutableLiveData<Any>
) {
    result.postValue(ShuftiResult.Error(Exception(response.errorBody()?.string())))
}
