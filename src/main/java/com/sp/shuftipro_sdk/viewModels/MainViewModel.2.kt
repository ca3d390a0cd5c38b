package com.sp.shuftipro_sdk.viewModels

import android.os.Handler
import android.os.Looper
import android.util.Base64
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sp.shuftipro_sdk.DependencyProvider
import com.sp.shuftipro_sdk.listener.ShuftiVerifyListener
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.models.ExceptionModel
import com.sp.shuftipro_sdk.models.ServiceStatusResponse
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.models.persistantModel.PersistantServiceStatusResponse
import com.sp.shuftipro_sdk.models.persistantModel.PersistentProfile
import com.sp.shuftipro_sdk.models.serviceOCRModel.ServiceOCRData
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.PendingSteps
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.Request
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.VerificationData
import com.sp.shuftipro_sdk.models.verificationStatusModel.Data
import com.sp.shuftipro_sdk.models.verificationStatusModel.VerificationStatusResponse
import com.sp.shuftipro_sdk.repository.IShuftiRepositoryImp
import com.sp.shuftipro_sdk.utilities.MonitorLiveConnection
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.views.ShuftiProMainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.LinkedList
import java.util.concurrent.TimeUnit

private val TAG = MainViewModel::class.java.simpleName

class MainViewModel : ViewModel() {

    private var verificationStatusData: Data? = null

    var statusReceived = false
    var pollingEnabled = false
    private var languageChanged = false

    private var flowCompleted = false

    var delayedRefreshScheduled = false
    var persistentRetryAllowed: Boolean = false

    private var liveConnectionMonitor: MonitorLiveConnection? = null

    var allServicesDone: Boolean = false


    private var pollingElapsedTime: Long = 0L
    var serviceStatusResponse: ServiceStatusResponse? = null
    var retryRequired: Boolean = false

    var encryptedPayload: JSONObject? = null

    private var isVerificationDataReceived = false


    lateinit var resultCallBack: ShuftiVerifyListener

    private var sdkProcess: Boolean = false

    private var isResetting: Boolean = false


    private var isOCRPending: Boolean = false
    private var skipAddressService: Boolean = false
    private var isProofCase: Boolean = false  // Flag for proof case
    var setFaceService: Boolean = false
    private var startTime: Long = System.currentTimeMillis()

    var persistentProfileList: List<PersistentProfile>? = null

    val referenceId: String = ""
    val uiEventLiveData = MutableLiveData<Any>()
    val loadingStateLiveData = MutableLiveData<Any>()
    val errorStateLiveData = MutableLiveData<Any>()
    val resultStateLiveData = MutableLiveData<Any>()
    val cancelStateLiveData = MutableLiveData<Any>()
    private val sdkStateLiveData = MutableLiveData<Boolean>(false)
    val consentLiveData = MutableLiveData<Boolean>(false)
    val faceLiveData = MutableLiveData<Boolean>(false)
    val loadingVisibleLiveData = MutableLiveData<Boolean>(false)

    val documentLiveData = MutableLiveData<Boolean>(false)
    val addressLiveData = MutableLiveData<Boolean>(false)
    val kybLiveData = MutableLiveData<Boolean>(false)
    val backgroundChecksLiveData = MutableLiveData<Boolean>(false)
    val emailLiveData = MutableLiveData<Boolean>(false)
    val serviceLiveData = MutableLiveData<Boolean>(false)
    val buttonEnabledLiveData = MutableLiveData<Boolean>(false)
    val progressVisibleLiveData = MutableLiveData<Boolean>(false)
    val phoneLiveData = MutableLiveData<Boolean>(false)
    private val pendingLiveData = MutableLiveData<Boolean>(false)
    val consentStatusLiveData = MutableLiveData<Boolean>(false)
    val questionnaireLiveData = MutableLiveData<Boolean>(false)
    val reasonLiveData = MutableLiveData<Any>()
    val statusMessageLiveData = MutableLiveData<String>("")
    val requestIdLiveData = MutableLiveData<String>("")
    val retryFlagLiveData = MutableLiveData<Boolean>(false)
    val proofLiveData = MutableLiveData<Boolean>(false)
    val proofListLiveData = MutableLiveData<ArrayList<Any>>(arrayListOf())
    val counterLiveData = MutableLiveData<Int>(0)
    private val quesIndexLiveData = MutableLiveData<Int>()
    val headerIndexLiveData = MutableLiveData<Int>(1)
    val currentServiceLiveData = MutableLiveData<String>("")
    val finalServiceLiveData = MutableLiveData<Boolean>(false)
    val persistentLiveData = MutableLiveData<Boolean>(false)

