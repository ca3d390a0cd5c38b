package com.sp.shuftipro_sdk.views.fragment

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.camera.core.Camera
import androidx.camera.core.TorchState
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.base.BaseFragment
import com.sp.shuftipro_sdk.databinding.FragmentAutoCaptureBinding
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.utilities.NfcConnectionHandler
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.viewModels.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.lang.reflect.InvocationTargetException

class AutoCaptureFragment : BaseFragment() {

    /**
     * Inflated on first access; later accesses reuse the same binding.
     */
    val binding: FragmentAutoCaptureBinding by lazy { FragmentAutoCaptureBinding.inflate(layoutInflater) }

    val viewModel: MainViewModel by viewModels()
    val permissions: Array<String> = arrayOf(Manifest.permission.CAMERA)

    var requestCode = 1
    lateinit var reqResponse: JSONObject


    var isCapturing = false
    var isCameraInitialized = false
    var isAnimating = false

    var isFaceAccepted = false
    var isFaceOvalIncreased = false
    var isManualCapture = false
    var isDeclineShown = false

    var autoCaptureMode: String? = null
    var directUpload: String? = null
    var documentImageBase64: String? = null
    var imageBytes: ByteArray? = null
    var camera: Camera? = null
    var retryCount: Int = 0
    var acceptedFrameCount: Int = 0
    var smallFaceCount: Int = 0
    var zoomRatio: Double = 0.0

    val bitmapScores = hashMapOf<Bitmap, Double>()

    var completeFrame: Bitmap? = null
    var croppedBitmap: Bitmap? = null
    var latestBitmap: Bitmap? = null

    lateinit var mainView: View
    lateinit var flipView: LottieAnimationView
    var faceOvalWidth = 0
    var faceOvalHeight = 0
    var initialOvalWidth = 0
    var isDeclineEnabled = false

    var capturedBitmap: Bitmap? = null
    var currentSide: String? = null

    lateinit var tvAutoCaptureTimer: TextView
    var handler: Handler? = null
    var captureJob: Job? = null

    var proofJson: JSONObject? = null

