/*
 * Runs the verification session screen. On creation it fixes the orientation from the smallest
 * screen side, collects device info and checks the camera and internet permissions. It then
 * obtains an encrypted id from the launch intent, from DataClass.encrypted_id or from the API.
 * Every later step arrives as a MainViewModel LiveData emission, and onCreate registers a handler
 * for each stream, most of which pass the value to a separate observer class that receives this
 * activity. setVerificationData turns the verification data into an ordered list of pending
 * services, starts the first one and opens the consent screen, while a recorded ExceptionModel
 * lets checkResumeApiCalling replay a call that failed offline.
 */
package com.sp.shuftipro_sdk.views

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.RenderEffect
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.base.BaseActivity
import com.sp.shuftipro_sdk.databinding.ActivityShuftiProMainBinding
import com.sp.shuftipro_sdk.databinding.DialogboxSpCoreBinding
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.models.ExceptionModel
import com.sp.shuftipro_sdk.models.ServiceRequestResponse
import com.sp.shuftipro_sdk.models.ServiceStatusResponse
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.models.persistantModel.PersistantServiceStatusResponse
import com.sp.shuftipro_sdk.models.shuftiproModel.encryptedIDDataModel.EncryptedID
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.Data
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.VerificationData
import com.sp.shuftipro_sdk.utilities.LocaleHelper
import com.sp.shuftipro_sdk.utilities.MonitorLiveConnection
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.setSafeOnClickListener
import com.sp.shuftipro_sdk.viewModels.MainViewModel
import com.sp.shuftipro_sdk.views.fragment.ConsentFragment
import io.sentry.android.core.SentryAndroid
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlin.math.min

/**
 * Log tag built from the class's simple name. It is top-level and internal, so any file in the
 * module can use it.
 */
internal val TAG: String = ShuftiProMainActivity::class.java.simpleName

/**
 * Hosts the verification flow. State lives in MainViewModel and is driven by the observers
 * registered in onCreate, and every exit path hands a result map to viewModel.deliverVerificationResult.
 */
class ShuftiProMainActivity : BaseActivity() {
    /**
     * showConsentScreen(true) dismisses this fragment before replacing it, so that call needs an
     * earlier show to have assigned it. setVerificationData checks isInitialized so that the
     * consent screen opens only the first time data arrives.
     */
    lateinit var consentDialogFragment: ConsentFragment
    /**
     * Captured in onCreate before setupEdgeToEdge and written back after the observers are
     * registered, so the bars keep the colors the window had at launch.
     */
    private var statusBarColor: Int? = null
    private var navigationBarColor: Int? = null
    /**
     * Created at the start of onCreate. Both landscape branches dereference it with !!, so they
     * rely on that assignment having run first.
     */
    private var orientationDialog: Dialog? = null
    /**
     * Holds the most recent no-internet dialog from handleNOInternetCase, which dismisses the old
     * one before replacing it so they never stack.
     */
    lateinit var dialog: Dialog
    lateinit var navController: NavController
    lateinit var navOptions: NavOptions

