package com.sp.shuftipro_sdk.views.fragment

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.Image
import android.media.MediaActionSound
import android.nfc.NfcAdapter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.util.Base64
import android.util.DisplayMetrics
import android.util.Size
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.camera.camera2.interop.Camera2CameraInfo
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraState
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.MeteringPointFactory
import androidx.camera.core.Preview
import androidx.camera.core.TorchState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.common.util.concurrent.ListenableFuture
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.adapters.BindingAdapter
import com.sp.shuftipro_sdk.adapters.ExceptionLogger
import com.sp.shuftipro_sdk.adapters.SliderAdapter
import com.sp.shuftipro_sdk.base.BaseFragment
import com.sp.shuftipro_sdk.databinding.FragmentAutoCaptureBinding
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.utilities.AutoCaptureSocketConnectionHandler
import com.sp.shuftipro_sdk.utilities.ConnectInterceptor
import com.sp.shuftipro_sdk.utilities.CountryFlags
import com.sp.shuftipro_sdk.utilities.NfcConnectionHandler
import com.sp.shuftipro_sdk.utilities.NsServiceSocketConnectionHandler
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SensorCollector
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.utilities.setSafeOnClickListener
import com.sp.shuftipro_sdk.viewModels.MainViewModel
import com.sp.shuftipro_sdk.viewModels.SocketEmitter
import io.socket.client.IO
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.lang.reflect.InvocationTargetException
import java.net.URISyntaxException
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import org.json.JSONArray
import org.json.JSONObject

/**
 * Tag used for every log line in this file; getScreenName also returns it as the screen name.
 */
private val TAG = SPUtils.getTag(AutoCaptureFragment::class.java)

/**
 * Every callback, coroutine and socket listener in this class reads and writes the same instance
 * fields. A change to one flag can therefore alter decisions in methods far away from where it is
 * set, such as sendProofToML, trySendProof or handleCapturedImage.
 */
class AutoCaptureFragment : BaseFragment() {
    // Scoped to the hosting activity, so the service name, chosen document type, country and
    // upload calls are shared with the other screens of the flow. The first access needs the
    // fragment to be attached, because requireActivity throws otherwise.
    val viewModel: MainViewModel by lazy {
        ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
    }
    // The lazy value belongs to the fragment instance. If onCreateView runs again for the same
    // instance, the same inflated views are returned. They are inflated without a parent and
    // become the fragment's view through onCreateView.
    val binding: FragmentAutoCaptureBinding by lazy {
        DataBindingUtil.inflate(layoutInflater, R.layout.fragment_auto_capture, null, false)
    }
    var imageBytes: ByteArray? = null
    // Maps each accepted crop to its clear_conf score from the ML answer. handleCaptureResponse
    // and increaseFaceOvalSize fill it. selectBestCapture and selectBestFrame take the entry with
    // the highest score. It is cleared whenever the face oval changes size or the layout is set up
    // again, so scores taken at different framings are never compared.
    val bitmapScores = HashMap<Bitmap, Double>()
    // Document types whose address capture is cropped, and whose heading is drawn over the camera
    // preview
    val addressDocumentTypes = arrayOf<String>(
        "id_card", "passport", "driving_license", "credit_or_debit_card"
    )


    // Body of whichever frame layout setCameraLayout picked (document or face). updateErrorMessage
    // shows or hides it.
    lateinit var errorLayout: ConstraintLayout
    // Bound in onCameraProviderReady. It stays null when binding fails, and then the flash, focus
    // and torch calls do nothing because they all go through safe calls.
    var camera: Camera? = null
    var cameraProvider: ProcessCameraProvider? = null
    // Built in startCamera before the camera provider is ready, then bound together with the
    // preview in onCameraProviderReady.
    var imageAnalysis: ImageAnalysis? = null
    // Target resolution shared by the analysis and preview use cases. startCamera chooses it, and
    // it may fall back to 720×1280 for the front camera.
    var previewSize: Size? = null

    // Crop of the latest analysed frame to the on-screen frame. sendProofToML does nothing while
    // it is null. increaseFaceOvalSize compares the face points against its width and height.
    var faceBitmap: Bitmap? = null
    var croppedBitmap: Bitmap? = null
    var documentCaptureBitmap: Bitmap? = null
    var backBitmap: Bitmap? = null
    var capturedBitmap: Bitmap? = null
    var frontBitmap: Bitmap? = null
    // Animation view for the flip hint. It is taken from the document layout, or from the loading
    // animation in landscape.
    var flipView: LottieAnimationView? = null

    var flagText: TextView? = null
    var statusText: TextView? = null

    // Posts the flip timeout in startFlipAnimation. Clearing its messages keeps onFlipDelayElapsed
    // from running.
    var handler: Handler? = null
    // Main-thread handler and runnable of the animated loading text started in init. The runnable
    // keeps rescheduling itself through loadingHandler until the handler is removed or set to
    // null.
    var loadingHandler: Handler? = null
    var loadingTextAnimator: Runnable? = null

    // Frame container of the active layout. Its position and size are used for cropping
    // (cropToFace), focusing (centerOnMainView, handleTouch) and the face oval animation.
    // setCameraLayout assigns it, so none of those can run before that.
    lateinit var mainView: View

    var frontThumbnailBase64: String? = null
    var frontImageBase64: String? = null
    // Either "FRONT_SIDE" or "BACK_SIDE". It is matched against the server's "side", picks the
    // slot a capture fills in handleCapturedImage, and selects the heading phrase.
    var currentSide: String = "FRONT_SIDE"
    var isSideFlow: Boolean = false
    // Holds the Base64 JPEG of the back side. An empty value means no back side has been captured
    // yet, and handleCapturedImage uses that to decide whether to ask for one.
    var additionalProofFileName: String = ""
    var additionalProofMetadata: String = ""
    // Consecutive face rejections. Once it reaches 3, every further rejection shrinks the oval
    // instead of resending. Manual capture sets it to 10 so later rejections take that branch at
    // once.
    var retryCount: Int = 0
    var livenessStep: Int = 0
    var isLivenessDone: Boolean = false
    // Short history of capture events, at most 15 entries. postDetection sends it as
    // autoCaptureArray.
    val autoCaptureList = ArrayList<String>()
    val snapHelper = LinearSnapHelper()
    // Set before a frame is handed to FrameSender. While it is true, toBitmap starts no other
    // FrameSender. setCameraLayout and resetState clear it.
    var isAnalyzing = false
    // Set by animateTimerTextSize. While it is true, a capture records auto_capture "0" and
    // postDetection skips choosing the best frame. handleCaptureResponse clears it just before
    // calling postDetection.
    var isAnalyzing2 = false
    var imageStream: ByteArrayOutputStream? = null
    // While true, sendProofToML and toBitmap send no proof.
    var isCaptureInProgress = false
    var isCameraReady2 = false
    var isDocumentCaptured = false
    var bestBitmap: Bitmap? = null
    // Consecutive accepted ML answers. Documents need 2, and a face needs 1 with active liveness
    // or 3 without. Any rejection of a document resets it to 0.
    var acceptedCount = 0
    val deviceInfo = JSONObject()
    var requestJson: JSONObject? = null
    // Sent as "auto_capture" with the upload. "1" means the front was taken automatically, "0"
    // means otherwise. additionalAutoCapture plays the same role for the back side.
    var autoCaptureMode: String = "0"
    var manualCaptureMode: String = "0"
    var isFrameValid = false
    lateinit var dots: Array<ImageView?>
    // Upper bound in seconds for the one-argument autoCaptureTimer. setCameraLayout and resetState
    // set it back to 60.
    var captureTimeoutSeconds = 60
    var isCapturing = false
    lateinit var dotsLayout: LinearLayout
    var dotsCount = 0
    lateinit var viewPager: RecyclerView
    lateinit var sliderAdapter: SliderAdapter
    var resultJson: JSONObject? = null
    var frontResponseJson: JSONObject? = null
    var backResponseJson: JSONObject? = null
    var captureResponseJson: JSONObject? = null
    // Cleared elsewhere to stop automatic proofs. setCameraLayout and resetState turn it back on,
    // and so does onResume while the capture timer job is not cancelled.
    var isAutoCaptureEnabled = true

    // Set in onPause and cleared in onResume. While true, sendProofToML and sendFrameToNsSocket
    // send nothing.
    var isPaused = false
    var invalidFaceCount = 0
    // Set once handleCapturedImage has taken a picture. From then on, trySendProof sends nothing,
    // rejections show no decline message, and updateErrorMessage keeps the error layout hidden.
    var captured = false

    var isAnalysisRunning = false
    var frameCount = 0
    var rejectedFrameCount = 0
    var lastFrameTime = 0L
    var frameScore = 0.0
    var isRetake = false
    var isNfcStarted = false
    var isBackSideShown = false
    var isFullDateFormat = false
    var isFrontCaptured = false
    var isTimerRunning = false
    // True while the face oval has been animated after a first face acceptance.
    // decreaseFaceOvalSize clears it.
    var isFaceOvalEnlarged = false
    // Sizes in pixels that startCamera computes from the screen: the oval is 70% of the usable
    // width and 55% of the height.
    var faceOvalWidth = 0
    var faceOvalHeight = 0
    var timerJob: Job? = null
    var holdStillMessage: String = "Hold Still"
    var timerMessage: String = ""
    var backImageBase64: String = ""
    // Set by handleSocketFailure, when the ML socket reports a failure.
    var isSocketDisconnected = true
    // Released in onDestroy, after which it is not used again.
    val shutterSound = MediaActionSound()
    var scanMessage: String = ""
    // The same array instance as addressDocumentTypes. Its types get the capture button and have
    // the heading drawn over the camera.
    val overlayDocumentTypes: Array<String> = addressDocumentTypes
    var requestCode = 1
    // Last ML answer. handleCaptureResponse and increaseFaceOvalSize read it, so they may run only
    // after handleSocketMessage or the verification observer has assigned it. Otherwise the
    // lateinit access throws.
    lateinit var reqResponse: JSONObject
    var isCameraInitialized = false
    var isAnimating = false
    var isFaceAccepted = false
    var isManualCapture = false
    var isDeclineShown = false
    // Only the value "1" counts, and only for faces that were not captured by hand (see
    // isDirectUpload).
    var directUpload: String? = null
    // Base64 JPEG of the most recently captured side. processNfc does nothing while it is null.
    var documentImageBase64: String? = null
    var smallFaceCount: Int = 0
    // The latest analysed frame is used for manual capture only when this is not above 1.0.
    // Otherwise the picture comes from the preview view.
    var zoomRatio: Double = 0.0
    // Full, uncropped latest frame. onCaptureButtonClicked prefers it, or croppedBitmap for
    // documents.
    var completeFrame: Bitmap? = null
    var initialOvalWidth = 0
    // Turned on each time a proof is sent while the ML socket is connected. Decline messages
    // appear only after that, so no error shows before the first answer.
    var isDeclineEnabled = false
    lateinit var tvAutoCaptureTimer: TextView
    var captureJob: Job? = null
    var proofJson: JSONObject? = null
    /** The last error message key shown. */
    var captureSessionId: String = ""
    // Set by processFrame for every analysed frame. onResume and setCameraLayout clear it, so
    // toBitmap sends no proof until a fresh frame has arrived.
    var isCameraReady = false
    var isOverlayActive = false
    var isAnalyzing3 = false
    var isInitialized = false
    var captureReady = false
    var sensorData: JSONObject? = null
    var startTimeMillis: Long = 0L
    var frameDelay = 0.0
    var isFirstFrame = false
    // The first setCameraLayout with a socket shows the instruction sheet and sets this. Later
    // calls start the capture timer at once. resetState clears it again.
    var isInstructionShown = false
    var isProcessingFrame = false
    // Phrase for the hold-still text. Its phrase id depends on whether this is a face with active
    // liveness.
    var holdStillText: String = ""
    var additionalAutoCapture: String = "0"
    var headingPhraseId: String = ""
    // Forces JPEG quality 100 in handleCapturedImage for every service.
    var forceHighQuality: Boolean = false
    // JSON string that the NFC activity returned as key_data. uploadCapturedProofs parses it when
    // isLivenessDone is true.
    var nfcData: String = ""
    var proofFileCounter = 0
    var livenessWidth: Int = 0
    var livenessHeight: Int = 0
    var sideCounter = 0
    lateinit var errorTextView: TextView
    var isFrameProcessing = false
    var isFrameSent = false
    var processedCount = 0
    var statusMessage = "Hold Still"
    var zoomSuggestion = ""
    var isImageSent = false
    var isTimerDone = false
    var isCompressed = false
    var jpegByteArray: ByteArray? = null
    // Kept as one instance so that the same observer is passed to observe in
    // onCameraProviderReady. removeObservers drops all observers owned by this fragment.
    val observeCameraState = Observer<CameraState> { CameraStateLogger(it) }

    companion object {
        /**
         * JvmField exposes the value as a plain static field to Java callers.
         */
        @JvmField
        val CAMERA_REQUEST_CODE: Int = 0

        private fun onNoOpClick(view: View?) {
        }
    }

