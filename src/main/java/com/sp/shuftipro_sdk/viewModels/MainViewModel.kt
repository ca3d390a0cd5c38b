/*
 * Drives a multi-step verification session: it holds the session's ids, settings and service
 * lists, and publishes screen names, flags and call results through LiveData that the activity and
 * its screens observe. Network work goes through the repository, which writes results into the
 * LiveData passed to it. Those results come back through handlers here.
 * handleVerificationApiResponse fills retryServices and remainingServices, and nextScreenService
 * then walks them: setHeaderValue advances the header index and the current service, and a chain
 * of checks picks the next screen. Delayed work such as OCR polling, status retries and
 * persistent-profile polling is posted on mainHandler or launched in viewModelScope, and onCleared
 * drops both.
 */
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
import com.sp.shuftipro_sdk.api.ProgressRequestBody
import com.sp.shuftipro_sdk.api.UploadProgressListener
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
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.Translations
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.VerificationData
import com.sp.shuftipro_sdk.models.verificationStatusModel.Data
import com.sp.shuftipro_sdk.models.verificationStatusModel.VerificationStatusResponse
import com.sp.shuftipro_sdk.repository.IShuftiRepositoryImp
import com.sp.shuftipro_sdk.utilities.MonitorLiveConnection
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SPUtils.checkIsObject
import com.sp.shuftipro_sdk.utilities.SPUtils.printLog
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.views.ShuftiProMainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.util.HashMap
import java.util.LinkedList
import java.util.concurrent.TimeUnit
// The members below share their names with the job functions in this package's files; these
// aliases reach those functions.
import com.sp.shuftipro_sdk.viewModels.changeLanguageApi as changeLanguageJob
import com.sp.shuftipro_sdk.viewModels.fetchData as fetchDataJob
import com.sp.shuftipro_sdk.viewModels.fetchEncryptedIDApi as fetchEncryptedIdJob
import com.sp.shuftipro_sdk.viewModels.getAndroidSdkLatestVersion as androidSdkLatestVersionJob
import com.sp.shuftipro_sdk.viewModels.getFlutterSdkLatestVersion as flutterSdkLatestVersionJob
import com.sp.shuftipro_sdk.viewModels.getReactSdkLatestVersion as reactSdkLatestVersionJob

/**
 * Top-level and internal, so every file in this module uses one log tag.
 */
internal val TAG = MainViewModel::class.java.simpleName

/**
 * Shared by the activity and its screens; most fields are public and set from outside, so their
 * meaning depends on the order in which those screens call into this class.
 */
class MainViewModel : ViewModel() {

    // ==============================
    // ---------- Services ----------
    // ==============================

    // ==============================
    // ---------- Repository ----------
    // ==============================

    // ==============================
    // ---------- LiveData ----------
    // ==============================
    val encryptedResultLiveData = MutableLiveData<Any>()
    val serviceStatusLiveData = MutableLiveData<Any>()


    // ==============================
    // ---------- Handler / Time ----------
    // ==============================
    var startTimeMillis: Long = 0L
    var pollingElapsedMillis: Long = 0L
    /** Set once OCR polling has ended (the form opened or the 60 s cap was reached). */
    var ocrDone = false
    var ocrInProgress = false
    var faceStepDone = false

    // ==============================
    // ---------- Core APIs ----------
    // ==============================
    /** Service status API */
    fun getServiceStatusApi(payload: JSONObject) = viewModelScope.launch {
        // Loading is posted first, so observers see a pending state before the repository writes
        // its result into the same LiveData.
        serviceStatusLiveData.value = ShuftiResult.Loading<Any>()
        repository.getServiceStatus(
            serviceStatusLiveData, SPUtils.jsonToGson(payload), encryptedId, authorizationHeader
        )
    }

    /** Fetches verification data */
    fun getVerificationDataApi() = viewModelScope.launch(Dispatchers.IO) {
        // Runs on the IO dispatcher; the repository delivers the result through
        // verificationDataLiveData, not through a return value.
        repository.getVerificationData(encryptedId, verificationDataLiveData)
    }

    /** Fetches verification status */
    fun getVerificationStatusApi() = viewModelScope.launch {
        // Logs an event, then asks the repository for the status with the current encryptedId and
        // authorizationHeader; the result lands in verificationStatusLiveData and is normally
        // passed on to handleVerificationApiResponse.
        SocketIOManager.saveLog("SPMOB59", "")
        repository.getVerificationStatus(encryptedId, authorizationHeader, verificationStatusLiveData)
    }


