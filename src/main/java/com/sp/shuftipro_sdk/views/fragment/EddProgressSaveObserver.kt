/*
 * Reacts to each stage of the EDD progress-save request. Loading shows the waiting loader and
 * progress bar and locks navigation. Success forwards the response over the socket and decides
 * whether the loader stays up. Error logs the exception, hides the progress bar and unlocks both
 * buttons. Success leaves the progress bar and the button state as they are.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.viewModels.SocketEmitter
import org.json.JSONObject

private class EddProgressSaveObserver(
    val fragment: EddFragment
) : (ShuftiResult) -> Unit {
    override fun invoke(result: ShuftiResult) {

        when (result) {

            is ShuftiResult.Loading -> {
                SPUtils.printLog(TAG, "progressSave Api $result")
                SocketIOManager.saveLog("SPMOB46", "EDD data uploading")
                fragment.mainViewModel.waitingLoaderLiveData.postValue("SHOW_PLEASE_WAIT_LOADING")
                fragment.mainViewModel.showLoading(true)
                fragment.binding.progressBar.visibility = View.VISIBLE

                // Both buttons are disabled during upload, and Error re-enables both.
                fragment.binding.btnNext.isEnabled = false
                fragment.binding.btnPrevious.isEnabled = false
            }

            is ShuftiResult.Success -> {

                // The response is cast to JsonElement and turned into a JSONObject through Gson,
                // then emitted under the same code used for the upload log.
                SocketEmitter.emitEvent(
                    JSONObject(Gson().toJson(result.data as JsonElement)),
                    SocketIOManager,
                    "SPMOB46"
                )

                SPUtils.printLog(TAG, "progressSave Api ${result.data}")
                SPUtils.printLog(TAG, "service count ${fragment.mainViewModel.serviceCount.value}")

                // The loader stays visible when serviceCount equals the number of services, for
                // example 3 of 3, and is hidden for 2 of 3. A null serviceCount throws.
                if (fragment.mainViewModel.serviceCount.value!! == fragment.mainViewModel.services.size) {
                    fragment.mainViewModel.showLoading(true)
                } else {
                    fragment.mainViewModel.showLoading(false)
                }

                // The uploading flag is cleared on Success and on Error.
                fragment.mainViewModel.setProgressVisible(false)
            }

            is ShuftiResult.Error -> {
                val exception = result.exception.toString()
                SocketIOManager.saveLog("SPMOB46", exception)
                SPUtils.printLog(TAG, "progressSave Api ${result.exception}")
                // Error hides the loader whatever the service count is.
                fragment.mainViewModel.showLoading(false)
                fragment.binding.progressBar.visibility = View.GONE
                fragment.binding.btnNext.isEnabled = true
                fragment.binding.btnPrevious.isEnabled = true
                fragment.mainViewModel.setProgressVisible(false)
            }
        }

    }
}
