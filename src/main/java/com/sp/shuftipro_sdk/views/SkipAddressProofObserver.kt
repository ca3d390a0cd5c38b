/*
 * Reacts to the skip-address-proof request. Loading shows a please-wait loader. A success with
 * error false fetches the verification data. A success with error true, or a failed call, hides
 * progress, disables the address service and advances with nextScreenService(true).
 */
package com.sp.shuftipro_sdk.views

import androidx.lifecycle.Observer
import com.google.gson.JsonObject
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.viewModels.SocketEmitter
import org.json.JSONObject

class SkipAddressProofObserver(private val mainActivity: ShuftiProMainActivity) : Observer<ShuftiResult<JsonObject>> {
    override fun onChanged(it: ShuftiResult<JsonObject>) {
        SPUtils.printLog(TAG, "skipAddressProofApi $it")
        when (it) {
            is ShuftiResult.Loading -> {
                // Unlike the service-status observer, this sets value directly, which needs the
                // main thread.
                mainActivity.viewModel.waitingLoaderLiveData.value = "SHOW_PLEASE_WAIT_LOADING"
                mainActivity.viewModel.setProgressVisible(true)
            }
            is ShuftiResult.Success -> {
                SocketIOManager.saveLog("SPMOB76", it.data.toString())
                // If the response has no "error" key, none of the branches below runs and progress
                // stays as set during Loading.
                if (it.data.has("error")) {
                    if (!it.data.get("error").asBoolean) {
                        // Only this branch leaves the loader visible while verification data is
                        // requested.
                        mainActivity.viewModel.getVerificationDataApi()
                    } else {
                        mainActivity.viewModel.setProgressVisible(false)
                        mainActivity.viewModel.addressServiceDisabled = true
                        mainActivity.viewModel.nextScreenService(true)
                    }
                }
            }
            is ShuftiResult.Error -> {
                // The exception is emitted under SPMOB76, the same event used to log successful
                // responses.
                SocketEmitter.emitEvent(
                    JSONObject(ExceptionJsonMapper.toJson(it.exception)),
                    SocketIOManager,
                    "SPMOB76"
                )
                mainActivity.viewModel.setProgressVisible(false)
                mainActivity.viewModel.addressServiceDisabled = true
                mainActivity.viewModel.nextScreenService(true)
            }
        }
    }
}
