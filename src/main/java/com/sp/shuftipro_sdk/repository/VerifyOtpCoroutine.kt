/*
 * Handles a finished OTP verification call. A non-null body is parsed with Gson into a
 * VerifyOtpResponse, stored in the caller's shared reference and posted as ShuftiResult.Success.
 * Otherwise the error body goes to Sentry and is posted as ShuftiResult.Error.
 */
package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.models.VerifyOtpResponse
import com.sp.shuftipro_sdk.utilities.SPUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

internal suspend fun verifyOtpSuccess(
        response: Response<JsonObject>,
        parseJson: Ref.ObjectRef<VerifyOtpResponse?>,
        result: MutableLiveData<Any>
) {
    SPUtils.printLog(TAG, response.body().toString())
    if (response.body() != null) {
        // The caller can read the parsed response from parseJson.element once this function
        // returns.
        parseJson.element = Gson().fromJson(response.body(), VerifyOtpResponse::class.java)

        result.postValue(ShuftiResult.Success(parseJson.element!!))
    } else {
        SPUtils.sendErrorResponceToSentry(response.errorBody()?.toString() + "")
        withContext(Dispatchers.Main) {
            result.postValue(ShuftiResult.Error(Exception(response.errorBody()?.string())))
        }
    }
}
