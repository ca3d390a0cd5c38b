/*
 * Turns an exception caught by saveTimeoutReasons or sendRequest into an Error result whose
 * message is the JSON built by returnException.
 */
package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.sp.shuftipro_sdk.models.ShuftiResult

internal class IShuftiRepositoryImpPostException(
    private val liveData: MutableLiveData<ShuftiResult<*>>,
    private val repository: IShuftiRepositoryImp,
    private val exception: Exception
) {

    /**
     * A null exception message becomes the text "null" before it goes through returnException.
     */
    suspend operator fun invoke() {
        // postValue lets the invoke operator run from a background coroutine; observers receive
        // the value later on the main thread.
        liveData.postValue(
            ShuftiResult.Error(
                (Exception(
                    repository.returnException(
                        exception.message.toString()
                    )
                ))
            )
        )
    }

}
