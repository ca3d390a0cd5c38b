/*
 * Posts an Error result to the LiveData when the latest-SDK-version call throws.
 */
package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.sp.shuftipro_sdk.models.ShuftiResult

internal fun handleExceptionGetReactLatestSdkVersion(
    liveData: MutableLiveData<ShuftiResult<JsonObject>?>,
    repository: IShuftiRepositoryImp,
    ex: Exception
) {
    liveData.postValue(
        ShuftiResult.Error(
            Exception(repository.returnException(ex.message.toString()))
        )
    )
}
