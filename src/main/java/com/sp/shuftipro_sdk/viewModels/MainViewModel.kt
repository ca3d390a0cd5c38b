package com.sp.shuftipro_sdk.viewModels

import android.os.Handler
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sp.shuftipro_sdk.repository.base.IShuftiRepository
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SPUtils.checkIsObject
import com.sp.shuftipro_sdk.utilities.SPUtils.printLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.HashMap

class MainViewModel : ViewModel() {

    // ==============================
    // ---------- Services ----------
    // ==============================
    lateinit var authorizationHeader: String
    lateinit var encryptedId: String
    lateinit var retryServiceOrder: List<String>

    // ==============================
    // ---------- Repository ----------
    // ==============================
    private lateinit var repository: IShuftiRepository

    // ==============================
    // ---------- LiveData ----------
    // ==============================
    lateinit var encryptedResultLiveData: MutableLiveData<Any>
    lateinit var ocrLiveData: MutableLiveData<Any>
    lateinit var uploadLiveData: MutableLiveData<Any>
    lateinit var serviceStatusLiveData: MutableLiveData<Any>

    lateinit var currentServiceLiveData: MutableLiveData<String>
    lateinit var sdkStateLiveData: MutableLiveData<Boolean>
    lateinit var fragmentLiveData: MutableLiveData<String>
    lateinit var counterLiveData: MutableLiveData<Int>
    lateinit var proofLiveData: MutableLiveData<Boolean>

    // ==============================
    // ---------- Handler / Time ----------
    // ==============================
    lateinit var mainHandler: Handler
    /**
     * If this stays 0, pollingElapsedMillis ends up as the current epoch time rather than the time
     * since polling started.
     */
    var startTimeMillis: Long = 0L
    var pollingElapsedMillis: Long = 0L
    private var ocrPollingStopped = false
    var ocrInProgress = false
    var faceStepDone = false
    var persistentRetryAllowed: Boolean = false

    // ==============================
    // ---------- Core APIs ----------
    // ==============================
    /** Service status API */
    fun getServiceStatusApi(payload: JSONObject) = viewModelScope.launch {
        // encryptedId and authorizationHeader are lateinit. Calling any API before they are
        // assigned throws UninitializedPropertyAccessException.
        repository.getServiceStatus(
            serviceStatusLiveData, SPUtils.jsonToGson(payload), encryptedId, authorizationHeader
        )
    }

    /** Fetches verification data */
    fun getVerificationDataApi() = viewModelScope.launch {
        repository.fetchStatus(encryptedId, encryptedResultLiveData)
    }

    /** Fetches verification status */
    fun getVerificationStatusApi() = viewModelScope.launch {
        repository.verifyOtpCode(encryptedId, authorizationHeader, ocrLiveData)
    }


    // ==============================
    // ---------- Retry / Service ----------
    // ==============================
    /** Retry persistence service status after delay */
    private fun MainViewModel.retryPersistentServiceStatus() = viewModelScope.launch {
        // Each call launches a separate coroutine, and it is cancelled along with viewModelScope.
        delay(1500)
        fetchPersistenceServiceStatus()
    }

    internal fun sendHelpFeedback(stringMap: HashMap<String, String>) = viewModelScope.launch {
        repository.sendHeaders(stringMap, uploadLiveData)
    }


    // OCR polling starter
    fun startOcrPoling(
        Taglog: String, resultResponse: JSONObject, statusService: String
    ) = viewModelScope.launch {
        val pollDelay = 5000L
        // This only schedules one fetch 5000 ms later and the coroutine ends at once.
        // ocrPollingStopped is read when the fetch fires, so setting it during the wait skips that
        // fetch.
        mainHandler.postDelayed({
            if (!ocrPollingStopped) {
                fetchOcrField(Taglog, resultResponse, statusService)
                pollingElapsedMillis = System.currentTimeMillis() - startTimeMillis
            }
        }, pollDelay)
    }


