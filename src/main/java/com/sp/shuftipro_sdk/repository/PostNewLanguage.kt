package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.VerificationData
import com.sp.shuftipro_sdk.utilities.SPUtils
import retrofit2.Response

/**
 * Posts the verification data for the new language, or an error when the body is missing.
 */
internal fun postNewLanguage(
    response: Response<*>, liveDataResult: MutableLiveData<ShuftiResult<*>>,
) {
    // Retrofit leaves body() null for non-2xx responses, so failed statuses also take the error
    // branch with the fixed message.
    if (response.body() != null) {
        val body = response.body() as VerificationData
        liveDataResult.postValue(ShuftiResult.Success(body))
    } else {

        SPUtils.sendErrorResponceToSentry("Api  body null")


        // The posted message is the same fixed text that is reported above.
        liveDataResult.postValue(
            ShuftiResult.Error(
                Exception("Api  body null")
            )
        )
    }
}
