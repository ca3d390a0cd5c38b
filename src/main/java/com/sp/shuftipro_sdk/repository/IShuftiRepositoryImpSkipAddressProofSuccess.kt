/*
 * Handles a 2xx from saveAddressProof. A JsonObject body is posted as Success; a null body is only
 * reported to Sentry and leaves the live data unchanged.
 */
package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.utilities.SPUtils
import retrofit2.Response

internal class IShuftiRepositoryImpSkipAddressProofSuccess(
    private val response: Response<*>,
    private val liveData: MutableLiveData<ShuftiResult<*>>,
) {
    fun invokeSuspend() {
        // Any other body type throws ClassCastException, which skipAddressService's catch posts as
        // an Error.
        val responseObj = response.body() as JsonObject?
        responseObj?.let {
            liveData.postValue(ShuftiResult.Success(responseObj))
        } ?: run {
            SPUtils.sendErrorResponceToSentry(response.errorBody()?.toString() + "")

        }
    }
}
