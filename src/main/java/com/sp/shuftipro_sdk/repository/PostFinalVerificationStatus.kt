package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.utilities.SPUtils
import retrofit2.Response

/**
 * Posts the verification status body, or reports a missing body and posts it as an Error.
 */
internal fun postFinalVerificationStatus(
    response: Response<*>,
    liveDataResult: MutableLiveData<ShuftiResult<*>>,
) {
    // A body that is not a JsonObject becomes null here and is treated like a missing body.
    val jsonObject = response.body() as? JsonObject
    if (jsonObject != null) {
        liveDataResult.postValue(ShuftiResult.Success(jsonObject))
    } else {

        // A missing body is reported and posted as an Error, so the observer still gets an answer.
        SPUtils.sendErrorResponceToSentry("Api  body null")
        liveDataResult.postValue(ShuftiResult.Error(Exception("Api  body null")))
    }

}
