package com.sp.shuftipro_sdk.views.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.example.lib_shufti_socket_sdk.shadow.io.socket.client.IO
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.base.BaseFragment
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.utilities.ConnectInterceptor
import com.sp.shuftipro_sdk.utilities.NsServiceSocketConnectionHandler
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SensorCollector
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.json.JSONObject
import java.net.URISyntaxException

/**
 * Capture screen with auto capture. setCameraLayout can run more than once per instance, so it
 * resets all per-session state each time.
 */
class AutoCaptureFragment : BaseFragment() {

    private var isAutoCaptureEnabled = false

    private var isAnimating = false
    private var captureReady = false
    private var isFrameValid = false
    private var acceptedCount = 0
    private var isAnalyzing = false
    private var reqResponse: JSONObject? = null
    private var isPaused = false
    private var sensorData: JSONObject? = null
    private var startTimeMillis: Long = 0L
    private var isCaptureInProgress = false
    private var captureJob: Job? = null
    private var captured = false
    private var frameDelay = 0.0
    private var isAnalyzing2 = false
    private var captureTimeoutSeconds = 0
    private var isCameraReady = false
    private var isFirstFrame = false

    private var isDeclineEnabled: Boolean = false
    private var isInstructionShown: Boolean = false

    private lateinit var mainView: View
    private lateinit var errorLayout: ConstraintLayout
    private lateinit var flagText: TextView
    private lateinit var flipView: LottieAnimationView
    private lateinit var tvAutoCaptureTimer: TextView
    private var currentSide: String? = null
    private var captureSessionId: String? = null
    private var isCapturing = false
    private val bitmapScores = HashMap<String, Any>()
    private var isAnalyzing3: Boolean = false
    private var isProcessingFrame: Boolean = false

    private val autoCaptureList = mutableListOf<Any>()
    private var holdStillText: String? = null


