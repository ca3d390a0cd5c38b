/*
 * Maps an OCR-fields response to a result: a present body becomes Success, and a missing one is
 * reported and becomes Error.
 */
package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.models.serviceOCRModel.ServiceOCRData
import com.sp.shuftipro_sdk.utilities.SPUtils
import retrofit2.Response

internal fun handleOcrFieldsResponse(
    response: Response<ServiceOCRData>,
    liveData: MutableLiveData<ShuftiResult<ServiceOCRData>>
) {
    val body = response.body()
    // Retrofit gives a null body for non-2xx responses, so those responses also land in the else
    // branch.
    if (body != null) {
        liveData.postValue(ShuftiResult.Success(body))
    } else {
        val exMessage = "Api  body null"
        SPUtils.sendErrorResponceToSentry(exMessage)
        liveData.postValue(
            ShuftiResult.Error(
                Exception(exMessage)
            )
        )
    }
}
