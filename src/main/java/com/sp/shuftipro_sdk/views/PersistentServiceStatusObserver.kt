/*
 * Reacts to persistent service status results. Loading shows the verification loader and progress.
 * Success sends the response over the socket as event SPMOB48 and then hands the result to the
 * view model. Error hides progress, records a SERVICE_STATUS exception on the view model and sends
 * the mapped error under the same event. A null result or any other result type does nothing.
 */
package com.sp.shuftipro_sdk.views

import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.sp.shuftipro_sdk.models.ExceptionModel
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.models.persistantModel.PersistantServiceStatusResponse
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.viewModels.SocketEmitter
import org.json.JSONObject

class PersistentServiceStatusObserver(val activity: ShuftiProMainActivity) :
    Observer<ShuftiResult<PersistantServiceStatusResponse>?> {
    override fun onChanged(result: ShuftiResult<PersistantServiceStatusResponse>?) {
        SPUtils.printLog(TAG, "persistentServiceStatusApiResponse:$result")

        when (result) {

            is ShuftiResult.Loading -> {
                activity.viewModel.waitingLoaderLiveData.postValue("SHOW_VERIFICATION_LOADING")
                activity.viewModel.setProgressVisible(true)
            }

            is ShuftiResult.Success -> {
                // Gson serializes the data and JSONObject parses it again, because emitEvent takes
                // a JSONObject.
                val json = JSONObject(Gson().toJson(result.data))
                SocketEmitter.emitEvent(json, SocketIOManager, "SPMOB48")
                activity.viewModel.handlePersistentServiceStatus(result)
            }

            is ShuftiResult.Error -> {
                activity.viewModel.setProgressVisible(false)
                val error = result.exception
                activity.viewModel.exceptionModel = ExceptionModel(true, "SERVICE_STATUS")
                val json = JSONObject(ExceptionJsonMapper.toJson(error))
                SocketEmitter.emitEvent(json, SocketIOManager, "SPMOB48")
            }

            else -> {
            }
        }
    }
}
