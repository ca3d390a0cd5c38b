/*
 * Handles each state of an OCR request for the PhoneFragment. Loading posts an email or SMS
 * wait-loader message and shows progress. Success requests a code on the same channel and shows
 * the OTP form with the view model's phoneOrEmail. An error is emitted over the socket as event
 * SPMOB46 and hides progress.
 */
package com.sp.shuftipro_sdk.views.fragment

import com.google.gson.Gson
import com.sp.shuftipro_sdk.models.OcrRequestResponse
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.viewModels.SocketEmitter
import com.sp.shuftipro_sdk.views.ExceptionJsonMapper
import org.json.JSONObject

private val TAG = "PhoneFragment"

class PostOcrResponseObserver(private val fragment: PhoneFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // This is an unchecked cast, so a value that is not a ShuftiResult throws a
        // ClassCastException.
        val result = value as ShuftiResult<OcrRequestResponse>
        SPUtils.printLog(TAG, result.toString())
        when (result) {
            is ShuftiResult.Loading -> {
                // Only a true emailOrPhone selects email; false or null uses the SMS loader.
                if (fragment.binding.emailOrPhone == true) {
                    fragment.mainViewModel.waitingLoaderLiveData.postValue("SHOW_EMAIL_WAIT_LOADING")

                } else {
                    fragment.mainViewModel.waitingLoaderLiveData.postValue("SHOW_SMS_WAIT_LOADING")

                }
                fragment.mainViewModel.setProgressVisible(true)
            }

            is ShuftiResult.Success -> {
                val data = Gson().toJson(result.data)
                JSONObject(data).toString()
                if (fragment.binding.emailOrPhone == true) {
                    fragment.viewModel.sendCode("email", fragment.mainViewModel.encryptedId)
                } else {
                    fragment.viewModel.sendCode("sms", fragment.mainViewModel.encryptedId)
                }
                fragment.showOtpForm(fragment.viewModel.phoneOrEmail)
                SPUtils.printLog(TAG, result.data.message.toString())
            }

            is ShuftiResult.Error -> {
                val error = result.exception
                // The exception is turned into a map and wrapped in a JSONObject so it can be sent
                // as the event payload.
                SocketEmitter.emitEvent(
                    JSONObject(
                        ExceptionJsonMapper.toMap(
                            error
                        )
                    ), SocketIOManager.Companion, "SPMOB46"
                )
                fragment.mainViewModel.setProgressVisible(false)
                SPUtils.printLog(TAG, result.exception.message.toString())
            }
        }
    }
}
