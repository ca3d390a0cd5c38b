package com.sp.shuftipro_sdk.views

import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.sp.shuftipro_sdk.adapters.ExceptionLogger
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.models.ExceptionModel
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.VerificationData
import com.sp.shuftipro_sdk.utilities.LocaleHelper
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.Locale

/**
 * Observer for the verification data API result.
 *
 * Loading — logs the state and updates the progress state on the view model.
 *
 * Success — if `data.error` is true, a `request.invalid` event is built and
 * delivered as the verification result. Otherwise the response is stored on
 * the view model, the flags in `data.settings` are copied into `DataClass`,
 * layout directions are synced with the current locale and the theme colors
 * are applied when the response carries an allowed theme.
 *
 * Error — records the exception, logs it to the socket as SPMOB44 and
 * delivers the exception message as the verification result.
 */
internal class VerificationDataApiResponseObserver(
    private val activity: ShuftiProMainActivity
) : (ShuftiResult<VerificationData>) -> Unit {

   override fun invoke(result: ShuftiResult<VerificationData>) {
        when (result) {
            is ShuftiResult.Loading -> {
                SPUtils.printLog(TAG, "Verification Api $result")
                activity.viewModel.setProgressVisible(true)
                activity.viewModel.hideLoading()
            }

            is ShuftiResult.Success -> {
                SPUtils.printLog(TAG, "Verification Api result")
                val verificationData = result.data
                if (verificationData.data?.error == true) {

                    // The default message is replaced only when the response carries its own
                    // message; put on an existing key overwrites it.
                    val event = JSONObject().apply {
                        put("event", "request.invalid")
                        put("message", "Invalid request ID provided")
                    }

                    SPUtils.printLog(TAG, "error true")

                    verificationData.data?.message?.let {
                        event.put("message", it)
                        SPUtils.printLog(
                            TAG,
                            verificationData.data?.message.toString()
                        )
                    }

                    // The invalid-request result is delivered here, and none of the success setup
                    // below runs for this response.
                    activity.viewModel.deliverVerificationResult(SPUtils.jsonToHashMap(event.toString()))

//            Setup redirect url if its present
                } else {

                    // Assigned only when present, so a redirect URL from an earlier response is
                    // kept when this one has none.
                    if(verificationData.data?.request?.redirectUrl != null){
                        DataClass.requestRedirectUrl = verificationData.data?.request?.redirectUrl!!
                    }

                    activity.lifecycleScope.launch { setBackSideProofsAfterDelay(activity) }
                    SocketIOManager.saveLog("SPMOB44", verificationData.data?.pendingSteps.toString())
                    activity.viewModel.verificationData = verificationData

                    // The country match is case-insensitive, so "AE" and "ae" both set uaeCountry.
                    // Any non-empty country sets userSentCountryInRequestObject. Neither flag is
                    // reset to false here.
                    if (!verificationData.data?.request?.country.isNullOrEmpty()) {
                        if (verificationData.data!!.request!!.country!!.lowercase() == "ae") {
                            DataClass.isUaeCountry = true
                        }
                        DataClass.isUserSentCountryInRequestObject = true
                    }

                    activity.checkDisableBBVSdk()



                    // Each flag below is assigned from its presence in settings, so a flag missing
                    // from the list becomes false. When settings is null, nothing is assigned and
                    // earlier values stay.
                    activity.viewModel.verificationData.data?.settings?.let { list ->

                        // Set true if the NFC id card flag exists in the list, else false
                        DataClass.isIdCardNfcEnabled = list.contains("SDK_ENABLE_NFC_ID_CARD")

                        // Set true if the software rendering flag exists in the list
                        DataClass.enableSoftwareRenderingForBitmap = list.contains("ENABLE_SOFTWARE_RENDERING_SDK")

                        DataClass.isSdkCustomisation181Enable = list.contains("SDK_CUSTOMISATION_181")

                        DataClass.configObject.SDK_CUSTOMISATION_53672 = list.contains("SDK_CUSTOMISATION_53672")

                        DataClass.isBehrainCustomization = list.contains("SDK_CUSTOMISATION_48083")

                        DataClass.configObject.SDK_DISABLE_CANCEL_VERIFICATION =
                            list.contains("SDK_DISABLE_CANCEL_VERIFICATION")


                        // This one is inverted: the consent screen stays on unless
                        // REMOVE_CONSENT_SCREEN_SDK is listed.
                        DataClass.hasConsentScreen = !(list.contains("REMOVE_CONSENT_SCREEN_SDK"))

                        DataClass.disableNsFrame = list.contains("DISABLE_NS_VIDEO_FRAMES_SDK")

                        DataClass.isPrintLog = list.contains("ENABLE_SDK_LOGS")

                    }

                    // SPMOB0 is logged only when a reference is present and encrypted_id is
                    // non-empty.
                    activity.viewModel.verificationData.data?.request?.reference?.let { ref ->
                        DataClass.reference = ref
                        if(DataClass.encrypted_id.isNotEmpty()){
                            SocketIOManager.saveLog("SPMOB0", DataClass.spmob0.toString())
                        }
                    }


                    activity.viewModel.verificationData.data?.settings?.let { list ->
                        // Set true if the white label flag exists in the list, else false
                        DataClass.isWhiteLable = list.contains("SDK_WHITE_LABEL_SOLUTION")

                        activity.viewModel.documentLiveData.value = list.contains("SDK_WHITE_LABEL_SOLUTION")
                    }

                    activity.setVerificationData(result) // Setting response to main activity




                    // Layout directions follow Locale.getDefault() at this moment. The views are
                    // invalidated afterwards so the new direction is redrawn.
                    if (activity.viewModel.languageChanged) {

                        activity.binding.loaderLayout.layoutDirection =
                            android.text.TextUtils.getLayoutDirectionFromLocale(java.util.Locale.getDefault())
                        activity.binding.rootLayout.layoutDirection =
                            android.text.TextUtils.getLayoutDirectionFromLocale(java.util.Locale.getDefault())

                        activity.binding.webViewLayout.layoutDirection =
                            android.text.TextUtils.getLayoutDirectionFromLocale(java.util.Locale.getDefault())

                        activity.navController.popBackStack()
                        activity.showConsentScreen(true)

                        // Resetting livedata

                        activity.viewModel.persistentStatusLiveData.value = null

                        activity.binding.loaderLayout.invalidate()
                        activity.binding.rootLayout.invalidate()
                        activity.binding.webViewLayout.invalidate()

                        SPUtils.removeBlurViewGroup(activity.binding.loaderLayout)

                        // This step runs on the IO dispatcher, unlike the other delayed steps, which
                        // use the default lifecycleScope dispatcher.
                        activity.lifecycleScope.launch(Dispatchers.IO) { enableButtonAfterDelay(activity) }

                    }else {

                        // The locale is set before the direction reads below, which take
                        // Locale.getDefault().
                        LocaleHelper.setLocale(activity,
                            DataClass.language
                        )

                        activity.binding.loaderLayout.layoutDirection =
                            TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())

                        activity.binding.rootLayout.layoutDirection =
                            TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())

                        activity.binding.webViewLayout.layoutDirection =
                            TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())

                    }


                    // The delayed refresh is skipped only when retryServices is exactly
                    // ["ekyc_view"]. An empty list stops at the size check, so index 0 is never
                    // read.
                    if (activity.viewModel.retryServices.size != 1 || activity.viewModel.retryServices[0] != "ekyc_view") {
                        activity.viewModel.scheduleDelayedRefresh()
                    }

                    // Theme colours apply only when allowedTheme is non-null. Loader colours are
                    // applied before setThemeColors.
                    result.data.data?.allowedTheme?.let {
                        activity.binding.applyLoaderColors()
                        AppColors.setThemeColors(it)
                        activity.lifecycleScope.launch { applySystemBarsAfterDelay(activity) }
                    }
                // Check for any latest sdk updates

                activity.checkLatestSdkUpdates(result.data)




                }

            }

            is ShuftiResult.Error -> {

                SPUtils.printLog(TAG, "Verification Api $result")
                val exception = result.exception

                // The exception model is queued in pendingRequests under the tag
                // VERIFICATION_DATA.
                activity.viewModel.exceptionModel = ExceptionModel(true, "VERIFICATION_DATA")
                activity.viewModel.pendingRequests.add(activity.viewModel.exceptionModel)

                SocketIOManager.saveLog("SPMOB44", JSONObject(ExceptionJsonMapper.toMap(exception)).toString())

                ExceptionLogger.logException(exception, SPUtils, TAG)

                // The exception message is parsed as JSON. A null message becomes the string
                // "null".
                activity.viewModel.deliverVerificationResult(
                    SPUtils.jsonToHashMap(exception.message.toString())
                )

                activity.lifecycleScope.launch { hideProgressAfterDelay(activity) }
            }
        }
    }




}
