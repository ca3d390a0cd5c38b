/*
 * Posts the latest-SDK-version JSON as Success when a body is present; otherwise it only reports
 * to Sentry.
 */
package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.utilities.SPUtils
import retrofit2.Response

internal fun handleSuccessGetReactLatestSdkVersion(
    response: Response<JsonObject>,
    liveData: MutableLiveData<ShuftiResult<JsonObject>?>
) {
    val body = response.body()
    if (body != null) {
        liveData.postValue(ShuftiResult.Success(body))
    } else {
        val exMessage = "${response.errorBody()?.toString()}" + ""
        // The report text is the string form of the error body, or "null" when there is none.
        SPUtils.sendErrorResponceToSentry(exMessage)
    }
}