    var currentLanguage: String = ""


    val fragmentLiveData = MutableLiveData<String>("")
    var encryptedId = ""
    var rsaKeyValue = ""
    var sessionValue = ""
    var client_id = ""
    var verificationData = VerificationData()
    var request = Request()
    var serviceList: List<String> = arrayListOf()
    var pendingSteps: PendingSteps = PendingSteps()


    // Retry back service order while getting respective status
    var retryServiceOrder = arrayListOf(
        "email_verify",
        "phone",
        "document",
        "document_two",
        "address",
        "consent",
        "face",
        "kyb",
        "background_checks",
        "aml_for_businesses",
        "questionnaire",
        "ekyc_view"
    )
    val serviceOrder = arrayListOf(
        "email_verify",
        "phone",
        "face",
        "document",
        "document_two",
        "address",
        "consent",
        "kyb",
        "background_checks",
        "aml_for_businesses",
        "questionnaire",
        "ekyc_view"
    )

    val mainHandler = Handler(Looper.getMainLooper())

    private val resultIconLiveData =
        MutableLiveData<String>("file:///android_asset/result_cross.svg")

    private var authorizationHeader: String = ""
    private var retryDelayMillis: Long = 10000L

    val remainingServices: ArrayList<String> = arrayListOf<String>()
    val retryServices: ArrayList<String> = arrayListOf<String>()

    val verificationResponseLiveData = MutableLiveData<Any>()
    val skipAddressLiveData = MutableLiveData<Any>()
    val statusLiveData = MutableLiveData<Any>()

    private var requestParams: HashMap<String, Any> = hashMapOf()

    var exceptionModel = ExceptionModel()


    val pendingRequests = LinkedList<suspend () -> Unit>()

    val waitingLoaderLiveData: MutableLiveData<String> =
        MutableLiveData<String>("SHOW_PLEASE_WAIT_LOADING")
    val uploadLiveData = MutableLiveData<Any>()

    val ocrLiveData = MutableLiveData<Any>()
    val feedbackLiveData = MutableLiveData<Any>()
    val languageLiveData = MutableLiveData<Any>()
    val sdkVersionLiveData = MutableLiveData<Any>()
    val helpLiveData = MutableLiveData<Any>()

    val finalResultLiveData = MutableLiveData<Any>()
    private val presenceLiveData = MutableLiveData<Any>()
    val ocrResultLiveData = MutableLiveData<Any>()
    val ocrSuccessLiveData = MutableLiveData<Any>()
    private val repository: IShuftiRepositoryImp =
        DependencyProvider.provideRepository()

    val privacyPolicyLiveData = MutableLiveData<Any>()
    val verificationCompletedLiveData = MutableLiveData<Boolean>(false)
    val cancelButtonLiveData = MutableLiveData<Boolean>(false)

    init {
        if (!DataClass.isSingleWebSdk && DataClass.encrypted_id.isEmpty()) {
            loadAuthorizationHeader()
        }
        resultCallBack = DataClass.shuftiVerifyListener

    }

    fun scheduleDelayedRefresh() {
        if (!delayedRefreshScheduled) {
            delayedRefreshScheduled = true

            mainHandler.postDelayed({
                getVerificationStatusApi()
            }, retryDelayMillis)

        }
    }