    /**
     * socket true also opens the NS service socket (unless DataClass.disableNsFrame) and starts
     * either the first-time instructions or the countdown.
     */
    fun setCameraLayout(socket : Boolean) {
        // Sixty-second capture window, restored on every call.
        captureTimeoutSeconds = 60
        isCaptureInProgress = false
        isPaused = false
        captureJob = null
        frameDelay = 0.0
        startTimeMillis = 0L
        binding.showSwitchCameraButton = false
        sensorData = JSONObject()
        SPUtils.printLog(TAG, "setCameraLayout $socket")
        // viewLifecycleOwner and requireActivity() throw when the fragment is not attached, so
        // this block is skipped then.
        if (isAdded) {
            // Tied to the view lifecycle, so it is cancelled when the view is destroyed, unlike
            // the fragment-scoped launches below.
            viewLifecycleOwner.lifecycleScope.launch {
                prepareCameraSession()

            }
            val sensorCollector = SensorCollector(
                requireActivity(),
                SensorCollectorListener(this@AutoCaptureFragment)
            )
            lifecycleScope.launch(Dispatchers.Main) {

                collectSensorData(sensorCollector)
            }
            // Face capture with active liveness uses phrase 3294. Every other case uses 3683.
            holdStillText =
                if (viewModel.currentServiceLiveData.value == "face" && DataClass.configObject.active_liveness) SPUtils.fetchPhraseAgainstID(
                    viewModel.serviceList,
                    "3294"
                )
                else SPUtils.fetchPhraseAgainstID(viewModel.serviceList, "3683")

            // Clears counters and frames from any earlier session so they don't count toward this
            // one.
            autoCaptureList.clear()
            acceptedCount = 0
            isAnalyzing = false
            isCapturing = false
            captureReady = false
            isAnimating = false
            isAnalyzing3 = false
            binding.colors = AppColors
            binding.showFaceGuide = false
            binding.showAutoCapture = true
            SPUtils.setTestIdEnable(viewModel, true)
            binding.showProgressBar = false
            binding.capturePreview.showPreview = false
            isAnalyzing2 = false
            bitmapScores.clear()
            isFrameValid = false
            SocketIOManager.saveLog("SPMOB27", "Camera Screen")
            viewModel.setLoadingState(false)

        }
        if (viewModel.currentServiceLiveData.value == "face") {
            lifecycleScope.launch {
                handleViewVisibilityAndDelays()
            }
        }

        configureUiForDocumentType()
        // The flash button decides between the document and face layouts. Either branch must run
        // before errorLayout, mainView and tvAutoCaptureTimer are read below, because they are
        // lateinit.
        if (binding.showFlashButton == true) {
            with(binding.docLayout) {
                setViewModel(viewModel)
                setDocVisible(false)
                mainView = flMain
                flagText = errorText
                // flipView is only assigned for the document layout.
                flipView = spLottieFlipAnimation
                    flMain.visibility = ConstraintLayout.VISIBLE

                tvAutoCaptureTimer = timerText
                this@AutoCaptureFragment.errorLayout = binding.docLayout.errorLayout
            }
        } else {
            with(binding.faceLayout) {
                mainView = flMain
                setViewModel(viewModel)
                setFaceVisible(false)
                flagText = errorText
                flMain.visibility = ConstraintLayout.VISIBLE
                tvAutoCaptureTimer = timerText
                if (DataClass.configObject.active_liveness) {
                    tvAutoCaptureTimer.textSize = 2f
                }
                this@AutoCaptureFragment.errorLayout = binding.faceLayout.errorLayout
            }
        }

        errorLayout.visibility = ConstraintLayout.GONE
        if (this::tvAutoCaptureTimer.isInitialized) {
            tvAutoCaptureTimer.visibility = View.GONE
        }

        updateCaptureButton(false)
        viewModel.resetCaptureState()
        isCameraReady = false
        isAnalyzing2 = false
        captureSessionId = ""
        isFirstFrame = true
        isDeclineEnabled = false
        captured = false
        isAutoCaptureEnabled = true
        binding.viewModel = viewModel
        binding.lifecycleOwner = this@AutoCaptureFragment
        if (viewModel.currentLanguage == "passport") {
            // Needs mainView, which is assigned in the layout branch above.
            showMessage(mainView, "1")
        }
        if (socket) {
            if (!DataClass.disableNsFrame) {
                // Connect to the NS service socket and register its connection callbacks
                val responseListener = NsResponseListener(this@AutoCaptureFragment)
                // IO.socket throws URISyntaxException for a malformed URI. It is only logged, and
                // the camera flow still continues.
                try {
                    NsServiceSocketConnectionHandler.responseListener = responseListener
                    NsServiceSocketConnectionHandler.coroutineScope = lifecycleScope
                    val client = OkHttpClient.Builder()
                        .addInterceptor(ConnectInterceptor())
                        .build()
                    val options = IO.Options()
                    // WebSocket transport only, on path /v1.1. The OkHttp client with
                    // ConnectInterceptor carries the upgrade request.
                    options.transports = arrayOf("websocket")
                    options.path = "/v1.1"
                    options.webSocketFactory = client
                    val nsSocket = IO.socket("https://ns.service.example/", options)
                    // Stored on the handler so its callbacks and other code share this instance.
                    NsServiceSocketConnectionHandler.socket = nsSocket
                    nsSocket?.connect()
                    NsServiceSocketConnectionHandler.socket?.on(
                        "connect",
                        NsServiceSocketConnectionHandler.onConnect
                    )
                    NsServiceSocketConnectionHandler.socket?.on(
                        "disconnect",
                        NsServiceSocketConnectionHandler.onDisconnect
                    )
                    NsServiceSocketConnectionHandler.socket?.on(
                        "connect_error",
                        NsServiceSocketConnectionHandler.onConnectError
                    )
                } catch (e: URISyntaxException) {
                    e.printStackTrace()
                }
            }
            lifecycleScope.launch {
                connectSocketAndCamera()

            }
            // The instruction sheet is shown only on the first socket call for this fragment.
            // Later calls go straight to the countdown.
            if (!isInstructionShown) {
                isInstructionShown = true
                val bottomSheet = BottomSheetInstructionDialogFragment()
                val bundle = Bundle()
                bundle.putBoolean("GUIDE_LINE_TYPE", true)
                bundle.putBoolean("IS_FIRST_TIME", true)
                bottomSheet.arguments = bundle
                bottomSheet.show(parentFragmentManager, "InstructionBottomSheet")
                // show() commits asynchronously, so these listeners are in place before the sheet
                // starts.
                bottomSheet.onStartListener = InstructionStartListener(this@AutoCaptureFragment)
                bottomSheet.onDismissListener =
                    InstructionDismissListener(this@AutoCaptureFragment)

                lifecycleScope.launch {

                    instructionAndCamera()
                }
            } else {
                // Shared mutable refs let autoCaptureTimer update the count and the hint flag
                // across its iterations. The count starts at 1.
                val countdown = Ref.IntRef().apply { element = 1 }
                val firstTimeHintShown = Ref.BooleanRef().apply { element = false }
                // Kept so the countdown can be cancelled later.
                captureJob = lifecycleScope.launch {
                    autoCaptureTimer(firstTimeHintShown, countdown)
                }
                captureSessionId = ""
            }
        }
        if (viewModel.currentServiceLiveData.value == "face" || binding.showFaceGuide == true) {
            if (viewModel.currentServiceLiveData.value == "face") {
                mainView.setBackgroundResource(R.drawable.bg_face_capture)
            }
        }

        // Launched last, on Main, after all layout and state setup above.
        lifecycleScope.launch(Dispatchers.Main) {
            finishCameraLayout()
        }


    }

    /** Resets the layout params of the document holder and the countdown text. */
    fun resetLayoutParams() {

        (binding.docLayoutHolder.layoutParams as ConstraintLayout.LayoutParams)
            .apply {
                H = 0f
            }
            .also { binding.docLayoutHolder.layoutParams = it }

        (binding.countdownText.layoutParams as ConstraintLayout.LayoutParams)
            .apply {
                k = -1
                j = binding.docLayoutHolder.id
                topMargin = SPUtils.getDp(10)
            }
            .also { binding.countdownText.layoutParams = it }
    }


}
