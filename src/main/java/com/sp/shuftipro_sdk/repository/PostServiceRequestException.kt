/*
 * Posts a thrown service-request exception to liveData as an Error, with its message (or "null")
 * passed through returnException.
 */
package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.sp.shuftipro_sdk.models.ServiceRequestResponse
import com.sp.shuftipro_sdk.models.ShuftiResult

internal suspend fun IShuftiRepositoryImp.postServiceRequestException(
    liveData: MutableLiveData<ShuftiResult<ServiceRequestResponse>>,
    exc: Exception
) {
    liveData.postValue(ShuftiResult.Error(Exception(returnException(exc.message.toString()))))
}