    // ==============================
    // ---------- Retry / Service ----------
    // ==============================
    /** Retry persistence service status after delay */
    private fun MainViewModel.retryPersistentServiceStatus() = viewModelScope.launch {
        // Waits 1.5 s and asks again; handlePersistentServiceStatus starts this when the server
        // reports no profiles yet and continuePolling is true.
        delay(1500)
        getPersistanceServiceStatusApi()
    }

    fun sendHelpFeedback(stringMap: HashMap<String, String>) = viewModelScope.launch(Dispatchers.IO) {
        // The map is logged as JSON before it is sent, and the repository reports the outcome
        // through helpLiveData.
        SocketIOManager.saveLog("SPMOB81", JSONObject(Gson().toJson(stringMap)).toString())
        repository.saveTimeoutReasons(stringMap, helpLiveData)
    }


    // OCR polling starter: one fetch 5 s from now, until 60 s have passed since startTimeMillis
    fun startOcrPoling(
        Taglog: String, resultResponse: JSONObject, statusService: String
    ) {
        // Stops once verification data has arrived. When 60 000 ms or more have passed, it ends
        // polling by marking OCR done, posting an empty successful OCR result and opening the OCR
        // screen, so the form can be filled in by hand.
        if (isVerificationDataReceived) return
        if (pollingElapsedMillis >= TimeUnit.SECONDS.toMillis(60L)) {
            ocrDone = true
            ocrSuccessLiveData.value = ShuftiResult.Success(ServiceOCRData(null, null, true))
            fragmentLiveData.value = "FRAG_OCR"
            return
        }
        SocketIOManager.saveLog("SPMOB51", "Current Service: $statusService")
        // Each call schedules at most one fetch; any further poll needs another call to this
        // method.
        val pollDelay = 5000L
        // This only schedules one fetch 5000 ms later.
        // ocrDone is read when the fetch fires, so setting it during the wait skips that fetch.
        mainHandler.postDelayed({
            if (!ocrDone) {
                fetchOcrField(Taglog, resultResponse, statusService)
                // Elapsed time is measured from startTimeMillis and not from this call, so it adds
                // up over repeated polls. For example, a fetch fired 55 s after start makes the
                // next call schedule one more fetch, and the call after that ends polling.
                pollingElapsedMillis = System.currentTimeMillis() - startTimeMillis
            }
        }, pollDelay)
    }


