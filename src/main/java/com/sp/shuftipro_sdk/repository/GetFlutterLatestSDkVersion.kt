/*
 * Fetches the latest Flutter SDK package info. A successful response goes to
 * postFlutterLatestSdkVersion, an unsuccessful one to postFlutterLatestSdkVersionError, and a
 * thrown exception to postFlutterLatestSdkVersionException. Each is handled on the main dispatcher
 * and writes into the liveDataResult that is returned.
 */
package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.sp.shuftipro_sdk.api.ApiClient
import com.sp.shuftipro_sdk.models.ShuftiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Requests the latest Flutter SDK version and posts the outcome to the returned live data.
 */
suspend fun IShuftiRepositoryImp.getFlutterLatestSDkVersion(
    googleApiKey: String,
    liveDataResult: MutableLiveData<ShuftiResult<*>> = MutableLiveData(),
): MutableLiveData<ShuftiResult<*>> {
    try {
        // getPubPackageInfo takes no arguments here. A null service or a null response fails the
        // !! and ends up in the catch.
        val response = ApiClient.buildService()!!.getPubPackageInfo()!!
        if (response.isSuccessful) {
            withContext(Dispatchers.Main) {
                postFlutterLatestSdkVersion(
                    response,
                    liveDataResult
                )
            }
        } else {
            withContext(Dispatchers.Main) {
                postFlutterLatestSdkVersionError(
                    response,
                    liveDataResult
                )
            }
        }
    } catch (exception: Exception) {
        withContext(Dispatchers.Main) {
            postFlutterLatestSdkVersionException(
                liveDataResult,
                this@getFlutterLatestSDkVersion,
                exception
            )
        }
    }
    return liveDataResult
}
