/*
 * Builds a ShuftiResult.Error from a caught exception, with the message passed through the
 * repository's returnException, and posts it to the LiveData.
 */
package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.sp.shuftipro_sdk.models.ShuftiResult

internal class IShuftiRepositoryImpSendOtpException(
    private val liveData:MutableLiveData<ShuftiResult<*>>,
    private val repository:IShuftiRepositoryImp,
    private val exception:Exception
){
    fun invokeSuspend() {
        // A null exception message reaches returnException as the text "null".
        liveData.postValue(ShuftiResult.Error(Exception(repository.returnException(exception.message.toString()))))

    }

}
