package com.sp.shuftipro_sdk.views.fragment

import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.models.VerifyOtpResponse
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.views.ExceptionJsonMapper
import org.json.JSONObject

private val TAG = "PhoneFragment"

/**
 * Observer for the verify code response.
 *
 * Processes the response after verifying a submitted OTP code:
 * - Loading state: Marks processing and disables input fields
 * - Success state: Hands the result to the fragment's success handling
 * - Error state: Shows error UI and re-enables input for another attempt
 *
 * @param fragment Reference to the parent fragment
 */
internal class VerifyCodeResponseObserver(
    private val fragment: PhoneFragment
) : (Any?) -> Unit by { value ->
    val result = value as ShuftiResult<*>
    SPUtils.printLog(TAG, result.toString())
    when (result) {
        is ShuftiResult.Loading -> {
            // The flag is set before inputs are disabled. Only the error branch here clears it
            // again.
            fragment.isProcessing = true
            fragment.disableEnable(false)

            Unit
        }

        is ShuftiResult.Success<*> -> {
            // This branch neither resets isProcessing nor re-enables input;
            // verifyCodeSuccessHandle owns that.
            fragment.verifyCodeSuccessHandle(result as ShuftiResult.Success<VerifyOtpResponse>)

            Unit
        }

        is ShuftiResult.Error -> {
            // Clearing the flag first lets the next submission go through after a failure.
            fragment.isProcessing = false
            // Log error details
            val errorJson =
                JSONObject(ExceptionJsonMapper.map(result.exception)).toString()
            SocketIOManager.saveLog("SPMOB46", errorJson)
            fragment.mainViewModel.setProgressVisible(false)

            SPUtils.printLog(TAG, result.exception.message.toString())
            // Re-enable input for another attempt
            fragment.disableEnable(true)
            fragment.binding.errorText.text =
                SPUtils.fetchPhraseAgainstID(fragment.mainViewModel.serviceList, "3550")
            fragment.binding.setErrorShown(true)
            fragment.clearOtpBoxes()
            fragment.binding.tagsLayout.getChildAt(0).requestFocus()

            Unit
        }
    }
}
