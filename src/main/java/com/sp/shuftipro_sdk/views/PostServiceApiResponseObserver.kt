/*
 * Handles upload results for a service request. Loading posts the upload loader and shows progress
 * from a lifecycleScope coroutine. Success reports the response over the socket as event SPMOB46.
 * It then either advances to the next screen or requests the service status, and finally clears
 * lastUploadObject. Error hides progress, records an UPLOAD_PROOF exception, queues it in
 * pendingRequests and reports the mapped error under the same event.
 */
package com.sp.shuftipro_sdk.views

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.models.ExceptionModel
import com.sp.shuftipro_sdk.models.ServiceRequestResponse
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.viewModels.SocketEmitter
import kotlinx.coroutines.launch
import org.json.JSONObject

class PostServiceApiResponseObserver(val activity: ShuftiProMainActivity) : Observer<ShuftiResult<ServiceRequestResponse>?> {
    override fun onChanged(result: ShuftiResult<ServiceRequestResponse>?) {
        SPUtils.printLog(TAG,"UploadService Api $result")

        when (result) {

            is ShuftiResult.Loading -> {
                activity.lifecycleScope.launch {
                    activity.viewModel.waitingLoaderLiveData.postValue("SHOW_UPLOAD_LOADING")
                    activity.viewModel.setProgressVisible(true)
                }
            }

            is ShuftiResult.Success -> {
                val json = JSONObject(Gson().toJson(result.data))
                SocketEmitter.emitEvent(json, SocketIOManager, "SPMOB46")

                // The direct advance applies only when all three values are exactly true, and a
                // null in any of them leads to getServiceStatusApi. Resetting statusReceived makes
                // the next upload go through the status call unless it is set to true again.
                if (DataClass.configObject.demoAppRequest == true && DataClass.demoApp == true && activity.viewModel.statusReceived == true) {
                    activity.viewModel.nextScreenService(false)
                    activity.viewModel.statusReceived = false
                } else{
                    activity.viewModel.getServiceStatusApi()
                }
                // Cleared only after a successful upload, so after an error the last upload object
                // is kept.
                activity.viewModel.lastUploadObject = null
            }

            is ShuftiResult.Error -> {
                activity.viewModel.setProgressVisible(false)
                val error = result.exception
                activity.viewModel.exceptionModel = ExceptionModel(true, "UPLOAD_PROOF")
                // The queued entry is the same ExceptionModel instance that was just assigned.
                activity.viewModel.pendingRequests.add(activity.viewModel.exceptionModel)
                val json = JSONObject(ExceptionJsonMapper.toJson(error))
                SocketEmitter.emitEvent(json, SocketIOManager, "SPMOB46")
            }

            else -> {
            }
        }
    }
}
