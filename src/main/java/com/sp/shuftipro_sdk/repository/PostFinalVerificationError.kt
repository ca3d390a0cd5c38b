package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.sp.shuftipro_sdk.models.ShuftiResult
import retrofit2.Response

/**
 * Posts the error body of an unsuccessful verification status request.
 */
internal fun postFinalVerificationError(
    response: Response<*>,
    liveDataResult: MutableLiveData<ShuftiResult<*>>,
) {
    // string() reads the error body content; a missing error body gives an Exception with a null
    // message.
    val errorBodyString = response.errorBody()?.string()
    liveDataResult.postValue(ShuftiResult.Error(Exception(errorBodyString)))
}
