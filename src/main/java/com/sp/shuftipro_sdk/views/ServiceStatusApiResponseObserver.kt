/*
 * Turns each service-status API result into UI, log and navigation steps on the shared view model.
 * Loading shows the quality-check loader. A success is emitted as SPMOB48 and then either opens
 * the retry screen, starts OCR polling or moves to the next service. An error records a
 * SERVICE_STATUS exception, emits it under the same event, and resets the loader on the main
 * thread.
 */
package com.sp.shuftipro_sdk.views

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.sp.shuftipro_sdk.adapters.ExceptionLogger
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.models.ExceptionModel
import com.sp.shuftipro_sdk.models.ServiceStatusResponse
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.viewModels.SocketEmitter
import com.sp.shuftipro_sdk.viewModels.TAG as MAIN_VIEW_MODEL_TAG
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class ServiceStatusApiResponseObserver(private val mainActivity: ShuftiProMainActivity) : Observer<ShuftiResult<ServiceStatusResponse>> {
    override fun onChanged(it: ShuftiResult<ServiceStatusResponse>) {
        SPUtils.printLog(TAG, "ServiceStatus Api $it")
        when (it) {
            is ShuftiResult.Loading -> {
                // The loader text is posted before progress is made visible.
                mainActivity.viewModel.waitingLoaderLiveData.postValue("SHOW_CHECKING_QUALITY")
                mainActivity.viewModel.setProgressVisible(true)
            }
            is ShuftiResult.Success -> {
                // The whole response is serialized through Gson and emitted, whether or not any
                // screen change follows.
                SocketEmitter.emitEvent(
                    JSONObject(Gson().toJson(it.data)),
                    SocketIOManager,
                    "SPMOB48"
                )
                mainActivity.viewModel.apply {
                    SPUtils.printLog(MAIN_VIEW_MODEL_TAG, "ServiceApiResponse")
                    // Once isVerificationDataReceived is set, a success is only logged and emitted, and no screen
                    // changes.
                    if (!isVerificationDataReceived) {
                        // The retry flag and proof list are set before the fragment switch, so
                        // both already hold their new values when FRAG_RETRY is dispatched.
                        if (it.data.requestRetry) {
                            retryFlagLiveData.value = true
                            SPUtils.printLog(MAIN_VIEW_MODEL_TAG, "hasRetry")
                            proofListLiveData.value = it.data.initialVerificationReasons
                            val logData = JSONObject()
                            // If a put throws, the exception is logged and SPMOB56 is still saved
                            // with whatever fields were added.
                            try {
                                logData.put("current_service", currentServiceLiveData.value)
                                logData.put("retryDeclinedReasons", it.data.initialVerificationReasons)
                            } catch (exception: Exception) {
                                ExceptionLogger.printException(
                                    exception, SPUtils, "MainViewModel"
                                )
                            }
                            SocketIOManager.saveLog(
                                "SPMOB56",
                                logData.toString()
                            )
                            // The response is stored before fragmentLiveData changes. LiveData
                            // delivers value changes synchronously, so it is already set when the
                            // retry fragment is requested.
                            serviceStatusResponse = it.data
                            fragmentLiveData.value = "FRAG_RETRY"
                        } else {
                            if (SPUtils.showOcrForm(this)) {
                                // In demo mode, or on a demo request, OCR polling is skipped and
                                // the flow advances as if no OCR form applied.
                                if (!(DataClass.demoApp || DataClass.configObject.demoAppRequest)) {
                                    waitingLoaderLiveData.postValue("SHOW_OCR_LOADING")
                                    // The timing fields are reset immediately before polling
                                    // starts.
                                    startTimeMillis = System.currentTimeMillis()
                                    pollingElapsedMillis = 0
                                    // currentServiceLiveData.value!! throws if no current service
                                    // is set.
                                    startOcrPoling(
                                        encryptedId, JSONObject().apply {
                                            put(
                                                "current_retry_service",
                                                currentServiceLiveData.value
                                            )
                                            put("source", "user")
                                        }, currentServiceLiveData.value!!
                                    )

                                    SocketIOManager.saveLog("SPMOB50", "")
                                    SPUtils.printLog(MAIN_VIEW_MODEL_TAG, "hasOCR")
                                } else {
                                    nextScreenService(false)
                                    SPUtils.printLog(MAIN_VIEW_MODEL_TAG, "NextScreen")
                                }
                            } else {
                                nextScreenService(false)
                                SPUtils.printLog(MAIN_VIEW_MODEL_TAG, "NextScreen")
                            }
                        }
                    }
                }
            }

            is ShuftiResult.Error -> {
                mainActivity.viewModel.apply {
                    // A status of true here is what ExitDialogInternetCheckAction checks when it
                    // routes to handleNOInternetCase.
                    exceptionModel = ExceptionModel(true, "SERVICE_STATUS")
                    pendingRequests.add(exceptionModel)
                }
                // Errors go out under the same SPMOB48 event as successes, carrying the exception
                // instead of the response.
                SocketEmitter.emitEvent(
                    JSONObject(ExceptionJsonMapper.toJson(it.exception)),
                    SocketIOManager,
                    "SPMOB48"
                )
                // The launch uses lifecycleScope, so the delayed reset is cancelled if the
                // activity is destroyed first.
                mainActivity.lifecycleScope.launch(Dispatchers.Main) {
                    mainActivity.resetLoadingAfterDelay()
                }
            }
        }
    }
}
