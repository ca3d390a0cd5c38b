/*
 * Turns a verification-data response into a LiveData result: Success with the body, or a Sentry
 * report and an Error when the body is missing.
 */
package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.VerificationData
import com.sp.shuftipro_sdk.utilities.SPUtils
import retrofit2.Response

internal fun handleSuccessGetVerificationData(
        response: Response<VerificationData>,
        liveData: MutableLiveData<ShuftiResult<out Any>>
) {
    val body = response.body()
    if (body != null) {
        // postValue may be called off the main thread, and observers receive the value on the main
        // thread.
        liveData.postValue(ShuftiResult.Success(body))
    } else {
        val exMessage = "Api  body null"
        SPUtils.sendErrorResponceToSentry(exMessage)
        liveData.postValue(
                ShuftiResult.Error(
                        Exception(exMessage)
                )
        )
    }
}
