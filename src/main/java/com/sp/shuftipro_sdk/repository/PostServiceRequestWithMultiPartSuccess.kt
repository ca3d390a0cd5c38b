package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.sp.shuftipro_sdk.models.ServiceRequestResponse
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.utilities.SPUtils
import retrofit2.Response

internal suspend fun IShuftiRepositoryImp.postServiceRequestWithMultiPartSuccess(
    response: Response<*>,
    liveData: MutableLiveData<ShuftiResult<ServiceRequestResponse>>
) {
    // The cast throws ClassCastException if the body is any other type; a null body posts an Error.
    response.body()?.let {
        liveData.postValue(
            ShuftiResult.Success(
                response.body() as ServiceRequestResponse
            )
        )
    } ?: run {
        SPUtils.sendErrorResponceToSentry("Api  body null")
        liveData.postValue(ShuftiResult.Error(Exception("Api  body null")))
    }
}
