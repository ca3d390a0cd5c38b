/*
 * Posts an Error result to the LiveData when fetching verification data throws.
 */
package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.sp.shuftipro_sdk.models.ShuftiResult

internal fun handleExceptionGetVerificationData(
        liveData: MutableLiveData<ShuftiResult<out Any?>?>,
        repository: IShuftiRepositoryImp,
        ex: Exception
) {
    // The message is passed through returnException and then wrapped again in a new Exception.
    liveData.postValue(
            ShuftiResult.Error(
                    Exception(repository.returnException(ex.message.toString()))
            )
    )
}
