/*
 * Observes the result of submitting the OCR form. Loading turns on both the binding's loading
 * state and the view model's progress flag. Success emits the response as JSON under SPMOB54,
 * advances to the next service, and clears the loading state after a short delay. Error clears the
 * loading state at once and emits the mapped exception under the same event.
 */
package com.sp.shuftipro_sdk.views.fragment

import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.models.OcrRequestResponse
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.viewModels.SocketEmitter
import com.sp.shuftipro_sdk.views.ExceptionJsonMapper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

private val TAG: String = OcrFragment::class.java.simpleName

internal class OcrFragmentPostOcrApiResponseObserver(val fragment: OcrFragment) : (ShuftiResult<*>) -> Unit {
    override fun invoke(result: ShuftiResult<*>) {
        SPUtils.printLog(TAG, result.toString())
        if (result is ShuftiResult.Loading) {
            this.fragment.formBinding.setIsLoading(true)
            this.fragment.mainViewModel.progressVisibleLiveData.value = true
        } else {
            if (result is ShuftiResult.Success) {
                SocketEmitter.emitEvent(
                    JSONObject(Gson().toJson(result.data)),
                    SocketIOManager,
                    "SPMOB54"
                )
                // Progress is hidden through the view model here, while the binding's loading
                // state stays on until the delayed reset below.
                this.fragment.mainViewModel.setProgressVisible(false)
                SPUtils.printLog(
                    TAG,
                    (result.data as OcrRequestResponse).message.toString()
                )
                // The form is in, so the flow moves on to the next service, as the KYB form does.
                this.fragment.mainViewModel.nextScreenService(false)

                // The 500 ms reset runs in the fragment's lifecycle scope, so it is cancelled if
                // the fragment is destroyed first and never touches a dead view.
                this.fragment.lifecycleScope.launch {
                    delay(500)
                    this@OcrFragmentPostOcrApiResponseObserver.fragment.formBinding.setIsLoading(false)
                    this@OcrFragmentPostOcrApiResponseObserver.fragment.mainViewModel.progressVisibleLiveData.value =
                        false
                }
            } else {
                if (result is ShuftiResult.Error) {
                    val exception = result.exception
                    // On error both flags are cleared at once, so the user can resubmit straight
                    // away.
                    this.fragment.formBinding.setIsLoading(false)
                    this.fragment.mainViewModel.progressVisibleLiveData.value = false
                    SocketEmitter.emitEvent(
                        JSONObject(ExceptionJsonMapper.mapException(exception)),
                        SocketIOManager,
                        "SPMOB54"
                    )

                    // Demo requests also hide progress through setProgressVisible, on top of the
                    // direct LiveData write above.
                    if (DataClass.configObject.demoAppRequest && DataClass.demoApp) {
                        this.fragment.mainViewModel.setProgressVisible(false)
                    }
                    SPUtils.printLog(
                        TAG,
                        result.exception.message.toString()
                    )
                }
            }
        }
    }
}
