/*
 * Posts a loading state, then on the main dispatcher hands a 2xx response to the success handler
 * and any other response to the error-body handler. Exceptions are reported through SPUtils and
 * passed, with the repository, to IShuftiRepositoryImpPostException.
 */
package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.sp.shuftipro_sdk.models.ServiceRetryResponse
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.utilities.SPUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

internal suspend fun postSendRequestResponse(
    repository: IShuftiRepositoryImp,
    liveData: MutableLiveData<ShuftiResult<*>>, response: Response<ServiceRetryResponse>
) {
    try {
        liveData.postValue(ShuftiResult.Loading<ServiceRetryResponse>())
        // isSuccessful holds for status codes 200 to 299, so a 404, for example, takes the else
        // branch.
        if (response.isSuccessful) {
            withContext(Dispatchers.Main)
            {
                IShuftiRepositoryImpSendRequestSuccess(response, liveData)()
            }
        } else {
            withContext(Dispatchers.Main)
            {
                IShuftiRepositoryImpPostErrorBody(response, liveData)()
            }
        }
    } catch (exception: Exception) {
        SPUtils.sendExceptionToSentry(exception)
        withContext(Dispatchers.Main) {
            IShuftiRepositoryImpPostException(liveData, repository, exception)()
        }
    }
}
