/*
 * Reports a failed Retrofit response to Sentry, then posts a ShuftiResult.Error built from the
 * error body's text.
 */
package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.utilities.SPUtils
import retrofit2.Response

internal class IShuftiRepositoryImpSkipAddressProofErrorBody(
    private val response: Response<*>,
    private val liveData: MutableLiveData<ShuftiResult<*>>,
) {
    fun invokeSuspend() {
        // toString() gives the object's description, not its content; a null body becomes "null".
        SPUtils.sendErrorResponceToSentry(response.errorBody()?.toString() + "")
        val errorBody = response.errorBody()
        // Reading the content consumes the body.
        liveData.postValue(ShuftiResult.Error(Exception(errorBody?.string())))
    }
}