    /**
     * Checked and requested as one group under request code 123. checkPermissions and
     * onRequestPermissionsResult walk the same array, so adding a permission here covers both the
     * request and the later check.
     */
    private val requiredPermissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.INTERNET)
    /**
     * ViewModelProvider keeps this instance across configuration changes, so state held here
     * outlives a recreated activity.
     */
    val viewModel by lazy { ViewModelProvider(this)[MainViewModel::class.java] }
    /**
     * The first access inflates the layout and installs it as the content view. In onCreate that
     * first access is binding.loadingView, before the explicit setContentView call.
     */
    val binding by lazy {
        DataBindingUtil.setContentView<ActivityShuftiProMainBinding>(this, R.layout.activity_shufti_pro_main)
    }

    /**
     * Runs before onCreate and wraps the base context in the language from DataClass.language,
     * using "en" when it is empty. Any exception is reported and the context falls back to "en".
     * setVerificationData changes DataClass.language later, and that new value only applies when
     * an activity context is attached again.
     */
    override fun attachBaseContext(newBase: Context) {
        try {
            val lang = DataClass.language
            val language = lang.ifEmpty { "en" }
            val context = LocaleHelper.wrapContext(newBase, language)
            super.attachBaseContext(context)
        } catch (e: Exception) {
            SPUtils.sendExceptionToSentry(e)
            val context = LocaleHelper.wrapContext(newBase, "en")
            super.attachBaseContext(context)
        }
    }

    /**
     * The tags are read once, at the moment of this call, so later changes to DataClass.reference
     * or to the current service do not update them. A tracesSampleRate of 1.0 sends every
     * transaction. The release is the initiated SDK version.
     */
    fun initSentry() {
        SentryAndroid.init(this) { options ->
            options.dsn = "https://YOUR_SENTRY_PUBLIC_KEY@sentry.example/YOUR_SENTRY_PROJECT_ID"
            options.isEnableUserInteractionTracing = true
            options.tracesSampleRate = 1.0
            options.isAttachStacktrace = true
            options.isAnrReportInDebug = true
            options.isAttachAnrThreadDump = true
            options.isAttachViewHierarchy = true
            options.isEnableAppStartProfiling = true
            options.release = SPUtils.initiatedSdkVersion()
            options.setTag("Reference", DataClass.reference)
            options.setTag("Current_Service", viewModel.currentServiceLiveData.value.toString())
        }
    }

    /**
     * Sources are tried in order and the first usable one wins: the socket_response extra parsed
     * as EncryptedID, then DataClass.encrypted_id turned into a verification URL, then the API
     * when online. If none apply, the no-internet path runs. An empty extra, or the literal text
     * "null", counts as absent. Results are written with .value, so this must run on the main
     * thread.
     */
    fun loadEncryptedId() {
        val socketResponse = intent?.extras?.getString("socket_response")
        if (!socketResponse.isNullOrEmpty() && socketResponse != "null") {
            val encryptedId: EncryptedID? =
                GsonBuilder().serializeNulls().create().fromJson(socketResponse, EncryptedID::class.java)
            if (encryptedId != null) {
                viewModel.encryptedIdLiveData.value = ShuftiResult.Success(encryptedId)
                return
            }
        }
        if (DataClass.encrypted_id.isNotEmpty()) {
            val encryptedId =
                EncryptedID(verificationUrl = "https://app.verification.example/verification/process/${DataClass.encrypted_id}")
            viewModel.encryptedIdLiveData.value = ShuftiResult.Success(encryptedId)
        } else if (SPUtils.checkInternetConnection(this)) {
            viewModel.fetchEncryptedIDApi()
        } else {
            // The exception type must be recorded before the dialog is shown, because its retry
            // callback passes the head of viewModel.pendingRequests to checkResumeApiCalling, and
            // "ENCRYPTED_KEY" routes back through checkPermissions.
            viewModel.exceptionModel = ExceptionModel(true, "ENCRYPTED_KEY")
            viewModel.pendingRequests.add(viewModel.exceptionModel)
            handleNOInternetCase()
        }
    }

    /**
     * Landscape opens the orientation dialog and portrait dismisses it. Any other orientation
     * value does nothing.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                SPUtils.printLog("Orientation", "Landscape")
                SPUtils.showOrientationDialog(orientationDialog!!, viewModel.serviceList, this)
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                navController.currentDestination?.id
                SPUtils.printLog("Orientation", "Portrait")
                orientationDialog?.dismiss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must exist before the landscape check below and before any onConfigurationChanged call,
        // because both use !! on it.
        orientationDialog = Dialog(this)
        // Phones are locked to portrait, screens of at least 600dp may rotate freely
        requestedOrientation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val metrics = windowManager.currentWindowMetrics
            val insets = metrics.windowInsets.getInsetsIgnoringVisibility(
                WindowInsets.Type.systemBars() or WindowInsets.Type.displayCutout(),
            )
            val bounds = metrics.bounds
            val width = bounds.width() - insets.left - insets.right
            val height = bounds.height() - insets.top - insets.bottom
            val density = resources.displayMetrics.density
            if (min(width, height) / density >= 600f) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            // Before Android R, the deprecated display metrics give the pixel size, which is
            // converted to dp before comparing.
            val metrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(metrics)
            val density = metrics.density
            val width = metrics.widthPixels.toFloat() / density
            val height = metrics.heightPixels.toFloat() / density
            if (min(width, height) >= 600f) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // Covers a session that starts in landscape, where no configuration change would otherwise
        // show the dialog.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            SPUtils.showOrientationDialog(orientationDialog!!, viewModel.serviceList, this)
        }

        // Collect device info
        deviceInfo()

        // Read before setupEdgeToEdge runs, because enableEdgeToEdge may replace the bar colors.
        statusBarColor = window.statusBarColor
        navigationBarColor = window.navigationBarColor

        // An empty click listener makes the loading overlay consume taps, so views underneath
        // cannot be pressed while it is shown.
        binding.loadingView.setOnClickListener { }
        setContentView(binding.root)
        setupEdgeToEdge()

        // Resets the view model before the binding and observers are attached, so none of them
        // sees values left from a previous session.
        viewModel.resetState()
        viewModel.kybLiveData.value = true
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        binding.colors = AppColors
        binding.headerBinding.colors = AppColors
        binding.footerBinding.colors = AppColors
        binding.footerBinding.viewModel = viewModel
        initSentry()
        // The cast throws unless the layout holds a NavHostFragment with id nav_host_fragment.
        // navController must be set before currentServiceObserver and handleTestIds use it.
        val navFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navFragment.navController
        // Must be assigned before monitorLiveConnectionObserver. That method reaches the monitor
        // through ?., so a null monitor would silently register nothing.
        viewModel.liveConnectionMonitor = MonitorLiveConnection(this)

        init()
        // The fingerprint log is sent here and again at the start of checkPermissions, so onCreate
        // sends it twice.
        SPUtils.sendDeviceFingerPrintLog(this@ShuftiProMainActivity)

        // Check permissions
        checkPermissions()

        // loadEncryptedId may already have set encryptedIdLiveData inside checkPermissions above;
        // LiveData still hands its latest value to an observer added later, so the encrypted id
        // response is not lost by this ordering.
        encryptedIdObserver()
        verificationDataApiResponseObserver()
        postServiceApiResponseObserver()
        updatePercentageObserver()
        serviceStatusApiResponseObserver()
        monitorLiveConnectionObserver()
        showNoInternetDialogObserver()
        verificationStatusApiResponseObserver()
        consentStatusApiResponseObserver()
        helpApiResponseObserver()
        showExitDialogObserver()
        nextScreenObserver()
        currentServiceObserver()
        showHelpDialogObserver()

        // Window colors
        statusBarColor?.let { window.statusBarColor = it }
        navigationBarColor?.let { window.navigationBarColor = it }

        // Registered after the service and dialog observers. The remaining calls wire the
        // completion, final result, OCR, blur, test-id, supported-type and address-skip streams.
        releaseMemoryObserver()
        persistentServiceStatusApiResponseObserver()
        finalVerificationResultApiResponseObserver()
        fecthOcrApiResponseObserver()
        applyBlurDependingOnApi()
        handleTestIds()
        checkSupportedTypeLiveData()
        skipAddressProofApi()

        // Back press is consumed without any action
        this@ShuftiProMainActivity.onBackPressedDispatcher.addCallback(BackPressedCallback())
    }

    /**
     * Loads the SVG loader asset into the web view. It gives both footer web views a transparent
     * background and software rendering, draws the footer shield and shows the progress state. It
     * wires the help icon and header title, and builds the shared navigation options.
     */
    private fun init() {
        binding.webView.loadUrl("file:///android_asset/verify_loader.svg")
        binding.footerBinding.privacyWebView.setBackgroundColor(Color.TRANSPARENT)
        binding.footerBinding.termsWebView.setBackgroundColor(Color.TRANSPARENT)
        binding.footerBinding.termsWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        binding.footerBinding.privacyWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        SPUtils.footerBitMap(binding.footerBinding.shieldIcon)
        viewModel.setProgressVisible(true)
        binding.secondaryIcon.setOnClickListener(HelpClickListener(this))
        // The header title toggles primaryIcon and phraseText together, so the two always share
        // one visibility. 1000 is passed to setSafeOnClickListener.
        binding.headerBinding.headerTitle.setSafeOnClickListener(1000) {
            if (binding.primaryIcon.visibility == View.VISIBLE) {
                binding.primaryIcon.visibility = View.GONE
                binding.phraseText.visibility = View.GONE
            } else {
                binding.primaryIcon.visibility = View.VISIBLE
                binding.phraseText.visibility = View.VISIBLE
            }
        }

        // Single-top launch is off, and forward and back navigation use the same enter and exit
        // animations.
        val builder = NavOptions.Builder()
        navOptions = builder.setLaunchSingleTop(false)
            .setEnterAnim(R.anim.anim_enter)
            .setExitAnim(R.anim.anim_exit)
            .setPopEnterAnim(R.anim.anim_enter)
            .setPopExitAnim(R.anim.anim_exit)
            .build()
    }

    /**
     * Runs in lifecycleScope on the main thread. The map is rebuilt from scratch and
     * DataClass.deviceInfo is cleared before putAll, so it holds only this collection's four keys
     * before collectDeviceInfo is called.
     */
    private fun deviceInfo() {
        lifecycleScope.launch {
            val hashMap: HashMap<String, Any?> = hashMapOf()
            hashMap["batteryLevel"] = SPUtils.getBatteryLevel(this@ShuftiProMainActivity)
            hashMap["currentOrientation"] = SPUtils.getDeviceOrientation()
            hashMap["networkInfo"] = SPUtils.getNetWorkInfo(this@ShuftiProMainActivity)
            hashMap["isAndroidOverlayMode"] = "No"
            DataClass.deviceInfo.clear()
            DataClass.deviceInfo.putAll(hashMap)
            collectDeviceInfo()
        }
    }

    /**
     * Reached from onCreate and from retries of "VERIFICATION_DATA" and "ENCRYPTED_KEY". The first
     * missing permission triggers one request for the whole array, and the flow then continues in
     * onRequestPermissionsResult. When everything is already granted, loadEncryptedId runs at
     * once.
     */
    private fun checkPermissions() {
        SPUtils.sendDeviceFingerPrintLog(this@ShuftiProMainActivity)
        for (permission in requiredPermissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, requiredPermissions, 123)
                return
            }
        }
        loadEncryptedId()
    }

    /**
     * True only for the events "verification.declined" and "verification.accepted". A null event
     * or any other value, such as "request.pending", gives false.
     */
    fun checkBackgroundChecks(encryptedID: EncryptedID): Boolean {
        return encryptedID.event != null &&
            (encryptedID.event == "verification.declined" || encryptedID.event == "verification.accepted")
    }

    fun checkDisableBBVSdk() {
        viewModel.verificationData.data?.settings?.add("DISABLE_BBV_SDK")
        viewModel.verificationData.data?.request?.hasBbv?.let { hasBbv ->
            viewModel.verificationData.data?.settings?.let { settings ->
                DataClass.processBBV = !settings.contains("DISABLE_BBV_SDK") && hasBbv
            }
        }
    }

    /**
     * Replays a failed call only when the model is present, its status is true and no API call is
     * running. The pending request list is then cleared. Otherwise, or after that replay, it falls
     * back to showing the verification loader when all services are done and the result is not yet
     * complete. Example: a "SERVICE_STATUS" model shows the quality-check loader and calls the
     * service status API again.
     */
    fun checkResumeApiCalling(exceptionModel: ExceptionModel?) {
        if (exceptionModel != null && exceptionModel.status && !viewModel.isApiCallRunning) {
            when (exceptionModel.type) {
                "OCR_FETCH" -> {
                    // The retry payload names the current service with source "user". The !! means
                    // currentServiceLiveData must already hold a service when an OCR fetch is
                    // retried.
                    val retryJson = JSONObject()
                    retryJson.put("current_retry_service", viewModel.currentServiceLiveData.value)
                    retryJson.put("source", "user")
                    viewModel.fetchOcrField(
                        viewModel.encryptedId,
                        retryJson,
                        viewModel.currentServiceLiveData.value!!,
                    )
                }
                "VERIFICATION_DATA", "ENCRYPTED_KEY" -> checkPermissions()
                "SERVICE_STATUS" -> {
                    viewModel.waitingLoaderLiveData.value = "SHOW_CHECKING_QUALITY"
                    viewModel.getServiceStatusApi()
                }
                "FINAL_REQUEST_STATUS" -> viewModel.getFinalResult(viewModel.authorizationHeader, DataClass.reference)
                "UPLOAD_PROOF" -> viewModel.directUploadErrorStatus.postValue("UPLOAD_PROOF")
                else -> {
                    if (viewModel.allServicesDone && !DataClass.isVerificationCompleted) {
                        viewModel.waitingLoaderLiveData.postValue("SHOW_VERIFICATION_LOADING")
                        viewModel.setProgressVisible(true)
                    }
                }
            }
            lifecycleScope.launch {
                viewModel.pendingRequests.clear()
            }
            return
        }
        if (viewModel.allServicesDone && !DataClass.isVerificationCompleted) {
            viewModel.waitingLoaderLiveData.postValue("SHOW_VERIFICATION_LOADING")
            viewModel.setProgressVisible(true)
        }
    }

    /**
     * Both checks must pass: a network must be available and it must reach the internet. Otherwise
     * the no-internet dialog is shown with GetDataApi1 and GetDataApi2 as its actions.
     */
    fun getDataApi() {
        if (SPUtils.isNetworkAvailable(this) && SPUtils.doesNetworkHasInternet()) {
            viewModel.setProgressVisible(true)
            viewModel.getVerificationDataApi()
        } else {
            SPUtils.showNoInternetDialog(viewModel.serviceList, this, GetDataApi1, GetDataApi2)
        }
    }

    /**
     * The isInitialized check is needed because reading an unassigned lateinit field throws. The
     * new dialog wires retry and close to actions that receive this activity.
     */
    fun handleNOInternetCase() {
        if (::dialog.isInitialized && dialog.isShowing) {
            dialog.dismiss()
        }
        dialog = SPUtils.showNoInternetDialog(
            viewModel.serviceList, this,
            NoInternetRetryAction(this),
            NoInternetCloseAction(this),
        )
    }

    /**
     * Declining consent gives the same cancelled result as leaving the flow.
     */
    fun onConsentDeclined() {
        viewModel.deliverVerificationResult(returnExitHashMap())
    }

    /**
     * Hides the update banner flag on the main thread, then clears both service lists on the IO
     * dispatcher.
     */
    fun releaseMemory() {
        viewModel.isSdkUpdateVisible.value = false
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.sortedServices.clear()
            viewModel.pendingServices.clear()
        }
    }

    /**
     * Builds a new map on each call, holding event "verification.cancelled" and a fixed message.
     */
    fun returnExitHashMap(): HashMap<String, Any> {
        val hashMap = HashMap<String, Any>()
        hashMap["event"] = "verification.cancelled"
        hashMap["message"] = "User cancelled the verification process"
        return hashMap
    }

    /**
     * The country code is chosen in order: the request's country if it is non-empty, then the
     * network country ISO from TelephonyManager, then the configured locale's country. Example: an
     * empty request country with network ISO "gb" gives "gb". The callback hides progress and
     * hands the outcome to BackSideProofsObserver.
     */
    fun setBackSideProofs() {
        val country = viewModel.verificationData.data?.request?.country
        if (country != null && viewModel.verificationData.data!!.request?.country!!.isNotEmpty()) {
            viewModel.countryCode = viewModel.verificationData.data?.request?.country!!
        } else {
            val networkCountryIso = (getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkCountryIso!!
            if (networkCountryIso.isEmpty()) {
                @Suppress("DEPRECATION")
                viewModel.countryCode = resources.configuration.locale.country
            } else {
                viewModel.countryCode = networkCountryIso
            }
        }
        SPUtils.checkBackSideProofs(this, viewModel.pendingSteps, viewModel, lifecycleScope) {
            viewModel.setProgressVisible(false)
            BackSideProofsObserver(this).onChanged(it)
        }
    }

    /**
     * Only the text before the first comma is tested for "svg". Example:
     * "data:image/svg+xml;base64,..." goes to the two web views, and any other logo is decoded
     * from base64 into both footer icons. addressLiveData becomes true after either path, even if
     * the bitmap decodes to null. It becomes false when no logo is given or rendering throws.
     */
    private fun checkMerchantLogo(data: Data) {
        data.allowedTheme?.logo?.logoImg?.let { logoImg ->
            try {
                if (logoImg.split(",")[0].contains("svg")) {
                    // The visibility switches are posted to the main dispatcher, while rendering
                    // continues on the calling thread.
                    lifecycleScope.launch(Dispatchers.Main) {
                        binding.footerBinding.termsWebView.visibility = View.VISIBLE
                        binding.footerBinding.firstIcon.visibility = View.GONE
                    }
                    SPUtils.renderSvgInWebView(logoImg, binding.footerBinding.termsWebView)
                    SPUtils.renderSvgInCenterOfWebView(logoImg, binding.footerBinding.privacyWebView)
                } else {
                    lifecycleScope.launch(Dispatchers.Main) {
                        binding.footerBinding.firstIcon.visibility = View.VISIBLE
                        binding.footerBinding.termsWebView.visibility = View.GONE
                    }
                    val bitmap = SPUtils.base64ToBitmap(logoImg)
                    if (bitmap != null) {
                        SPUtils.brandFooterBitmap(binding.footerBinding.firstIcon, bitmap)
                        SPUtils.brandFooterBitmap(binding.footerBinding.secondIcon, bitmap)
                    }
                }
                viewModel.addressLiveData.value = true
            } catch (e: Exception) {
                SPUtils.sendExceptionToSentry(e)
                SPUtils.printLog(TAG, e.message.toString())
                viewModel.addressLiveData.value = false
            }
        } ?: run {
            viewModel.addressLiveData.value = false
        }
    }

    /**
     * Returns at once when the response has no data. Steps run in order: logo, loader color,
     * country, language, translations, a rebind, pending steps and request. Then come the
     * questionnaire and service-order adjustments, the filtering of pending services into
     * sortedServices, the first service, nationality and the consent screen. Later steps read
     * viewModel fields set by earlier ones, so this order matters.
     */
    fun setVerificationData(success: ShuftiResult.Success<VerificationData>) {
        val data = success.data.data ?: return
        checkMerchantLogo(data)
        data.allowedTheme?.loaderStyles?.color?.let { DataClass.configObject.loaderPrimaryColor = it }
        SPUtils.printLog(TAG, "isLogoAvailable ${viewModel.addressLiveData.value}")
        // Set only when the response carries a request with a country.
        data.request?.country?.let { viewModel.verificationData.data?.request?.customCounty = it }
        data.request?.languageCode?.let { DataClass.language = it }
        viewModel.serviceList = data.translations
        // The test-ID link reads its phrase (7405) when the view model is bound (the setter rebinds).
        binding.setViewModel(viewModel)
        data.pendingSteps?.let { pendingSteps ->
            SPUtils.checkIsObject(pendingSteps)?.let { viewModel.pendingSteps = it }
        }
        data.request?.let { viewModel.request = it }
        DataClass.country = viewModel.request.country

        // A pre-KYC questionnaire is placed first in both order arrays, before any precedence
        // sorting.
        val isPreKycQuestionnaire = viewModel.pendingSteps.questionnaireView?.questionnaireType == "pre_kyc"
        if (isPreKycQuestionnaire) {
            viewModel.sortedArray.add(0, "questionnaire")
            viewModel.persistentSortedArray.add(0, "questionnaire")
        }

        // Null entries are skipped and names are lowercased with Locale.ROOT, so device locale
        // rules cannot change them. Example: ["Document", "face", "email_verify"] gives
        // ["email_verify", "document", "face"]. With a pre-KYC questionnaire it gives ["document",
        // "email_verify", "face"], because email_verify goes to index 1 once one entry exists.
        data.request?.servicesOrder?.let { servicesOrder ->
            val serviceOrder = ArrayList<String>()
            for (service in servicesOrder) {
                if (service == null) continue
                if (service == "email_verify") {
                    if (isPreKycQuestionnaire) {
                        serviceOrder.add(min(1, serviceOrder.size), "email_verify")
                    } else {
                        serviceOrder.add(0, "email_verify")
                    }
                    continue
                }
                serviceOrder.add(service.lowercase(Locale.ROOT))
            }
            SPUtils.printLog(TAG, "viewModel.sortedArray ${viewModel.sortedArray}")
            SPUtils.printLog(TAG, "service order $serviceOrder")
            viewModel.sortedArray = SPUtils.sortArrayWithPrecedence(viewModel.sortedArray, serviceOrder)
            SPUtils.printLog(TAG, "sortedArray ${viewModel.sortedArray}")
        }

        // Only the exact text "1" enables persistent IDV. A missing field leaves both flags as
        // they were.
        success.data.data?.request?.allowPersistentidv?.let {
            viewModel.allowPersistentIdv = it == "1"
            viewModel.persistentRetryAllowed = viewModel.allowPersistentIdv
        }

        // These flags come from viewModel.verificationData, not from the response passed in.
        viewModel.pendingSteps.hasBG = viewModel.verificationData.data?.ocrInputs?.steps?.backgroundChecks != null
        viewModel.pendingSteps.hasAMl =
            viewModel.verificationData.data?.amlOcrInputs?.steps?.amlForBusinesses != null

        val pendingServices = SPUtils.getPendingServicesFromPendingSteps(viewModel.pendingSteps)
        // Services missing from the chosen order array are dropped, and the rest follow that
        // array's index. Example: pending ["face", "document", "address"] with order ["document",
        // "face"] gives ["document", "face"]. Persistent IDV also forces face capture to online,
        // image_only mode.
        val sortedServices = if (viewModel.allowPersistentIdv) {
            viewModel.pendingSteps.faceView?.allowOnline = "1"
            viewModel.pendingSteps.faceView?.allowOffline = "0"
            viewModel.pendingSteps.faceView?.verificationMode = "image_only"
            pendingServices.filter { viewModel.persistentSortedArray.contains(it) }
                .sortedBy { viewModel.persistentSortedArray.indexOf(it) }
        } else {
            pendingServices.filter { viewModel.sortedArray.contains(it) }
                .sortedBy { viewModel.sortedArray.indexOf(it) }
        }
        SPUtils.printLog(TAG, "sortedServices $sortedServices")

        binding.loadingTextPrimary.text = SPUtils.fetchPhraseAgainstID(viewModel.serviceList, "2333")
        binding.loadingTextSecondary.text = SPUtils.fetchPhraseAgainstID(viewModel.serviceList, "1118")
        // Both lists are cleared and filled from the same result, so a repeated response replaces
        // the old lists instead of adding to them.
        viewModel.sortedServices.clear()
        viewModel.pendingServices.clear()
        viewModel.sortedServices.addAll(sortedServices)
        viewModel.pendingServices.addAll(sortedServices)
        if (viewModel.sortedServices.size == 1 && viewModel.sortedServices[0] == "ekyc_view") {
            DataClass.hasConsentScreen = false
        }
        if (DataClass.redirectDocFromEidv) {
            DataClass.hasConsentScreen = false
        }
        // background_checks is removed from both lists only when there are no background-check OCR
        // inputs, both services are present and the document step's showOcrForm is "0".
        if (viewModel.verificationData.data?.ocrInputs?.steps?.backgroundChecks == null &&
            viewModel.sortedServices.contains("document") &&
            viewModel.sortedServices.contains("background_checks")
        ) {
            if (viewModel.pendingSteps.documentView?.showOcrForm == "0") {
                viewModel.sortedServices.remove("background_checks")
                viewModel.pendingServices.remove("background_checks")
            }
        }
        // Setting the first service starts the current-service observer. An empty list leaves the
        // current service unchanged.
        if (viewModel.sortedServices.isNotEmpty()) {
            viewModel.currentServiceLiveData.value = viewModel.sortedServices[0]
        }
        binding.headerBinding.viewModel = viewModel

        // The allowed country is matched ignoring case. If none matches, the null phrase id
        // becomes the string "null" before the lookup.
        data.request?.country?.let { country ->
            val allowedCountry = data.allowedCountries.firstOrNull { it.iso.equals(country, ignoreCase = true) }
            val nationalityPhraseId = allowedCountry?.nationalityPhraseId.toString()
            viewModel.nationality = SPUtils.fetchPhraseAgainstID(viewModel.serviceList, nationalityPhraseId)
            viewModel.countryCode = country
        }
        if (!::consentDialogFragment.isInitialized) {
            showConsentScreen(false)
        }
        binding.headerBinding.headerTitle.text = SPUtils.fetchPhraseAgainstID(viewModel.serviceList, "3680")
    }

    /**
     * Both registrations here are needed for flow navigation, and the destination listener only
     * logs each change.
     */
    fun currentServiceObserver() {
        // Acts only when the service actually changes; repeated emissions of the same value are
        // ignored.
        val currentServiceObserver = CurrentServiceObserver(Ref.ObjectRef(), this)
        viewModel.currentServiceLiveData.observe(this) { currentServiceObserver(it) }

        // Destination change log for flow navigation
        navController.addOnDestinationChangedListener { _, destination, _ ->
            SPUtils.printLog(TAG, "currentDestination ${destination.displayName}")
            destination.id
        }
    }

    /**
     * Acts only for a trial request whose settings contain SDK_SHOW_UPDATE_FEATURE. The version
     * check is chosen by wrapper: Flutter first, then React, otherwise Android. Each call to this
     * method adds another isSdkUpdateVisible observer.
     */
    fun checkLatestSdkUpdates(verificationData: VerificationData) {
        val isTrail = verificationData.data?.request?.isTrail ?: false
        val showUpdateFeature = verificationData.data?.settings?.contains("SDK_SHOW_UPDATE_FEATURE") == true
        if (isTrail && showUpdateFeature) {
            // The empty listener keeps taps on the banner background from reaching views behind
            // it.
            binding.sdkUpdateLayout.setOnClickListener { }
            binding.sdkUpdateCard.setCardBackgroundColor(AppColors.themeColor)
            if (DataClass.isDarkModeEnabled) {
                binding.sdkUpdateLayout.setBackgroundColor(AppColors.themeLightColor)
                binding.sdkUpdateCard.strokeColor = AppColors.themeLightColor
            } else {
                binding.sdkUpdateLayout.setBackgroundColor(AppColors.bodyBackGroundColor)
            }
            binding.tvSdkUpdateTitle.text = SPUtils.fetchPhraseAgainstID(viewModel.serviceList, "7401")
            val message = SPUtils.fetchPhraseAgainstID(viewModel.serviceList, "7402")
            val linkText = SPUtils.fetchPhraseAgainstID(viewModel.serviceList, "7403")
            // The whole link text is bold and clickable, and a click hides the banner.
            // LinkMovementMethod is required for a ClickableSpan to receive clicks.
            val spannableText = SpannableString(linkText).apply {
                setSpan(StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        binding.sdkUpdateLayout.visibility = View.GONE
                    }
                }, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            val text = TextUtils.concat("$message ", spannableText)
            binding.tvSdkUpdateMessage.movementMethod = LinkMovementMethod.getInstance()
            binding.tvSdkUpdateMessage.text = text
            binding.ivDismissSdkDialog.setSafeOnClickListener(1000) {
                binding.sdkUpdateLayout.visibility = View.GONE
            }
            if (DataClass.configObject.flutterVersion != null) {
                checkFlutterLatestSdkVersion()
            } else if (DataClass.configObject.reactVersion != null) {
                checkReactLatestSdkVersion()
            } else {
                checkAndroidLatestSdkVersion()
            }
        }
        viewModel.isSdkUpdateVisible.observe(this) {
            SPUtils.printLog(TAG, "isSdkUpdateVisible $it")
        }
    }

    /**
     * The observer is registered before the request is sent. Any non-null version shows the
     * banner, with no comparison against the installed version in this method. The React and
     * Android variants below follow the same pattern.
     */
    private fun checkFlutterLatestSdkVersion() {
        viewModel.flutterSdkVersionLiveData.observe(this) { latestVersion ->
            if (latestVersion != null) binding.sdkUpdateLayout.visibility = View.VISIBLE
        }
        viewModel.getFlutterSdkLatestVersion()
    }

    private fun checkReactLatestSdkVersion() {
        viewModel.reactSdkVersionLiveData.observe(this) { latestVersion ->
            if (latestVersion != null) binding.sdkUpdateLayout.visibility = View.VISIBLE
        }
        viewModel.getReactSdkLatestVersion()
    }

    private fun checkAndroidLatestSdkVersion() {
        viewModel.androidSdkVersionLiveData.observe(this) { latestVersion ->
            if (latestVersion != null) binding.sdkUpdateLayout.visibility = View.VISIBLE
        }
        viewModel.getAndroidSdkLatestVersion()
    }

    /**
     * dismissPrevious = true needs consentDialogFragment to be assigned already. Without a consent
     * screen, the consent and sheet flags are posted as false, which also removes the blur. Then
     * either the requirement page opens or the next service starts.
     */
    fun showConsentScreen(dismissPrevious: Boolean) {
        if (DataClass.hasConsentScreen) {
            if (dismissPrevious) {
                consentDialogFragment.dismiss()
            }
            consentDialogFragment = ConsentFragment()
            consentDialogFragment.show(supportFragmentManager, "ConsentDialogFragment")
        } else {
            viewModel.consentLiveData.postValue(false)
            viewModel.sheetShownLiveData.postValue(false)
        }
        if (DataClass.configObject.showRequirementPage == true) {
            viewModel.fragmentLiveData.value = "FRAG_REQUIREMENT"
        } else {
            // Document and document two are decided separately. A single supported type equal to
            // "passport" picks 7466/16, and anything else picks 1215/12. Example: ["passport"]
            // gives 7466/16, while ["passport", "id_card"] or null gives 1215/12.
            if (DataClass.isSdkCustomisation181Enable) {
                val supportedTypes = viewModel.pendingSteps.documentView?.supportedTypes
                val documentTwoSupportedTypes = viewModel.pendingSteps.documentTwoView?.supportedTypes
                if (supportedTypes != null && supportedTypes.size == 1 && supportedTypes[0] == "passport") {
                    DataClass.documentPhraseId = "7466"
                    DataClass.documentDeclinePhraseId = "16"
                } else {
                    DataClass.documentPhraseId = "1215"
                    DataClass.documentDeclinePhraseId = "12"
                }
                if (documentTwoSupportedTypes != null && documentTwoSupportedTypes.size == 1 &&
                    documentTwoSupportedTypes[0] == "passport"
                ) {
                    DataClass.documentTwoPhraseId = "7466"
                    DataClass.documentTwoDeclinePhraseId = "16"
                } else {
                    DataClass.documentTwoPhraseId = "1215"
                    DataClass.documentTwoDeclinePhraseId = "12"
                }
            }
            viewModel.nextScreenService(true)
        }
    }

    /**
     * The delegate always runs first, and the event check follows it.
     */
    private fun encryptedIdObserver() {
        val encryptedIdObserver = EncryptedIdObserver(this)
        viewModel.encryptedIdLiveData.observe(this) { result ->
            encryptedIdObserver(result as ShuftiResult<*>)
            // An accepted or declined event also returns that event at once, without fetching
            // verification data.
            if (result is ShuftiResult.Success<*> && checkBackgroundChecks(result.data as EncryptedID)) {
                viewModel.deliverVerificationResult(hashMapOf("event" to (result.data as EncryptedID).event.toString()))
            }
        }
    }

    private fun verificationDataApiResponseObserver() {
        // The language change posts its verification data to the same LiveData. The observer sets
        // up the screen, the handler the services still to run.
        val verificationDataObserver = VerificationDataApiResponseObserver(this)
        val verificationDataHandler = VerificationDataApiHandler(this)
        viewModel.verificationDataLiveData.observe(this) { result ->
            @Suppress("UNCHECKED_CAST")
            verificationDataObserver(result as ShuftiResult<VerificationData>)
            verificationDataHandler(result)
        }
    }

    /**
     * The delegate handles every result. An error result then also runs checkDisableBBVSdk.
     */
    private fun postServiceApiResponseObserver() {
        val postServiceObserver = PostServiceApiResponseObserver(this)
        viewModel.uploadLiveData.observe(this) { result ->
            @Suppress("UNCHECKED_CAST")
            postServiceObserver.onChanged(result as ShuftiResult<ServiceRequestResponse>)
            if (result is ShuftiResult.Error) {
                checkDisableBBVSdk()
            }
        }
    }

    /**
     * Each counter value goes to PercentageObserver.
     */
    private fun updatePercentageObserver() {
        viewModel.counterLiveData.observe(this, PercentageObserver(this))
    }

    /**
     * Progress is hidden before the delegate runs on success, so the delegate can still show it
     * again. Error results leave progress unchanged here. The final-result and OCR handlers below
     * follow the same order.
     */
    private fun serviceStatusApiResponseObserver() {
        val serviceStatusObserver = ServiceStatusApiResponseObserver(this)
        viewModel.serviceStatusLiveData.observe(this) { result ->
            if (result is ShuftiResult.Success<*>) {
                viewModel.setProgressVisible(false)
            }
            @Suppress("UNCHECKED_CAST")
            serviceStatusObserver.onChanged(result as ShuftiResult<ServiceStatusResponse>)
        }
    }

    private fun monitorLiveConnectionObserver() {
        // Losing the connection shows the no-internet dialog; getting it back resumes the
        // pending call.
        val monitorLiveConnectionObserver = MonitorLiveConnectionObserver(this)
        // A null exceptionModel still reaches checkResumeApiCalling, which then only considers
        // showing the verification loader.
        viewModel.liveConnectionMonitor?.observe(this) { isConnected ->
            monitorLiveConnectionObserver(isConnected)
            if (isConnected == true) {
                checkResumeApiCalling(viewModel.exceptionModel)
            }
        }
    }

    /**
     * Each no-internet event is handled by NoInternetDialogObserver.
     */
    private fun showNoInternetDialogObserver() {
        viewModel.noInternetEvent.observe(this, NoInternetDialogObserver(this))
    }

    /**
     * Verification status results go straight to their delegate, with no progress handling here.
     * The consent results below are handled the same way.
     */
    private fun verificationStatusApiResponseObserver() {
        val verificationStatusObserver = VerificationStatusApiResponseObserver(this)
        viewModel.verificationStatusLiveData.observe(this) { result ->
            verificationStatusObserver(result as ShuftiResult<*>)
        }
    }

    private fun consentStatusApiResponseObserver() {
        val consentStatusObserver = ConsentStatusApiResponseObserver(this)
        viewModel.consentResponseLiveData.observe(this) { result ->
            consentStatusObserver(result as ShuftiResult<*>)
        }
    }

    /**
     * Progress is hidden for every help result, whether it succeeds or fails.
     */
    private fun helpApiResponseObserver() {
        val helpApiResponseObserver = HelpApiResponseObserver(this)
        viewModel.helpLiveData.observe(this) {
            viewModel.setProgressVisible(false)
            helpApiResponseObserver(it)
        }
    }

    private fun showExitDialogObserver() {
        // Every back press posts exitRequestLiveData = true, which asks to leave the verification.
        viewModel.exitRequestLiveData.observe(this, ExitDialogObserver(this))
    }

    /**
     * fragmentLiveData carries screen keys such as "FRAG_REQUIREMENT", set in showConsentScreen,
     * and NextScreenObserver acts on them.
     */
    private fun nextScreenObserver() {
        viewModel.fragmentLiveData.observe(this, NextScreenObserver(this))
    }

    /**
     * Help dialog requests are handled by HelpDialogObserver.
     */
    private fun showHelpDialogObserver() {
        viewModel.helpDialogLiveData.observe(this, HelpDialogObserver(this))
    }

    private fun releaseMemoryObserver() {
        // The result has reached the listener: release the session and close the screen.
        val releaseMemoryObserver = ReleaseMemoryObserver(this)
        // The delegate sees every value. Only true launches clearMemoryAndFinish.
        viewModel.verificationCompletedLiveData.observe(this) { completed ->
            releaseMemoryObserver.onChanged(completed)
            if (completed == true) {
                lifecycleScope.launch { clearMemoryAndFinish() }
            }
        }
    }

    private fun persistentServiceStatusApiResponseObserver() {
        val persistentServiceStatusObserver = PersistentServiceStatusObserver(this)
        viewModel.persistentStatusLiveData.observe(this) { result ->
            @Suppress("UNCHECKED_CAST")
            persistentServiceStatusObserver.onChanged(result as ShuftiResult<PersistantServiceStatusResponse>?)
        }
    }

    private fun finalVerificationResultApiResponseObserver() {
        val finalVerificationResultObserver = FinalVerificationResultApiResponseObserver(this)
        viewModel.finalResultLiveData.observe(this) { result ->
            if (result is ShuftiResult.Success<*>) {
                viewModel.setProgressVisible(false)
            }
            finalVerificationResultObserver(result)
        }
    }

    private fun fecthOcrApiResponseObserver() {
        val fecthOcrObserver = FecthOcrApiResponseObserver(this)
        viewModel.ocrSuccessLiveData.observe(this) { result ->
            if (result is ShuftiResult.Success<*>) {
                viewModel.setProgressVisible(false)
            }
            fecthOcrObserver(result)
        }
    }

    /**
     * On Android 12 and later, one blur effect with radius 20 is created once and applied to the
     * header and main layout while a sheet is shown, then cleared with null. Older versions pass
     * the same two views to SPUtils.setBlurringView.
     */
    private fun applyBlurDependingOnApi() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val blurRadius = 20f
            val renderEffect = RenderEffect.createBlurEffect(blurRadius, blurRadius, Shader.TileMode.CLAMP)
            viewModel.sheetShownLiveData.observe(this) { blur ->
                val effect = if (blur == true) renderEffect else null
                binding.headerBinding.headerContainer.setRenderEffect(effect)
                binding.mainLayout.setRenderEffect(effect)
            }
        } else {
            SPUtils.setBlurringView(this, binding.headerBinding.headerContainer, viewModel)
            SPUtils.setBlurringView(this, binding.mainLayout, viewModel)
        }
    }

    /**
     * primaryIcon hides itself together with phraseText, and quaternaryIcon shows both. The
     * quaternary icon is visible only while persistentLiveData is true.
     */
    fun handleTestIds() {
        val handleTestIds = HeaderIndexVisibility(this)
        viewModel.persistentLiveData.observe(this) { show ->
            binding.quaternaryIcon.visibility = if (show == true) View.VISIBLE else View.GONE
            handleTestIds(show)
        }
        binding.primaryIcon.setOnClickListener {
            binding.primaryIcon.visibility = View.GONE
            binding.phraseText.visibility = View.GONE
        }
        binding.quaternaryIcon.setOnClickListener {
            binding.primaryIcon.visibility = View.VISIBLE
            binding.phraseText.visibility = View.VISIBLE
        }
        // Navigation to the test IDs screen needs both flags to be exactly false, so a null flag
        // also blocks it.
        binding.phraseText.setOnClickListener {
            if (viewModel.progressVisibleLiveData.value == false && viewModel.consentLiveData.value == false) {
                navController.navigate(R.id.testIdsFragment)
            }
        }

        val handleShowLoader = TestIdToggleOnProgress(this)
        // Two observers write secondaryIcon, one for progress and one for consent, so the latest
        // emission from either decides its visibility.
        viewModel.progressVisibleLiveData.observe(this) { show ->
            if (show == true) binding.secondaryIcon.visibility = View.GONE
            else binding.secondaryIcon.visibility = View.VISIBLE
            handleShowLoader(show)
        }
        // A new TestIdToggleOnLoading is created for each emission.
        viewModel.loadingVisibleLiveData.observe(this) { TestIdToggleOnLoading(this)(it) }

        viewModel.consentLiveData.observe(this) { showConsent ->
            if (showConsent == true) {
                binding.secondaryIcon.visibility = View.GONE
            } else {
                binding.secondaryIcon.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Each proof value is checked for supported types by SPUtils.onCheckSupportedType.
     */
    private fun checkSupportedTypeLiveData() {
        viewModel.proofLiveData.observe(this) {
            SPUtils.onCheckSupportedType(it, this)
        }
    }

    /**
     * Address-skip responses go to SkipAddressProofObserver.
     */
    private fun skipAddressProofApi() {
        val skipAddressProofObserver = SkipAddressProofObserver(this)
        viewModel.skipAddressLiveData.observe(this) { result ->
            @Suppress("UNCHECKED_CAST")
            skipAddressProofObserver.onChanged(result as ShuftiResult<JsonObject>)
        }
    }

    /**
     * The screen is kept on only while the activity is in the foreground. onResume sets the flag,
     * and onPause and onDestroy clear it.
     */
    override fun onPause() {
        super.onPause()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        SPUtils.printLog(TAG, "onPause")
    }

    override fun onResume() {
        super.onResume()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        SPUtils.printLog(TAG, "onResume")
    }

    override fun onDestroy() {
        super.onDestroy()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        SPUtils.printLog(TAG, "onDestroy")
    }

    /**
     * For code 123, grants are checked again with checkSelfPermission rather than read from
     * grantResults. Success continues to loadEncryptedId. Other codes, or any missing grant, show
     * the denied dialog listing the permissions refused in this result. An interrupted request
     * arrives with empty arrays, which gives an empty list.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == 123) {
            var allGranted = true
            for (per in requiredPermissions) {
                if (ContextCompat.checkSelfPermission(this, per) != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false
                    break
                }
            }
            if (allGranted) {
                loadEncryptedId()
                return
            }
        }
        val deniedPermissions = ArrayList<String>()
        for (i in permissions.indices) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) deniedPermissions.add(permissions[i])
        }

        showPermissionDeniedDialog(this, deniedPermissions.joinToString(", "))
    }

    /**
     * String resources supply the default text. Translations replace all three texts only when
     * phrase 2792 is not blank. "{0}" is replaced with the comma-joined permission names. The
     * dialog cannot be cancelled, so its one button is the only exit, and it delivers a
     * "permission.denied" result. The local dialog hides the dialog field.
     */
    fun showPermissionDeniedDialog(context: Context, permission: String) {
        val dialog = Dialog(context)
        val dialogBinding = DataBindingUtil.inflate<DialogboxSpCoreBinding>(
            LayoutInflater.from(context), R.layout.dialogbox_sp_core, null, false,
        )
        dialogBinding.colors = AppColors

        var titleText = context.getString(R.string.permission_dialog_title)
        var bodyText = context.getString(R.string.permission_dialog_message).replace("{0}", permission)
        var buttonText = context.getString(R.string.permission_dialog_button)

        if (SPUtils.fetchPhraseAgainstID(viewModel.serviceList, "2792").trim().isNotEmpty()) {
            titleText = SPUtils.fetchPhraseAgainstID(viewModel.serviceList, "2792")
            bodyText = SPUtils.fetchPhraseAgainstID(viewModel.serviceList, "2793").replace("{0}", permission)
            buttonText = SPUtils.fetchPhraseAgainstID(viewModel.serviceList, "2794")
        }
        dialogBinding.bodyTitle.text = titleText
        dialogBinding.bodyText.text = bodyText
        dialogBinding.primaryButton.text = buttonText
        dialogBinding.secondaryButton.visibility = View.GONE

        dialog.setContentView(dialogBinding.root)
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()

        dialogBinding.primaryButton.setOnClickListener {
            dialog.dismiss()
            val permissionInfo = JSONObject().apply {
                put("event", "permission.denied")
                put("required_permissions", permission)
            }
            viewModel.deliverVerificationResult(SPUtils.jsonToHashMap(permissionInfo.toString()))
        }
    }

    /**
     * Pads the root by the status bar height at the top and the navigation bar height at the
     * bottom, with no side padding. The insets are returned unchanged, so child views still
     * receive them.
     */
    private val insetsListener = object : OnApplyWindowInsetsListener {
        override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            val nav = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            v.setPadding(0, systemBars.top, 0, nav.bottom)
            return insets
        }
    }

    /**
     * Called after the content view is set, because the listener is attached to binding.root.
     */
    fun setupEdgeToEdge() {
        enableEdgeToEdge()
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, insetsListener)
    }
}
