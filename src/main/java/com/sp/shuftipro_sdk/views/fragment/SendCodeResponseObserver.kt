/*
 * Handles each ShuftiResult from the send-code request for PhoneFragment by casting the incoming
 * value, logging it and branching on Loading, Success or Error. Loading posts a channel-specific
 * wait message and shows progress. Success hides progress, then either shows phrase 2229 and
 * passes the attempt count to handleDeclineCasewithResend, or starts the resend timer. Error saves
 * the mapped exception and shows the same phrase. Each branch ends in Unit to fit the (Any?) ->
 * Unit delegate.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import com.google.gson.Gson
import com.sp.shuftipro_sdk.models.ServiceRetryResponse
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.views.ExceptionJsonMapper
import org.json.JSONObject

private val TAG = "PhoneFragment"

/**
 * Observer for the send code response.
 *
 * Processes the response after sending a verification code:
 * - Loading state: Shows loading UI
 * - Success state: Either shows error or starts the resend timer
 * - Error state: Shows error UI
 *
 * @param fragment Reference to the parent fragment
 */
internal class SendCodeResponseObserver(
    private val fragment: PhoneFragment
) : (Any?) -> Unit by { value ->
    val result = value as ShuftiResult<*>
    SPUtils.printLog(TAG, result.toString())
    when (result) {
        is ShuftiResult.Loading -> {
            // Show appropriate loading message based on channel
            if (fragment.binding.emailOrPhone == true) {
                fragment.mainViewModel.waitingLoaderLiveData.postValue("SHOW_EMAIL_WAIT_LOADING")
            } else {
                fragment.mainViewModel.waitingLoaderLiveData.postValue("SHOW_SMS_WAIT_LOADING")
            }
            fragment.mainViewModel.setProgressVisible(true)

            Unit
        }

        is ShuftiResult.Success<*> -> {

            val data = JSONObject(Gson().toJson(result.data)).toString()

            fragment.mainViewModel.setProgressVisible(false)
            // Initial send code response
            val sendCodeResponse: ServiceRetryResponse? = result.data as ServiceRetryResponse
            // If the error flag is null, both branches are skipped and only progress is hidden.
            if (sendCodeResponse?.error != null) {
                // Handle error case
                if (sendCodeResponse.error == true) {

                    fragment.binding.errorText.text =
                        SPUtils.fetchPhraseAgainstID(fragment.mainViewModel.serviceList, "2229")
                    fragment.binding.setErrorShown(true)
                    fragment.binding.noteText.visibility = View.VISIBLE
                    fragment.clearOtpBoxes()
                    // Focus returns to the first OTP box, which is child 0 of tagsLayout.
                    fragment.binding.tagsLayout.getChildAt(0).requestFocus()

                    sendCodeResponse.attempts?.let {
                        // attempts may arrive as a Number or as text: 2.0 becomes 2, "3" becomes
                        // 3, and text such as "x" that cannot be parsed gives 0.
                        fragment.verifyAttempts = try {
                            (it as? Number)?.toInt() ?: it.toString().toInt()
                        } catch (e: Exception) {
                            0
                        }
                    }

                    // The same parse is repeated to pass the count to handleDeclineCasewithResend,
                    // which is called only when attempts is non-null.
                    sendCodeResponse.attempts?.let {
                        val attemps = try {
                            (it as? Number)?.toInt() ?: it.toString().toInt()
                        } catch (e: Exception) {
                            0
                        }
                        fragment.handleDeclineCasewithResend(attemps)
                    }

                } else {

                    // A successful send starts the resend timer and resets the boxes;
                    // retryLayout is not changed here.
                    fragment.startResendTimer()
                    fragment.binding.setErrorShown(false)
                    fragment.clearOtpBoxes()

                    // Only the attempt count is refreshed here; the decline handler is not called
                    // on a successful send.
                    sendCodeResponse.attempts?.let {
                        fragment.verifyAttempts = try {
                            (it as? Number)?.toInt() ?: it.toString().toInt()
                        } catch (e: Exception) {
                            0
                        }
                    }
                }
            }

            SPUtils.printLog(TAG, sendCodeResponse?.message.toString())

            Unit
        }

        is ShuftiResult.Error -> {
            // Log error details
            val errorJson =
                JSONObject(ExceptionJsonMapper.map(result.exception)).toString()
            SocketIOManager.saveLog("SPMOB46", errorJson)


            fragment.binding.errorText.text =
                SPUtils.fetchPhraseAgainstID(fragment.mainViewModel.serviceList, "2229")
            fragment.binding.setErrorShown(true)
            fragment.clearOtpBoxes()
            // Unlike the error path inside Success, this path leaves noteText unchanged.
            fragment.binding.tagsLayout.getChildAt(0).requestFocus()

            fragment.mainViewModel.setProgressVisible(false)

            SPUtils.printLog(TAG, result.exception.message.toString())

            Unit
        }
    }
}
