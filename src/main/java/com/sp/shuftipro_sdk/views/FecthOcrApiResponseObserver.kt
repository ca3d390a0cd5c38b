/*
 * Handles each state of the OCR fetch request, which arrives as a ShuftiResult, by updating the
 * activity's view model. Loading shows the OCR loader. Success either opens the OCR screen or
 * restarts OCR polling. Error records an OCR_FETCH exception and queues it so that the no-internet
 * retry flow can resume the fetch later.
 */
package com.sp.shuftipro_sdk.views

import com.sp.shuftipro_sdk.models.ExceptionModel
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.models.serviceOCRModel.ServiceOCRData
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.viewModels.SocketEmitter
import org.json.JSONObject

internal class FecthOcrApiResponseObserver(private val activity: ShuftiProMainActivity):
    (Any?) -> Unit {
    override fun invoke(response: Any?) {
        // The cast is unconditional, so a null or non-ShuftiResult argument throws
        // ClassCastException.
        val response = response as ShuftiResult<*>
        SPUtils.printLog(TAG,"FetchOCR Api $response")

        when (response) {
            is ShuftiResult.Success<*> -> {
                // Once ocrDone is set, later Success results are ignored, so a late response
                // cannot reopen the OCR screen.
                if (!activity.viewModel.ocrDone){
                    val data = response.data as ServiceOCRData
                    if (data.data != null) {
                        activity.viewModel.fragmentLiveData.value = "FRAG_OCR"
                    }else{
                        // With no OCR data yet, polling restarts for the current service; that
                        // value must be non-null, or the !! throws.
                        activity.viewModel.startOcrPoling(
                            activity.viewModel.encryptedId,
                            JSONObject().apply { put("current_retry_service", activity.viewModel.currentServiceLiveData.value); put("source", "user") },
                            activity.viewModel.currentServiceLiveData.value!!
                        )
                    }
                }
            }

            is ShuftiResult.Error -> {
                val exception = response.exception
                activity.viewModel.exceptionModel= ExceptionModel(true,"OCR_FETCH")
                // Queued so NoInternetRetryAction can resume the OCR fetch after connectivity
                // returns.
                activity.viewModel.pendingRequests.add(activity.viewModel.exceptionModel)
                SocketEmitter.emitEvent(JSONObject(ExceptionJsonMapper.toJson(exception)), SocketIOManager.Companion, "SPMOB51")
                activity.viewModel.setProgressVisible(false)
                SPUtils.printLog(TAG,response.exception.message.toString())
            }

            is ShuftiResult.Loading -> {
                activity.viewModel. waitingLoaderLiveData.postValue("SHOW_OCR_LOADING")
                activity.viewModel.setProgressVisible(true)

            }

        }
    }
}
