/*
 * Reacts to each state of the verification-data API call. Loading shows the please-wait loader and
 * progress. Success, when the response's error flag is explicitly false, copies the request
 * country, trims the pending steps and rebuilds the view model's retry and remaining service
 * queues, making the first queued service current. Error emits the exception over the socket and
 * calls nextScreenService with true.
 */
package com.sp.shuftipro_sdk.views

import androidx.lifecycle.lifecycleScope
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.VerificationData
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.viewModels.SocketEmitter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Implementing the function type lets an instance be passed wherever a ShuftiResult callback is
 * expected.
 */
internal class VerificationDataApiHandler(private val activity: ShuftiProMainActivity) :
    (ShuftiResult<*>) -> Unit {

    override fun invoke(result: ShuftiResult<*>) {
        when (result) {
            is ShuftiResult.Loading -> {
                // Show loading spinner
                activity.viewModel.waitingLoaderLiveData.value = "SHOW_PLEASE_WAIT_LOADING"
                activity.viewModel.setProgressVisible(true)
            }

            is ShuftiResult.Success<*> -> {
                // Handle successful API response
                activity.viewModel.setProgressVisible(false)
                // An unchecked cast: a Success carrying any other type throws ClassCastException
                // here.
                val verificationData = result.data as VerificationData

                // Parsed only for the log line below; it is null when the response has no pending
                // steps.
                val pendingStepsString = verificationData.data?.pendingSteps?.let {
                    SPUtils.checkIsObject(it)
                }
                SPUtils.printLog(TAG,"verificationDataApiPendingStep $pendingStepsString")

                // Only an explicit false proceeds. A null or true flag does nothing beyond the
                // progress hide above.
                if (verificationData.error != null && verificationData.error == false) {
                    verificationData.data?.request?.country?.let { it ->
                        activity.viewModel.request.country =  it
                        // An empty country string sets this flag to false.
                        DataClass.isUserSentCountryInRequestObject = it.isNotEmpty()
                    }
                    verificationData.data?.pendingSteps?.let{pendingStep->

                        val pendingSteps = SPUtils.checkIsObject(pendingStep)
                        // If the pending steps cannot be parsed, navigation continues without
                        // building retry queues.
                        if (pendingSteps != null) {
                            // Questionnaire and eKYC steps marked as initial verification are
                            // dropped so they are not retried.
                            if(pendingSteps.questionnaireView?.initialVerification==true)
                                pendingSteps.questionnaireView = null
                            if(pendingSteps.ekycView?.initialVerification==true)
                                pendingSteps.ekycView = null
                            activity.viewModel.pendingSteps = pendingSteps
                            // These flags depend only on whether the OCR inputs carry
                            // background-check and AML-for-businesses steps.
                            activity.viewModel.pendingSteps.hasBG = verificationData.data?.ocrInputs?.steps?.backgroundChecks != null

                            activity.viewModel.pendingSteps.hasAMl = verificationData.data?.amlOcrInputs?.steps?.amlForBusinesses != null

                            val pendingServices =
                                SPUtils.getPendingServicesFromPendingSteps(pendingSteps)

                            // Keep only services that can be retried, in retry order
                            val pending =
                                pendingServices
                                    .filter { it in activity.viewModel.retryServiceOrder }
                                    .sortedWith(RetryServiceOrderComparator(activity))
                                    // Persistent IDV runs the face before the document, whose step offers the stored IDs.
                                    .sortedBy { if (activity.viewModel.allowPersistentIdv) activity.viewModel.persistentSortedArray.indexOf(it) else 0 }

                            // Both queues are cleared before refilling, so a repeated response
                            // cannot leave duplicates. The header index also restarts at 1.
                            activity.viewModel.retryServices.clear()
                            activity.viewModel.remainingServices.clear()
                            activity.viewModel.headerIndexLiveData.value = 1
                            activity.viewModel.currentServiceLiveData.value = ""

                            // Example: pending [A, B] fills both lists with A, B and makes A
                            // current. An empty list leaves the current service blank.
                            pending.let {
                                activity.viewModel.retryServices.addAll(it)
                                activity.viewModel.remainingServices.addAll(it)
                                if (it.isNotEmpty()) {
                                    activity.viewModel.currentServiceLiveData.value = activity.viewModel.retryServices[0]
                                }
                            }
                            // This reads the view model's stored verification data, not this
                            // response.
                            activity.viewModel.verificationData.data?.request?.customCounty?.let {
                                DataClass.country = it
                            }
                            // Because the job runs on the lifecycle scope, it is cancelled if the
                            // activity is destroyed before 500 ms pass.
                            val hideProgressJob=activity.lifecycleScope.launch {
                                delay(500)
                                activity.viewModel.setProgressVisible(false)
                            }
                            if(hideProgressJob==null)
                                activity.viewModel.nextScreenService(false)

                        } else {
                            activity.viewModel.nextScreenService(false)
                        }
                    }?:kotlin.run {
                        // When the data has no pending steps, go straight to the next screen.
                        activity.viewModel.nextScreenService(false)
                    }

                }
            }

            is ShuftiResult.Error -> {
                // Handle API error
                val exception = result.exception
                // Serializes the exception to JSON and emits it under the SPMOB76 code before
                // moving on.
                SocketEmitter.emitEvent(
                    JSONObject(
                        ExceptionJsonMapper.buildErrorJson(
                            exceptionByService = exception
                        )
                    ), SocketIOManager, "SPMOB76"
                )
                activity.viewModel.setProgressVisible(false)
                activity.viewModel.nextScreenService( true)
            }
        }
    }

}
