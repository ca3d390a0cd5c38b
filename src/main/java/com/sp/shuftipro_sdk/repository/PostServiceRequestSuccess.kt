package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.sp.shuftipro_sdk.models.ServiceRequestResponse
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.utilities.SPUtils
import retrofit2.Response

internal suspend fun IShuftiRepositoryImp.postServiceRequestSuccess(
    response: Response<*>,
    liveData: MutableLiveData<ShuftiResult<ServiceRequestResponse>>
) {
    // A null body posts nothing, so observers keep their last value; only Sentry receives the
    // report.
    response.body()?.let {
        liveData.postValue(
            ShuftiResult.Success(
                response.body() as ServiceRequestResponse
            )
        )
    } ?: run {
        SPUtils.sendErrorResponceToSentry("Api  body null")
    }
}