    // ==============================
    // ---------- Navigation v2 ----------
    // ==============================
    /** Full flow update */
    private fun MainViewModel.nextScreenService(isStatusCheck: Boolean) = viewModelScope.launch {
        // Update header first
        if (!isStatusCheck) {
            setHeaderValue()
            printLog(TAG, "update header")
        }

        // The checks below read currentServiceLiveData after this pause, not at launch time.
        delay(500)

        printLog(TAG, "NextService ${currentServiceLiveData.value}")

        // Check retry exhausted
        if (isRetryExhausted()) {
            // An exhausted retry ends the flow before any skip, proof or service-specific branch
            // is tried.
            whenAllServicesDone()
            return@launch
        }

        // Skip address service
        if (isSkipAddressService()) {
            printLog(TAG, "isSkipAddressService")
            skipAddressService()
            return@launch
        }

        // Required proof missing → fetch service status
        if (isRequiredProofNullOrEmpty()) {
            printLog(TAG, "isRequiredProofNullOrEmpty")
            fetchServiceStatus()
            return@launch
        }

        // The persistence check runs only on a normal update and only for the document service.
        // Status checks fall through to the service branches.
        if (!isStatusCheck) {
            // Persistence Proof Check
            if (persistentRetryAllowed && currentServiceLiveData.value == "document") {
                printLog(TAG, "getPersistanceServiceStatusApi")
                fetchPersistenceServiceStatus()
                return@launch
            }
        }

        // EIDV Flow
        if (currentServiceLiveData.value == "ekyc_view") {
            printLog(TAG, "CODE_EIDV")
            fragmentLiveData.value = "FRAG_EIDV"
            return@launch
        }

        // Background Check Flow
        else if (currentServiceLiveData.value == "background_checks") {
            printLog(TAG, "CODE_BACKGROUND_CHECK")

            // Without background-check steps, the flow returns without changing the fragment.
            if (verificationData.data?.ocrInputs?.steps?.backgroundChecks != null) {
                ocrInProgress = true
                fragmentLiveData.value = "FRAG_OCR"
            }
            return@launch
        } else {
            // This is reached only when the service is not ekyc_view or background_checks, so
            // ocrInProgress stays as it was for ekyc_view.
            ocrInProgress = false
        }

        // Questionnaire Flow
        if (currentServiceLiveData.value == "questionnaire") {
            printLog(TAG, "CODE_QUESTIONNAIRE")
            fragmentLiveData.value = "FRAG_QUESTIONNAIRE"
            return@launch
        }

        // AML Ocr Flow
        else if (currentServiceLiveData.value == "aml_for_businesses") {
            printLog(TAG, "CODE_AML_CHECK")

            if (verificationData.data?.amlOcrInputs?.steps?.amlForBusinesses != null) {
                faceStepDone = true
                fragmentLiveData.value = "FRAG_OCR"
            }
            return@launch
        } else {
            // faceStepDone is cleared for every service that reaches this point other than
            // aml_for_businesses.
            faceStepDone = false
        }

        // KYB
        if (currentServiceLiveData.value == "kyb") {
            printLog(TAG, "CODE_KYB")
            fragmentLiveData.value = "FRAG_KYB"
            return@launch
        }

        // PHONE Entry
        else if (currentServiceLiveData.value == "phone") {
            printLog(TAG, "CODE_PHONE")

            verificationData.data?.pendingSteps?.let { steps ->
                val pendingSteps = checkIsObject(steps)
                pendingSteps?.phoneView?.let {
                    // Phone and email share FRAG_PHONE, and this flag tells them apart: false for
                    // phone, true for email.
                    sdkStateLiveData.value = false
                    fragmentLiveData.value = "FRAG_PHONE"
                }
            }
            return@launch
        }

        // EMAIL Entry
        else if (currentServiceLiveData.value == "email_verify") {
            printLog(TAG, "CODE_EMAIL")
            verificationData.data?.pendingSteps?.let { steps ->
                val pendingSteps = checkIsObject(steps)
                pendingSteps?.emailView?.let {
                    sdkStateLiveData.value = true
                    fragmentLiveData.value = "FRAG_PHONE"
                }
            }
            return@launch
        }

        // Default: reset the counter after a delay, then pick capture type
        viewModelScope.launch(Dispatchers.Main) {
            delay(2000)
            counterLiveData.value = 0
        }
        proofLiveData.value = true
        NavigateToCameraVideoOrProofSelection() // select camera, video, or proof screen

    }

    /** Sorts by position in the retry service order */
    private fun sortByServiceKey(list: MutableList<String>) {
        // An entry missing from retryServiceOrder gets index -1, so it sorts ahead of every listed
        // one. The sort is stable, so ties keep their order: with order [face, document],
        // [document, x, face] becomes [x, face, document].
        list.sortWith(compareBy { retryServiceOrder.indexOf(it) })
    }

}
