/*
 * Handles each ShuftiResult emitted by a decline request for PhoneFragment. Loading shows the
 * verification loader and progress on the shared main view model. Success and Error each send a
 * JSON form of the payload or exception over the socket, with the event name picked by whether the
 * binding is in email mode. Success also resets the view model's retry delay, but only when the
 * response reports no error.
 */
package com.sp.shuftipro_sdk.views.fragment

import com.google.gson.Gson
import com.sp.shuftipro_sdk.models.ServiceRetryResponse
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.viewModels.SocketEmitter
import com.sp.shuftipro_sdk.views.ExceptionJsonMapper
import org.json.JSONObject

private val TAG = "PhoneFragment"

class DeclineRequestResponseObserver(private val fragment: PhoneFragment) :
    (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // The cast throws ClassCastException for anything that is not a ShuftiResult, so this
        // observer should only be attached to a source of ShuftiResult values.
        val response = result as ShuftiResult<*>
        SPUtils.printLog(TAG, response.toString())

        when (response) {
            is ShuftiResult.Loading -> {
                fragment.mainViewModel.waitingLoaderLiveData.postValue("SHOW_VERIFICATION_LOADING")
                fragment.mainViewModel.setProgressVisible(true)
            }

            is ShuftiResult.Success<*> -> {
                // emailOrPhone is a nullable Boolean: true picks the SPMOB84 event name, while
                // false and null both fall through to SPMOB83.
                if (fragment.binding.emailOrPhone == true) {
                    SocketEmitter.emitEvent(
                        JSONObject(Gson().toJson(response.data)),
                        SocketIOManager.Companion,
                        "SPMOB84"
                    )
                } else {
                    SocketEmitter.emitEvent(
                        JSONObject(Gson().toJson(response.data)),
                        SocketIOManager.Companion,
                        "SPMOB83"
                    )
                }
                // This unchecked cast runs after the event is already emitted, so a payload that
                // is not a ServiceRetryResponse throws only after the socket send.
                val successResponse = response.data as ServiceRetryResponse
                // A null error fails this comparison just as true does, so retryDelayMillis stays
                // unchanged.
                if (successResponse.error == false) {
                    fragment.mainViewModel.retryDelayMillis = 2000L
                }
            }

            is ShuftiResult.Error -> {
                val ex = response.exception
                if (fragment.binding.emailOrPhone == true) {
                    SocketEmitter.emitEvent(
                        JSONObject(ExceptionJsonMapper.toJson(ex)),
                        SocketIOManager.Companion,
                        "SPMOB84"
                    )
                } else {
                    SocketEmitter.emitEvent(
                        JSONObject(ExceptionJsonMapper.toJson(ex)),
                        SocketIOManager.Companion,
                        "SPMOB83"
                    )
                }
                SPUtils.printLog(TAG, response.exception.message.toString())
            }
        }
    }

}