    // Enabled from the start and registered in init with viewLifecycleOwner, so it is removed
    // together with the view. The branches are tried in order: preview or NFC step showing, zoom
    // view open, upload running, then the screen-specific steps.
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (isAdded) {
                // isReady is true while the captured-image preview or the NFC step is on screen.
                // Back then asks the flow to exit instead of stepping back.
                if (binding.capturePreview.isReady == true) {
                    viewModel.exitRequestLiveData.postValue(true)
                } else if (binding.showSwitchCameraButton == true) {
                    hideZoomView()
                } else if (viewModel.progressVisibleLiveData.value == true) {
                    viewModel.exitRequestLiveData.postValue(true)
                } else {
                    // With the capture button hidden on a screen that normally shows it, back
                    // returns to the front side and clears both captured sides instead of leaving
                    // the screen.
                    if (binding.showCaptureButton == false && (viewModel.currentServiceLiveData.value == "face" || (viewModel.currentServiceLiveData.value != "consent" && overlayDocumentTypes.contains(viewModel.currentLanguage)))) {

                        // setCameraLayout with socket false re-lays out the screen without
                        // reconnecting the frame socket, restarting the camera or starting a
                        // timer. The camera bound earlier keeps running.
                        currentSide = "FRONT_SIDE"
                        frontImageBase64 = ""
                        frontBitmap = null
                        additionalProofFileName = ""
                        backBitmap = null
                        setCameraLayout(false, true)
                        isCameraReady2 = false
                        // The drawable on the supported-type text comes back unless a proof retry
                        // was requested. The country text's drawable comes back unless the country
                        // came with the request.
                        if (!viewModel.proofRetryRequested) {
                            SPUtils.showHideDrawables(binding.statusText, true)
                        }
                        if (!DataClass.isUserSentCountryInRequestObject) {
                            SPUtils.showHideDrawables(binding.messageText, true)
                        }

                    } else if (viewModel.flowReset && viewModel.currentServiceLiveData.value == "address") {
                        // The flag is cleared first, so a later back press on a reset address flow
                        // takes the normal branches.
                        viewModel.flowReset = false
                        NsServiceSocketConnectionHandler.socket?.disconnect()
                        NsServiceSocketConnectionHandler.socket?.close()

                        findNavController().popBackStack()

                    } else {
                        if (findNavController().currentBackStackEntry?.destination?.label != null) {
                            // The label of the current back stack entry decides between asking the
                            // flow to exit and closing the frame socket before popping back.
                            val destinationLabel = findNavController().currentBackStackEntry?.destination?.label

                            if (destinationLabel == "fragment_edd" || destinationLabel == "fragment_phone" || destinationLabel == "fragment_persistent" || destinationLabel == "fragment_auto_capture" || destinationLabel == "fragment_proof_upload" ||  destinationLabel == "fragment_video_record" || destinationLabel == "fragment_consent" || destinationLabel == "fragment_requirement" || destinationLabel == "fragment_ocr" ) {

                                if (destinationLabel == "fragment_retry") {
                                    NsServiceSocketConnectionHandler.socket?.disconnect()
                                    NsServiceSocketConnectionHandler.socket?.close()

                                    findNavController().popBackStack()
                                } else {
                                    viewModel.exitRequestLiveData.value = true
                                }

                            } else {
                                // Any other labelled destination closes the frame socket before
                                // popping, because sending frames belongs to this screen.
                                NsServiceSocketConnectionHandler.socket?.disconnect()
                                NsServiceSocketConnectionHandler.socket?.close()

                                findNavController().popBackStack()
                            }

                        } else viewModel.exitRequestLiveData.postValue(true)
                    }
                }
            }
        }
    }

    // Counts seconds from 1 up to captureTimeoutSeconds in a lifecycle-bound coroutine stored in
    // timerJob, so the loop ends about 59 seconds later for the default 60. Both counters are
    // local to this call. The four-argument autoCaptureTimer launched by setCameraLayout and
    // instructionAndCamera is a separate function.
    fun autoCaptureTimer() {
        var elapsedSeconds = 1
        var isTimeUp = false
        timerJob = lifecycleScope.launch {
            while (!isTimeUp && elapsedSeconds < captureTimeoutSeconds) {
                delay(1000L)
                elapsedSeconds++
            }
            isTimeUp = true
        }
        timerMessage = ""
    }

    // Connects the ML socket with this fragment's lifecycle scope. Closing and closed events are
    // passed to empty handlers. Only a failure changes state, by marking the socket disconnected
    // and turning the overlay yellow.
    fun configureMLSocket() {
        AutoCaptureSocketConnectionHandler.connect(
            viewModel,
            lifecycleScope,
            object : AutoCaptureSocketConnectionHandler.Listener {
                override fun onClosing(reason: String) {
                    handleSocketClosing(reason)
                }

                override fun onClosed(reason: String) {
                    handleSocketClosed(reason)
                }

                override fun onFailure(reason: String) {
                    handleSocketFailure(reason)
                }
            }
        )
    }

    // Runs after repeated face rejections. Scores and the acceptance count are dropped so frames
    // from different framings are not mixed. If the oval was enlarged, it is animated to
    // faceOvalWidth × faceOvalHeight, the overlay turns red, and after a one-second pause the
    // event is logged. A new proof goes out only when no analysis is running. The capture button
    // is enabled on the main thread so the user can capture by hand.
    suspend fun decreaseFaceOvalSize() {
        bitmapScores.clear()
        acceptedCount = 0
        if (isFaceOvalEnlarged) {
            animateFaceOvalSize(faceOvalWidth, faceOvalHeight)
            changeAutoCaptureOverlayColor(3)
            isFaceOvalEnlarged = false
            delay(1000L)
            addToAutoCaptureList("Face oval Decrease")
        }
        if (!isAnalysisRunning) {
            sendProofToML()
        }
        lifecycleScope.launch(Dispatchers.Main) {
            enableDisableCaptureButton(true)
        }
    }

    fun enableDisableCaptureButton(isEnabled: Boolean) {
        binding.captureButton.isEnabled = isEnabled
    }

    // Launches the NFC chip reader only when the ML answer has result "true" and a non-empty
    // document number, date of birth and expiry, none of which is flagged invalid. A missing key
    // makes getJSONObject or getString throw, and that lands in the catch below. Every path that
    // skips NFC sets isReady back to false so the preview buttons return.
    fun handleNfcResponse(response: JSONObject) {
        try {
            val isUsa = isUsaDocument(response)
            SPUtils.printLog(TAG, "NFC ml response  $response")
            val mrzInfo = response.getJSONObject("response").getJSONObject("mrz_info")
            if (response.getString("result").equals("true", ignoreCase = true)
                && SPUtils.keyExistAndNotEmpty(mrzInfo, "document_number")
                && SPUtils.keyExistAndNotEmpty(mrzInfo, "dob")
                && SPUtils.keyExistAndNotEmpty(mrzInfo, "expiry_date")
                && SPUtils.keyExistAndNotFalse(mrzInfo, "valid_document_number")
                && SPUtils.keyExistAndNotFalse(mrzInfo, "valid_dob")
                && SPUtils.keyExistAndNotFalse(mrzInfo, "valid_expiry_date")
            ) {
                lifecycleScope.launch(Dispatchers.Main) {
                    binding.capturePreview.isReady = true
                }
                // The class is looked up by name. When the NFC module is absent, Class.forName
                // throws ClassNotFoundException, which the catch turns into a skipped NFC step.
                val intent = Intent(requireActivity(), Class.forName("nfc.shuti.sdk.nfc.NFCActivity"))
                val documentNumber = mrzInfo.getString("document_number")
                var dob = mrzInfo.getString("dob")
                var expiry = mrzInfo.getString("expiry_date")
                if (!isFullDateFormat) {
                    // Drop the dashes and the first two digits of the year
                    dob = dob.replace("-", "").substring(2)
                    // Example: "1990-05-17" becomes "19900517" and then "900517". A value with
                    // fewer than two characters after removing the dashes throws in substring and
                    // skips NFC through the catch.
                    expiry = expiry.replace("-", "").substring(2)
                }
                val nfcInfo = JSONObject()
                nfcInfo.put("docNumber", documentNumber)
                nfcInfo.put("expiry", expiry)
                nfcInfo.put("dob", dob)
                // The same three values go to the event log and, below, to the NFC activity's
                // extras.
                SocketIOManager.sendEvent("SPMOB102", nfcInfo.toString())
                intent.putExtra("docNumber", documentNumber)
                intent.putExtra("expiry", expiry)
                intent.putExtra("isUsa", isUsa)
                intent.putExtra("isPassport", viewModel.currentLanguage == "passport")
                intent.putExtra("dob", dob)
                intent.putExtra("country_name", viewModel.countryName)
                intent.putExtra("darkmode", false)
                intent.putExtra("hide_nfc", DataClass.configObject.hideNfc)
                intent.putExtra("nfc_response", response.getJSONObject("response").toString())
                intent.putExtra("phrases", SPUtils.nfcPhrases(viewModel, isUsa) as Serializable)
                SPUtils.printLog(TAG, SPUtils.nfcPhrases(viewModel, isUsa).toString())
                isNfcStarted = true
                // The result comes back to onActivityResult under request code 23424, which then
                // uploads the captured proofs with or without chip data.
                startActivityForResult(intent, 23424)
                SPUtils.printLog(TAG, "startActivityForResult called")
            } else {
                SocketIOManager.sendEvent(
                    "SPMOB101",
                    "One of the document, date of birth (DOB), or expiry is invalid. -> skip the NFC flow"
                )
                isNfcStarted = false
                lifecycleScope.launch(Dispatchers.Main) {
                    binding.capturePreview.isReady = false
                }
            }
        } catch (e: Exception) {
            binding.capturePreview.isReady = false
            SocketIOManager.sendEvent("SPMOB101", "Exception: ${e.message}. -> skip the NFC flow")
            ExceptionLogger.log(e, SPUtils, TAG)
            isNfcStarted = false
            lifecycleScope.launch(Dispatchers.Main) {
                binding.capturePreview.isReady = false
            }
        }
    }

    // Closing and closed events from the ML socket are deliberately not acted on. Only
    // handleSocketFailure changes state.
    fun handleSocketClosed(reason: String) {
    }

    fun handleSocketClosing(reason: String) {
    }

    // A failed ML socket marks itself disconnected, so sendProofToML tries to reconnect instead of
    // sending. The overlay turns yellow.
    fun handleSocketFailure(reason: String) {
        isSocketDisconnected = true
        changeAutoCaptureOverlayColor(1)
    }

    // Called once from onViewCreated. It wires the preview pager, starts the animated loading
    // text, lays out the camera through setCameraLayout, then registers the back callback, click
    // listeners and upload observers. Passing true also creates the slider adapter that
    // handleCapturedImage later fills.
    fun init(isSingleFileCapture: Boolean) {

        // Initialize elements from viewpager owner layout.
        viewPager = binding.capturePreview.recyclerView
        dotsLayout = binding.capturePreview.actionsLayout

        // Setting common data to layout and components.
        binding.capturePreview.viewModel = viewModel
        binding.capturePreview.colors = AppColors

        // Setting the default visibility for preview buttons.
        binding.capturePreview.isReady = false

        binding.showSwitchCameraButton = false

        // Finalizing ui components.
        DataClass.configObject.SDK_CUSTOMISATION_53672

        binding.resetDetection()

        // Setting main footer text.
        binding.faceLayout.viewModel = viewModel
        binding.docLayout.viewModel = viewModel

        SPUtils.printLog(TAG, "backSides ${viewModel.requestParams}")

        // Setting up some necessary elements.
        isInitialized = true

        // Step 2: Prepare individual loading texts with fixed widths
        val loadingPhrase = SPUtils.fetchPhraseAgainstID(
            viewModel.serviceList,
            "3900"
        )
        // Example with phrase P: "P.    ", "P..   ", "P...  ". Each entry gets i + 1 dots and 4 −
        // i spaces, so all three end five characters after the phrase and the text does not change
        // width while animating.
        val loadingTexts = Array(3) { i ->
            "$loadingPhrase${".".repeat(i + 1)}${" ".repeat(4 - i)}" // pad to same length
        }

        var index = 0

        // Remove existing callbacks
        loadingHandler?.let { loadingTextAnimator?.let { t -> it.removeCallbacks(t) } }

        // Any earlier animation loop was removed just above, so two loops never write the
        // countdown text at once. The new handler replaces the stored one.
        val mainThreadHandler = Handler(
            Looper.getMainLooper()
        )
        this.loadingHandler = mainThreadHandler

        // Step 4: Create and start the animation runnable
        val animatorInstance = object : Runnable {
            // Shows the next entry every 500 ms. index keeps growing, and the modulo cycles
            // through the three texts. The loop stops once resetState sets loadingHandler to null,
            // because the next postDelayed then has no handler.
            override fun run() {
                binding.countdownText.text = loadingTexts[index % loadingTexts.size]
                index++
                loadingHandler?.postDelayed(this, 500L)
            }
        }
        loadingTextAnimator = animatorInstance
        mainThreadHandler.post(animatorInstance)

        // Sets the screen name that SocketIOManager reports with its events.
        SocketIOManager.currentScreen = "CameraScreen"
        // init is called with true from onViewCreated, so this first layout also connects the
        // frame socket and starts the camera.
        setCameraLayout(isSingleFileCapture)

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and is
        // not added twice when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressCallback
        )

        // Each control gets a listener with an interval in milliseconds passed to
        // setSafeOnClickListener: 2000 for capture and retake, 0 for the flash, 1000 for the rest.
        binding.captureButton.setSafeOnClickListener(interval = 2000, CaptureButtonClickListener(this))

        binding.capturePreview.secondaryButton.setSafeOnClickListener(interval = 2000, CameraLayoutClickListener(this, true))

        // Flash button.
        binding.flashButton.setSafeOnClickListener(interval = 0, OnFlashClick(this))

        binding.capturePreview.primaryButton.setSafeOnClickListener(interval = 1000, OnNextClick(this))

        binding.zoomControl.setSafeOnClickListener(interval = 1000, ZoomViewHideListener(this))

        binding.topImage.setSafeOnClickListener(interval = 1000, OnInstructionsClick(this))

        // While an upload runs the capture controls are disabled; a failed direct upload restores the
        // camera layout.
        viewModel.progressVisibleLiveData.observe(viewLifecycleOwner) { OnProgressVisibilityChanged(this)(it) }
        viewModel.directUploadErrorStatus.observe(viewLifecycleOwner) { OnDirectUploadStatus(this, true)(it) }

        // The drawables on the two heading texts are shown only when the country was not sent in
        // the request and when the supported type is not fixed, respectively. Both texts also get
        // click listeners below.
        SPUtils.showHideDrawables(binding.messageText, !DataClass.isUserSentCountryInRequestObject)
        SPUtils.showHideDrawables(binding.statusText, !viewModel.isSupportedTypeFixed)

        binding.messageText.setSafeOnClickListener(interval = 1000, CountryFlagClickListener(this))

        binding.statusText.setSafeOnClickListener(interval = 1000, AutoCaptureSupportedTypesClickListener(this))

        // sliderAdapter is lateinit and assigned only here. The preview path of
        // handleCapturedImage uses it, so that path needs init(true).
        if (isSingleFileCapture) {
            // Horizontal preview slider with snapping pages.
            viewPager.layoutManager =
                LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
            // The slider shows the captured sides. Its item click callback is empty.
            sliderAdapter = SliderAdapter(
                requireActivity(),
                SPUtils.fetchPhraseAgainstID(viewModel.serviceList, "3525")
            ) {
            }
            viewPager.adapter = sliderAdapter
            // Snapping keeps one captured side centred per page. onDestroy and onDestroyView
            // detach the helper again.
            snapHelper.attachToRecyclerView(viewPager)
            viewPager.addOnScrollListener(PreviewPagerScrollListener(this))
        }

    }

    // Styles the heading chips white with black text and a rounded white background.
    // configureUiForDocumentType applies the opposite, white-on-colour styling to the overlay
    // document types.
    fun applyViewColors() {
        BindingAdapter.setCustomBackGround(
            binding.countdownText,
            AppColors.colorWhite,
            AppColors.colorWhite,
            20f
        )
        BindingAdapter.setCustomTextColor(binding.messageText, AppColors.colorBlack)
        BindingAdapter.setCustomDrawableTint(binding.messageText, AppColors.colorBlack)
        BindingAdapter.setCustomTextColor(binding.statusText, AppColors.colorBlack)
        BindingAdapter.setCustomDrawableTint(binding.statusText, AppColors.colorBlack)
        binding.messageText.background = AppColors.createRoundedRectangleDrawable(
            AppColors.colorWhite,
            AppColors.colorWhite,
            null
        )
        binding.statusText.background = AppColors.createRoundedRectangleDrawable(
            AppColors.colorWhite,
            AppColors.colorWhite,
            null
        )
        binding.countdownText.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.b
            )
        )
    }

    // Applies the size to mainView's existing layout params. startCamera uses it for the liveness
    // and face oval sizes.
    fun setMainViewSize(width: Int, height: Int) {
        mainView.layoutParams = mainView.layoutParams.apply {
            this.width = width
            this.height = height
        }
    }

    // Entry point for ML socket answers. The message replaces reqResponse, and any message without
    // "error_key" throws a JSONException to the caller. Face answers are handled here, and every
    // other service goes to handleCaptureResponse. An accepted face resets retryCount and goes to
    // increaseFaceOvalSize. A rejected one counts toward the three-strike shrink or asks for
    // another proof.
    fun handleSocketMessage(message: String) {
        reqResponse = JSONObject(message)
        reqResponse.getString("error_key")
        if (viewModel.currentServiceLiveData.value == "face") {
            reqResponse.getString("error_key")
            if (reqResponse.getString("result").equals("true", ignoreCase = true)) {
                // Once a face is accepted, further positive answers change nothing here.
                if (!isFaceAccepted) {
                    retryCount = 0
                    try {
                        lifecycleScope.launch(Dispatchers.Main) { increaseFaceOvalSize() }
                    } catch (e: Exception) {
                        e.message
                        SPUtils.printLog(TAG, "is face proof taken")
                        tvAutoCaptureTimer.visibility = View.GONE
                    }
                    changeAutoCaptureOverlayColor(2)
                }
            } else {
                retryCount++
                if (!isDeclineShown && isDeclineEnabled) {
                    try {
                        val responseMessage: String = reqResponse.getString("message")
                        // A "message" containing "accepted" shows no decline text. Otherwise the
                        // error_key is shown through showFaceServiceSocketError on the main
                        // thread.
                        if (!responseMessage.contains("accepted")) {
                            val errorKey: String = reqResponse.getString("error_key")
                            SPUtils.printLog(TAG, "liveness ml error $errorKey")
                            addToAutoCaptureList("Face Decline: $errorKey")
                            lifecycleScope.launch(Dispatchers.Main) { showFaceServiceSocketError(errorKey) }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Example: the third rejection in a row (retryCount 3) and every later one shrink
                // the oval and turn it red. The first and second rejections just request another
                // proof. After a manual capture, retryCount is already 10.
                if (retryCount >= 3) {
                    try {
                        lifecycleScope.launch(Dispatchers.Main) { decreaseFaceOvalSize() }
                    } catch (e: Exception) {
                        e.message
                        SPUtils.printLog(TAG, "is face proof taken")
                        tvAutoCaptureTimer.visibility = View.GONE
                    }
                    changeAutoCaptureOverlayColor(3)
                } else {
                    sendProofToML()
                }
            }
        } else {
            handleCaptureResponse()
        }
    }

    // On the ML socket opening, the overlay turns yellow and a start event is emitted. The back
    // side, faces and other services each use their own event code.
    fun handleSocketOpen() {
        SPUtils.printLog(TAG, "ML Socket open")
        changeAutoCaptureOverlayColor(1)
        if (currentSide == "BACK_SIDE") {
            SocketIOManager.emitEvent("SPMOB32", "")
        } else {
            val eventCode = if (viewModel.currentServiceLiveData.value == "face") "SPMOB28" else "SPMOB30"
            SocketIOManager.emitEvent(eventCode, "")
        }
    }

    // Hides the flip hint and removes its pending timeout, so onFlipDelayElapsed does not run
    // later. hideFlipView does the same.
    fun hideFlipAnimation() {
        flipView?.visibility = View.GONE
        handler?.removeCallbacksAndMessages(null)
    }

    // Resets the zoom and hides the zoom view opened after an automatic face capture.
    fun hideZoomView() {
        binding.zoomControl.resetZoom()
        binding.setShowSwitchCameraButton(false)
    }

    // Counts accepted face frames. The first acceptance enlarges the oval and asks the user to
    // come closer. Each counted frame then stores bestBitmap's clear_conf score. When the count
    // reaches 1 with active liveness, or 3 without it, postDetectionAction runs; every other
    // accepted frame asks for one more proof. The face points are read from reqResponse, so the
    // current answer has to be stored before this runs.
    suspend fun increaseFaceOvalSize() {
        val requiredFrameCount = if (DataClass.configObject.active_liveness) 1 else 3
        if (!isFaceOvalEnlarged) {
            showFaceServiceSocketError("face_too_far")
            animateFaceOvalSize(faceOvalWidth, faceOvalHeight)
            isFaceOvalEnlarged = true
            addToAutoCaptureList("Face oval increase")
        }
        // Entries 2 and 3 of face_points are read as the face's right and bottom edges in
        // faceBitmap pixels. A non-numeric entry throws in toInt.
        val rightPoint = reqResponse.getJSONArray("face_points").get(2)
        val bottomPoint = reqResponse.getJSONArray("face_points").get(3)
        val width = faceBitmap!!.width
        val faceRight = rightPoint.toString().toInt()
        val height = faceBitmap!!.height
        val faceBottom = bottomPoint.toString().toInt()
        // With active liveness the face has to fill the enlarged oval before its frames are counted
        if (DataClass.configObject.active_liveness &&
            !(faceRight >= width * 0.84 && faceBottom >= height * 0.9 &&
                mainView.layoutParams.width != initialOvalWidth)
        ) {
            // Example: for a 500×700 faceBitmap the right edge must reach at least 420 and the
            // bottom at least 630, and mainView's width must differ from initialOvalWidth. Failing
            // any of these drops the count and scores and resends.
            addToAutoCaptureList("Large oval but face is not 70%")
            SPUtils.printLog(TAG, "Large oval but face is not 70% count $smallFaceCount")
            smallFaceCount++
            lifecycleScope.launch(Dispatchers.Main) { tvAutoCaptureTimer.visibility = View.GONE }
            acceptedCount = 0
            bitmapScores.clear()
            if (!isFaceAccepted) {
                if (!isFaceOvalEnlarged) {
                    delay(1000L)
                }
                sendProofToML()
            }
            return
        }
        lifecycleScope.launch(Dispatchers.Main) { tvAutoCaptureTimer.visibility = View.VISIBLE }
        smallFaceCount = 0
        acceptedCount++
        val clearConf: String = reqResponse.getString("clear_conf")
        // bestBitmap must be set here, or the non-null assertion throws. The score is the answer's
        // clear_conf parsed as a Double.
        bitmapScores[bestBitmap!!] = clearConf.toDouble()
        // The equality test means the acceptance fires once, on exactly the required count.
        // decreaseFaceOvalSize and the small-face branch reset the count.
        if (acceptedCount == requiredFrameCount) {
            addToAutoCaptureList("Face accept")
            isManualCapture = false
            isFaceAccepted = true
            postDetectionAction()
        } else {
            sendProofToML()
        }
    }

    // Opens the guideline sheet. Continue sends the next proof, and close hides the flip hint.
    fun initializeInstructionBottomSheet(isFirstTime: Boolean) {
        val bottomSheet = BottomSheetInstructionDialogFragment()
        val bundle = Bundle()
        bundle.putBoolean("GUIDE_LINE_TYPE", true)
        bundle.putBoolean("IS_FIRST_TIME", isFirstTime)
        bottomSheet.arguments = bundle
        bottomSheet.show(parentFragmentManager, "InstructionBottomSheet")
        bottomSheet.onContinueClickListener = { sendProofToML() }
        bottomSheet.onCloseClickListener = { hideFlipAnimation() }
    }

    // True only for a face that was captured automatically when directUpload is "1".
    fun isDirectUpload(): Boolean {
        return viewModel.currentServiceLiveData.value == "face" && directUpload == "1" && !isManualCapture
    }

    // Manual capture. retryCount 10 and isManualCapture true make later face rejections shrink the
    // oval and turn off direct upload. The picture is the latest analysed frame when there is one
    // and zoom is at most 1.0. Documents use the crop instead when cropping is on, and the method
    // returns early when cropping is on but no crop exists yet. Otherwise the preview view's
    // bitmap is used, cropped for documents. A picture found this way goes to postDetectionAction,
    // and the button is disabled and hidden.
    fun onCaptureButtonClicked() {
        retryCount = 10
        SPUtils.printLog(TAG, "onCaptureButtonClicked completeFrame.isInitialized")
        isManualCapture = true
        if (completeFrame != null && !(zoomRatio > 1.0)) {
            val bitmap: Bitmap?
            if (viewModel.currentServiceLiveData.value != "face" && viewModel.currentServiceLiveData.value != "consent") {
                if (binding.cropEnabled == true && croppedBitmap != null) {
                    bitmap = croppedBitmap
                } else {
                    if (binding.cropEnabled == true && croppedBitmap == null) {
                        return
                    }
                    bitmap = completeFrame
                }
            } else {
                bitmap = completeFrame
            }
            bestBitmap = bitmap
            SPUtils.printLog(TAG, "onCaptureButtonClicked croppedBitmap.isInitialized")
        } else {
            // Reached when there is no analysed frame or the view is zoomed above 1.0, so the
            // picture is taken from what the preview shows.
            SocketIOManager.emitEvent("SPMOB27", "Capture From Preview")
            val previewBitmap = binding.cameraPreview.bitmap
            if (previewBitmap != null) {
                if (viewModel.currentServiceLiveData.value != "face" &&
                    viewModel.currentServiceLiveData.value != "consent" &&
                    binding.cropEnabled == true
                ) {
                    if (previewBitmap.height <= 0) {
                        SPUtils.printLog(TAG, "onCaptureButtonClicked Capture From Preview return")
                    } else {
                        bestBitmap = cropToFace(previewBitmap)
                    }
                } else {
                    bestBitmap = previewBitmap
                }
            }
        }
        if (bestBitmap != null) {
            SPUtils.printLog(TAG, "onCaptureButtonClicked latestBitmap.isInitialized")
            lifecycleScope.launch { postDetectionAction() }
            binding.captureButton.isEnabled = false
            binding.setShowCaptureButton(false)
        }
    }

    // Toggles the torch only when the bound camera has a flash unit. An unknown torch state counts
    // as on, so the first press then turns the torch off.
    fun onFlashClicked() {
        val cameraInfo = camera?.cameraInfo
        if (cameraInfo != null && cameraInfo.hasFlashUnit()) {
            val torchState = camera!!.cameraInfo.torchState.value
            if (torchState == null || torchState != TorchState.OFF) {
                camera!!.cameraControl.enableTorch(false)
                binding.flashButton.setImageResource(R.drawable.ic_flash_off)
            } else {
                camera!!.cameraControl.enableTorch(true)
                binding.flashButton.setImageResource(R.drawable.ic_flash_on)
            }
        }
    }

    // Fades the whole screen to transparent, then sets it back to fully opaque in one step when
    // the fade ends.
    fun playShutterFlash() {
        lifecycleScope.launch(Dispatchers.Main) {
            binding.root.animate().alpha(0f).withEndAction { binding.root.alpha = 1f }.start()
        }
    }

    // Starts chip reading from the last captured side. Text recognition is started by reflection
    // when its module is present, and its result is only logged. In any case, the preview is
    // marked ready (back then exits), an event is emitted, and the image goes to the NFC
    // connection with NfcResponseHandler as the receiver. Nothing happens while
    // documentImageBase64 is null.
    fun processNfc() {
        val imageBase64 = documentImageBase64
        if (imageBase64 != null) {
            val bitmap = bestBitmap
            if (bitmap != null) {
                // The text recognizer lives in an optional module, so it is looked up by reflection
                try {
                    val mlKitManagerClass = Class.forName("nfc.shuti.sdk.util.MlKitManager")
                    val getInstance = mlKitManagerClass.getMethod("getInstance")
                    val mlKitManager = getInstance.invoke(null)
                    if (mlKitManager != null) {
                        val startTextRecognition = mlKitManagerClass.getMethod(
                            "startTextRecognition",
                            Bitmap::class.java,
                            Function1::class.java
                        )
                        val itemClickListener: (Any?) -> Unit = {
                            SPUtils.printLog(TAG, "text recognition finished")
                        }
                        // The catch blocks below cover the reflective lookups. The invoke itself
                        // runs later on the IO dispatcher, after this try block has finished.
                        lifecycleScope.launch(Dispatchers.IO) {
                            startTextRecognition.invoke(mlKitManager, bitmap, itemClickListener)
                        }
                    }
                } catch (e: ClassNotFoundException) {
                    e.printStackTrace()
                } catch (e: NoSuchMethodException) {
                    e.printStackTrace()
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                } catch (e: InvocationTargetException) {
                    e.printStackTrace()
                }
            }
            binding.capturePreview.isReady = true
            SocketIOManager.emitEvent("SPMOB37", "NFC Socket emit")
            NfcConnectionHandler.connect(imageBase64, NfcResponseHandler(this))
        }
    }

    fun removeObservers() {
        // Removes every camera-state observer that this fragment owns, including
        // observeCameraState.
        camera?.cameraInfo?.cameraState?.removeObservers(this)
    }

    // Returns the same instance for 0 degrees, and also when memory runs out. Example: a 90-degree
    // turn of a 400×300 bitmap returns a new 300×400 bitmap.
    fun rotateBitmap(bitmap: Bitmap, degrees: Float): Bitmap {
        var result = bitmap
        if (degrees != 0f) {
            val matrix = Matrix()
            matrix.postRotate(degrees)
            try {
                result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            } catch (e: OutOfMemoryError) {
                // Keeps the unrotated bitmap when there is not enough memory
            }
        }
        return result
    }


    // Tints the dot at position with the theme colour and every other dot with the light theme
    // colour. Null slots are skipped.
    fun selectDot(position: Int) {
        for (index in dots.indices) {
            val dot = dots[index]
            if (dot != null) {
                if (index == position) {
                    BindingAdapter.setCustomTint(dot, AppColors.themeColor)
                } else {
                    BindingAdapter.setCustomTint(dot, AppColors.themeLightColor)
                }
            }
        }
    }

    // Sends one frame to the frame socket as a quality-50 JPEG in unwrapped Base64, with the
    // request id and service name. Nothing is sent while paused or capturing. The local
    // reqResponse shadows the field of the same name, so the last ML answer is left untouched.
    fun sendFrameToNsSocket(bitmap: Bitmap) {
        if (!isPaused && !isCapturing) {
            val reqResponse = JSONObject()
            imageStream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, imageStream!!)
            val frame = Base64.encodeToString(imageStream!!.toByteArray(), Base64.NO_WRAP)
            reqResponse?.apply {
                put("request_id", viewModel.encryptedId)
                put("frame", frame)
                put("service_name", viewModel.currentServiceLiveData.value)
            }
            NsServiceSocketConnectionHandler.sendFrame(reqResponse!!)
        }
    }

    // Switches to the main thread before calling the top-level stopCamera with this fragment.
    fun stopCamera() {
        lifecycleScope.launch(Dispatchers.Main) {
            stopCamera(this@AutoCaptureFragment)
        }
    }

    // Works on the latest analysed frame in capturedBitmap. For address proofs whose type is not
    // listed in addressDocumentTypes, nothing happens at all. Faces and documents are cropped to
    // the frame and sent as an ML proof when the screen is ready and auto capture is on. Consent
    // frames are never sent as proofs, but like the others they can still go to the frame socket.
    fun toBitmap() {
        SPUtils.printLog(TAG, "to bitmap function")
        val service = viewModel.currentServiceLiveData.value
        val isAddress = service == "address"
        val isFace = service == "face"
        val isConsent = service == "consent"
        if (!isAddress || addressDocumentTypes.contains(viewModel.currentLanguage)) {
            if (capturedBitmap != null) {
                val shouldCapture: Boolean
                if (isFace) {
                    faceBitmap = cropToFace(capturedBitmap!!)
                    shouldCapture = true
                } else if (isConsent) {
                    shouldCapture = false
                } else {
                    if (isAddress && addressDocumentTypes.contains(viewModel.currentLanguage)) {
                        faceBitmap = cropToFace(capturedBitmap!!)
                    } else {
                        faceBitmap = cropToFace(capturedBitmap!!)
                    }
                    shouldCapture = true
                }
                // A proof is sent only if nothing is being captured, the camera has delivered a
                // frame since the last reset, no document has been captured yet and auto capture
                // is enabled.
                if (!isCaptureInProgress && shouldCapture && isCameraReady && !isDocumentCaptured && isAutoCaptureEnabled) {
                    sendProofToML()
                }
                // The isAnalyzing flag lets only one FrameSender run at a time, and frame sending
                // can be switched off through DataClass.disableNsFrame.
                if (!DataClass.disableNsFrame && !isAnalyzing) {
                    isAnalyzing = true
                    FrameSender(this@AutoCaptureFragment)(isFace)
                }
            }
        }
    }

    // Converts a YUV_420_888 camera image to a full-frame JPEG at quality 100. Any other format
    // throws inside toYuvImage, and that failure, like a compression IOException, returns null
    // instead of bytes.
    fun toJpegImage(image: Image): ByteArray? {
        val width = image.width
        val height = image.height
        val yuvImage = try {
            image.toYuvImage()
        } catch (e: Exception) {
            SPUtils.printLog("toJpegImage", "YUV conversion failed: ${e.message}")
            null
        }
        if (yuvImage == null) {
            SPUtils.printLog("toJpegImage", "toYuvImageFast returned null")
            return null
        }
        return try {
            ByteArrayOutputStream().use { stream ->
                yuvImage.compressToJpeg(Rect(0, 0, width, height), 100, stream)
                stream.toByteArray()
            }
        } catch (e: IOException) {
            SPUtils.printLog("toJpegImage", "JPEG compression failed: ${e.message}")
            null
        }
    }

    // The isRecycled check lets the same bitmap appear in several fields and still be recycled
    // only once.
    fun recycleBitmap(bitmap: Bitmap?) {
        if (bitmap != null && !bitmap.isRecycled) {
            bitmap.recycle()
        }
    }

    // Passes currentSide itself as the message key. updateErrorMessage maps it to the side phrase,
    // with the document type name filled in.
    fun showSideErrorMessage() {
        updateErrorMessage(currentSide, captureSessionId)
    }

    fun hideFlipView() {
        flipView?.visibility = View.GONE
        handler?.removeCallbacksAndMessages(null)
    }

    // Maps mainView's rectangle into bitmap pixels by scaling x with bitmap/display width and y
    // with bitmap/display height. Faces get a 5% margin above and below, and other services almost
    // none. Example: display 1080×2400, bitmap 720×1280, face frame at 140,500 sized 800×1000
    // gives margins 0 and 50 and a crop of left 93, top 240, 533×586. Without an activity, the
    // input is returned uncropped.
    fun cropToFace(image: Bitmap): Bitmap {
        val activity = activity ?: return image

        val displayMetrics = activity.windowManager.defaultDisplay

        val displayHeight = displayMetrics.height
        val displayWidth = displayMetrics.width

        //  mainView position & size (in pixels)
        val faceCapsuleHeight = mainView.height
        val faceCapsuleWidth = mainView.width
        val faceCapsuleX = mainView.left
        val faceCapsuleY = mainView.top


        val bitmapHeight = image.height
        val bitmapWidth = image.width

        val isFace = viewModel.currentServiceLiveData.value == "face"
        // For any frame narrower than 100000 px, the width margin rounds down to 0 in toInt.
        val extraWidth = (faceCapsuleWidth * (if (isFace) 0.00001 else 0.0001)).toInt()
        val extraHeight = (faceCapsuleHeight * (if (isFace) 0.05 else 0.0001)).toInt()

        // Multiplying before dividing keeps integer precision. The results are truncated toward
        // zero.
        var cropLeft = (faceCapsuleX - extraWidth) * bitmapWidth / displayWidth
        var cropTop = (faceCapsuleY - extraHeight) * bitmapHeight / displayHeight
        var cropWidth = (faceCapsuleWidth + 2 * extraWidth) * bitmapWidth / displayWidth
        var cropHeight = (faceCapsuleHeight + 2 * extraHeight) * bitmapHeight / displayHeight

        // A crop that starts left of or above the bitmap is shifted to 0 and shortened by the same
        // amount. One that runs past the right or bottom edge is cut at the edge.
        if (cropLeft < 0) {
            cropWidth += cropLeft
            cropLeft = 0
        } else if (cropLeft + cropWidth > bitmapWidth) {
            cropWidth = bitmapWidth - cropLeft
        }

        if (cropTop < 0) {
            cropHeight += cropTop
            cropTop = 0
        } else if (cropTop + cropHeight > bitmapHeight) {
            cropHeight = bitmapHeight - cropTop
        }

        return Bitmap.createBitmap(image, cropLeft, cropTop, cropWidth, cropHeight)
    }

    // Grows or shrinks the timer text from its current size to fontSize over one second. Setting
    // isAnalyzing2 makes a capture taken afterwards count as not automatic.
    fun animateTimerTextSize(fontSize: Float) {
        isAnalyzing2 = true
        tvAutoCaptureTimer.visibility = View.VISIBLE
        val currentTextSize = tvAutoCaptureTimer.textSize
        val animator = ValueAnimator.ofFloat(currentTextSize, fontSize)
        animator.duration = 1000
        animator.interpolator = AccelerateDecelerateInterpolator()

        animator.addUpdateListener { animation ->
            updateTimerTextSize(animation)
        }

        animator.start()
        lifecycleScope.launch {
            animateTextSizeIncrease(this@AutoCaptureFragment)
        }

    }



    // Focuses once at a point given in preview-view coordinates. Auto-cancel is off, so the focus
    // stays until the next focus action.
    fun focusAt(x: Float, y: Float) {
        val factory: MeteringPointFactory = binding.cameraPreview.meteringPointFactory
        val point = factory.createPoint(x, y)

        val action = FocusMeteringAction
            .Builder(point, FocusMeteringAction.FLAG_AF)
            .disableAutoCancel()
            .build()

        camera?.cameraControl?.startFocusAndMetering(action)
    }

    // Selects the overlay colour: 1 is yellow and hides the face guide, 2 is green, 3 is red and
    // shows the face guide unless isAnalyzing3 is set. Any other value keeps yellow without
    // touching the face guide or isOverlayActive. The top-level overload draws the chosen drawable
    // and colour on the main thread.
    fun changeAutoCaptureOverlayColor(color: Int) {
        var newColor = Color.parseColor("#FAD92B")
        var drawable = R.drawable.auto_capture_overlay_yellow

        when (color) {
            1 -> {
                SPUtils.printLog(TAG, "changeAutoCaptureOverlayColor yellow")
                binding.faceLayout.setFaceVisible(false)
                isOverlayActive = false
                newColor = Color.parseColor("#FAD92B")
                drawable = R.drawable.auto_capture_overlay_yellow
            }

            2 -> {
                isOverlayActive = true
                SPUtils.printLog(TAG, "changeAutoCaptureOverlayColor green")

                newColor = Color.parseColor("#0d997b")
                drawable = R.drawable.auto_capture_overlay_green
            }

            3 -> {
                if (!isAnalyzing3) {
                    binding.faceLayout.setFaceVisible(true)
                }
                isOverlayActive = true
                newColor = Color.parseColor("#EF5350")
                drawable = R.drawable.auto_capture_overlay_red
                SPUtils.printLog(TAG, "changeAutoCaptureOverlayColor red")
            }
        }
        lifecycleScope.launch(Dispatchers.Main) {
            changeAutoCaptureOverlayColor(this@AutoCaptureFragment, Ref.IntRef().apply { element = drawable }, Ref.IntRef().apply { element = newColor })
        }
        }

    // Width and height animate separately from mainView's current layout size to the target over
    // one second. Both current callers pass faceOvalWidth and faceOvalHeight, and without active
    // liveness those fields are used anyway.
    fun animateFaceOvalSize(width: Int, height: Int) {
        val newWidth = if (DataClass.configObject.active_liveness)
            width
        else faceOvalWidth
        val newHeight = if (DataClass.configObject.active_liveness)
            height
        else faceOvalHeight

        val animatorWidth = ValueAnimator.ofInt(mainView.layoutParams.width, newWidth)
        animatorWidth.addUpdateListener { animation ->
            setMainViewWidth(animation)
        }

        val animatorHeight = ValueAnimator.ofInt(mainView.layoutParams.height, newHeight)
        animatorHeight.addUpdateListener { animation ->
            setMainViewHeight(animation)
        }

        animatorWidth.duration = 1000
        animatorHeight.duration = 1000

        animatorWidth.start()
        animatorHeight.start()
        lifecycleScope.launch {
            animateFaceOval(this@AutoCaptureFragment)
        }

    }



    // The ratio is applied to the given view and always to docLayoutHolder as well. A single
    // number in dimensionRatio is width divided by height, so "1" is square and "1.2" is 1.2 times
    // wider than tall.
    fun setAspectRatio(view: View, aspectRatio: String?) {
        val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.dimensionRatio = aspectRatio
        view.layoutParams = layoutParams


        val layoutParams2 = binding.docLayoutHolder.layoutParams as ConstraintLayout.LayoutParams
        layoutParams2.dimensionRatio = aspectRatio
        binding.docLayoutHolder.layoutParams = layoutParams2

    }

    // Builds the heading "flag  type name / side phrase" for documents and address proofs.
    // Passports and cards use their own front and back phrases, and other services leave the text
    // as it is. The flag is left out when customisation 181 is enabled.
    fun updateHeaderText(autoCaptureHeaderText: TextView) {

        var upperText = ""
        if (!DataClass.isSdkCustomisation181Enable)
            upperText =
                CountryFlags.getCountryFlag(viewModel.countryCode) + "  "
        val middleText =
            SPUtils.getTranslationFromText(viewModel.currentLanguage, viewModel.serviceList)
        val secondTextLine = if (this.currentSide == "BACK_SIDE") SPUtils.fetchPhraseAgainstID(
            viewModel.serviceList,
            "1111"
        ) else SPUtils.fetchPhraseAgainstID(viewModel.serviceList, "1110")

        val headerText = "$upperText$middleText / $secondTextLine"

        if (viewModel.currentServiceLiveData.value == "document" || viewModel.currentServiceLiveData.value == "document_two" || viewModel.currentServiceLiveData.value == "address") {


            if (viewModel.currentLanguage == "passport") {
                if (this.currentSide == "FRONT_SIDE")
                    autoCaptureHeaderText.text =
                        "$upperText  $middleText / ${SPUtils.fetchPhraseAgainstID(
                            viewModel.serviceList,
                            "3461"
                        )}"
                else autoCaptureHeaderText.text =
                    "$upperText  $middleText / ${SPUtils.fetchPhraseAgainstID(
                        viewModel.serviceList,
                        "3568"
                    )}"
            } else if (viewModel.currentLanguage == "credit_or_debit_card") {
                if (this.currentSide == "FRONT_SIDE")
                    autoCaptureHeaderText.text =
                        "$upperText  $middleText / ${SPUtils.fetchPhraseAgainstID(
                            viewModel.serviceList,
                            "8274"
                        )}"
                else
                    autoCaptureHeaderText.text =
                        "$upperText  $middleText / ${SPUtils.fetchPhraseAgainstID(
                            viewModel.serviceList,
                            "8234"
                        )}"

            } else
                autoCaptureHeaderText.text = headerText
        }

    }

    // 1000 is the WebSocket normal-closure code. The reason string is sent along with the close.
    fun closeSocket(reason: String) {
        binding.faceLayout.setFaceVisible(false)
        AutoCaptureSocketConnectionHandler.socket.close(1000, reason)

    }

    override fun getScreenName(): String {
        return TAG
    }


    // Resets the per-side capture state and lays out the screen for the current service and side.
    // configureUiForDocumentType runs first because it decides showFlashButton, which selects the
    // document or face frame layout that mainView and the error views come from. With socket true,
    // it also connects the frame socket, starts the camera, and shows the instructions the first
    // time or else starts the capture timer.
    fun setCameraLayout(socket : Boolean, cameraVisible: Boolean = true) {
        captureTimeoutSeconds = 60
        isCaptureInProgress = false
        isPaused = false
        captureJob = null
        frameDelay = 0.0
        startTimeMillis = 0L
        binding.showSwitchCameraButton = false
        sensorData = JSONObject()
        SPUtils.printLog(TAG, "setCameraLayout $socket")
        // The state reset and sensor collection run only while the fragment is attached, because
        // they need viewLifecycleOwner and requireActivity.
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                prepareCameraSessionDelay()

            }
            // A new sensor collector is created for every layout and passed to stopSensorCollector
            // on the main thread.
            val sensorCollector = SensorCollector(
                requireActivity(),
                SensorStatusHandler(this@AutoCaptureFragment)
            )
            lifecycleScope.launch(Dispatchers.Main) {

                stopSensorCollector(sensorCollector)
            }
            holdStillText =
                if (viewModel.currentServiceLiveData.value == "face" && DataClass.configObject.active_liveness) SPUtils.fetchPhraseAgainstID(
                    viewModel.serviceList,
                    "3294"
                )
                else SPUtils.fetchPhraseAgainstID(viewModel.serviceList, "3683")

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
            isAnalyzing2 = false
            bitmapScores.clear()
            isFrameValid = false
            SocketIOManager.saveLog("SPMOB27", "Camera Screen")
            viewModel.setLoadingState(false)

        }
        if (viewModel.currentServiceLiveData.value == "face") {
            lifecycleScope.launch {
                ShowMainViewAfterDelay(this@AutoCaptureFragment)()
            }
        }

        // Must come before the layout choice below. It also skips setting the aspect ratio on the
        // first call, because mainView is assigned only after it.
        configureUiForDocumentType()
        // Documents and address proofs show the flash button and use the document frame. Faces and
        // consent use the face frame.
        if (binding.showFlashButton == true) {
            with(binding.docLayout) {
                setViewModel(viewModel)
                setDocVisible(false)
                mainView = frameContainer
                errorTextView = hintText
                flipView = animationView
                    frameContainer.visibility = ConstraintLayout.VISIBLE

                tvAutoCaptureTimer = subtitleText
                this@AutoCaptureFragment.errorLayout = binding.docLayout.bodyLayout
            }
        } else {
            with(binding.faceLayout) {
                mainView = frameContainer
                setViewModel(viewModel)
                setFaceVisible(false)
                errorTextView = labelText
                frameContainer.visibility = ConstraintLayout.VISIBLE
                tvAutoCaptureTimer = footerText
                if (DataClass.configObject.active_liveness) {
                    // Active liveness starts the timer text at 2 sp, so a later
                    // animateTimerTextSize grows it from there.
                    tvAutoCaptureTimer.textSize = 2f
                }
                this@AutoCaptureFragment.errorLayout = binding.faceLayout.bodyLayout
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
            setAspectRatio(mainView, "1")
        }
        // Only calls with socket true reconnect the frame socket and start the camera. The
        // back-press reset passes false and keeps what is already running.
        if (socket) {
            if (!DataClass.disableNsFrame) {
                // Connect to the NS service socket and register its connection callbacks
                val responseListener = NsResponseListener(this@AutoCaptureFragment)
                try {
                    // The listener and scope are set before connecting, so answers arriving right
                    // after connect reach this fragment.
                    NsServiceSocketConnectionHandler.responseListener = responseListener
                    NsServiceSocketConnectionHandler.coroutineScope = lifecycleScope
                    val client = OkHttpClient.Builder()
                        .addInterceptor(ConnectInterceptor())
                        .build()
                    val options = IO.Options()
                    // WebSocket transport only, on path "/v1.1", through an OkHttp client that
                    // adds ConnectInterceptor to every request.
                    options.transports = arrayOf("websocket")
                    options.path = "/v1.1"
                    options.webSocketFactory = client
                    val nsSocket = IO.socket("https://ns.service.example/", options)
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
                StartCameraAndTouch(this@AutoCaptureFragment)()

            }
            // The first time, the guideline sheet is shown and the capture timer starts from
            // instructionAndCamera after five seconds. Later layouts start the timer at once with
            // a fresh countdown and hint flag.
            if (!isInstructionShown) {
                isInstructionShown = true
                val bottomSheet = BottomSheetInstructionDialogFragment()
                val bundle = Bundle()
                bundle.putBoolean("GUIDE_LINE_TYPE", true)
                bundle.putBoolean("IS_FIRST_TIME", true)
                bottomSheet.arguments = bundle
                bottomSheet.show(parentFragmentManager, "InstructionBottomSheet")
                bottomSheet.onStartListener = InstructionStartListener(this@AutoCaptureFragment)
                bottomSheet.onDismissListener =
                    InstructionDismissListener(this@AutoCaptureFragment)

                lifecycleScope.launch {

                    instructionAndCamera()
                }
            } else {
                val countdown = Ref.IntRef().apply { element = 1 }
                val firstTimeHintShown = Ref.BooleanRef().apply { element = false }
                captureJob = lifecycleScope.launch {
                    autoCaptureTimer(this, this@AutoCaptureFragment, firstTimeHintShown, countdown)
                }
                captureSessionId = ""
            }
        }
        if (viewModel.currentServiceLiveData.value == "face" || binding.showFaceGuide == true) {
            if (viewModel.currentServiceLiveData.value == "face") {
                mainView.setBackgroundResource(R.drawable.bg_face_capture)
            }
        }

        lifecycleScope.launch(Dispatchers.Main) {
            setCameraLayoutDelay()
        }


    }

    /** Resets the layout params of the document holder and the countdown text. */
    fun resetLayoutParams() {

        (binding.docLayoutHolder.layoutParams as ConstraintLayout.LayoutParams)
            .apply {
                // A bias of 0 pins the document holder to the top of its constraints.
                verticalBias = 0f
            }
            .also { binding.docLayoutHolder.layoutParams = it }

        (binding.countdownText.layoutParams as ConstraintLayout.LayoutParams)
            .apply {
                // -1 clears the top-to-top constraint, so the countdown sits 10 dp below the
                // holder. This reverses the overlay placement set in configureUiForDocumentType.
                topToTop = -1
                topToBottom = binding.docLayoutHolder.id
                topMargin = SPUtils.getDp(10)
            }
            .also { binding.countdownText.layoutParams = it }
    }


    // Takes one picture for the current side. It stops the timer, closes the frame socket and
    // turns off the torch, marks the side captured, and encodes the picture. It then either
    // uploads an automatic face straight away, restarts the layout for a required back side, or
    // fills the preview slider with one or two sides. A thumbnail at quality 70 is made as well,
    // and the overlay ends yellow.
    fun handleCapturedImage(bitmap: Bitmap) {
        addToAutoCaptureList("sp_sdk_captured")
        showHoldStillText(false)
        captureJob?.cancel()
        SocketIOManager.saveLog("SPMOB34", "Preview Screen")
        NsServiceSocketConnectionHandler.socket?.disconnect()
        NsServiceSocketConnectionHandler.socket?.close()

        errorLayout.visibility = View.GONE
        binding.countdownText.visibility = View.GONE
        captureJob?.cancel()
        camera?.cameraControl?.enableTorch(false)

        binding.backgroundImage.setImageResource(R.drawable.capture_frame)
        captured = true
        var processedBitmap = bitmap

        // The front camera's picture is mirrored horizontally before use, and the mirrored copy is
        // also shown on the capture button and the zoom view.
        if (viewModel.currentServiceLiveData.value == "face") {
            val matrix = Matrix().apply { preScale(-1f, 1f) }
            val flippedBitmap = Bitmap.createBitmap(
                processedBitmap,
                0,
                0,
                processedBitmap.width,
                processedBitmap.height,
                matrix,
                true
            )
            if (flippedBitmap != null) {
                processedBitmap = flippedBitmap
                binding.captureButton.setImageBitmap(processedBitmap)
                binding.zoomControl.setImageBitmap(processedBitmap)
            }
        } else {
            binding.zoomControl.setImageBitmap(processedBitmap)
        }

        val byteArrayOutputStream = ByteArrayOutputStream()
        var byteArrayOutputStreamLow = ByteArrayOutputStream()
        processedBitmap.compress(Bitmap.CompressFormat.JPEG, 70, byteArrayOutputStreamLow)
        val isAddressWithoutGuide =
            viewModel.currentServiceLiveData.value == "address" && binding.showFaceGuide == false
        // Example: faces and consent get quality 95 unless forceHighQuality is set. An address
        // proof without a guide gets 95 unless forced. Every other document gets 100.
        val shouldUseMaxQuality =
            if (viewModel.currentServiceLiveData.value == "face" || viewModel.currentServiceLiveData.value == "consent") forceHighQuality else !isAddressWithoutGuide || forceHighQuality
        processedBitmap.compress(
            Bitmap.CompressFormat.JPEG, if (shouldUseMaxQuality) 100 else 95, byteArrayOutputStream
        )

        val imageBytes = byteArrayOutputStream.toByteArray()
        val thumbnailBytes = byteArrayOutputStreamLow.toByteArray()
        // The side captured last (a card's back, a passport's page) is the one read for the chip's MRZ.
        documentImageBase64 = Base64.encodeToString(imageBytes, Base64.NO_WRAP)
        when (currentSide) {
            "FRONT_SIDE" -> {
                frontImageBase64 =
                    Base64.encodeToString(imageBytes, Base64.NO_WRAP)
                frontThumbnailBase64 =
                    Base64.encodeToString(thumbnailBytes, Base64.NO_WRAP)
                frontBitmap = processedBitmap
                // If isAnalyzing2 was set before this capture, the front is recorded as "0" (not
                // automatic) and otherwise as "1".
                autoCaptureMode = if (isAnalyzing2) "0" else "1"
            }

            "BACK_SIDE" -> {
                additionalProofFileName = Base64.encodeToString(imageBytes, Base64.NO_WRAP)
                backBitmap = processedBitmap
                additionalAutoCapture = if (isAnalyzing2) "0" else "1"
            }
        }

        // An automatic face capture opens the zoom view and uploads immediately. Faces captured by
        // hand go to the preview instead.
        if (viewModel.currentServiceLiveData.value == "face" && autoCaptureMode == "1" && !isAnalyzing2) {
            binding.setShowSwitchCameraButton(true)
            uploadCapturedProofs()
        } else {
            // A back side is needed when the request parameters mark the chosen type true and no
            // back side is stored yet. The layout then restarts for BACK_SIDE with a new socket
            // and camera, and documents show the flip hint.
            if ((viewModel.currentServiceLiveData.value != "face" && viewModel.currentServiceLiveData.value != "consent") && viewModel.requestParams[viewModel.currentLanguage] == true && additionalProofFileName == "") {
                lifecycleScope.launch {
                    setImageAfterCaptureAction()
                }
                currentSide = "BACK_SIDE"
                SPUtils.showHideDrawables(binding.messageText, false)
                SPUtils.showHideDrawables(binding.statusText, false)
                setCameraLayout(true)
                if (binding.showFlashButton == true) {
                    startFlipAnimation()
                }
            } else {
                val showDivider: List<Bitmap?>
                if (backBitmap != null) {
                    dotsLayout.visibility = View.VISIBLE
                    showDivider = listOf(frontBitmap, backBitmap)
                } else {
                    dotsLayout.visibility = View.GONE
                    showDivider = listOf(frontBitmap)
                }
                // The slider gets the front alone, or front and back, with one dot per image. The
                // dots are rebuilt each time, and the first one is highlighted.
                sliderAdapter.setImages(showDivider)
                val numberOfImages = showDivider.size
                dots = arrayOfNulls<ImageView>(numberOfImages)
                dotsLayout.removeAllViews()
                for (i in 0 until numberOfImages) {
                    dots[i] = ImageView(requireActivity()).apply {
                        setImageResource(R.drawable.slider_dot)
                        val params = LinearLayout.LayoutParams(40, 40)
                        params.setMargins(8, 0, 8, 0)
                        layoutParams = params
                    }
                    dotsLayout.addView(dots[i])
                }
                viewPager.scrollToPosition(0)

                for (i in 0 until dots.size) {
                    val dot = dots[i]
                    if (dot != null) {
                        if (i == 0) {
                            BindingAdapter.setCustomTint(dot, AppColors.themeColor)
                        } else {
                            BindingAdapter.setCustomTint(dot, AppColors.themeLightColor)
                        }
                    }
                }
                // currentSide goes back to FRONT_SIDE, so a retake starts again from the front.
                currentSide = "FRONT_SIDE"
                val docTitle = binding.capturePreview.bodySubtitle
                animatePreviewText(docTitle)
                // Example: a single side uses phrase 7613 when customisation 53672 is on and 36
                // otherwise. Two sides use 8274 for credit_or_debit_card and 7386 for every other
                // type.
                headingPhraseId = if (showDivider.size == 1) {
                    if (DataClass.configObject.SDK_CUSTOMISATION_53672) "7613" else "36"
                } else if (viewModel.currentLanguage == "passport" || viewModel.currentLanguage != "credit_or_debit_card") {
                    "7386"
                } else {
                    "8274"
                }
                binding.capturePreview.footerText.text =
                    SPUtils.fetchPhraseAgainstID(viewModel.serviceList, headingPhraseId)
                binding.setShowAutoCapture(false)
                SPUtils.setTestIdEnable(viewModel, false)
                // The camera preview is hidden while the captured sides are reviewed.
                binding.cameraPreview.visibility = View.GONE
                binding.dividerView.visibility = View.VISIBLE
                viewModel.showLoading()
            }
        }
        changeAutoCaptureOverlayColor(1)
    }

    // Help text is shown only after a capture-button click and only while the capture button
    // itself is visible.
    fun updateCaptureButton(isCaptureButtonClicked: Boolean) {
        if (isCaptureButtonClicked) {
            binding.setShowHelpText(binding.showCaptureButton == true)
        } else {
            binding.setShowHelpText(false)
        }
    }

    // Sets texts, text sizes, buttons, aspect ratios and heading placement for the current
    // service. Documents and address proofs share one branch, and consent and face have their own.
    // For any other service or a null service, nothing changes.
    fun configureUiForDocumentType() {
        val currentService = viewModel.currentServiceLiveData.value

        currentService?.let { service ->
            when (service) {
                "document", "document_two", "address" -> {
                    binding.setShowLoading(true)
                    if (service == "address") {
                        SPUtils.setTextSize(binding.countdownText, "Normal")
                        SPUtils.setTextSize(binding.docLayout.titleText, "Normal")
                        binding.capturePreview.bodyTitle.text = SPUtils.fetchPhraseAgainstID(viewModel.serviceList, "2354")
                        binding.statusText.text = SPUtils.getTranslationFromText(viewModel.currentLanguage, viewModel.serviceList)
                    } else {
                        SPUtils.setTextSize(binding.countdownText, "Bold")
                        SPUtils.setTextSize(binding.docLayout.titleText, "Bold")
                        binding.capturePreview.bodyTitle.text = SPUtils.fetchPhraseAgainstID(viewModel.serviceList, "2352")
                    }
                    binding.capturePreview.bodySubtitle.text = SPUtils.fetchPhraseAgainstID(viewModel.serviceList, "2782")
                    // Only the types in overlayDocumentTypes get a capture button. For other
                    // document types the picture is taken automatically.
                    binding.setShowCaptureButton(overlayDocumentTypes.contains(viewModel.currentLanguage))
                    binding.setShowFlashButton(true)
                    if (binding.showFaceGuide == true) {
                        binding.countdownText.visibility = View.VISIBLE
                        SPUtils.setHeadingForDocumentSide(currentSide, viewModel, binding.countdownText, binding.messageText, binding.statusText)
                    } else {
                        lifecycleScope.launch(Dispatchers.Main) {
                            enableCaptureAfterDelay()
                        }
                        SPUtils.setHeadingForDocumentSide(currentSide, viewModel, binding.countdownText, binding.messageText, binding.statusText)
                        binding.countdownText.visibility = View.VISIBLE
                    }
                    // On the first call from setCameraLayout mainView is not assigned yet, so only
                    // later calls set the frame ratio: square for passports, 1.2 for others.
                    if (::mainView.isInitialized) {
                        if (viewModel.currentLanguage == "passport") {
                            setAspectRatio(mainView, "1")
                        } else {
                            setAspectRatio(mainView, "1.2")
                        }
                    }
                    // For overlay types, the heading moves over the camera: the countdown is
                    // pinned to the top of cameraContainer and the main layout to the bottom of
                    // its constraints.
                    if (overlayDocumentTypes.contains(viewModel.currentLanguage)) {
                        binding.countdownText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.supported_doc_heading))
                        binding.countdownText.background = null
                        binding.messageText.background = AppColors.createRoundedRectangleDrawable(
                            AppColors.supportedTypeBorderColor, AppColors.supportedTypeBackGround, null
                        )
                        binding.statusText.background = AppColors.createRoundedRectangleDrawable(
                            AppColors.supportedTypeBorderColor, AppColors.supportedTypeBackGround, null
                        )
                        BindingAdapter.setCustomTextColor(binding.messageText, AppColors.colorWhite)
                        BindingAdapter.setCustomDrawableTint(binding.messageText, AppColors.colorWhite)
                        BindingAdapter.setCustomTextColor(binding.statusText, AppColors.colorWhite)
                        BindingAdapter.setCustomDrawableTint(binding.statusText, AppColors.colorWhite)
                        val headingParams =
                            binding.mainLayout.layoutParams as ConstraintLayout.LayoutParams
                        headingParams.verticalBias = 1f
                        binding.mainLayout.layoutParams = headingParams
                        val modelTextParams =
                            binding.countdownText.layoutParams as ConstraintLayout.LayoutParams
                        modelTextParams.topToTop = binding.cameraContainer.id
                        modelTextParams.topToBottom = -1
                        modelTextParams.topMargin = 0
                        binding.countdownText.layoutParams = modelTextParams
                    } else {
                        resetLayoutParams()
                        changeAutoCaptureOverlayColor(1)
                    }
                    if (DataClass.isSdkCustomisation181Enable) {
                        binding.messageText.visibility = View.GONE
                    }
                }

                "consent" -> {
                    resetLayoutParams()
                    val contentAddress = SPUtils.fetchPhraseAgainstID(viewModel.serviceList,"8301")
                    binding.setShowLoading(true)
                    SPUtils.setTextSize(binding.countdownText,"Normal")
                    lifecycleScope.launch {
                        configureCameraForConsentServiceHideError(this@AutoCaptureFragment)
                        configureCameraForConsentServiceEnableCapture(this@AutoCaptureFragment)
                    }
                    binding.statusText.text = SPUtils.getTranslationFromText(viewModel.currentLanguage,viewModel.serviceList)

                    binding.countdownText.visibility = View.VISIBLE
                    binding.setShowFlashButton(false)
                    binding.setShowCaptureButton(false)
                    binding.capturePreview.bodySubtitle.text = SPUtils.fetchPhraseAgainstID(viewModel.serviceList, "2353")
                    binding.capturePreview.bodyTitle.visibility = View.GONE
                    var showText = ""
                    val dataClass = viewModel.verificationData.data?.pendingSteps?.let { SPUtils.checkIsObject(it) }
                    val dataToShow = dataClass?.consentView?.dataToShow
                    val checkIsObject = viewModel.verificationData.data?.pendingSteps?.let { SPUtils.checkIsObject(it) }
                    // When the consent does not include the face, phrase 1615 is used. Otherwise
                    // phrase 2206 is used with its placeholder replaced. Both show the consent
                    // data in the theme colour through an HTML font tag.
                    if (checkIsObject?.consentView?.withFace == "0"){
                        showText = SPUtils.fetchPhraseAgainstID(viewModel.serviceList, "1615") + "<br>" +
                                "<font color=\"${DataClass.configObject.themeColor}\">" +
                                "${SPUtils.fetchPhraseAgainstID(viewModel.serviceList, "1547")}: ${checkIsObject.consentView?.dataToShow}" + "</font>"
                        binding.countdownText.text = Html.fromHtml(showText)

                    }else{
                        showText =  SPUtils.fetchPhraseAgainstID(viewModel.serviceList, "2206").replace("{0}",contentAddress) + "<br>" +
                                "<font color=\"${DataClass.configObject.themeColor}\">" +
                                "${SPUtils.fetchPhraseAgainstID(viewModel.serviceList, "1547")}: $dataToShow" + "</font>"
                        binding.countdownText.text = Html.fromHtml(showText)
                    }

                    changeAutoCaptureOverlayColor(1)
                }

                "face" -> {
                    // A 0.7 ratio makes the face camera 0.7 times as wide as it is tall. The
                    // capture button is shown but disabled here.
                    val cameraHolder = binding.cameraContainer
                    setAspectRatio(
                    cameraHolder,
                        "0.7"
                    )
                    val countDownTextParams =
                        binding.countdownText.layoutParams as ConstraintLayout.LayoutParams
                    countDownTextParams.verticalBias = 0f
                    countDownTextParams.topToBottom = binding.instructionText.id
                    countDownTextParams.topToTop = binding.cameraContainer.id
                    countDownTextParams.topMargin = SPUtils.getDp(10)
                    binding.countdownText.layoutParams = countDownTextParams
                    binding.setShowLoading(false)
                    SPUtils.setTextSize(binding.countdownText,"Bold")
                    binding.captureButton.setEnabled(false)
                    binding.setShowFaceGuide(false)
                    binding.countdownText.visibility = View.VISIBLE
                    binding.capturePreview.bodySubtitle.text = SPUtils.fetchPhraseAgainstID(viewModel.serviceList,"2351")
                    binding.capturePreview.bodyTitle.visibility = View.GONE
                    binding.setShowCaptureButton(true)
                    binding.setShowFlashButton(false)
                    binding.countdownText.text = SPUtils.fetchPhraseAgainstID(viewModel.serviceList,"2963")
                }
            }
        }
    }


    // The text is set at once, and the visibility changes on the main thread.
    fun showHoldStillText(isVisible: Boolean) {
        tvAutoCaptureTimer.let { timerText ->
            timerText.text = holdStillText
            lifecycleScope.launch(Dispatchers.Main) {
                timerText.visibility = if (isVisible) View.VISIBLE else View.GONE
            }
        }
    }

    // Focuses on the centre of the frame, using mainView's x and y plus half its size.
    fun centerOnMainView() {
        val x = mainView.x + (mainView.width / 2f)
        val y = mainView.y + (mainView.height / 2f)
        focusAt(x, y)
    }

    // Chooses the highest-scoring accepted crop. If no score was stored, for example after a
    // manual capture, bestBitmap keeps the picture it already holds. The picture is shown 500 ms
    // later through showDocumentImage.
    fun selectBestCapture() {
        bitmapScores.forEach {
            SPUtils.printLog(TAG, it.value.toString())
        }

        val maxEntry = bitmapScores.maxByOrNull { it.value }
        maxEntry?.let {
            bestBitmap = it.key
        }

        if (isFirstFrame) {
            isFirstFrame = false
        }
        Handler(Looper.getMainLooper()).postDelayed({
            showDocumentImage()
        }, 500L)
    }

    // Same 500 ms delay as selectBestCapture, but it goes through selectBestFrame.
    fun postDelayedAction() {
        Handler(Looper.getMainLooper()).postDelayed({
            selectBestFrame()
        }, 500L)
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        SocketIOManager.saveLog("SPMOB11", "onActivityResult Function")

        // 23424 is the code that handleNfcResponse uses to start the NFC activity. For other
        // codes, only the mismatch is logged.
        if (requestCode == 23424) {
            SocketIOManager.saveLog("SPMOB11", "requestCode matched")
            // Only RESULT_OK continues. Any other result code leaves the screen as it is, without
            // uploading.
            if (resultCode == Activity.RESULT_OK) {
                try {
                    SocketIOManager.saveLog("SPMOB11", "Activity.RESULT_OK")
                    val keyData = data?.getStringExtra("key_data")
                    val exception = data?.getStringExtra("exception")
                    // An "exception" extra of "true" switches on the questionnaire LiveData, and
                    // the upload still follows.
                    if (exception != null && exception == "true"){
                        viewModel.questionnaireLiveData.value = true
                    }

                    keyData?.let {
                        if (it.isNotEmpty()) {
                            ///nfc livenesss
                            nfcData = it
                            isLivenessDone = true
                        } else {
                            SocketIOManager.saveLog("SPMOB11", "user skip or cancel the NFC")
                            isLivenessDone = false
                        }
                    } ?: run {
                        isLivenessDone = false
                    }
                    // The upload runs whether chip data came back or not. isLivenessDone decides
                    // whether e_kyc is included.
                    uploadCapturedProofs()

                    SPUtils.printLog(TAG, keyData.toString())

                } catch (e: Exception) {
                    SocketIOManager.saveLog("SPMOB11", "exception ${e.message}")
                    isLivenessDone = false
                    // A failure while reading the result still uploads, only without chip data.
                    uploadCapturedProofs()
                }
            }
        } else {
            SocketIOManager.saveLog("SPMOB11", "requestCode not matched")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        SPUtils.printLog(TAG, "LifeCycle: onCreateView: ${hashCode()}")

        // Verification answers posted to the view model are copied through toString into
        // reqResponse and handled like ML socket answers. Values that are not JSONObject are
        // ignored.
        viewModel.verificationResponseLiveData.observe(viewLifecycleOwner) { response ->
            if (response is JSONObject) {
                reqResponse = JSONObject(response.toString())
                handleCaptureResponse()
            }
        }

        binding.topImage.setSafeOnClickListener(1000) {
            SPUtils.printLog(TAG, "ivHelp clicked")
        }

        return binding.root
    }

    // Releases everything when the fragment itself is destroyed: state, the ML socket, the
    // analysis use case, the slider snap, the camera binding, the capture timer, the bitmaps and
    // the shutter sound. resetState runs both first and last.
    override fun onDestroy() {
        resetState()
        closeSocket("sp_sdk_exit")
        imageAnalysis = null

        snapHelper.attachToRecyclerView(null)

        cameraProvider?.let {
            lifecycleScope.launch(Dispatchers.Main) {
                cameraProvider?.unbindAll()
            }
        }

        captureJob?.cancel()
        SPUtils.printLog(TAG, "onDestroy")
        recycleBitmaps()
        SPUtils.printLog(TAG, "LifeCycle: onDestroy: ${hashCode()}")
        resetState()
        shutterSound.release()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Nothing is released when the next screen is the capture screen again (a face after a
        // document): it has already opened the socket and bound the camera this would close.
        if (findNavController().currentDestination?.id != R.id.cameraFrag) {
            closeSocket("sp_sdk_exit")

            imageAnalysis = null

            snapHelper.attachToRecyclerView(null)

            cameraProvider?.let {
                // Not unbound when the next screen is the video screen: it binds the camera
                // itself, and this later unbind would stop its frames.
                if (findNavController().currentDestination?.id != R.id.livenessPrimerFragment) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        cameraProvider?.unbindAll()
                    }
                }
            }

            captureJob?.cancel()
            SPUtils.printLog(TAG, "onDestroyView")
            recycleBitmaps()
            SPUtils.printLog(TAG, "LifeCycle: onDestroyView: ${hashCode()}")
        }
        // Always reset state at end of lifecycle
        resetState()
        super.onDestroyView()
    }

    // Pausing halts proof and frame sending, which both check isPaused.
    override fun onPause() {
        super.onPause()
        isPaused = true

        SPUtils.printLog(TAG, "onPause")

    }

    // isCameraReady stays false until processFrame sees the next frame, so no proof goes out from
    // stale state after resuming.
    override fun onResume() {
        super.onResume()

        isPaused = false
        isCameraReady = false

        // A job that finished normally is not cancelled either, so it also re-enables auto
        // capture.
        captureJob?.let { job ->
            if (!job.isCancelled) {
                isAutoCaptureEnabled = true
            }
        }

        SPUtils.printLog(TAG, "onResume")

    }

    // Judges one document answer. It passes when result is "true" and the server's side is
    // contained in currentSide, ignoring case: "front" matches "FRONT_SIDE", and an empty side
    // matches either. Address proofs skip the side check. Two accepted answers in a row trigger
    // postDetection. A rejection resets the count to zero, may show a decline message, and asks
    // for the next proof.
    fun handleCaptureResponse() {
        reqResponse.getString("error_key")
        val pass = reqResponse.getString("result").equals("true", ignoreCase = true)

        val serverSide = reqResponse.getString("side")
        var matched = currentSide.contains(serverSide, ignoreCase = true)
        if (viewModel.currentServiceLiveData.value == "address")
            matched = true
        if (pass && matched) {
            val clearConf = reqResponse.getString("clear_conf")

            retryCount = 0
            // The score belongs to the crop that was last sent, held in bestBitmap. If that is
            // null, the acceptance is still counted without a score.
            bestBitmap?.let {
                bitmapScores[it] = clearConf.toDouble()
            }
            acceptedCount++
            showHoldStillText(true)

            addToAutoCaptureList("document accepted")

            changeAutoCaptureOverlayColor(2)


            if (acceptedCount == 2) {
                isAnalyzing2 = false
                postDetection()
            } else {
                trySendProof()
            }

        } else {
            showHoldStillText(false)
            acceptedCount = 0
            changeAutoCaptureOverlayColor(3)

            retryCount++


            if (!captured && isDeclineEnabled) {
                val errorKey = reqResponse.getString("error_msg")
                // An error_msg containing "accepted" (case-sensitive) shows the side hint. Any
                // other message shows the phrase for error_key.
                if (errorKey.contains("accepted", ignoreCase = false)){
                    activity?.runOnUiThread {
                        showSideErrorMessage()
                    }

                    addToAutoCaptureList("document decline: $currentSide")

                }else {

                    val errorKey = reqResponse.getString("error_key")
                    addToAutoCaptureList("document decline: $errorKey")
                    activity?.runOnUiThread {
                        onResultReceived(errorKey)
                    }


                }

            }
            trySendProof()


        }
    }



    // NFC is offered only for passports, ID cards and permanent residence permits. ID-card types
    // are offered it only when DataClass.isIdCardNfcEnabled is on. The NFC activity class must be
    // present and the service must be document, document_two or address. The country's nicename
    // must also be in the passport or eID NFC country list. The result is also emitted as an
    // event.
    fun isNfcCountrySupported(): Boolean {
        val supportedType = viewModel.currentLanguage


        val livenessEnabled =
            supportedType == "passport" || supportedType == "id_card" || supportedType == "permanent_residence_permit"

        if (!livenessEnabled) return false

        val isIdCardNfcEnabled =(supportedType == "id_card" || supportedType == "permanent_residence_permit") && !DataClass.isIdCardNfcEnabled

        //check is for nfc id_card/residence is send or not
        if (isIdCardNfcEnabled) {
            return false
        }

        val isNFCActivityAvailable =
            SPUtils.isClassAvailable("nfc.shuti.sdk.nfc.NFCActivity")

        val serviceName = viewModel.currentServiceLiveData.value

        val isValidService = serviceName == "document" ||
                serviceName == "document_two" ||
                serviceName == "address"

        if (!isNFCActivityAvailable || !isValidService) return false


        val nfcSupportedList = if (supportedType == "passport") {
            viewModel.verificationData.data?.request?.nfcCountries
        } else {
            viewModel.verificationData.data?.request?.nfcEiDCountries
        }

        // The country is looked up by lowercased ISO code, for example "GB" as "gb". If no match
        // is found, toString turns the null into "null", which is then looked up in the list.
        val selectedCountryName = viewModel.verificationData.data?.allowedCountries
            ?.find { it.iso == viewModel.countryCode.lowercase(Locale.ROOT) }?.nicename
            .toString()

        val isNfcCountryAllow = nfcSupportedList?.contains(selectedCountryName) == true

        val jsonMessage = JSONObject()
            .put("selected_country",selectedCountryName)
            .put("selected_supported_type",viewModel.currentLanguage)
            .put("country_exist_in_local_list",isNfcCountryAllow)

        SocketEmitter.emitEvent(jsonMessage,SocketIOManager,"SPMOB100")

        return isNfcCountryAllow
    }

    // Stops NFC foreground dispatch and logs any error it raises, then emits the capture history.
    // If the fragment is still attached and isAnalyzing2 is false, it disables the help icon,
    // hides the guide and selects the best capture. handleCaptureResponse clears isAnalyzing2 just
    // before calling this.
    fun postDetection() {
        try {
            val adapter = NfcAdapter.getDefaultAdapter(requireActivity())
            adapter?.disableForegroundDispatch(requireActivity())
        } catch (e: Exception) {
            ExceptionLogger.logException(e,SPUtils,TAG)
        }
        SPUtils.printLog(TAG, "post detection")
        SPUtils.printLog(TAG, "autoCaptureArray: $autoCaptureList")
        val jsonMessage = JSONObject().put("autoCaptureArray", JSONArray(autoCaptureList))
        SocketEmitter.emitEvent(jsonMessage, SocketIOManager, "SPMOB76")

        try {
            if (!isAdded) return
            if (!isAnalyzing2) {
                binding.topImage.isEnabled = false
                binding.showFaceGuide = false
                lifecycleScope.launch {
                    selectBestCapture()
                }
            }
        } catch (e: Exception) {
            SPUtils.printLog(TAG, "camera_issue_post_detection${e.message}")
        }
    }

    // Builds the upload body: a proof object with the front (plus the back, country and e-KYC data
    // where they apply), wrapped under the current service name with request and source fields,
    // and hands it to uploadService with the authorization header. The upload loader is shown
    // first.
    fun uploadCapturedProofs() {

        viewModel.waitingLoaderLiveData.postValue("SHOW_UPLOAD_LOADING")
        viewModel.setProgressVisible(true)

        val baseUrl = viewModel.authorizationHeader

        proofJson = JSONObject()
        requestJson = JSONObject()
        viewModel.flowCompleted = true

        proofJson?.apply {

            put("proof", SPUtils.getFilePrefix("capture") + frontImageBase64)

            if (isLivenessDone) {
                val nfcJson = JSONObject(nfcData)

                // ekyc_proof_face holds a file path. The file's text replaces the path in the
                // JSON, an empty string is used when the file is missing, and the file is then
                // deleted.
                val faceProofFile = File(nfcJson.getString("ekyc_proof_face"))

                val base64FaceProof = if (faceProofFile.exists()) {
                    val content = faceProofFile.readText()

                    content
                } else {
                    ""
                }

                faceProofFile.delete()

                nfcJson.put("ekyc_proof_face", base64FaceProof)
                viewModel.statusReceived = true

                put("e_kyc", nfcJson)
            }

            // With a null value, put removes the key in the platform's org.json, so no
            // proof_metadata key is sent.
            put("proof_metadata", null)

            if (viewModel.currentServiceLiveData.value != "consent" && viewModel.currentServiceLiveData.value != "face") {
                if (!DataClass.isSdkCustomisation181Enable) {
                    put("country", viewModel.countryCode)
                }
                // The back side and its auto-capture flag are included only when a back side was
                // captured.
                if (additionalProofFileName.isNotEmpty()) {
                    put("additional_auto_capture", additionalAutoCapture)
                    put(
                        "additional_proof",
                        SPUtils.getFilePrefix("capture") + additionalProofFileName
                    )
                }

                if (additionalProofMetadata.isNotEmpty()) {
                    put("additional_proof_metadata", additionalProofMetadata)
                }

            }
            if (viewModel.currentServiceLiveData.value != "face") put("selected_type", viewModel.currentLanguage)
            put("proof_upload_method", "Captured")
            put("auto_capture", this@AutoCaptureFragment.autoCaptureMode)
        }

        requestJson?.apply {
            // The current service name becomes the key of the proof object. A null service throws
            // on the non-null assertion.
            put(viewModel.currentServiceLiveData.value!!, proofJson)

            put("initiated_source", SPUtils.initiatedSdkType())
            put("proof_upload_method", "Captured")
            if (proofJson!!.has("additional_proof")) {
                put("proof_upload_method_additional", "Captured")
            }
            put("initiated_source_version", SPUtils.initiatedSdkVersion())
            put("request_id", viewModel.encryptedId)
            put("source", "user")
            if (isLivenessDone) {
                viewModel.statusReceived = true
                put("ekyc_source", SPUtils.eKycSourceRequestID(viewModel.encryptedId))
            }

        }
        viewModel.uploadService(baseUrl, requestJson!!, viewModel.counterLiveData)


    }


    fun setupTouchListener() {

        binding.cameraPreview.setOnTouchListener(::handleTouch)
    }

    fun updateTimerTextSize(valueAnimator: ValueAnimator) {
        // Update the TextView's text size
        SPUtils.printLog(TAG,"move closer $valueAnimator")
        val newSize = valueAnimator.animatedValue as Float
        tvAutoCaptureTimer.textSize = newSize
    }

    // Example: adding a 16th entry first removes the oldest one, so the list keeps the 15 latest.
    fun addToAutoCaptureList(message: String) {
        // Only the 15 most recent entries are kept
        if (autoCaptureList.size >= 15) {
            autoCaptureList.removeAt(0)
        }
        autoCaptureList.add(message)
    }


    // Returns the capture fields to their defaults. Bitmaps are only dropped here, and
    // recycleBitmaps recycles them. Views, sockets and the camera provider are left alone.
    // Clearing loadingHandler ends the loading-text loop, and clearing isInstructionShown makes
    // the next socket layout show the instructions again.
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

    // A document's capture can be held in frontBitmap, bestBitmap and backBitmap at the same time.
    // recycleBitmap skips bitmaps that are already recycled, so each one is recycled only once.
    fun recycleBitmaps() {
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

    // Sends the next ML proof only when a crop exists and nothing is paused or being captured.
    // When connected, the work goes to sendProofToMl on the Default dispatcher, and decline
    // messages are enabled. When disconnected, it reconnects only if no frame was sent and the
    // network has internet. In any other socket state, nothing happens.
    fun sendProofToML() {
        if (faceBitmap != null) {
            if (!isCaptureInProgress && !isPaused) {
                if (AutoCaptureSocketConnectionHandler.isConnected) {
                    SPUtils.printLog(TAG,"sendProofToML")
                    isDeclineEnabled = true
                    lifecycleScope.launch(Dispatchers.Default) {
                        sendProofToMl()
                    }
                } else if (AutoCaptureSocketConnectionHandler.isDisconnected) {
                    if (isFrameSent || !SPUtils.isNetworkAvailable(requireActivity()) || !SPUtils.doesNetworkHasInternet()) {
                        SPUtils.printLog(TAG,"no internet availble")

                    } else {
                        AutoCaptureSocketConnectionHandler.reconnect()
                    }
                }
            }
        }
    }

    // Plays the back-side Lottie hint, using the loading animation view in landscape, and hides it
    // after 7 seconds through onFlipDelayElapsed.
    fun startFlipAnimation() {
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE){
            flipView = binding.loadingAnimation
        }
        flipView?.setAnimation("back_side_animation.json")
        handler = Handler(Looper.getMainLooper())
        flipView?.visibility = View.VISIBLE
        flipView ?.playAnimation()
        handler?.postDelayed({ onFlipDelayElapsed() }, 7000)
    }

    // Both cases hide the hint. After a capture, isFrameProcessing is also set, and otherwise the
    // pending callbacks are removed.
    fun onFlipDelayElapsed() {
        if (captured) {
            isFrameProcessing = true
            flipView?.pauseAnimation()
            flipView?.visibility = View.GONE
        } else {
            handler?.removeCallbacksAndMessages(null)
            flipView?.pauseAnimation()
            flipView?.visibility = View.GONE
        }
    }

    // Shows the phrase for an error key only when the key differs from the last one, so repeating
    // a key does nothing visible. It does nothing visible after a capture either. Faces and
    // documents have separate key sets, and unknown keys hide the error layout. The key is stored
    // as the last one in every case, so a later repeat is also skipped.
    fun updateErrorMessage(newMessage: String, previousMessage: String) {
        if (newMessage != previousMessage) {
            if (!captured) {
                errorLayout.visibility = View.VISIBLE

                if (activity != null){
                    // An empty key makes the layout visible without changing its text or starting
                    // the fade.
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
                                    // A blurred document also triggers a refocus on the frame
                                    // centre.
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
                                    val fetchPhraseByID = SPUtils.fetchPhraseAgainstID(viewModel.serviceList , "1313").replace("{0}", viewModel.documentTypeName, ignoreCase = false)
                                    errorTextView.text = fetchPhraseByID
                                }
                                "FRONT_SIDE" -> {
                                    val fetchPhraseByID = SPUtils.fetchPhraseAgainstID(viewModel.serviceList , "1312").replace("{0}", viewModel.documentTypeName, ignoreCase = false)
                                    errorTextView.text = fetchPhraseByID
                                }

                                "missing_corners", "corners_missing" -> {
                                    // When SPUtils.is90744SettingWithArabicLanguage returns true,
                                    // the fixed string literal is shown instead of phrase 3376.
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
        this.captureSessionId = newMessage
    }

    // Measures the usable screen (the window minus system bars on Android R and later, the display
    // metrics before that). It sizes the face frame, chooses the analysis resolution and builds
    // the analyser, then finishes in onCameraProviderReady once the provider is available.
    fun startCamera() {
        SPUtils.printLog(TAG, "startCamera function")

        val screenWidth: Int
        val screenHeight: Int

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

        // The face sizes are computed only on the first start after init: liveness 50%×35% and
        // oval 70%×55% of the screen. Example: 1080×2200 gives 540×770 and 756×1210. Later starts
        // reuse them.
        if (viewModel.currentServiceLiveData.value == "face" && isInitialized) {
            livenessWidth = (screenWidth * 0.50).toInt()
            livenessHeight = (screenHeight * 0.35).toInt()
            faceOvalWidth = (screenWidth * 0.70).toInt()
            faceOvalHeight = (screenHeight * 0.55).toInt()

            if (DataClass.configObject.active_liveness) {
                setMainViewSize(livenessWidth, livenessHeight)
            } else {
                setMainViewSize(faceOvalWidth, faceOvalHeight)
            }
            isInitialized = false
        }
        else if (viewModel.currentServiceLiveData.value == "face") {

            if (DataClass.configObject.active_liveness) {
                setMainViewSize(livenessWidth, livenessHeight)
            } else {
                setMainViewSize(faceOvalWidth, faceOvalHeight)

            }
        }

        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())

        // Only a landscape address capture asks for a 1920x1080 frame.
        previewSize = if (viewModel.currentServiceLiveData.value == "address" && resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Size(1920, 1080)
        } else {
            // Portrait 1080×1920 is used everywhere except for a landscape address capture.
            Size(1080, 1920)
        }

        // The front camera is checked only for faces and consent, and it falls back to 720×1280
        // when the size is not offered.
        if (viewModel.currentServiceLiveData.value == "face" || viewModel.currentServiceLiveData.value == "consent" ) {
            val isSupportedResolution = isSizeSupported(requireActivity(), previewSize!!)
            SPUtils.printLog(TAG, "isSupportedResolution $isSupportedResolution")
            if (!isSupportedResolution) {
                previewSize = Size(720, 1280)
            }
        }

        // Keep-only-latest drops frames while one is still being analysed. The analyser runs on
        // the main executor and passes every frame on to onImageAnalyzed.
        imageAnalysis = ImageAnalysis.Builder()
            .setTargetRotation(Surface.ROTATION_0)
            .setTargetResolution(previewSize!!)
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()
            .also {
                it.setAnalyzer(ContextCompat.getMainExecutor(requireContext())) { imageProxy ->
                    onImageAnalyzed(imageProxy)
                }
            }
        cameraProviderFuture.addListener(
            {onCameraProviderReady(cameraProviderFuture) },
            ContextCompat.getMainExecutor(requireContext())
        )
    }


    // Binds preview and analysis to this fragment's lifecycle on the front camera for faces and
    // consent, or the back camera otherwise, after unbinding earlier use cases. If binding throws,
    // camera stays null and the rest is skipped. The lens direction and whether any USB device is
    // attached are recorded in deviceInfo.
    @SuppressLint("UnsafeOptInUsageError")
    fun onCameraProviderReady(cameraProviderFuture: ListenableFuture<ProcessCameraProvider>) {
        cameraProvider = cameraProviderFuture.get()
        val preview = Preview.Builder()
            .setTargetResolution(previewSize!!)
            .build().also {
                it.setSurfaceProvider(binding.cameraPreview.surfaceProvider)
            }

        // Select the camera based on type: front camera for face and consent, back camera otherwise
        val cameraSelector = when (viewModel.currentServiceLiveData.value) {
            "face", "consent" -> CameraSelector.DEFAULT_FRONT_CAMERA
            else -> CameraSelector.DEFAULT_BACK_CAMERA
        }

        try {
            cameraProvider?.unbindAll()
            camera = cameraProvider?.bindToLifecycle(
                this,
                cameraSelector,
                imageAnalysis,
                preview
            )
            // The fragment itself is the lifecycle owner, so the observer outlives the view unless
            // removeObservers runs.
            camera?.cameraInfo?.cameraState?.observe(this, observeCameraState)

        } catch (e: Exception) {
            e.printStackTrace()
            SPUtils.printLog(TAG, "camera exception $e")
        }

        camera?.cameraInfo?.let {

            lifecycleScope.launch {
                analyzeCameraInfo(it, this@AutoCaptureFragment)
            }

            val cameraInfo = Camera2CameraInfo.from(it)
            val lensFacing = cameraInfo.getCameraCharacteristic(
                android.hardware.camera2.CameraCharacteristics.LENS_FACING
            )

            SPUtils.printLog(TAG, "lens_facing: $lensFacing")
            // Map the lens facing value to a readable string
            val lensFacingString = when (lensFacing) {
                android.hardware.camera2.CameraCharacteristics.LENS_FACING_FRONT -> "front"
                android.hardware.camera2.CameraCharacteristics.LENS_FACING_BACK -> "back"
                android.hardware.camera2.CameraCharacteristics.LENS_FACING_EXTERNAL -> "external"
                else -> "unknown"
            }

            // Add to info
            deviceInfo.put("lens_facing", lensFacingString)

            // Get UsbManager system service
            val usbManager =
                requireActivity().getSystemService(Context.USB_SERVICE) as android.hardware.usb.UsbManager
            val deviceList = usbManager.deviceList

            // Check if any USB device is detected
            val usbDetected = deviceList.isNotEmpty()

            // Update your info object
            deviceInfo.put("usb_detected", usbDetected)

            SPUtils.printLog(TAG, "lens_facing: $lensFacingString")
        }
    }

    // Function to select the best bitmap from the list
    fun selectBestFrame() {
        bitmapScores.forEach {
            SPUtils.printLog(TAG, it.value.toString())
        }
        val bestFrameEntry = bitmapScores.maxByOrNull { it.value }
        // Access the key (Bitmap) and value (Double) separately
        bestFrameEntry?.key?.let {
            bestBitmap = it
        }

        bestBitmap?.let { handleCapturedImage(it) }
        mainView.setBackgroundResource(R.drawable.frame_captured)  // Set the frame background
        binding.overlayLayout.setBackgroundResource(R.drawable.overlay_captured)  // Set the background drawable
        captureReady = true
    }

    // Image analysis method to analyze each frame
    fun onImageAnalyzed(image: ImageProxy) {
        // Calculate delay between frames if startTimeMillis has been set
        val currentTimeMillis = System.currentTimeMillis()
        if (startTimeMillis != 0L) { // Check if startTimeMillis has been set (not the first frame)
            frameDelay = (currentTimeMillis - startTimeMillis) / 1000.0
            SPUtils.printLog(TAG, "FrameDelay: Delay between frames: $frameDelay sec")
        }
        startTimeMillis = currentTimeMillis // Set the start time for the next frame
        SPUtils.printLog(TAG, "imageAnalysis Frame")
        lifecycleScope.launch(Dispatchers.IO) {
            processFrame(this@AutoCaptureFragment, image)
        }

    }

    // For a fixed frame, any touch focuses at the touch point. For a resizable frame, only a press
    // counts: inside the frame it focuses there, and outside it focuses on the frame centre. The
    // event is still passed on to the view.
    fun handleTouch(view: View, event: MotionEvent): Boolean {
        view.performClick()
        if(binding.isFrameResizable == false) {
            focusAt(event.x, event.y)
        } else {
            if (event.action == MotionEvent.ACTION_DOWN) {
                val touchX = event.x
                val touchY = event.y

                // Get the main view's coordinates
                val left = mainView.x
                val right = mainView.x + mainView.width
                val top = mainView.y
                val bottom = mainView.y + mainView.height

                // Check if the touch is inside the frame (inside the main view's area)
                if (touchX in left..right && touchY in top..bottom) {
                    // Touch inside the frame
                    focusAt(event.x, event.y)
                } else {
                    // Touch outside the frame
                    centerOnMainView()
                }
            }
        }
        // Handle other touch events
        return view.onTouchEvent(event)
    }

    // Shows the chosen crop through handleCapturedImage and draws the overlay as captured. The
    // frame background changes on the main thread.
    fun showDocumentImage(){
        SPUtils.printLog(TAG, "before show image")
        bestBitmap?.let { handleCapturedImage(it) }
        binding.overlayLayout.setBackgroundResource(R.drawable.overlay_captured)  // Set the background drawable
        lifecycleScope.launch(Dispatchers.Main) {
            onDocumentImageShown()
        }
    }

    // Passes the received message on together with the capture session id
    fun onResultReceived(callingFunction: String) {
        updateErrorMessage(callingFunction, captureSessionId)
    }

    // Animator callbacks for animateFaceOvalSize, applying each animated value to mainView's
    // layout params.
    fun setMainViewHeight(valueAnimator: ValueAnimator) {
        val animatedValue = valueAnimator.animatedValue as Int
        val layoutParams: ViewGroup.LayoutParams = mainView.layoutParams
        layoutParams.height = animatedValue
        mainView.layoutParams = layoutParams  // Apply the new height to the view
    }

    fun setMainViewWidth(valueAnimator: ValueAnimator) {
        val animatedValue = valueAnimator.animatedValue as Int
        val layoutParams: ViewGroup.LayoutParams = mainView.layoutParams
        layoutParams.width = animatedValue  // Update the width
        mainView.layoutParams = layoutParams  // Apply the new width to the view
    }

    // Uses the first front camera that has a stream map and checks the requested size transposed.
    // For example, 1080×1920 is looked up as 1920×1080 among its YUV_420_888 output sizes. No
    // front camera or a camera access error gives false.
    fun isSizeSupported(activity: FragmentActivity, size: Size): Boolean {
        val cameraManager = activity.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {
            val cameraIds = cameraManager.cameraIdList
            for (cameraId in cameraIds) {
                val characteristics = cameraManager.getCameraCharacteristics(cameraId)
                val lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING)
                if (lensFacing != null && lensFacing == CameraCharacteristics.LENS_FACING_FRONT) {
                    val map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                    if (map != null) {
                        val sizes = map.getOutputSizes(ImageFormat.YUV_420_888)
                        sizes.forEach {
                            SPUtils.printLog("CameraX", "Supported size: ${it.width} x ${it.height}")
                        }
                        return sizes.contains(Size(size.height, size.width))
                    }
                }
            }
        } catch (e: CameraAccessException) {
            SPUtils.printLog("CameraX", e.message ?: "Unknown CameraAccessException")
        }
        return false
    }

    // Treats the document as from the USA when a top-level valid_mrz value contains "USA", or when
    // response.predictions.country_code equals "USA" (both ignoring case).
    fun isUsaDocument(proofMap: JSONObject): Boolean {
        if (SPUtils.keyExistAndNotEmpty(proofMap, "valid_mrz")) {
            if (proofMap.get("valid_mrz").toString().contains("USA", true))
                return true
        }
        if (proofMap.has("response")) {
            if (proofMap.getJSONObject("response").has("predictions")) {
                if (proofMap.getJSONObject("response").getJSONObject("predictions")
                    .has("country_code")
                ) {
                    if (proofMap.getJSONObject("response").getJSONObject("predictions")
                            .get("country_code").toString().equals("USA", true)
                    )
                        return true
                }
            }
        }
        return false
    }

    // Packs the three planes into one NV21 array: width×height luma bytes followed by interleaved
    // V and U bytes for each 2×2 block. Example: 640×480 needs 307200 + 153600 = 460800 bytes.
    // Both chroma planes are read with the U plane's strides, and indices past a buffer's limit
    // are written as 0.
    fun Image.toYuvImage(): YuvImage {
        if (format != ImageFormat.YUV_420_888) {
            throw IllegalArgumentException("Invalid image format")
        }

        val width = this.width
        val height = this.height

        // Plane 0 - Y
        val yPlane = this.planes[0]
        val yBuffer = yPlane.buffer

        // Plane 1 - U (Cb)
        val uPlane = this.planes[1]
        val uBuffer = uPlane.buffer

        // Plane 2 - V (Cr)
        val vPlane = this.planes[2]
        val vBuffer = vPlane.buffer

        val ySize = width * height
        val nv21 = ByteArray(ySize + ySize / 2)

        // Copy Y values
        yBuffer.rewind()
        val yRowStride = yPlane.rowStride
        val yPixelStride = yPlane.pixelStride
        var pos = 0
        for (row in 0 until height) {
            val yRowStart = row * yRowStride
            for (col in 0 until width) {
                // Example: with a row stride of 704 and a pixel stride of 1, row 1 column 2 reads
                // index 706. The absolute get leaves the buffer's position unchanged.
                val yIndex = yRowStart + col * yPixelStride
                nv21[pos++] = if (yIndex < yBuffer.limit()) {
                    yBuffer.get(yIndex)
                } else {
                    0
                }
            }
        }

        // Copy UV values (Interleaved VU for NV21)
        uBuffer.rewind()
        vBuffer.rewind()
        val uvRowStride = uPlane.rowStride
        val uvPixelStride = uPlane.pixelStride
        for (row in 0 until height / 2) {
            val uvRowStart = row * uvRowStride
            for (col in 0 until width / 2) {
                val uvIndex = uvRowStart + col * uvPixelStride

                nv21[pos++] = if (uvIndex < vBuffer.limit()) vBuffer.get(uvIndex) else 0 // V (Cr)
                nv21[pos++] = if (uvIndex < uBuffer.limit()) uBuffer.get(uvIndex) else 0 // U (Cb)
            }
        }
        // Null strides tell YuvImage the NV21 data is tightly packed, which the loops above
        // guarantee.
        return YuvImage(nv21, ImageFormat.NV21, width, height, null)
    }

    /**
     * The screen's start: with no document type chosen yet the service's selected (or first) one is
     * taken, as the proof selection screen does; the ML socket's answers reach the fragment, then the
     * capture layout is set up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (viewModel.currentLanguage == "")
            viewModel.currentLanguage = SPUtils.getSelectedType(viewModel.pendingSteps, viewModel.currentServiceLiveData.value!!)
        AutoCaptureSocketConnectionHandler.responseListener = SocketResponseListener(this)
        init(true)
    }

    /** Fades the preview heading in. */
    fun animatePreviewText(textView: TextView) {
        textView.alpha = 0f
        textView.animate().alpha(1f).setDuration(300).start()
    }

    /** Continue and Retake are disabled while an upload runs. */
    fun setUiEnabled(enabled: Boolean) {
        binding.capturePreview.primaryButton.isEnabled = enabled
        binding.capturePreview.secondaryButton.isEnabled = enabled
    }

    /** Runs after the chosen document image is shown: the frame is drawn as captured. */
    fun onDocumentImageShown() {
        mainView.setBackgroundResource(R.drawable.frame_captured)
        captureReady = true
    }

    /** Sends the next frame while the side is still open: fewer than two accepted and nothing captured. */
    fun trySendProof() {
        if (acceptedCount < 2 && !captured) sendProofToML()
    }

    /** The first time, the countdown starts once the instructions have shown for five seconds. */
    suspend fun instructionAndCamera() {
        delay(5000)
        val countdown = Ref.IntRef().apply { element = 1 }
        captureJob = lifecycleScope.launch {
            autoCaptureTimer(this, this@AutoCaptureFragment, Ref.BooleanRef(), countdown)
        }
    }
}

/** Each frame tells that the camera is ready (again, after a pause or a dialog) and goes through analyzeFrame. */
private fun processFrame(fragment: AutoCaptureFragment, image: ImageProxy) {
    // toBitmap needs this flag before it sends a proof, so proofs resume only after the first
    // frame that follows a reset.
    fragment.isCameraReady = true
    analyzeFrame(fragment, image)
}