    fun loadAuthorizationHeader() {
        if (DataClass.authObject.accessToken?.isNotEmpty() == true) {
            authorizationHeader = "Bearer ${DataClass.authObject.accessToken}"
        } else if (DataClass.authObject.clientId.isNotEmpty() && DataClass.authObject.secret.isNotEmpty()) {
            val encodedCredentials = Base64.encodeToString(
                "${DataClass.authObject.clientId}:${DataClass.authObject.secret}".toByteArray(),
                Base64.NO_WRAP
            )
            authorizationHeader = "Basic $encodedCredentials"
        }
    }


    fun changeLanguageApi(languageCode: String) {

        languageChanged = true
        viewModelScope.launch(Dispatchers.IO) {
            changeLanguageApi(this@MainViewModel, languageCode)

        }
    }

    fun connectAndEmitFirstLog(context: ShuftiProMainActivity) {
        SocketIOManager.encryptedID = encryptedId
        SocketIOManager.lifecycleCoroutineScope = viewModelScope
        SocketIOManager.connect()

        SocketIOManager.verificationResponseListener = ConnectAndEmitFirstLog(this)

    }

    fun getFinalResult(authToken: String, ref: String) {
        val json = JsonObject().apply {
            addProperty("reference", ref)
        }
        SocketIOManager.saveLog("SPMOB71", json.toString())
        viewModelScope.launch(Dispatchers.IO) {
            getFinalResult(this@MainViewModel, authToken, json)

        }
    }

    fun updateConsentApi(status: String) {
        val json = JsonObject().apply {
            addProperty("request_id", encryptedId)
            addProperty("consent_status", status)
            addProperty("source", "user")
        }
        SocketIOManager.saveLog("SPMOB69", json.toString())

        viewModelScope.launch {

            updateConsentApi(this@MainViewModel, json)

        }
    }


    fun getServiceStatusApi() {

        if (!isVerificationDataReceived) {
            val jsonObject = JSONObject()

            jsonObject.put("current_retry_service", currentServiceLiveData.value)
            jsonObject.put("source", "user")

            val log = "Current Service: ${currentServiceLiveData.value}"
            SocketIOManager.saveLog("SPMOB48", log)
            viewModelScope.launch {
                getServiceStatusApi(this@MainViewModel, jsonObject)
            }
        }
    }

    fun handlePersistentServiceStatus(result: ShuftiResult.Success<PersistantServiceStatusResponse>) {

        if (result.data.error == false) {
            val endTime = result.data.endPersistentWaitTime
            val retry = result.data.continuePolling
            val profiles = result.data.persistentProfiles?.persistentProfiles
            if (endTime != null) {
                if (!endTime) {

                    if (profiles != null) {
                        persistentProfileList = profiles
                        fragmentLiveData.value = "FRAG_PERSISTENT"
                    } else {
                        if (retry != null && retry == true) {
                            viewModelScope.launch {
                                persistentStatusPoll(this@MainViewModel)
                            }
                        }
                    }
                } else {
                    persistentRetryAllowed = false
                    nextScreenService(true)
                }

            } else {
                if (profiles != null) {
                    persistentProfileList = profiles
                    fragmentLiveData.value = "FRAG_PERSISTENT"
                }
            }

        }
    }

    // Picks the capture, upload, video or proof-selection screen from the current service's settings
    private fun navigateToCameraVideoOrProofSelection() {
        var cameraStatus = SPUtils.getServiceLevelStatus(
            true, pendingSteps, currentServiceLiveData.value!!, request
        )
        var uploadStatus = SPUtils.getServiceLevelStatus(
            false, pendingSteps, currentServiceLiveData.value!!, request
        )
        if (cameraStatus == "0" && uploadStatus == "0") {
            cameraStatus = "1"
        }
        var modeStatus = SPUtils.getServiceLevelModeStatus(
            pendingSteps, currentServiceLiveData.value!!, request
        )
        if (currentServiceLiveData.value == "face" && persistentRetryAllowed) {
            uploadStatus = "0"
            cameraStatus = "1"
            modeStatus = "image_only"
        }
        val isAddress = currentServiceLiveData.value == "address"
        val bothAllowed = cameraStatus == "1" && uploadStatus == "1"
        val cameraOnly = cameraStatus == "1" && uploadStatus == "0"
        fragmentLiveData.value = when {
            isAddress && bothAllowed && !modeStatus.contains("any") -> "FRAG_UPLOAD"
            bothAllowed || (cameraOnly && modeStatus.contains("any")) -> "FRAG_PROOF_SELECTION"
            cameraOnly && modeStatus.contains("image_only") -> "FRAG_CAMERA"
            cameraOnly && modeStatus.contains("video_only") -> "FRAG_VIDEO"
            cameraStatus == "0" && uploadStatus == "1" -> "FRAG_UPLOAD"
            else -> "FRAG_CAMERA"
        }
    }

