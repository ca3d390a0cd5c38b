/*
 * Reports a failed response through SPUtils, then posts an error result whose message is the error
 * body text.
 */
package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.utilities.SPUtils
import retrofit2.Response

internal class IShuftiRepositoryImpSaveProgressEddDataErrorBody(
    private val response: Response<*>,
    private val liveData: MutableLiveData<ShuftiResult<*>>
) {

    suspend operator fun invoke() {
        // toString() does not read the body stream, so string() below can still read it; a missing
        // body gives the text "null".
        SPUtils.sendErrorResponceToSentry(
            response.errorBody()?.toString() + ""
        )
        liveData.postValue(ShuftiResult.Error(Exception(response.errorBody()?.string())))
    }

}
