/*
 * Handles consent-status API results for the main activity. A success is serialized through Gson,
 * saved under SPMOB69, and its message decides whether the activity is told consent was declined.
 * An error hides progress and emits the exception under the same key. A loading result does
 * nothing.
 */
package com.sp.shuftipro_sdk.views

import com.google.gson.Gson
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.models.consentModel.ConsentData
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.viewModels.SocketEmitter
import org.json.JSONObject

class ConsentStatusApiResponseObserver(private val activity: ShuftiProMainActivity):(ShuftiResult<*>) -> Unit {
    override fun invoke(result: ShuftiResult<*>) {
        SPUtils.printLog(TAG, "ConsentStatus Api $result")
        when (result) {
            is ShuftiResult.Success<*>  -> {
                // Gson serializes the payload and JSONObject re-parses it, so the saved log is a
                // compact JSON string of the ConsentData.
                val jsonObject: JSONObject = JSONObject(Gson().toJson(result.data))
                val jsonString: String = jsonObject.toString()
                SocketIOManager.saveLog("SPMOB69",jsonString)
                // Only an explicit false declines. "consent accepted" passes and "declined" calls
                // onConsentDeclined. A null message yields null, which is not equal to false, so
                // nothing happens.
                if ((result.data as ConsentData).message?.contains("accepted") == false){
                    activity.onConsentDeclined()
                }
            }
            else -> {
                when (result) {
                    is ShuftiResult.Error -> {
                        activity.viewModel.setProgressVisible(false)
                        val exception = result.exception

                        SocketEmitter.emitEvent(JSONObject(ExceptionJsonMapper.toJson(exception)), SocketIOManager.Companion, "SPMOB69")

                        // The exit result is delivered only when an exit was already requested;
                        // otherwise the error just hides progress and is emitted under SPMOB69.
                        if (activity.viewModel.exitRequestLiveData.value==true) {
                            activity.viewModel.deliverVerificationResult(activity.returnExitHashMap())
                        }

                    }
                    is ShuftiResult.Loading -> {
                    }
                    else -> {

                    }
                }
            }
        }
    }
}