    private fun fetchOcrField(encryptedValue: String, ocrObject: JSONObject, currentService: String) {
        viewModelScope.launch {
            fetchOcrFieldApi(this@MainViewModel, encryptedValue, ocrObject)
        }
    }

    private fun isRequiredProofNullOrEmpty(): Boolean {
        return when (currentServiceLiveData.value) {
            "document_two" -> pendingSteps.documentTwoView?.requiredProofs.isNullOrEmpty()
            "address" -> pendingSteps.addressView?.requiredProofs.isNullOrEmpty()
            "face" -> pendingSteps.faceView?.requiredProofs.isNullOrEmpty()
            "document" -> pendingSteps.documentView?.requiredProofs.isNullOrEmpty()
            "consent" -> pendingSteps.consentView?.requiredProofs.isNullOrEmpty()
            else -> false
        }
    }

    private fun isSkipAddressService(): Boolean {
        return currentServiceLiveData.value == "address" && !skipAddressService &&
                !remainingServices.contains("document") &&
                verificationData.data?.settings
                    ?.contains("SKIP_ADDRESS_SERVICE_IF_ADDRESS_IS_IN_DOCUMENT_SERVICE") == true
    }

    // Advances the retry header and switches to the next retry service
    private fun setHeaderValue() {
        val headerIndex = headerIndexLiveData.value!!
        val nextIndex = headerIndex + 1
        headerIndexLiveData.value = nextIndex
        if (nextIndex <= retryServices.size) {
            currentServiceLiveData.value = retryServices[headerIndex]
            if (nextIndex != 1) {
                remainingServices.removeAt(0)
            }
            SocketIOManager.saveLog("SPMOB62", remainingServices.toString())
        }
    }

    private suspend fun skipAddressService() {
        val jsonObject = JSONObject()
        jsonObject.put("sample_key", "sample_key")
        SPUtils.printLog(TAG, "rsaKey ${verificationData.data?.request?.rsaPublicKey}")
        val encryptedObject = SPUtils.encryptData(
            encryptedId, jsonObject.toString(), verificationData.data?.request?.rsaPublicKey
        )
        if (encryptedObject != null) {
            repository.skipAddressService(
                authorizationHeader, SPUtils.jsonToGson(encryptedObject), skipAddressLiveData
            )
        }
    }

    private fun whenAllServicesDone() {
        if (DataClass.demoApp && DataClass.configObject.demoAppRequest) {
            allServicesDone = true
            getFinalResult(authorizationHeader, DataClass.reference)
        } else if (verificationData.data?.request?.showResults == "0") {
            allServicesDone = true
            statusMessageLiveData.postValue("request.pending")
            fragmentLiveData.value = "FRAG_RESULT"
        } else if (!isVerificationDataReceived) {
            retryDelayMillis = 5000L
            SocketIOManager.saveLog("SPMOB63", "")
            SocketIOManager.saveLog("SPMOB64", retryDelayMillis.toString())
            if (pollingEnabled) {
                getVerificationStatusApi()
            }
            setProgressVisible(true)
            fragmentLiveData.value = "FRAG_LOADER"
            SPUtils.printLog(TAG, "All Services Completed")
        }
    }

