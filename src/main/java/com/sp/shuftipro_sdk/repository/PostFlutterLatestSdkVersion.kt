package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.utilities.SPUtils
import retrofit2.Response

/**
 * Posts the latest SDK version body, or reports the error body when the body is missing.
 */
internal fun postFlutterLatestSdkVersion(response: Response<*>, liveDataResult: MutableLiveData<ShuftiResult<*>>,) {
    // A body that is not a JsonObject becomes null here and is treated like a missing body.
    val jsonObject = response.body() as? JsonObject
    if (jsonObject != null) {
        liveDataResult.postValue(ShuftiResult.Success(jsonObject))
    } else {

        // This branch posts nothing. A missing error body is reported as the text "null".
        SPUtils.sendErrorResponceToSentry("" + response.errorBody()?.toString() + "")

    }
}
