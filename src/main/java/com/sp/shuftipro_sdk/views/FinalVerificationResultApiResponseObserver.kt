/*
 * Handles the final verification request. Success logs the raw JSON and hands a converted map to
 * deliverVerificationResult. Error queues a FINAL_REQUEST_STATUS exception for later resumption.
 * Loading picks which loader text to show.
 */
package com.sp.shuftipro_sdk.views

import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonObject
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.models.ExceptionModel
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.viewModels.SocketEmitter
import kotlinx.coroutines.launch
import org.json.JSONObject

internal class FinalVerificationResultApiResponseObserver(
    private val activity: ShuftiProMainActivity,
) : (Any?) -> Unit {
    override fun invoke(response: Any?) {
        val response = response as ShuftiResult<*>
        SPUtils.printLog(TAG,"$response")
        when (response) {
            is ShuftiResult.Success<*> -> {
                // response.data must be a Gson JsonObject; any other type throws
                // ClassCastException here, before anything is delivered.
                SocketIOManager.saveLog("SPMOB71",(response.data as JsonObject).toString())
                SPUtils.printLog(TAG,(response.data as JsonObject).toString())

                // Delivery runs in the activity's lifecycleScope, so it is cancelled if the
                // activity is destroyed first.
                activity.lifecycleScope.launch {
                    val isAllowFastIdPresent = DataClass.merchantRequestObject.has("allow_fast_id")
                    val hasPersistentProfileItems = !activity.viewModel.persistentProfileList.isNullOrEmpty()
                    // The flag has three values. It is null when the merchant request has no
                    // allow_fast_id key; otherwise it is true only if persistent profile items
                    // exist. For example, the key present with an empty list gives false.
                    val showPersistent = if (isAllowFastIdPresent) hasPersistentProfileItems else null

                    activity.viewModel.deliverVerificationResult(
                        SPUtils.jsonToHashMapDemo(
                            (response.data as JsonObject).toString(),
                            showPersistent,
                        ),
                    )
                }

            }

            is ShuftiResult.Error -> {
                val exception = response.exception
                SocketEmitter.emitEvent(JSONObject(ExceptionJsonMapper.toJson(exception)), SocketIOManager.Companion, "SPMOB71")
                activity.viewModel.exceptionModel= ExceptionModel(true,"FINAL_REQUEST_STATUS")
                // Queued so that NoInternetRetryAction can resume this request through
                // checkResumeApiCalling.
                activity.viewModel.pendingRequests.add(activity.viewModel.exceptionModel)
            }

            is ShuftiResult.Loading -> {
                // The size check comes before the index, so an empty list cannot throw. Only a
                // lone ekyc_view retry gets the please-wait loader; every other case, including an
                // empty list, gets the verification loader.
                if (activity.viewModel.retryServices.size == 1 && activity.viewModel.retryServices[0] == "ekyc_view") {
                    activity.viewModel. waitingLoaderLiveData.postValue("SHOW_PLEASE_WAIT_LOADING")
                } else {
                    activity.viewModel. waitingLoaderLiveData.postValue("SHOW_VERIFICATION_LOADING")

                }
                activity.viewModel.setProgressVisible(true)
            }
        }

    }

}