    fun nextScreenService(source: Boolean) {
        SPUtils.printLog(TAG, "CurrentService ${currentServiceLiveData.value}")
        finalServiceLiveData.value = true
        try {
        viewModelScope.launch {
            nextScreenService(source , this@MainViewModel)

        }
        }catch (e: Exception) {
            e.message
        }


    }

    fun fetchEncryptedIDApi() {
        viewModelScope.launch(Dispatchers.IO) {
            fetchEncryptedIdApi(this@MainViewModel)

        }
    }

    fun fetchData() {

        viewModelScope.launch(Dispatchers.IO) {
            fetchDataApi(this@MainViewModel)

        }
    }

    fun getPersistanceServiceStatusApi() {
        val currentService = "face"
        val jsonObject = JSONObject()

        jsonObject.put("current_retry_service", currentService)
        jsonObject.put("source", "user")

        val log = "Current Service: ${currentServiceLiveData.value}"
        SocketIOManager.saveLog("SPMOB48", log)
        viewModelScope.launch {
            getPersistanceServiceStatusApi(this@MainViewModel, jsonObject)
        }
    }

    fun getVerificationDataApi() {

        viewModelScope.launch(Dispatchers.IO) {
            getVerificationDataApi(this@MainViewModel)

        }
    }

    fun getVerificationStatusApi() {
        SocketIOManager.saveLog("SPMOB59", "")
        viewModelScope.launch {
            getVerificationStatusApi(this@MainViewModel)
        }
    }

