/*
 * Posts a save-progress response body to liveData as a JsonObject Success; a null body is only
 * reported via SPUtils.
 */
package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.utilities.SPUtils
import retrofit2.Response

internal suspend fun IShuftiRepositoryImp.saveProgressEddDataSuccess(
    response: Response<*>,
    liveData: MutableLiveData<ShuftiResult<JsonObject>>
) {
    response.body()?.let {
        liveData.postValue(ShuftiResult.Success(response.body() as JsonObject))
    } ?: run {
        // With no error body the reported text is "null"; nothing is posted, so liveData keeps its
        // previous value.
        SPUtils.sendErrorResponceToSentry(response.errorBody()?.toString()+"")

    }
}
