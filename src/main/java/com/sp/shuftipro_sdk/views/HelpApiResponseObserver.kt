/*
 * Handles a ShuftiResult delivered as an untyped observer value. It emits the success data, or the
 * mapped exception, as JSON over the socket under event SPMOB81. It then shows a phrase looked up
 * by ID from the view model's service list in a short toast. Success and Error both emit and
 * toast, but only Error also ends the loading state; any other result is ignored.
 */
package com.sp.shuftipro_sdk.views

import android.widget.Toast
import com.google.gson.Gson
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.viewModels.SocketEmitter
import org.json.JSONObject

class HelpApiResponseObserver(private val activity: ShuftiProMainActivity) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // The cast is unchecked, so a null value or anything that is not a ShuftiResult throws
        // here.
        val shuftiResult = result as ShuftiResult<*>
        SPUtils.printLog(TAG, "FeedBack Api $shuftiResult")
        when (shuftiResult) {
            is ShuftiResult.Success -> {
                SocketEmitter.emitEvent(
                    JSONObject(
                        Gson().toJson(
                            shuftiResult.data
                        )
                    ), SocketIOManager.Companion, "SPMOB81"
                )
                val feedbackText = SPUtils.fetchPhraseAgainstID(activity.viewModel.serviceList, "1369")
                Toast.makeText(activity, feedbackText, Toast.LENGTH_SHORT).show()
            }

            is ShuftiResult.Error -> {
                // Loading ends before the JSON is built, so the loader is cleared even if emitting
                // fails.
                activity.viewModel.setLoadingState(false)
                val exception = shuftiResult.exception
                SocketEmitter.emitEvent(
                    JSONObject(
                        ExceptionJsonMapper.toJson(exception)
                    ), SocketIOManager.Companion, "SPMOB81"
                )
                activity.let {
                    val errorText = SPUtils.fetchPhraseAgainstID(activity.viewModel.serviceList, "1043")
                    Toast.makeText(
                        activity, errorText, Toast.LENGTH_SHORT
                    ).show()
                }
            }

            else -> {

            }
        }

    }
}
