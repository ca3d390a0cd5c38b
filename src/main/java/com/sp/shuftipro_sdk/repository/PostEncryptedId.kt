package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.models.shuftiproModel.encryptedIDDataModel.EncryptedID
import com.sp.shuftipro_sdk.utilities.SPUtils
import retrofit2.Response

/**
 * Logs the response body and posts the encrypted ID, or reports the error body when the body is missing.
 */
internal fun postEncryptedId(
    response: Response<*>,
    liveDataResult: MutableLiveData<ShuftiResult<*>>,
) {
    // The body is logged before the null check, so a missing body is logged as the text "null".
    SPUtils.printLog(
        TAG,
        response.body().toString(),
    )
    // Either branch posts exactly one value, so observers always get a Success or an Error.
    if (response.body() != null) {
        val body = response.body() as EncryptedID
        liveDataResult.postValue(ShuftiResult.Success(body))
    } else {

        SPUtils.sendErrorResponceToSentry("" + response.errorBody().toString())


        liveDataResult.postValue(
            ShuftiResult.Error(
                Exception(response.errorBody()?.string())
            )
        )
    }
}