    // ==============================
    // ---------- Navigation v2 ----------
    // ==============================
    /** Full flow update */
    private fun nextScreenServiceFlow(isStatusCheck: Boolean) = viewModelScope.launch {
        // Update header first
        if (!isStatusCheck) {
            // Skipped when called with isStatusCheck true, so a status-driven re-entry stays on
            // the current service and does not step to the next retry service.
            setHeaderValue()
            printLog(TAG, "update header")
        }

        // After a 500 ms pause the checks below run in a fixed order, and the first one that
        // matches ends this flow. The order is: retries used up, address skipped, proofs missing,
        // the persistent-profile check for document, the named service screens, and finally the
        // capture-type choice. Reordering changes which screen wins when several conditions hold.
        delay(500)

        printLog(TAG, "NextService ${currentServiceLiveData.value}")

        // Check retry exhausted
        if (isRetryExhausted()) {
            // Tested after setHeaderValue has moved the index, so the call that steps past the
            // last retry service ends the flow here.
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
            // With no required proofs for the current service, the server is asked for its status
            // instead of opening a capture screen.
            getServiceStatusApi()
            return@launch
        }

        if (!isStatusCheck) {
            // Persistence Proof Check
            if (persistentRetryAllowed && currentServiceLiveData.value == "document") {
                printLog(TAG, "getPersistanceServiceStatusApi")
                getPersistanceServiceStatusApi()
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

            // The OCR screen opens only when the request defines background-check OCR inputs;
            // otherwise this service shows no new screen.
            if (verificationData.data?.ocrInputs?.steps?.backgroundChecks != null) {
                ocrInProgress = true
                fragmentLiveData.value = "FRAG_OCR"
            }
            return@launch
        } else {
            // Reached by every service other than background_checks, so an earlier OCR-in-progress
            // state does not carry over.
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

            // Same pattern as background checks: the OCR screen opens only if the request has AML
            // OCR inputs, and faceStepDone is raised only for this service and cleared in the else
            // branch.
            if (verificationData.data?.amlOcrInputs?.steps?.amlForBusinesses != null) {
                faceStepDone = true
                fragmentLiveData.value = "FRAG_OCR"
            }
            return@launch
        } else {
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

            // The phone screen opens only when the pending steps, passed through checkIsObject,
            // carry a phoneView; emailVerificationLiveData false tells the shared screen to act as
            // phone entry.
            verificationData.data?.pendingSteps?.let { steps ->
                val pendingSteps = checkIsObject(steps)
                pendingSteps?.phoneView?.let {
                    emailVerificationLiveData.value = false
                    fragmentLiveData.value = "FRAG_PHONE"
                }
            }
            return@launch
        }

        // EMAIL Entry
        else if (currentServiceLiveData.value == "email_verify") {
            printLog(TAG, "CODE_EMAIL")
            // Email reuses the phone screen; emailVerificationLiveData true switches that screen
            // to email mode.
            verificationData.data?.pendingSteps?.let { steps ->
                val pendingSteps = checkIsObject(steps)
                pendingSteps?.emailView?.let {
                    emailVerificationLiveData.value = true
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
        navigateToCameraVideoOrProofSelection() // select camera, video, or proof screen

    }

    /** Sorts by position in the retry service order */
    private fun sortByServiceKey(list: MutableList<String>) {
        // Services missing from retryServiceOrder get index -1 and sort to the front. For example,
        // [face, x, document] becomes [x, document, face].
        list.sortWith(compareBy { retryServiceOrder.indexOf(it) })
    }



    private var verificationStatusData: Data? = null

    /**
     * Session flags set by this class and by the screens. flowCompleted and statusReceived are not
     * read in the code shown here.
     */
    var statusReceived = false
    var pollingEnabled = false
    var languageChanged = false

    var flowCompleted = false

    var delayedRefreshScheduled = false
    /**
     * When true, nextScreenServiceFlow sends a document step to the persistent-profile check, and
     * navigateToCameraVideoOrProofSelection forces face to image-only camera capture.
     */
    var persistentRetryAllowed: Boolean = false

    /** True while the view model waits on a call; a resumed call is not sent then. */
    var isApiCallRunning = false

    var liveConnectionMonitor: MonitorLiveConnection? = null

    /**
     * Set once a final result is requested or shown. After that, handleVerificationApiResponse
     * ignores non-retry responses and the companion retry helpers stop calling the status API.
     */
    var allServicesDone: Boolean = false


    var serviceStatusResponse: ServiceStatusResponse? = null
    var retryRequired: Boolean = false

    var encryptedPayload: JSONObject? = null

    /**
     * True after a status response with data. While it is true, getServiceStatusApi,
     * uploadService, startOcrPoling and the final-status branch of whenAllServicesDone do nothing.
     */
    var isVerificationDataReceived = false


    /**
     * Taken from DataClass in init; deliverVerificationResult calls it, so the listener must be
     * set in DataClass before this view model is created.
     */
    lateinit var resultCallBack: ShuftiVerifyListener

    var sdkProcess: Boolean = false

    private var isResetting: Boolean = false


    private var isOCRPending: Boolean = false
    var addressServiceDisabled: Boolean = false
    private var isProofCase: Boolean = false  // Flag for proof case
    var setFaceService: Boolean = false
    private var startTime: Long = System.currentTimeMillis()

    /**
     * Filled by handlePersistentServiceStatus before the persistent screen is opened.
     */
    var persistentProfileList: List<PersistentProfile>? = null
    /** The service_id of the stored profile picked on the persistent-ID screen. */
    val selectedPersistentProfile = MutableLiveData<Long?>()
    /** "UPLOAD_PROOF" once a failed proof upload is resumed: the capture screen takes it again. */
    val directUploadErrorStatus = MutableLiveData<String>("")

    @JvmField
    val referenceId: String = ""
    val uiEventLiveData = MutableLiveData<Any>()
    val encryptedIdLiveData = MutableLiveData<Any>()
    val flutterSdkVersionLiveData = MutableLiveData<Any>()
    val androidSdkVersionLiveData = MutableLiveData<Any>()
    val reactSdkVersionLiveData = MutableLiveData<Any>()
    val emailVerificationLiveData = MutableLiveData<Boolean>(false)
    val consentLiveData = MutableLiveData<Boolean>(false)
    val faceLiveData = MutableLiveData<Boolean>(false)
    val loadingVisibleLiveData = MutableLiveData<Boolean>(false)

    @JvmField
    val documentLiveData = MutableLiveData<Boolean>(false)
    @JvmField
    val addressLiveData = MutableLiveData<Boolean>(false)
    val kybLiveData = MutableLiveData<Boolean>(false)
    val backgroundChecksLiveData = MutableLiveData<Boolean>(false)
    val emailLiveData = MutableLiveData<Boolean>(false)
    val sheetShownLiveData = MutableLiveData<Boolean>(false)
    val buttonEnabledLiveData = MutableLiveData<Boolean>(false)
    @JvmField
    val progressVisibleLiveData = MutableLiveData<Boolean>(false)
    val helpDialogLiveData = MutableLiveData<Boolean>(false)
    private val pendingLiveData = MutableLiveData<Boolean>(false)
    val exitRequestLiveData = MutableLiveData<Boolean>(false)
    val questionnaireLiveData = MutableLiveData<Boolean>(false)
    @JvmField
    val reasonLiveData = MutableLiveData<Any>()
    @JvmField
    val statusMessageLiveData = MutableLiveData<String>("")
    @JvmField
    val requestIdLiveData = MutableLiveData<String>("")
    @JvmField
    val retryFlagLiveData = MutableLiveData<Boolean>(false)
    val proofLiveData = MutableLiveData<Boolean>(false)
    @JvmField
    val proofListLiveData = MutableLiveData<ArrayList<Any>>(arrayListOf())
    /**
     * Reset to 0 two seconds after the default branch of nextScreenServiceFlow picks a capture
     * screen.
     */
    val counterLiveData = MutableLiveData<Int>(0)
    private val quesIndexLiveData = MutableLiveData<Int>()
    @JvmField
    val headerIndexLiveData = MutableLiveData<Int>(1)
    @JvmField
    val currentServiceLiveData = MutableLiveData<String>("")
    val finalServiceLiveData = MutableLiveData<Boolean>(false)
    val persistentLiveData = MutableLiveData<Boolean>(false)

    var currentLanguage: String = ""


    /**
     * Name of the screen to show. Only the activity observes it, and the "FRAG_*" values set here
     * are its whole vocabulary in this class.
     */
    val fragmentLiveData = MutableLiveData<String>("")
    var encryptedId = ""
    var rsaKeyValue = ""
    var sessionValue = ""
    var client_id = ""
    var verificationData = VerificationData()
    /**
     * The active verification data; handleVerificationApiResponse declares a local with the same
     * name, so it reaches this field as this.verificationData.
     */
    var request = Request()
    /** The translations (phrases) of the request's language. */
    @JvmField
    var serviceList: List<Translations> = arrayListOf()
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

    /**
     * Bound to the main looper, so posted runnables run on the main thread, where LiveData.value
     * may be set directly.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    private val resultIconLiveData =
        MutableLiveData<String>("file:///android_asset/result_cross.svg")

    var authorizationHeader: String = ""
    /**
     * 10 s by default; whenAllServicesDone lowers it to 5 s before polling for the final status,
     * and the delayed refreshes and retries reuse it.
     */
    var retryDelayMillis: Long = 10000L

    /**
     * Retry services not yet reached; setHeaderValue removes the head as it advances, and
     * isSkipAddressService checks it for document.
     */
    val remainingServices: ArrayList<String> = arrayListOf<String>()
    @JvmField
    val retryServices: ArrayList<String> = arrayListOf<String>()

    val verificationResponseLiveData = MutableLiveData<Any>()
    val skipAddressLiveData = MutableLiveData<Any>()
    val statusLiveData = MutableLiveData<Any>()

    var requestParams: HashMap<String, Boolean> = hashMapOf()

    var exceptionModel = ExceptionModel()


    /**
     * Cleared by resetState along with exceptionModel.
     */
    val pendingRequests = LinkedList<ExceptionModel>()

    @JvmField
    val waitingLoaderLiveData: MutableLiveData<String> =
        MutableLiveData<String>("SHOW_PLEASE_WAIT_LOADING")
    val uploadLiveData = MutableLiveData<Any>()

    val verificationStatusLiveData = MutableLiveData<Any>()
    val feedbackLiveData = MutableLiveData<Any>()
    val persistentStatusLiveData = MutableLiveData<Any>()
    val verificationDataLiveData = MutableLiveData<Any>()
    val helpLiveData = MutableLiveData<Any>()

    val finalResultLiveData = MutableLiveData<Any>()
    private val presenceLiveData = MutableLiveData<Any>()
    val ocrResultLiveData = MutableLiveData<Any>()
    val ocrSuccessLiveData = MutableLiveData<Any>()
    /**
     * One repository instance from DependencyProvider for the whole life of this view model.
     */
    internal val repository: IShuftiRepositoryImp =
        DependencyProvider.provideRepository()

    val consentResponseLiveData = MutableLiveData<Any>()
    val verificationCompletedLiveData = MutableLiveData<Boolean>(false)
    val cancelButtonLiveData = MutableLiveData<Boolean>(false)

    // The service orders the verification data is sorted by (the request's own order is applied
    // to sortedArray), and the services that order gives.
    var sortedArray: ArrayList<String> = ArrayList(serviceOrder)
    val persistentSortedArray: ArrayList<String> = ArrayList(serviceOrder)
    val sortedServices: ArrayList<String> = arrayListOf()
    /**
     * Session fields that the screens fill in or read; countryName and documentTypeName below are
     * computed from them on each access.
     */
    val pendingServices: ArrayList<String> = arrayListOf()
    var allowPersistentIdv = false
    @JvmField
    var countryCode = ""
    var nationality = ""
    /** The selected document type (currentLanguage) in the request's language. */
    val documentTypeName: String get() = SPUtils.getTranslationFromText(currentLanguage, serviceList)
    /** The name of the country countryCode names, from the request's allowed countries. */
    val countryName: String
        get() = verificationData.data?.allowedCountries?.firstOrNull { it.iso.equals(countryCode, true) }?.nicename ?: ""
    val isSdkUpdateVisible = MutableLiveData<Boolean>(false)
    val isLogoAvailable = MutableLiveData<Boolean>(false)
    val noInternetEvent = MutableLiveData<Boolean>(false)
    /** The last upload body, sent again when an UPLOAD_PROOF call is resumed. */
    var lastUploadObject: JSONObject? = null

    /** A capture session starts: its proofs replace a failed upload, so a resumed UPLOAD_PROOF must not resend the old body. */
    fun resetCaptureState() {
        lastUploadObject = null
    }
    var keepScreenState = false

    // Flags of the upload and capture screens.
    var isSupportedTypeFixed = false
    var proofRetryRequested = false
    var flowReset = false
    var isJpgUpload = false

    // What the activity's layout shows: root, header and footer until a screen hides them; the
    // card, the loader's background and the processing state once a screen asks for them.
    @JvmField val showRootLayout = MutableLiveData<Boolean>(true)
    @JvmField val showHeader = MutableLiveData<Boolean>(true)
    @JvmField val showFooter = MutableLiveData<Boolean>(true)
    @JvmField val showCardView = MutableLiveData<Boolean>(false)
    @JvmField val showLoaderBackground = MutableLiveData<Boolean>(false)
    @JvmField val isProcessing = MutableLiveData<Boolean>(false)

    /** Starts a session: no result delivered, no call pending. */
    fun resetState() {
        // Clearing allServicesDone and isVerificationDataReceived lets the status, upload and OCR
        // paths, which check those flags, run again.
        allServicesDone = false
        isVerificationDataReceived = false
        sdkProcess = false
        pendingRequests.clear()
        exceptionModel = ExceptionModel()
    }

    init {
        // The authorization header is built up front only for the non-web flow when no encrypted
        // id was passed in; otherwise it stays empty until loadAuthorizationHeader is called.
        if (!DataClass.isSingleWebSdk && DataClass.encrypted_id.isEmpty()) {
            loadAuthorizationHeader()
        }
        resultCallBack = DataClass.shuftiVerifyListener

    }

    /**
     * Only the first call posts a status request, after retryDelayMillis. delayedRefreshScheduled
     * is only ever set in this class, so later calls post nothing.
     */
    fun scheduleDelayedRefresh() {
        if (!delayedRefreshScheduled) {
            delayedRefreshScheduled = true

            mainHandler.postDelayed({
                getVerificationStatusApi()
            }, retryDelayMillis)

        }
    }

    /**
     * A non-empty access token wins and gives a Bearer header. Otherwise a client id and secret
     * give Basic with Base64 of "id:secret", using NO_WRAP so no line break ends up in the header.
     * With neither, authorizationHeader keeps its previous value.
     */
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


    /**
     * languageChanged is set on the calling thread before the job starts on IO, so observers that
     * check it see the change at once.
     */
    fun changeLanguageApi(languageCode: String) {

        languageChanged = true
        viewModelScope.launch(Dispatchers.IO) {
            changeLanguageJob(languageCode)

        }
    }

    /**
     * The socket manager gets the encrypted id and this view model's scope before connect(), so
     * both are in place when it connects; its coroutines also end when this view model is cleared.
     */
    fun connectAndEmitFirstLog(context: ShuftiProMainActivity) {
        SocketIOManager.encryptedID = encryptedId
        SocketIOManager.lifecycleCoroutineScope = viewModelScope
        SocketIOManager.connect()

        SocketIOManager.verificationResponseListener = connectAndEmitFirstLog()

    }

    /**
     * The reference is wrapped in a JsonObject and logged, and the JsonObject overload of
     * getFinalResult then runs on IO.
     */
    fun getFinalResult(authToken: String, ref: String) {
        val json = JsonObject().apply {
            addProperty("reference", ref)
        }
        SocketIOManager.saveLog("SPMOB71", json.toString())
        viewModelScope.launch(Dispatchers.IO) {
            getFinalResult(authToken, json)

        }
    }

    /**
     * The consent body carries the request id, the given status and source "user"; the repository
     * posts the outcome to consentResponseLiveData.
     */
    fun updateConsentApi(status: String) {
        val json = JsonObject().apply {
            addProperty("request_id", encryptedId)
            addProperty("consent_status", status)
            addProperty("source", "user")
        }
        SocketIOManager.saveLog("SPMOB69", json.toString())

        viewModelScope.launch {

            repository.submitUserConsent(json, consentResponseLiveData)

        }
    }


    /**
     * Clears ocrDone first, so the next fetch scheduled by startOcrPoling runs. The server is
     * asked about the current service only while no final verification data has arrived.
     */
    fun getServiceStatusApi() {
        ocrDone = false

        if (!isVerificationDataReceived) {
            val jsonObject = JSONObject()

            jsonObject.put("current_retry_service", currentServiceLiveData.value)
            jsonObject.put("source", "user")

            val log = "Current Service: ${currentServiceLiveData.value}"
            SocketIOManager.saveLog("SPMOB48", log)
            viewModelScope.launch {
                getServiceStatusApi(jsonObject)
            }
        }
    }

    /**
     * Acts only when error is exactly false. endPersistentWaitTime false with profiles opens the
     * persistent screen; false with no profiles polls again after 1.5 s if continuePolling is
     * true. true disables the persistent path and re-enters the flow as a status check; null still
     * opens the screen when profiles exist.
     */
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
                                retryPersistentServiceStatus()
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
        // Camera and upload settings come back as "1" or "0" strings for the current service.
        var cameraStatus = SPUtils.getServiceLevelStatus(
            true, pendingSteps, currentServiceLiveData.value!!, request
        )
        var uploadStatus = SPUtils.getServiceLevelStatus(
            false, pendingSteps, currentServiceLiveData.value!!, request
        )
        // Both off is treated as camera only, so there is always a way to capture.
        if (cameraStatus == "0" && uploadStatus == "0") {
            cameraStatus = "1"
        }
        var modeStatus = SPUtils.getServiceLevelModeStatus(
            pendingSteps, currentServiceLiveData.value!!, request
        )
        // Face during a persistent-profile retry is forced to image-only camera capture, whatever
        // the request allows.
        if (currentServiceLiveData.value == "face" && persistentRetryAllowed) {
            uploadStatus = "0"
            cameraStatus = "1"
            modeStatus = "image_only"
        }
        val isAddress = currentServiceLiveData.value == "address"
        val bothAllowed = cameraStatus == "1" && uploadStatus == "1"
        val cameraOnly = cameraStatus == "1" && uploadStatus == "0"
        // The first matching case wins. For example, address with both allowed and mode image_only
        // opens upload; any other service with both allowed opens proof selection. Camera only
        // opens proof selection for "any", the camera for image_only and video for video_only.
        // Upload only opens upload, and anything else falls back to the camera.
        fragmentLiveData.value = when {
            isAddress && bothAllowed && !modeStatus.contains("any") -> "FRAG_UPLOAD"
            bothAllowed || (cameraOnly && modeStatus.contains("any")) -> "FRAG_PROOF_SELECTION"
            cameraOnly && modeStatus.contains("image_only") -> "FRAG_CAMERA"
            cameraOnly && modeStatus.contains("video_only") -> "FRAG_VIDEO"
            cameraStatus == "0" && uploadStatus == "1" -> "FRAG_UPLOAD"
            else -> "FRAG_CAMERA"
        }
    }

    /**
     * currentService is not used; the OCR LiveData is set to Loading on the main thread before the
     * two-argument fetch runs.
     */
    fun fetchOcrField(encryptedValue: String, ocrObject: JSONObject, currentService: String) {
        viewModelScope.launch {
            ocrSuccessLiveData.value = ShuftiResult.Loading<Any>()
            fetchOcrField(encryptedValue, ocrObject)
        }
    }

    /**
     * Services not listed here never count as missing proofs, so they skip the status call in
     * nextScreenServiceFlow.
     */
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

    /**
     * True only for the address step, when address is not disabled, document is no longer among
     * remainingServices, and the request settings contain the skip flag. For example, retries
     * [document, address] still skip nothing while document remains.
     */
    private fun isSkipAddressService(): Boolean {
        return currentServiceLiveData.value == "address" && !addressServiceDisabled &&
                !remainingServices.contains("document") &&
                verificationData.data?.settings
                    ?.contains("SKIP_ADDRESS_SERVICE_IF_ADDRESS_IS_IN_DOCUMENT_SERVICE") == true
    }

    // Advances the retry header and switches to the next retry service
    private fun setHeaderValue() {
        // Starting from header index 0 with retryServices [document, face]: the index goes to 1,
        // the service becomes document and remainingServices keeps both. Next call: the index goes
        // to 2, the service becomes face and document is removed. Next call: the index goes to 3,
        // which is past the size, so nothing switches and isRetryExhausted returns true.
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

    /**
     * A fixed one-key JSON body is encrypted with the request's RSA public key; if encryption
     * returns null, no call is made and skipAddressLiveData is not updated.
     */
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

    /**
     * Demo requests fetch the final result at once, and showResults "0" shows a pending result
     * screen. Otherwise, while no final data has arrived, the loader is shown and the status is
     * polled (only if pollingEnabled) with the delay lowered to 5 s. Once final data has arrived,
     * nothing happens here.
     */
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

    /**
     * finalServiceLiveData is raised before the flow starts. source is passed on as isStatusCheck:
     * true keeps the current service and skips the persistent-profile check.
     */
    fun nextScreenService(source: Boolean) {
        SPUtils.printLog(TAG, "CurrentService ${currentServiceLiveData.value}")
        finalServiceLiveData.value = true
        try {
        viewModelScope.launch {
            nextScreenServiceFlow(source)

        }
        }catch (e: Exception) {
            e.message
        }


    }

    fun fetchEncryptedIDApi() {
        viewModelScope.launch(Dispatchers.IO) {
            fetchEncryptedIdJob()

        }
    }

    fun fetchData() {

        viewModelScope.launch(Dispatchers.IO) {
            fetchDataJob()

        }
    }

    /**
     * The request always names face as the current retry service, while the log records the actual
     * current service.
     */
    fun getPersistanceServiceStatusApi() {
        val currentService = "face"
        val jsonObject = JSONObject()

        jsonObject.put("current_retry_service", currentService)
        jsonObject.put("source", "user")

        val log = "Current Service: ${currentServiceLiveData.value}"
        SocketIOManager.saveLog("SPMOB48", log)
        viewModelScope.launch {
            getPersistanceServiceStatusApi(jsonObject)
        }
    }

    /**
     * The body is kept in lastUploadObject so a resumed upload can send it again; this happens
     * even when the upload itself is skipped because final data has arrived.
     */
    fun uploadService(
        authToken: String,
        serviceObject: JSONObject,
        updatePercentage: MutableLiveData<Int>
    ) {
        SPUtils.printLog(TAG, "rsaKey ${verificationData.data?.request?.rsaPublicKey}")
        val payloadBytes = serviceObject.toString().toByteArray().size
        // Integer division rounds down: 25 000 000 bytes gives 24 414 KB and 23 MB, which is sent
        // unencrypted. 20 971 519 bytes gives 20 479 KB and 19 MB, which is encrypted.
        val payloadKb = payloadBytes / 1024
        val payloadMb = payloadKb / 1024
        SPUtils.printLog("PayloadSize", "Size: $payloadBytes bytes, $payloadKb KB, $payloadMb MB")
        lastUploadObject = serviceObject
        // Payloads of 20 MB or more are kept unencrypted
        encryptedPayload = if (payloadMb < 20) {
            // If encryption returns null, the plain object is sent instead.
            SPUtils.encryptData(
                encryptedId, serviceObject.toString(), verificationData.data?.request?.rsaPublicKey
            ) ?: serviceObject
        } else {
            serviceObject
        }
        if (!isVerificationDataReceived) {
            uploadLiveData.postValue(ShuftiResult.Loading<Any>())
            try {
                viewModelScope.launch(Dispatchers.IO) {
                    val body = (encryptedPayload ?: serviceObject).toString()
                        .toRequestBody("application/json".toMediaType())
                    // The body is wrapped so each progress value is posted to updatePercentage
                    // from the IO thread.
                    repository.uploadFile(authToken, ProgressRequestBody(body, object : UploadProgressListener {
                        override fun onProgress(progress: Int) = updatePercentage.postValue(progress)
                    }), uploadLiveData)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Removes every runnable still posted on mainHandler (OCR polls, delayed refreshes, status
     * retries) so none of them calls into a cleared view model.
     */
    override fun onCleared() {
        super.onCleared()
        mainHandler.removeCallbacksAndMessages(null)
        viewModelScope.cancel()
    }

    fun getAndroidSdkLatestVersion() {
        viewModelScope.launch(Dispatchers.IO) {
            androidSdkLatestVersionJob()
        }
    }

    fun getReactSdkLatestVersion() {
        viewModelScope.launch(Dispatchers.IO) {
            reactSdkLatestVersionJob()
        }
    }

    fun getFlutterSdkLatestVersion() {
        viewModelScope.launch(Dispatchers.IO) {
            flutterSdkLatestVersionJob()

        }
    }


    fun handleVerificationApiResponse(result: ShuftiResult.Success<VerificationStatusResponse>) {

        // No data yet: the status is asked for again after retryDelayMillis, unless all services
        // are done by then.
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

            // Local name shadows the verificationData field; the field is reached below as
            // this.verificationData.
            val verificationData = result.data.data
            isVerificationDataReceived = true

            // Demo requests skip retry handling and go straight to the final result.
            if (DataClass.demoApp && DataClass.configObject.demoAppRequest) {
                allServicesDone = true
                getFinalResult(authorizationHeader, DataClass.reference)
                return
            }
            loadingVisibleLiveData.value = false

            // Handle retry case
            if (verificationData?.hasRetry == true) {
                // A status retry is posted even in the retry case; it only calls the API if
                // allServicesDone is still false when it fires.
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
                // Once a final result is in flight or shown, later status responses without a
                // retry are ignored.
                if (allServicesDone) {
                    return
                } else {
                    reasonLiveData.value = result.data.data?.reason
                    // The message is "request.pending" when results are hidden; otherwise the
                    // server's status when it is not an empty string, else
                    // "verification.declined".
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

    /**
     * postValue lets these run from any thread; the button flag is tied to the loading state.
     */
    fun hideLoading() {
        loadingVisibleLiveData.postValue(false)
        buttonEnabledLiveData.postValue(false)

    }

    /**
     * True once the header index has moved past the last retry service. For example, index 3 with
     * two retry services is exhausted.
     */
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

    fun deliverVerificationResult(map: HashMap<String, Any>) {
        // The single web SDK gets only the reference; other callers get the map as given.
        val finalOutput = if (DataClass.isSingleWebSdk) {
            hashMapOf<String, Any>().apply {
                put("reference", DataClass.reference)
            }
        } else {
            map
        }

        resultCallBack.verificationStatus(finalOutput)

        // The SDK-wide and local process flags are cleared and completion is posted, so observers
        // can close the flow after the listener returns.
        DataClass.sdkProcess = false
        sdkProcess = false
        DataClass.isVerificationCompleted = true
        verificationCompletedLiveData.postValue(true)

    }

    companion object {
        /* ====================== Crash Handling ======================= */

        fun installUncaughtExceptionHandler() {
            // Each uncaught exception goes to handleUncaughtException and then to the handler that
            // was installed before, so the existing crash handling still runs.
            val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler { thread, exception ->
                handleUncaughtException(thread, exception)
                previousHandler?.uncaughtException(thread, exception)
            }
        }

        private fun handleUncaughtException(thread: Thread, exception: Throwable) {

        }

        /**
         * Called from runnables on mainHandler; the allServicesDone check stops a late retry from
         * requesting status after the final result.
         */
        fun retryStatusIfPending(viewModel: MainViewModel) {
            if (!viewModel.allServicesDone) {
                viewModel.getVerificationStatusApi()
            }
        }

        /**
         * Same guard as retryStatusIfPending, used when a status response came back without data.
         */
        fun refreshStatusIfPending(viewModel: MainViewModel) {
            if (!viewModel.allServicesDone) {
                viewModel.getVerificationStatusApi()
            }
        }
    }


}
