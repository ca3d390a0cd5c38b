/*
 * Posts a Retrofit response body as ShuftiResult.Success holding ConsentData when it is present;
 * otherwise it reports the missing body to Sentry and posts an error.
 */
package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.models.consentModel.ConsentData
import com.sp.shuftipro_sdk.utilities.SPUtils
import retrofit2.Response

internal class IShuftiRepositoryImpUpdateUserConsentSuccess(
    private val response: Response<*>,
    private val liveData: MutableLiveData<ShuftiResult<*>>,
) {
    fun invokeSuspend() {
        // The cast throws ClassCastException if the body has another type; a null body stays null.
        val resultResponse = response.body() as ConsentData?
        if (resultResponse != null) {
            liveData.postValue(ShuftiResult.Success(resultResponse))
        } else {
            SPUtils.sendErrorResponceToSentry("Api  body null")
            // The error carries a fixed message, with no error body details.
            liveData.postValue(ShuftiResult.Error(Exception("Api  body null")))
        }
    }
}
