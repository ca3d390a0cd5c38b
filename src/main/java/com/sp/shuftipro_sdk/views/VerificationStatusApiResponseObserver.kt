package com.sp.shuftipro_sdk.views

import com.google.gson.Gson
import com.sp.shuftipro_sdk.models.ExceptionModel
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.models.verificationStatusModel.VerificationStatusResponse
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.viewModels.SocketEmitter
import org.json.JSONObject

/**
 * Observer for the verification status API result.
 *
 * Behaviour:
 *
 * Success — emit the status payload as socket event SPMOB59. Then, if
 * `viewModel.sdkProcess == false`, hand off to
 * `handleVerificationApiResponse()`.
 *
 * Error — hide the progress state, record an exception, set
 * `pollingEnabled = true`, and emit the error map onto SPMOB59.
 *
 * Loading — nothing beyond the log line.
 */


internal class VerificationStatusApiResponseObserver(
    private val activity: ShuftiProMainActivity
) : (ShuftiResult<*>) -> Unit {

   override fun invoke(result: ShuftiResult<*>) {
        SPUtils.printLog(TAG, "VerificationStatus Api $result")
        when (result) {
            is ShuftiResult.Success -> {
                val verificationStatusData = result.data

                // A Gson round trip turns the status payload into a JSONObject for the socket
                // event.
                val jsonObject = JSONObject(Gson().toJson(verificationStatusData))

                SocketEmitter.emitEvent(jsonObject, SocketIOManager.Companion,"SPMOB59")

                // The event is emitted every time, but the response is handled only while
                // sdkProcess is false.
                if(!activity.viewModel.sdkProcess){
                    @Suppress("UNCHECKED_CAST")
                    activity.viewModel.handleVerificationApiResponse(result as ShuftiResult.Success<VerificationStatusResponse>)
                }


            }

            is ShuftiResult.Error -> {

                activity.viewModel.setProgressVisible(false)
                val exception = result.exception
                activity.viewModel.exceptionModel = ExceptionModel(true, "VERIFICATION_STATUS")

                // Only the error path sets pollingEnabled; success leaves it unchanged.
                activity.viewModel.pollingEnabled = true

                activity.viewModel.pendingRequests.add(activity.viewModel.exceptionModel)


                // Errors share the SPMOB59 event with successes, sent as the exception map.
                SocketEmitter.emitEvent(JSONObject(ExceptionJsonMapper.toMap(exception)), SocketIOManager.Companion,"SPMOB59")
            }

            else -> {}


        }

    }




}
