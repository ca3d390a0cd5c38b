package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.sp.shuftipro_sdk.models.OcrRequestResponse
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.utilities.SPUtils
import retrofit2.Response

/**
 * A null body is reported to Sentry and posted as an Error with that message.
 */
internal fun handleSuccessPostOcrFields(
        response: Response<OcrRequestResponse>,
        liveData: MutableLiveData<ShuftiResult<out Any?>>
) {
    val body = response.body()
    if (body != null) {
        liveData.postValue(ShuftiResult.Success(body))
    } else {
        val exMessage = "Api  body null"
        SPUtils.sendErrorResponceToSentry(exMessage)
        liveData.postValue(ShuftiResult.Error(Exception(exMessage)))
    }
}