    private fun handleSocketMessage(message: String) {
        reqResponse = JSONObject(message)
        // getString throws JSONException when the key is absent, so a message without error_key
        // stops here before any state changes.
        reqResponse.getString("error_key")
        if (viewModel.currentServiceLiveData.value == "face") {
            reqResponse.getString("error_key")
            // The result arrives as a string and is compared case-insensitively.
            if (reqResponse.getString("result").equals("true", ignoreCase = true)) {
                // After acceptance, further positive results are ignored.
                if (!isFaceAccepted) {
                    retryCount = 0
                    try {
                        // launch returns at once, so updateCaptureState(2) runs before the oval is
                        // resized.
                        lifecycleScope.launch(Dispatchers.Main) { increaseFaceOvalSize() }
                    } catch (e: Exception) {
                        e.message
                        SPUtils.printLog(TAG, "is face proof taken")
                        tvAutoCaptureTimer.visibility = View.GONE
                    }
                    updateCaptureState(2)
                }
            } else {
                retryCount++
                if (!isDeclineShown && isDeclineEnabled) {
                    try {
                        val responseMessage: String = reqResponse.getString("message")
                        // Messages containing "accepted" are never shown as decline feedback.
                        if (!responseMessage.contains("accepted")) {
                            val errorKey: String = reqResponse.getString("error_key")
                            SPUtils.printLog(TAG, "liveness ml error $errorKey")
                            logEvent("Face Decline: $errorKey")
                            lifecycleScope.launch(Dispatchers.Main) { showFeedback(errorKey, autoCaptureMode) }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // retryCount is reset only on a positive result, so three rejections in a row
                // shrink the oval and move to state 3.
                if (retryCount >= 3) {
                    try {
                        lifecycleScope.launch(Dispatchers.Main) { decreaseFaceOvalSize() }
                    } catch (e: Exception) {
                        e.message
                        SPUtils.printLog(TAG, "is face proof taken")
                        tvAutoCaptureTimer.visibility = View.GONE
                    }
                    updateCaptureState(3)
                } else {
                    requestNextFrame()
                }
            }
        } else {
            handleDocumentResponse()
        }
    }

    private fun handleSocketOpen() {
        SPUtils.printLog(TAG, "ML Socket open")
        binding.faceLayout.setIsSocketConnected(true)
        binding.documentLayout.setIsSocketConnected(true)
        updateCaptureState(1)
        // The back side emits its own event whatever the current service is.
        if (currentSide == "BACK_SIDE") {
            SocketIOManager.emitEvent("SPMOB32", "")
        } else {
            val eventCode = if (viewModel.currentServiceLiveData.value == "face") "SPMOB28" else "SPMOB30"
            SocketIOManager.emitEvent(eventCode, "")
        }
    }

    private fun hideFlipAnimation() {
        flipView.visibility = View.GONE
        // A null token removes every pending callback and message on this handler, so no scheduled
        // flip step reappears.
        handler?.removeCallbacksAndMessages(null)
    }

    private fun hideZoomView() {
        viewModel.resetZoom()
        binding.setIsZoomVisible(false)
    }

    private suspend fun increaseFaceOvalSize() {
        // Active liveness accepts after one qualifying frame; otherwise three qualifying frames
        // are needed before capture.
        val requiredFrameCount = if (DataClass.configObject.active_liveness) 1 else 3
        if (!isFaceOvalIncreased) {
            showFeedback("face_too_far", autoCaptureMode)
            resizeFaceOval(faceOvalWidth, faceOvalHeight)
            isFaceOvalIncreased = true
            logEvent("Face oval increase")
        }
        // Indices 2 and 3 of face_points are read as the face's right and bottom edges, in pixels
        // of croppedBitmap. With a 500x600 crop the face must reach at least 420 and 540.
        val rightPoint = reqResponse.getJSONArray("face_points").get(2)
        val bottomPoint = reqResponse.getJSONArray("face_points").get(3)
        val width = croppedBitmap!!.width
        val faceRight = rightPoint.toString().toInt()
        val height = croppedBitmap!!.height
        val faceBottom = bottomPoint.toString().toInt()
        // With active liveness the face has to fill the enlarged oval before its frames are counted
        if (DataClass.configObject.active_liveness &&
            !(faceRight >= width * 0.84 && faceBottom >= height * 0.9 &&
                mainView.layoutParams.width != initialOvalWidth)
        ) {
            logEvent("Large oval but face is not 70%")
            SPUtils.printLog(TAG, "Large oval but face is not 70% count $smallFaceCount")
            smallFaceCount++
            lifecycleScope.launch(Dispatchers.Main) { tvAutoCaptureTimer.visibility = View.GONE }
            // A small face resets the count and discards the stored scores, so the required frames
            // must be consecutive.
            acceptedFrameCount = 0
            bitmapScores.clear()
            if (!isFaceAccepted) {
                if (!isFaceOvalIncreased) {
                    delay(1000L)
                }
                requestNextFrame()
            }
            return
        }
        lifecycleScope.launch(Dispatchers.Main) { tvAutoCaptureTimer.visibility = View.VISIBLE }
        smallFaceCount = 0
        acceptedFrameCount++
        val clearConf: String = reqResponse.getString("clear_conf")
        // Each qualifying frame is stored with its clear_conf score, keyed by the bitmap instance.
        bitmapScores[latestBitmap!!] = clearConf.toDouble()
        // The count only returns to zero on a small face, and isFaceAccepted stops further
        // positive handling, so capture runs once.
        if (acceptedFrameCount == requiredFrameCount) {
            logEvent("Face accept")
            isManualCapture = false
            isFaceAccepted = true
            processCapturedImage()
        } else {
            requestNextFrame()
        }
    }

    private fun initializeInstructionBottomSheet(isFirstTime: Boolean) {
        val bottomSheet = BottomSheetInstructionDialogFragment()
        val bundle = Bundle()
        bundle.putBoolean("GUIDE_LINE_TYPE", true)
        bundle.putBoolean("IS_FIRST_TIME", isFirstTime)
        bottomSheet.arguments = bundle
        bottomSheet.show(parentFragmentManager, "InstructionBottomSheet")
        bottomSheet.onContinueClickListener = { requestNextFrame() }
        bottomSheet.onCloseClickListener = { hideFlipAnimation() }
    }

    private fun isDirectUpload(): Boolean {
        // Direct upload applies only to face captures with the flag set to "1", and never to
        // manual captures.
        return viewModel.currentServiceLiveData.value == "face" && directUpload == "1" && !isManualCapture
    }

    private fun onCaptureButtonClicked() {
        // Setting the count well above 3 means any later rejection takes the shrink branch instead
        // of requesting another frame.
        retryCount = 10
        SPUtils.printLog(TAG, "onCaptureButtonClicked completeFrame.isInitialized")
        isManualCapture = true
        // The stored analysis frame is used only when not zoomed in; when zoomed, the capture is
        // taken from what the preview shows.
        if (completeFrame != null && !(zoomRatio > 1.0)) {
            val bitmap: Bitmap?
            if (viewModel.currentServiceLiveData.value != "face" && viewModel.currentServiceLiveData.value != "consent") {
                if (binding.cropEnabled == true && croppedBitmap != null) {
                    bitmap = croppedBitmap
                } else {
                    // With cropping on but no crop yet, nothing is captured and the button stays
                    // enabled.
                    if (binding.cropEnabled == true && croppedBitmap == null) {
                        return
                    }
                    bitmap = completeFrame
                }
            } else {
                bitmap = completeFrame
            }
            latestBitmap = bitmap
            SPUtils.printLog(TAG, "onCaptureButtonClicked croppedBitmap.isInitialized")
        } else {
            SocketIOManager.emitEvent("SPMOB27", "Capture From Preview")
            val previewBitmap = binding.previewView.bitmap
            if (previewBitmap != null) {
                if (viewModel.currentServiceLiveData.value != "face" &&
                    viewModel.currentServiceLiveData.value != "consent" &&
                    binding.cropEnabled == true
                ) {
                    if (previewBitmap.height <= 0) {
                        SPUtils.printLog(TAG, "onCaptureButtonClicked Capture From Preview return")
                    } else {
                        latestBitmap = cropBitmap(previewBitmap)
                    }
                } else {
                    latestBitmap = previewBitmap
                }
            }
        }
        if (latestBitmap != null) {
            SPUtils.printLog(TAG, "onCaptureButtonClicked latestBitmap.isInitialized")
            lifecycleScope.launch { processCapturedImage() }
            // Disabling the button keeps a second tap from starting another processing run while
            // this one is in flight.
            binding.btnCapture.isEnabled = false
            binding.setShowCaptureButton(false)
        }
    }

    private fun onFlashClicked() {
        val cameraInfo = camera?.cameraInfo
        if (cameraInfo != null && cameraInfo.hasFlashUnit()) {
            val torchState = camera!!.cameraInfo.torchState.value
            // An unknown torch state is treated as on, so a tap turns the torch off.
            if (torchState == null || torchState != TorchState.OFF) {
                camera!!.cameraControl.enableTorch(false)
                binding.btnFlash.setImageResource(R.drawable.ic_flash_off)
            } else {
                camera!!.cameraControl.enableTorch(true)
                binding.btnFlash.setImageResource(R.drawable.ic_flash_on)
            }
        }
    }

    private fun playShutterFlash() {
        lifecycleScope.launch(Dispatchers.Main) {
            // The whole view fades to transparent and snaps back when the fade ends, as a shutter
            // effect.
            binding.root.animate().alpha(0f).withEndAction { binding.root.alpha = 1f }.start()
        }
    }

    private fun processNfc() {
        val imageBase64 = documentImageBase64
        // Without a document image nothing happens, including no NFC connection.
        if (imageBase64 != null) {
            val bitmap = latestBitmap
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
                        lifecycleScope.launch(Dispatchers.IO) {
                            // Recognition runs off the main thread; its listener only logs.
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
            // The loading state is shown even when the reflective lookup failed, and cleared only
            // by the connection callback.
            binding.nfcLayout.setIsLoading(true)
            SocketIOManager.emitEvent("SPMOB37", "NFC Socket emit")
            NfcConnectionHandler.connect(imageBase64) { binding.nfcLayout.setIsLoading(false) }
        }
    }

    private fun removeObservers() {
        // Only observers registered with this fragment as owner are removed.
        camera?.cameraInfo?.cameraState?.removeObservers(this)
    }

    private fun rotateBitmap(bitmap: Bitmap, degrees: Float): Bitmap {
        var result = bitmap
        if (degrees != 0f) {
            val matrix = Matrix()
            matrix.postRotate(degrees)
            try {
                // A 90 degree turn swaps the dimensions, so 640x480 becomes 480x640. The source
                // bitmap is left unchanged.
                result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            } catch (e: OutOfMemoryError) {
                // Keeps the unrotated bitmap when there is not enough memory
            }
        }
        return result
    }

}
