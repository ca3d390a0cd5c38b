/*
 * Wraps the string returned by repository.returnException in a new Exception and posts it to
 * liveDataResult as an Error.
 */
package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.sp.shuftipro_sdk.models.ShuftiResult

/**
 * Posts the exception thrown while requesting the verification status.
 */
internal fun postFinalVerificationException(
    liveDataResult: MutableLiveData<ShuftiResult<*>>,
    repository: IShuftiRepositoryImp,
    ex: Exception,
) {
    // If the exception has no message, toString() turns it into the text "null".
    liveDataResult.postValue(
        ShuftiResult.Error(
            Exception(
                repository.returnException(
                    ex.message.toString()
                )
            )
        )
    )
}
