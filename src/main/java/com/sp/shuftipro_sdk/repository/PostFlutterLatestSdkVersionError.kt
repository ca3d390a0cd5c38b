package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.utilities.SPUtils
import retrofit2.Response

/**
 * Reports and posts the error body of an unsuccessful latest SDK version request.
 */
internal fun postFlutterLatestSdkVersionError( response: Response<*> ,liveDataResult: MutableLiveData<ShuftiResult<*>>) {
    // This reports the error body object's toString(), not its content; only the next line reads
    // the content.
    SPUtils.sendErrorResponceToSentry("" + response.errorBody()?.toString() + "")
    // A missing error body gives an Exception with a null message.
    liveDataResult.postValue(ShuftiResult.Error(Exception(response.errorBody()?.string())))
}
