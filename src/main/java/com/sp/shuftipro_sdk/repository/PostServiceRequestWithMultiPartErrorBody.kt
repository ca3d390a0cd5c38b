/*
 * Turns an unsuccessful multipart service-request response into an Error on liveData, using the
 * raw error body text as its message.
 */
package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.sp.shuftipro_sdk.models.ServiceRequestResponse
import com.sp.shuftipro_sdk.models.ShuftiResult
import retrofit2.Response

internal suspend fun IShuftiRepositoryImp.postServiceRequestWithMultiPartErrorBody(
    response: Response<*>,
    liveData: MutableLiveData<ShuftiResult<ServiceRequestResponse>>
) {
    // When errorBody() is null, the posted Exception carries a null message.
    liveData.postValue(
        ShuftiResult.Error(
            Exception(
                response.errorBody()?.string()
            )
        )
    )
}
