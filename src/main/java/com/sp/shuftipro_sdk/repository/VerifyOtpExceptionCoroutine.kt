/*
 * Passes the exception's message through the repository's returnException and posts the result as
 * a ShuftiResult.Error.
 */
package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.sp.shuftipro_sdk.models.ShuftiResult

internal suspend fun postException(
        result: MutableLiveData<Any>,
        imp: IShuftiRepositoryImp,
        exception: Exception
) {
    // A null message reaches returnException as the text "null".
    result.postValue(ShuftiResult.Error(Exception(imp.returnException(exception.message.toString()))))
}
