/*
 * Posts a failed OCR-fields call to liveData as an Error; a null exception message becomes the
 * text "null" before returnException.
 */
package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.sp.shuftipro_sdk.models.ShuftiResult

internal suspend fun IShuftiRepositoryImp.postOcrFieldsError(
    liveData: MutableLiveData<ShuftiResult<Any>>,
    exc: Exception
) {
    liveData.postValue(ShuftiResult.Error(Exception(returnException(exc.message.toString()))))
}
