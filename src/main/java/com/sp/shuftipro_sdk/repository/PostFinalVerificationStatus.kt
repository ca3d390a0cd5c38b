package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.utilities.SPUtils
import retrofit2.Response

/**
 * Posts the verification status body, or reports a missing body.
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

        // This branch posts nothing, so observers get no value for a missing body, only a report.
        SPUtils.sendErrorResponceToSentry("Api  body null")


    }

}
