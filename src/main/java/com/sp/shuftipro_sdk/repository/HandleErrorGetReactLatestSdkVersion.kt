/*
 * Reports a failed latest-SDK-version response to Sentry and posts an Error result to the
 * LiveData.
 */
package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.utilities.SPUtils
import retrofit2.Response

internal fun handleErrorGetReactLatestSdkVersion(
    response: Response<*>,
    liveData: MutableLiveData<ShuftiResult<JsonObject>?>
) {
    val exMessage = "${response.errorBody()?.toString()}" + ""
    SPUtils.sendErrorResponceToSentry(exMessage)
    // postValue works from a background thread, and the text of the error body becomes the
    // exception's message.
    liveData.postValue(ShuftiResult.Error(Exception(response.errorBody()?.string())))
}
