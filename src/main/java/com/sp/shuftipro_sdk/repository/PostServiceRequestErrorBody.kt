/*
 * Turns an unsuccessful service-request response into an Error on liveData, using the raw error
 * body text as the exception message.
 */
package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.sp.shuftipro_sdk.models.ServiceRequestResponse
import com.sp.shuftipro_sdk.models.ShuftiResult
import retrofit2.Response

internal suspend fun IShuftiRepositoryImp.postServiceRequestErrorBody(
    response: Response<*>,
    liveData: MutableLiveData<ShuftiResult<ServiceRequestResponse>>
) {
    // string() reads the error body; when errorBody() is null, the posted Exception has a null
    // message.
    liveData.postValue(
        ShuftiResult.Error(
            Exception(
                response.errorBody()?.string()
            )
        )
    )
}