    fun uploadService(
        authToken: String,
        serviceObject: JSONObject,
        updatePercentage: MutableLiveData<Int>
    ) {
        SPUtils.printLog(TAG, "rsaKey ${verificationData.data?.request?.rsaPublicKey}")
        val payloadBytes = serviceObject.toString().toByteArray().size
        val payloadKb = payloadBytes / 1024
        val payloadMb = payloadKb / 1024
        SPUtils.printLog("PayloadSize", "Size: $payloadBytes bytes, $payloadKb KB, $payloadMb MB")
        // Payloads of 20 MB or more are kept unencrypted
        encryptedPayload = if (payloadMb < 20) {
            SPUtils.encryptData(
                encryptedId, serviceObject.toString(), verificationData.data?.request?.rsaPublicKey
            ) ?: serviceObject
        } else {
            serviceObject
        }
        if (!isVerificationDataReceived) {
            try {
                viewModelScope.launch(Dispatchers.IO) {
                    uploadServiceApi(this@MainViewModel, serviceObject, authToken, updatePercentage)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun startOcrPoling(encryptedValue: String, ocrObject: JSONObject, currentService: String) {
        if (!isVerificationDataReceived) {
            if (pollingElapsedTime < TimeUnit.SECONDS.toMillis(60L)) {
                SocketIOManager.saveLog("SPMOB51", "Current Service: $currentService")
                viewModelScope.launch {
                    startOcrPolingApi(this@MainViewModel, encryptedValue, ocrObject, currentService)
                }
            } else {
                ocrSuccessLiveData.value = ShuftiResult.Success(ServiceOCRData(null, null, true))
                fragmentLiveData.value = "FRAG_OCR"
            }
        }
    }


    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }

    fun getAndroidSdkLatestVersion() {
        viewModelScope.launch(Dispatchers.IO) {
            getAndroidSdkLatestVersion(this@MainViewModel)
        }
    }

    fun getReactSdkLatestVersion() {
        viewModelScope.launch(Dispatchers.IO) {
            getReactSdkLatestVersion(this@MainViewModel)
        }
    }

    fun getFlutterSdkLatestVersion() {
        viewModelScope.launch(Dispatchers.IO) {
            getFlutterSdkLatestVersion(this@MainViewModel)

        }
    }


    fun sendHelpFeedback(body: HashMap<String, Any>) {

        val requestJsonObject = JSONObject(Gson().toJson(body))
        SocketIOManager.saveLog("SPMOB81", requestJsonObject.toString())
        viewModelScope.launch(Dispatchers.IO) {
            sendHelpFeedbackApi(this@MainViewModel, body)
        }
    }

    fun handleVerificationApiResponse(result: ShuftiResult.Success<VerificationStatusResponse>) {

        if (result.data.data == null) {
            // If data is null, retry after delay
            mainHandler.postDelayed({
                refreshStatusIfPending(this)
            }, retryDelayMillis)
            isVerificationDataReceived = false
        } else {

            result.data.data?.let {
                verificationStatusData = it
            }

            val verificationData = result.data.data
            isVerificationDataReceived = true

            if (DataClass.demoApp && DataClass.configObject.demoAppRequest) {
                allServicesDone = true
                getFinalResult(authorizationHeader, DataClass.reference)
                return
            }
            loadingVisibleLiveData.value = false

            // Handle retry case
            if (verificationData?.hasRetry == true) {
                mainHandler.postDelayed({
                    retryStatusIfPending(this)
                }, retryDelayMillis)
                isVerificationDataReceived = false


                retryFlagLiveData.value = false
                reasonLiveData.value = result.data.data?.reason
                // Sort retryServices according to retryServiceOrder
                val sortedRetryServices = result.data.data!!.retryServices
                    .filter {
                        it in retryServiceOrder
                    }
                    .sortedBy { retryServiceOrder.indexOf(it) }
                retryServices.clear()
                remainingServices.clear()
                retryServices.addAll(sortedRetryServices)
                remainingServices.addAll(sortedRetryServices)
                // Set fragment
                if (fragmentLiveData.value != "FRAG_RETRY") {
                    fragmentLiveData.value = "FRAG_RETRY"
                }

                retryRequired = true
            } else {
                if (allServicesDone) {
                    return
                } else {
                    reasonLiveData.value = result.data.data?.reason
                    statusMessageLiveData.postValue(
                        when {
                            this.verificationData.data?.request?.showResults == "0" -> {
                                "request.pending"
                            }

                            result.data.data?.status != "" -> {
                                result.data.data?.status
                            }

                            else -> {
                                "verification.declined"
                            }
                        }
                    )
                    fragmentLiveData.value = "FRAG_RESULT"
                }
            }
        }
    }

    fun hideLoading() {
        loadingVisibleLiveData.postValue(false)
        buttonEnabledLiveData.postValue(false)

    }

    fun isRetryExhausted(): Boolean {
        return headerIndexLiveData.value!! > retryServices.size
    }


    fun showLoading() {
        loadingVisibleLiveData.postValue(true)
        buttonEnabledLiveData.postValue(true)


    }

    fun setLoadingState(show: Boolean) {
        loadingVisibleLiveData.postValue(show)
    }

    fun setProgressVisible(visible: Boolean) {
        progressVisibleLiveData.postValue(visible)
    }

    fun deliverVerificationResult(map: HashMap<String, Any?>) {
        val finalOutput = if (DataClass.isSingleWebSdk) {
            hashMapOf<String, Any?>().apply {
                put("reference", DataClass.reference)
            }
        } else {
            map
        }

        resultCallBack.verificationStatus(finalOutput)

        DataClass.sdkProcess = false
        sdkProcess = false
        DataClass.verificationCompleted = true
        verificationCompletedLiveData.postValue(true)

    }

    companion object {
        /* ====================== Crash Handling ======================= */

        fun installUncaughtExceptionHandler() {
            Thread.setDefaultUncaughtExceptionHandler { thread, exception ->
                handleUncaughtException(thread, exception)
            }
        }

        private fun handleUncaughtException(thread: Thread, exception: Throwable) {

        }

        fun retryStatusIfPending(viewModel: MainViewModel) {
            if (!viewModel.allServicesDone) {
                viewModel.getVerificationStatusApi()
            }
        }

        fun refreshStatusIfPending(viewModel: MainViewModel) {
            if (!viewModel.allServicesDone) {
                viewModel.getVerificationStatusApi()
            }
        }
    }


}
