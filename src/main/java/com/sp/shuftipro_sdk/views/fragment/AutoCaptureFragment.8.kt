package com.sp.shuftipro_sdk.views.fragment

import android.Manifest
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Size
import android.view.Surface
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.TextView
import androidx.camera.core.Camera
import androidx.camera.core.ImageAnalysis
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.sp.shuftipro_sdk.base.BaseFragment
import com.sp.shuftipro_sdk.databinding.FragmentAutoCaptureBinding
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.utilities.AutoCaptureSocketConnectionHandler
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.viewModels.MainViewModel
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject

class AutoCaptureFragment : BaseFragment() {

    private val binding: FragmentAutoCaptureBinding by lazy {FragmentAutoCaptureBinding.inflate(layoutInflater)}

    private val viewModel: MainViewModel by activityViewModels()

    var camera: Camera? = null

    private val permissions =  arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO
    )
    private var captureTimeoutSeconds: Int = 60
    var headingPhraseId = ""
    private lateinit var flipView: LottieAnimationView
    private lateinit var errorTextView: TextView

    private var captureReady: Boolean = false
    private var faceOvalWidth: Int = 0
    private var faceOvalHeight: Int = 0
    private var livenessWidth: Int = 0
    private var livenessHeight: Int = 0
    private var captureJob: Job? = null
    var imageAnalysis: ImageAnalysis? = null
    val autoCaptureList: ArrayList<String> = ArrayList()

    var currentSide: String = "FRONT_SIDE"

    var sideCounter = 0

    private lateinit var errorLayout: ConstraintLayout
    lateinit var mainView: View
    private lateinit var tvAutoCaptureTimer: TextView
    private var loadingHandler: Handler? = null

    var loadingTextAnimator: Runnable? = null

    var isInstructionShown = false

    var sensorData: JSONObject? = null

    private var previewSize: Size? = null

    var frontImageBase64: String? = null

    var frontThumbnailBase64: String? = null

    private var startTimeMillis: Long = 0

    private var frameDelay: Double = 0.0

    var isAnalyzing = false

    var isFrameProcessing = false
    var isCapturing = false
    var isFrameSent = false
    var processedCount = 0
    var acceptedCount = 0
    var statusMessage = "Hold Still"
    var isDeclineEnabled = false
    var zoomSuggestion = ""
    var nfcData = ""
    var isFirstFrame = true
    var captured = false
    var isImageSent = false
    var isDocumentCaptured = false

    var frontBitmap: Bitmap? = null
    var backBitmap: Bitmap? = null
    var capturedBitmap: Bitmap? = null
    var documentCaptureBitmap: Bitmap? = null
    var faceBitmap: Bitmap? = null
    var bestBitmap: Bitmap? = null
    var croppedBitmap: Bitmap? = null

    var resultJson: JSONObject? = null
    var imageStream: ByteArrayOutputStream? = null
    var proofJson: JSONObject? = null
    var requestJson: JSONObject? = null

    var retryCount = 0

    val bitmapScores = hashMapOf<Number, Bitmap>()

    var imageBytes: ByteArray? = null
    var isCaptureInProgress = false
    var isPaused = false
    private var captureSessionId = ""
    var additionalProofMetadata = ""
    var isAutoCaptureEnabled = true
    var autoCaptureMode = "0"
    var additionalAutoCapture = "0"

    var isTimerDone = false

    var isLivenessDone = false
    var livenessStep = 0
    var isCompressed = false
    var isInitialized = false
    var isAnimating = false

    private fun setupTouchListener() {

        binding.previewView.setOnTouchListener(::handleTouch)
    }

    fun updateTimerTextSize(valueAnimator: ValueAnimator) {
        // Update the TextView's text size
        SPUtils.printLog(TAG,"move closer $valueAnimator")
        // The animator must produce Float values or this cast throws.
        val newSize = valueAnimator.animatedValue as Float
        tvAutoCaptureTimer.textSize = newSize
    }

    private fun addToAutoCaptureList(message: String) {
        // Only the 15 most recent entries are kept
        if (autoCaptureList.size >= 15) {
            autoCaptureList.removeAt(0)
        }
        autoCaptureList.add(message)
    }

    /**
     * This only restores defaults and drops references. Bitmaps are not recycled here, so
     * recycleBitmaps must run first if they should be freed.
     */
    fun resetState() {
        captureTimeoutSeconds = 60
        captureJob =  null
        camera = null
        isFrameProcessing = false
        isCapturing = false
        isFrameSent = false
        processedCount = 0
        acceptedCount = 0
        statusMessage = "Hold Still"
        isAnalyzing = false
        isDeclineEnabled = false
        currentSide = "FRONT_SIDE"
        frontImageBase64 = null
        frontThumbnailBase64 = null
        zoomSuggestion = ""
        nfcData = ""
        isCaptureInProgress = false
        isFirstFrame = true
        captured = false
        isImageSent = false
        isDocumentCaptured = false
        frontBitmap = null
        backBitmap = null
        capturedBitmap = null
        documentCaptureBitmap = null
        faceBitmap = null
        bestBitmap = null
        croppedBitmap = null
        resultJson = null
        imageStream = null
        proofJson = null
        requestJson = null
        captureSessionId = ""

        additionalProofMetadata = ""
        isAutoCaptureEnabled = true
        autoCaptureMode = "0"
        additionalAutoCapture = "0"
        isTimerDone = false
        retryCount = 0
        bitmapScores.clear()
        imageBytes = null
        isLivenessDone = false
        livenessStep = 0
        isCompressed = false
        livenessWidth = 0
        livenessHeight = 0
        isInitialized = false
        isAnimating = false
        captureReady = false
        faceOvalHeight = 0
        faceOvalWidth = 0
        imageAnalysis = null
        autoCaptureList.clear()
        loadingHandler = null
        loadingTextAnimator = null
        headingPhraseId = ""
        sideCounter = 0
        isInstructionShown = false
        sensorData = null
        previewSize = null
        startTimeMillis = 0
        frameDelay = 0.0

    }

    fun recycleBitmaps() {
        // Each reference is cleared after recycling so no later code draws a recycled bitmap.
        recycleBitmap(frontBitmap)
        frontBitmap = null

        recycleBitmap(backBitmap)
        backBitmap = null

        recycleBitmap(capturedBitmap)
        capturedBitmap = null

        recycleBitmap(documentCaptureBitmap)
        documentCaptureBitmap = null

        recycleBitmap(faceBitmap)
        faceBitmap = null

        recycleBitmap(bestBitmap)
        bestBitmap = null

        recycleBitmap(croppedBitmap)
        croppedBitmap = null

        resultJson = null
        imageStream = null
        requestJson= null
        proofJson= null
    }

    private fun sendProofToML() {
        if (faceBitmap != null) {
            if (!isCaptureInProgress && !isPaused) {
                // When the socket is neither connected nor disconnected, the proof is dropped with
                // no retry.
                if (AutoCaptureSocketConnectionHandler.isConnected) {
                    SPUtils.printLog(TAG,"sendProofToML")
                    // isDeclineEnabled is set before the send starts, while still on the calling
                    // thread.
                    isDeclineEnabled = true
                    // The send runs on Dispatchers.Default to keep encoding and the socket write
                    // off the main thread.
                    lifecycleScope.launch(Dispatchers.Default) {
                        SendProofToML(this@AutoCaptureFragment).sendProofToML()
                    }
                } else if (AutoCaptureSocketConnectionHandler.isDisconnected) {
                    // A reconnect is tried only when no frame has been sent and the network
                    // reports internet. This call never resends the proof after a reconnect.
                    if (isFrameSent || !SPUtils.isNetworkAvailable(requireActivity()) || !SPUtils.doesNetworkHasInternet()) {
                        SPUtils.printLog(TAG,"no internet availble")

                    } else {
                        AutoCaptureSocketConnectionHandler.reconnect()
                    }
                }
            }
        }
    }

    private fun startFlipAnimation() {
        // flipView is set here only in landscape. In portrait it must already be set, or the
        // lateinit access throws.
        if (binding.isPortrait==false){
            flipView = binding.spLottieFlipAnimation
        }
        flipView.setAnimation("back_side_animation.json")
        // A new handler is created on each start. Only this handler's callbacks are cleared when
        // the delay ends without a capture.
        handler = Handler(Looper.getMainLooper())
        flipView.visibility = View.VISIBLE
        flipView .playAnimation()
        // The flip animation plays for 7 seconds before it is hidden.
        handler?.postDelayed({ onFlipDelayElapsed() }, 7000)
    }

    var handler: Handler? = null

    fun onFlipDelayElapsed() {
        if (captured) {
            // After a capture, frame processing is flagged as busy while the flip animation is
            // hidden.
            isFrameProcessing = true
            flipView.pauseAnimation()
            flipView.visibility = View.GONE
        } else {
            handler?.removeCallbacksAndMessages(null)
            flipView.pauseAnimation()
            flipView.visibility = View.GONE
        }
    }

    private fun updateErrorMessage(newMessage: String, previousMessage: String) {
        // An unchanged message does nothing but the store at the end; the layout keeps its current
        // text and visibility.
        if (newMessage != previousMessage) {
            // Once a capture has been made, new messages no longer reach the error layout.
            if (!captured) {
                errorLayout.visibility = View.VISIBLE

                if (activity != null){
                    // An empty message leaves the layout visible with its previous text and runs
                    // no fade.
                    if (newMessage.isNotEmpty()) {
                        val fadeInFadeOut: Animation = AlphaAnimation(0.0f,1.0f)
                        fadeInFadeOut.duration = 250
                        fadeInFadeOut.startOffset = 20
                        fadeInFadeOut.repeatMode = Animation.REVERSE
                        errorLayout.startAnimation(fadeInFadeOut)
                        if (viewModel.currentServiceLiveData.value == "face") {
                            when (newMessage) {
                                "keep_your_face_still_for_a_second" -> {
                                    val fetchPhraseByID = SPUtils.fetchPhraseAgainstID(viewModel.serviceList,"1799")
                                    errorTextView.text = fetchPhraseByID
                                }

                                "closed_eye" -> {
                                    val fetchPhraseByID = SPUtils.fetchPhraseAgainstID(viewModel.serviceList ,"3138")
                                    errorTextView.text = fetchPhraseByID
                                }
                                "face_hidden" -> {
                                    val fetchPhraseByID = SPUtils.fetchPhraseAgainstID(viewModel.serviceList ,"2371")
                                    errorTextView.text = fetchPhraseByID
                                }
                                "hold_still" -> {
                                    val fetchPhraseByID = SPUtils.fetchPhraseAgainstID(viewModel.serviceList ,"3683")
                                    errorTextView.text = fetchPhraseByID
                                }
                                "face_too_far" -> {
                                    val fetchPhraseByID = SPUtils.fetchPhraseAgainstID(viewModel.serviceList ,"2373")
                                    errorTextView.text = fetchPhraseByID
                                }
                                "face_forward" -> {
                                    val fetchPhraseByID = SPUtils.fetchPhraseAgainstID(viewModel.serviceList ,"2796")
                                    errorTextView.text = fetchPhraseByID
                                }
                                "face_not_clear" -> {
                                    val fetchPhraseByID = SPUtils.fetchPhraseAgainstID(viewModel.serviceList ,"2372")
                                    errorTextView.text = fetchPhraseByID
                                }
                                "blurred_face" -> {
                                    val fetchPhraseByID = SPUtils.fetchPhraseAgainstID(viewModel.serviceList ,"2372")
                                    errorTextView.text = fetchPhraseByID

                                }
                                "face_not_real" -> {
                                    val fetchPhraseByID = SPUtils.fetchPhraseAgainstID(viewModel.serviceList ,"2371")
                                    errorTextView.text = fetchPhraseByID
                                }
                                "face_not_in_oval" -> {
                                    val fetchPhraseByID = SPUtils.fetchPhraseAgainstID(viewModel.serviceList  ,"2371")
                                    errorTextView.text = fetchPhraseByID
                                }
                                "angle_issue" -> {
                                    val fetchPhraseByID = SPUtils.fetchPhraseAgainstID(viewModel.serviceList  ,"2374")
                                    errorTextView.text = fetchPhraseByID
                                }
                                else -> {
                                        errorLayout.visibility = View.GONE
                                }
                            }

                        } else {
                            when (newMessage) {
                                "blurred_document" -> {
                                    val fetchPhraseByID = SPUtils.fetchPhraseAgainstID(viewModel.serviceList  ,"2368")
                                    errorTextView.text = fetchPhraseByID
                                    // Only the blurred document message also recenters on the main
                                    // view.
                                    centerOnMainView()
                                }

                                "side_touching" -> {
                                    val fetchPhraseByID = SPUtils.fetchPhraseAgainstID(viewModel.serviceList ,"2365")
                                    errorTextView.text = fetchPhraseByID
                                }
                                "document_too_far" -> {
                                    val fetchPhraseByID = SPUtils.fetchPhraseAgainstID(viewModel.serviceList ,"2367")
                                    errorTextView.text = fetchPhraseByID
                                }
                                "BACK_SIDE" -> {
                                    // The "{0}" placeholder is replaced with the document name by
                                    // an exact, case-sensitive match.
                                    val fetchPhraseByID = SPUtils.fetchPhraseAgainstID(viewModel.serviceList , "1313").replace("{0}", viewModel.documentTypeName, ignoreCase = false)
                                    errorTextView.text = fetchPhraseByID
                                }
                                "FRONT_SIDE" -> {
                                    val fetchPhraseByID = SPUtils.fetchPhraseAgainstID(viewModel.serviceList , "1312").replace("{0}", viewModel.documentTypeName, ignoreCase = false)
                                    errorTextView.text = fetchPhraseByID
                                }

                                "missing_corners", "corners_missing" -> {
                                    // When this setting check is true, a fixed Arabic string is
                                    // shown instead of the translated phrase.
                                    val fetchPhraseByID =  if (SPUtils.is90744SettingWithArabicLanguage(viewModel)){
                                        "يرجى محاذاة الهوية داخل الاطار"
                                    }else{
                                        SPUtils.fetchPhraseAgainstID(viewModel.serviceList ,"3376")
                                    }
                                    errorTextView.text = fetchPhraseByID
                                }

                                else -> {
                                    errorLayout.visibility = View.GONE
                                }
                            }
                        }
                    }
                }
            }
        }
        // The last message is stored on every call, even when it matched, the capture was done or
        // no text was set, so a repeated message skips all UI work on the next call.
        this.captureSessionId = newMessage
    }

    private fun startCamera() {
        SPUtils.printLog(TAG, "startCamera function")

        val screenWidth: Int
        val screenHeight: Int

        // On API 30 and above, system bar insets are subtracted whether or not the bars are
        // visible, so the size does not change when the bars hide.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = requireActivity().windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets
                .getInsetsIgnoringVisibility(android.view.WindowInsets.Type.systemBars())

            screenWidth = windowMetrics.bounds.width() - insets.left - insets.right
            screenHeight = windowMetrics.bounds.height() - insets.top - insets.bottom
        } else {
            val displayMetrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
            screenWidth = displayMetrics.widthPixels
            screenHeight = displayMetrics.heightPixels
        }

        // The oval and liveness sizes are computed only while isInitialized is set, which is then
        // cleared, so later starts reuse the stored sizes. For a 1080x2200 area, liveness is
        // 540x770 and the oval is 756x1210.
        if (viewModel.currentServiceLiveData.value == "face" && isInitialized) {
            livenessWidth = (screenWidth * 0.50).toInt()
            livenessHeight = (screenHeight * 0.35).toInt()
            faceOvalWidth = (screenWidth * 0.70).toInt()
            faceOvalHeight = (screenHeight * 0.55).toInt()

            // With active liveness the crop uses the smaller box (50% by 35% of the screen),
            // otherwise the oval (70% by 55%).
            if (DataClass.configObject.active_liveness) {
                setCropSize(livenessWidth, livenessHeight)
            } else {
                setCropSize(faceOvalWidth, faceOvalHeight)
            }
            isInitialized = false
        }
        else if (viewModel.currentServiceLiveData.value == "face") {

            if (DataClass.configObject.active_liveness) {
                setCropSize(livenessWidth, livenessHeight)
            } else {
                setCropSize(faceOvalWidth, faceOvalHeight)

            }
        }

        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())

        // Only a landscape address capture asks for a 1920x1080 frame. A null isPortrait counts as
        // portrait.
        previewSize = if (viewModel.currentServiceLiveData.value == "address" && binding.isPortrait == false) {
            Size(1920, 1080)
        } else {
            Size(1080, 1920)
        }

        // Only face and consent captures check whether the resolution is supported, and they fall
        // back to 720x1280.
        if (viewModel.currentServiceLiveData.value == "face" || viewModel.currentServiceLiveData.value == "consent" ) {
            val isSupportedResolution = isSizeSupported(requireActivity(), previewSize!!)
            SPUtils.printLog(TAG, "isSupportedResolution $isSupportedResolution")
            if (!isSupportedResolution) {
                previewSize = Size(720, 1280)
            }
        }

        // KEEP_ONLY_LATEST drops frames that arrive while one is still being analyzed, so a slow
        // analyzer never builds a queue.
        imageAnalysis = ImageAnalysis.Builder()
            .setTargetRotation(Surface.ROTATION_0)
            .setTargetResolution(previewSize!!)
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()
            .also {
                // The analyzer runs on the main executor, so onImageAnalyzed runs on the UI thread
                // and competes with drawing.
                it.setAnalyzer(ContextCompat.getMainExecutor(requireContext())) { imageProxy ->
                    onImageAnalyzed(imageProxy)
                }
            }
        // imageAnalysis is assigned before this listener is added, so binding it once the provider
        // is ready always sees the new use case.
        cameraProviderFuture.addListener(
            {onCameraProviderReady(cameraProviderFuture) },
            ContextCompat.getMainExecutor(requireContext())
        )
    }

}
