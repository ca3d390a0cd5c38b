/*
 * Posts an Error result to the OCR-fields LiveData when that request throws.
 */
package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.models.serviceOCRModel.ServiceOCRData

internal fun handleOcrFieldsError(
    liveData: MutableLiveData<ShuftiResult<ServiceOCRData>>,
    repository: IShuftiRepositoryImp,
    ex: Exception
) {
    // The exception's message, or "null" if it has none, goes through returnException into a fresh
    // Exception.
    liveData.postValue(
        ShuftiResult.Error(
            Exception(repository.returnException(ex.message.toString()))
        )
    )
}
