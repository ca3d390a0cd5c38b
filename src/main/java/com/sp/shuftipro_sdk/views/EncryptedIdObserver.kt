/*
 * Reacts to encrypted-ID API results for the main activity. When the background-check test on the
 * returned EncryptedID is false, it stores the extracted ID, tags Sentry, emits SPMOB42, connects
 * the socket and then requests data. Otherwise it posts the declined reason and a status key and
 * jumps to the result fragment. Loading tints the system bars for the current theme and shows the
 * wait loader. Errors queue an ExceptionModel, emit the exception and deliver a result map.
 */
package com.sp.shuftipro_sdk.views

import android.graphics.Color
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.models.ExceptionModel
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.models.shuftiproModel.encryptedIDDataModel.EncryptedID
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.viewModels.SocketEmitter
import io.sentry.Sentry
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

class EncryptedIdObserver(private val activity: ShuftiProMainActivity):(ShuftiResult<*>) -> Unit {
    override fun invoke(result: ShuftiResult<*>) {
        SPUtils.printLog(TAG, "EncryptedID Api $result")
        when (result) {
            is ShuftiResult.Success<*> -> {
                // The normal flow runs only when checkBackgroundChecks returns false; a true
                // result skips straight to the result screen below.
                if (!activity.checkBackgroundChecks(result.data as EncryptedID)) {
                    activity.viewModel.encryptedId = SPUtils.extractEncryptedID(result.data as EncryptedID)
                    Sentry.configureScope { scope ->
                        scope.setTag("app_url", SPUtils.extractEncryptedID(result.data as EncryptedID))
                    }
                    val jsonObject: JSONObject = JSONObject(Gson().toJson(result.data))
                    SocketEmitter.emitEvent(jsonObject, SocketIOManager.Companion,"SPMOB42")
                    // The ID is stored on the view model before the socket connect and getDataApi
                    // run, and both are called in this order.
                    activity.viewModel.connectAndEmitFirstLog(activity)
                    SPUtils.printMaskLog(TAG, activity.viewModel.encryptedId)
                    SPUtils.printMaskLog(TAG, activity.viewModel.authorizationHeader)
                    activity.getDataApi()
                }else{
                    val data: EncryptedID = result.data as EncryptedID

                    if (data.declinedReason!=null) {
                        activity.viewModel.requestIdLiveData.postValue(data.declinedReason.toString())
                    }
                    // showResults "0" always gives "request.pending". Otherwise an event of
                    // "verification.accepted" passes through, and any other event, null included,
                    // becomes "request.bg_checks".
                    activity.viewModel.statusMessageLiveData.postValue(
                        if (activity.viewModel.verificationData.data?.request?.showResults=="0") "request.pending" else if (data.event=="verification.accepted") "verification.accepted" else "request.bg_checks"
                    )
                    // setValue applies at once and needs the main thread, while the posted values
                    // above reach observers on a later main-thread pass.
                    activity.viewModel.fragmentLiveData.value = "FRAG_RESULT"

                }
            }
            is ShuftiResult.Loading -> {// Loading UI
                // Dark mode uses a fixed bar color with light icons. Otherwise icons turn dark
                // unless shuftiproLightIcon is set, and the bars take AppColors.backGroundColor.
                if(DataClass.isDarkModeEnabled){
                    SPUtils.setSystemBarIconsDark(false,activity.window)
                    SPUtils.setStatusBarColor(Color.parseColor("#1F2428"), activity.window,activity.binding.rootLayout)
                    SPUtils.setNavBarColor(Color.parseColor("#1F2428"), activity.window,activity.binding.rootLayout)
                }else {
                    SPUtils.setSystemBarIconsDark(!DataClass.configObject.shuftiproLightIcon,activity.window)
                    SPUtils.setStatusBarColor(AppColors.backGroundColor, activity.window,activity.binding.rootLayout)
                    SPUtils.setNavBarColor(AppColors.backGroundColor, activity.window,activity.binding.rootLayout)
                }
                activity.viewModel.waitingLoaderLiveData.postValue("SHOW_PLEASE_WAIT_LOADING")
                activity.viewModel.setProgressVisible(true)
            }
            is ShuftiResult.Error -> {
                val exception = result.exception
                activity.viewModel.exceptionModel = ExceptionModel(true, "ENCRYPTED_KEY")
                // The same model instance is kept in exceptionModel and appended to
                // pendingRequests, tagged "ENCRYPTED_KEY".
                activity.viewModel.pendingRequests.add(activity.viewModel.exceptionModel)

                SocketEmitter.emitEvent(JSONObject(ExceptionJsonMapper.toJson(exception)), SocketIOManager.Companion,"SPMOB42")

                activity.viewModel.deliverVerificationResult(
                    SPUtils.jsonToHashMap(exception.message.toString())
                )
                // The result is delivered first, and progress is hidden 500 ms later. The
                // coroutine runs in the activity's lifecycle scope, so it is cancelled if the
                // activity is destroyed.
                activity.lifecycleScope.launch {
                    delay(500)
                    activity.viewModel.setProgressVisible(false)
                }
            }
        }
    }

}
