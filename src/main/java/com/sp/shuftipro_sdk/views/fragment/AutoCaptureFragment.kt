package com.sp.shuftipro_sdk.views.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaActionSound
import android.os.Handler
import android.util.Size
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.camera.core.Camera
import androidx.camera.core.ImageAnalysis
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.adapters.ExceptionLogger
import com.sp.shuftipro_sdk.adapters.SliderAdapter
import com.sp.shuftipro_sdk.base.BaseFragment
import com.sp.shuftipro_sdk.databinding.FragmentAutoCaptureBinding
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.utilities.AutoCaptureSocketConnectionHandler
import com.sp.shuftipro_sdk.utilities.NsServiceSocketConnectionHandler
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.viewModels.MainViewModel
import java.io.ByteArrayOutputStream
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

class AutoCaptureFragment : BaseFragment() {
    /**
     * Scoped to the activity, so this state is shared with the other fragments in the flow.
     */
    val viewModel: MainViewModel by lazy {
        ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
    }
    val binding: FragmentAutoCaptureBinding by lazy {
        // Inflated with no parent and not attached; the caller attaches the root view.
        DataBindingUtil.inflate(layoutInflater, R.layout.fragment_auto_capture, null, false)
    }
    private var imageBytes: ByteArray? = null
    private val bitmapScores = HashMap<Bitmap, Float?>()
    private val permissions = arrayOf<String?>(
        "id_card", "passport", "driving_license", "credit_or_debit_card"
    )


    private var errorLayout: ConstraintLayout? = null
    private var camera: Camera? = null
    private var cameraProvider: ProcessCameraProvider? = null
    private var imageAnalysis: ImageAnalysis? = null
    private var previewSize: Size? = null

    private var faceBitmap: Bitmap? = null
    private var croppedBitmap: Bitmap? = null
    private var documentCaptureBitmap: Bitmap? = null
    private var backBitmap: Bitmap? = null
    private var capturedBitmap: Bitmap? = null
    private var frontBitmap: Bitmap? = null
    private var flipView: LottieAnimationView? = null

    private var flagText: TextView? = null
    private var statusText: TextView? = null

    private var handler: Handler? = null
    private var loadingHandler: Handler? = null
    private var loadingTextRunnable: Runnable? = null

    private var mainView: View? = null

    private var frontThumbnailBase64: String? = null
    private var frontImageBase64: String? = null
    var currentSide: String = "FRONT_SIDE"
    private var isSideFlow: Boolean = false
    var additionalProofFileName: String = ""
    private var additionalProofMetadata: String = ""
    private var retryCount: Int = 0
    private var livenessStep: Int = 0
    private var isLivenessDone: Boolean = false
    private val autoCaptureList = ArrayList<Any?>()
    private val snapHelper = LinearSnapHelper()
    private var isAnalyzing = false
    private var isAnalyzing2 = false
    private var imageStream: ByteArrayOutputStream? = null
    private var acceptCount = 0
    private var isCaptureInProgress = false
    private var isCameraReady2 = false
    private var isDocumentCaptured = false
    private var bestBitmap: Bitmap? = null
    private var acceptedCount = 0
    private val deviceInfo = JSONObject()
    private var requestJson: JSONObject? = null
    private var autoCaptureMode: String = "0"
    private var manualCaptureMode: String = "0"
    private var isFrameValid = false
    private var indicatorDots: Array<ImageView>? = null
    private var captureTimeoutSeconds = 60
    private var isCapturing = false
    private var dotsLayout: LinearLayout? = null
    private var dotsCount = 0
    private var sliderRecyclerView: RecyclerView? = null
    private var sliderAdapter: SliderAdapter? = null
    private var resultJson: JSONObject? = null
    private var frontResponseJson: JSONObject? = null
    private var backResponseJson: JSONObject? = null
    private var captureResponseJson: JSONObject? = null
    private var isAutoCaptureEnabled = true

    private var isPaused = false
    private var invalidFaceCount = 0
    private var captured = false

    private var isAnalysisRunning = false
    private var frameCount = 0
    private var rejectedFrameCount = 0
    private var lastFrameTime = 0L
    private var frameScore = 0.0
    private var isRetake = false
    private var isNfcStarted = false
    private var isBackSideShown = false
    private var isFullDateFormat = false
    private var isFrontCaptured = false
    private var isTimerRunning = false
    private var isFaceOvalEnlarged = false
    private var ovalWidth = 0
    private var ovalHeight = 0
    private var timerJob: Job? = null
    private var holdStillMessage: String = "Hold Still"
    private var timerMessage: String = ""
    private var backImageBase64: String = ""
    /**
     * Starts true and is set true again on socket failure.
     */
    private var isSocketDisconnected = true
    private val shutterSound = MediaActionSound()
    private var scanMessage: String = ""

    companion object {
        @JvmField
        val CAMERA_REQUEST_CODE: Int = 0

        private fun onNoOpClick(view: View?) {
        }
    }

    /**
     * Enabled from creation, so this fragment takes every back press while attached.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (isAdded) {
                // Order matters: an active loading preview or progress dialog raises the consent
                // prompt before the zoom view or side reset is considered.
                if (binding.capturePreview.isLoading == true) {
                    viewModel.consentStatusLiveData.postValue(true)
                } else if (binding.showSwitchCameraButton == true) {
                    hideZoomView()
                } else if (viewModel.progressVisibleLiveData.value == true) {
                    viewModel.consentStatusLiveData.postValue(true)
                } else {
                    // With the capture button hidden, back returns to the front side and clears
                    // both captured sides instead of leaving the screen.
                    if (binding.showCaptureButton == false) {

                        currentSide = "FRONT_SIDE"
                        frontImageBase64 = ""
                        frontBitmap = null
                        additionalProofFileName = ""
                        backBitmap = null
                        setCameraLayout(false, true)
                        isCameraReady2 = false
                        if (!viewModel.proofRetryRequested) {
                            SPUtils.showHideDrawables(binding.tvSupportedType, true)
                        }
                        if (!DataClass.isUserSentCountryInRequestObject()) {
                            SPUtils.showHideDrawables(binding.tvFlag, true)
                        }

                    } else if (viewModel.flowReset && viewModel.currentServiceLiveData.value == "address") {
                        // The reset flag is cleared before popping so the next back press in the
                        // address service takes the normal path.
                        viewModel.flowReset = false
                        NsServiceSocketConnectionHandler.socket?.disconnect()
                        NsServiceSocketConnectionHandler.socket?.close()

                        findNavController().popBackStack()

                    } else {
                        if (findNavController().currentBackStackEntry?.destination?.label != null) {
                            val c = findNavController().currentBackStackEntry?.destination?.label

                            if (c == "fragment_edd" || c == "fragment_phone" || c == "fragment_persistent" || c == "fragment_auto_capture" || c == "fragment_proof_upload" ||  c == "fragment_video_record" || c == "fragment_consent" || c == "fragment_requirement" || c == "fragment_ocr" ) {

                                if (c == "fragment_retry") {
                                    NsServiceSocketConnectionHandler.socket?.disconnect()
                                    NsServiceSocketConnectionHandler.socket?.close()

                                    findNavController().popBackStack()
                                } else {
                                    // These screens set the consent value synchronously, so the
                                    // prompt appears in this same back press.
                                    viewModel.consentStatusLiveData.value = true
                                }

                            } else {
                                // The socket is disconnected and closed before leaving, so no
                                // events arrive for a screen that is gone.
                                NsServiceSocketConnectionHandler.socket?.disconnect()
                                NsServiceSocketConnectionHandler.socket?.close()

                                findNavController().popBackStack()
                            }

                        } else viewModel.consentStatusLiveData.postValue(true)
                    }
                }
            }
        }
    }

    private fun autoCaptureTimer() {
        var elapsedSeconds = 1
        var isTimeUp = false
        // Held in timerJob so it can be cancelled. Being in lifecycleScope, it also stops when the
        // fragment's lifecycle is destroyed.
        timerJob = lifecycleScope.launch {
            // elapsedSeconds starts at 1, so with the default 60 the loop waits 59 one-second
            // delays, about 59 seconds.
            while (!isTimeUp && elapsedSeconds < captureTimeoutSeconds) {
                delay(1000L)
                elapsedSeconds++
            }
            isTimeUp = true
        }
        // launch returns at once, so this clears the message when the timer starts, not when it
        // ends.
        timerMessage = ""
    }

    private fun configureMLSocket() {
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

    private suspend fun decreaseFaceOvalSize() {
        // Scores and accepted frames gathered at the enlarged oval size must not count toward a
        // capture at the normal size.
        bitmapScores.clear()
        acceptCount = 0
        if (isFaceOvalEnlarged) {
            setFaceOvalSize(ovalWidth, ovalHeight)
            updateCaptureState(3)
            isFaceOvalEnlarged = false
            // Gives the user a second with the restored oval before frames are analysed again.
            delay(1000L)
            logEvent("Face oval Decrease")
        }
        // Only started when idle, so two analyzers never run at once.
        if (!isAnalysisRunning) {
            startImageAnalysis()
        }
        // This suspend function may resume off the main thread, so the button change is posted to
        // Main.
        lifecycleScope.launch(Dispatchers.Main) {
            enableDisableCaptureButton(true)
        }
    }

    private fun enableDisableCaptureButton(isEnabled: Boolean) {
        binding.btnCapture.isEnabled = isEnabled
        binding.captureEnabled = isEnabled
    }

    private fun handleNfcResponse(response: JSONObject) {
        try {
            val isUsa = isUsaDocument(response)
            SPUtils.printLog(TAG, "NFC ml response  $response")
            val mrzInfo = response.getJSONObject("response").getJSONObject("mrz_info")
            // NFC starts only when the result is "true" and all three MRZ fields are present and
            // not flagged invalid. A missing "response" or "mrz_info" object throws a
            // JSONException, which the catch turns into an NFC skip.
            if (response.getString("result").equals("true", ignoreCase = true)
                && SPUtils.keyExistAndNotEmpty(mrzInfo, "document_number")
                && SPUtils.keyExistAndNotEmpty(mrzInfo, "dob")
                && SPUtils.keyExistAndNotEmpty(mrzInfo, "expiry_date")
                && SPUtils.keyExistAndNotFalse(mrzInfo, "valid_document_number")
                && SPUtils.keyExistAndNotFalse(mrzInfo, "valid_dob")
                && SPUtils.keyExistAndNotFalse(mrzInfo, "valid_expiry_date")
            ) {
                lifecycleScope.launch(Dispatchers.Main) {
                    binding.capturePreview.isLoading = true
                }
                // Class.forName throws if the NFC activity is not on the classpath. The catch then
                // reports the skip instead of crashing.
                val intent = Intent(requireActivity(), Class.forName("nfc.shuti.sdk.nfc.NFCActivity"))
                val documentNumber = mrzInfo.getString("document_number")
                var dob = mrzInfo.getString("dob")
                var expiry = mrzInfo.getString("expiry_date")
                // Without the full date format, dates shrink to YYMMDD: a "1990-05-21" date
                // becomes "900521". A value under two characters after dash removal throws in
                // substring and falls into the catch, skipping NFC.
                if (!isFullDateFormat) {
                    // Drop the dashes and the first two digits of the year
                    dob = dob.replace("-", "").substring(2)
                    expiry = expiry.replace("-", "").substring(2)
                }
                val nfcInfo = JSONObject()
                nfcInfo.put("docNumber", documentNumber)
                nfcInfo.put("expiry", expiry)
                nfcInfo.put("dob", dob)
                // The same three values sent to the activity are also reported over the socket
                // before launch.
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
                // Set before launching so the flag already holds when the result for request code
                // 23424 comes back.
                isNfcStarted = true
                startActivityForResult(intent, 23424)
                SPUtils.printLog(TAG, "startActivityForResult called")
            } else {
                SocketIOManager.sendEvent(
                    "SPMOB101",
                    "One of the document, date of birth (DOB), or expiry is invalid. -> skip the NFC flow"
                )
                isNfcStarted = false
                lifecycleScope.launch(Dispatchers.Main) {
                    binding.capturePreview.isLoading = false
                }
            }
        } catch (e: Exception) {
            // The catch can run off the main thread, so the loading flag is also reset on Main
            // below.
            binding.capturePreview.isLoading = false
            SocketIOManager.sendEvent("SPMOB101", "Exception: ${e.message}. -> skip the NFC flow")
            ExceptionLogger.log(e, SPUtils, TAG)
            isNfcStarted = false
            lifecycleScope.launch(Dispatchers.Main) {
                binding.capturePreview.isLoading = false
            }
        }
    }

    private fun handleSocketClosed(reason: String) {
    }

    private fun handleSocketClosing(reason: String) {
    }

    private fun handleSocketFailure(reason: String) {
        // A failure marks the socket down and moves the capture UI to state 1.
        isSocketDisconnected = true
        updateCaptureState(1)
    }
}
