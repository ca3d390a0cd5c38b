package com.sp.shuftipro_sdk.views.fragment

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.YuvImage
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.Image
import android.util.Size
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.camera.camera2.interop.Camera2CameraInfo
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.google.common.util.concurrent.ListenableFuture
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.base.BaseFragment
import com.sp.shuftipro_sdk.utilities.SPUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject

// This file is part of AutoCaptureFragment. It holds the camera setup, frame analysis,
// touch handling, best-frame selection and YUV conversion code.
// Members used here and declared elsewhere in the class:
//   fun onFrameTouched(x: Float, y: Float)
//   fun handleCapturedImage(bitmap: Bitmap)
//   fun centerOnMainView()
//   val binding: FragmentAutoCaptureBinding
//   val viewModel: MainViewModel
//   fun updateErrorMessage(message: String, sessionId: String?)
class AutoCaptureFragment : BaseFragment() {
    private var captureReady = false
    private lateinit var cameraProvider: ProcessCameraProvider
    private var camera: Camera? = null
    private var isCapturing = false

    private var isAnalyzing = false
    private var imageAnalysis: ImageAnalysis? = null
    private var previewSize: Size? = null

    private val bitmapScores = HashMap<Bitmap, Double>() // Score of each analyzed frame
    private var bestBitmap: Bitmap? = null  // The frame with the highest score

    private var faceBitmap: Bitmap? = null

    private var captureJob: Job? = null
    private var captureTimeoutSeconds: Int = 0
    private var captureSessionId: String? = null
    private var isAutoCaptureEnabled: Boolean = false
    private var autoCaptureMode: String? = null

    @SuppressLint("UnsafeOptInUsageError")
    private fun onCameraProviderReady(cameraProviderFuture: ListenableFuture<ProcessCameraProvider>) {
        cameraProvider = cameraProviderFuture.get()
        // previewSize must be set before this runs, or the !! throws.
        val preview = Preview.Builder()
            .setTargetResolution(previewSize!!)
            .build().also {
                it.setSurfaceProvider(binding.previewView.surfaceProvider)
            }

        // Select the camera based on type: front camera for face and consent, back camera otherwise
        val cameraSelector = when (viewModel.currentServiceLiveData.value) {
            "face", "consent" -> CameraSelector.DEFAULT_FRONT_CAMERA
            else -> CameraSelector.DEFAULT_BACK_CAMERA
        }

        try {
            // Unbinding first keeps the same use cases from being bound twice when the provider is
            // set up again.
            cameraProvider?.unbindAll()
            camera = cameraProvider.bindToLifecycle(
                this,
                cameraSelector,
                imageAnalysis,
                preview
            )
            camera?.cameraInfo?.cameraState?.observe(this, observeCameraState)

        } catch (e: Exception) {
            e.printStackTrace()
            SPUtils.printLog(TAG, "camera exception $e")
        }

        camera?.cameraInfo?.let {

            lifecycleScope.launch {
                applyCameraSettings(it, this@AutoCaptureFragment)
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
            // usb_detected is true when any USB device is attached, whatever its kind.
            val deviceList = usbManager.deviceList

            // Check if any USB device is detected
            val usbDetected = deviceList.isNotEmpty()

            // Update your info object
            deviceInfo.put("usb_detected", usbDetected)

            SPUtils.printLog(TAG, "lens_facing: $lensFacingString")
        }
    }

    // Function to select the best bitmap from the list
    private fun selectBestFrame() {
        bitmapScores.forEach {
            SPUtils.printLog(TAG, it.value.toString())
        }
        // On an empty map maxByOrNull gives null and bestBitmap keeps its previous value. The
        // frame is still drawn as captured and captureReady is set either way.
        val bestFrameEntry = bitmapScores.maxByOrNull { it.value }
        // Access the key (Bitmap) and value (Double) separately
        bestFrameEntry?.key?.let {
            bestBitmap = it
        }

        bestBitmap?.let { handleCapturedImage(it) }
        mainView.setBackgroundResource(R.drawable.frame_captured)  // Set the frame background
        binding.captureOverlay.setBackgroundResource(R.drawable.overlay_captured)  // Set the background drawable
        captureReady = true
    }

    private var startTimeMillis: Long = 0  // Time at which the previous frame arrived
    private var frameDelay: Double = 0.0  // Delay between the last two frames, in seconds

    // Image analysis method to analyze each frame
    private fun onImageAnalyzed(image: ImageProxy) {
        // Calculate delay between frames if startTimeMillis has been set
        val currentTimeMillis = System.currentTimeMillis()
        // The first frame only records its time, so frameDelay stays 0.0 until a second frame
        // arrives. Frames 33 ms apart give 0.033 s.
        if (startTimeMillis != 0L) { // Check if startTimeMillis has been set (not the first frame)
            frameDelay = (currentTimeMillis - startTimeMillis) / 1000.0
            SPUtils.printLog(TAG, "FrameDelay: Delay between frames: $frameDelay sec")
        }
        startTimeMillis = currentTimeMillis // Set the start time for the next frame
        SPUtils.printLog(TAG, "imageAnalysis Frame")
        // The analyzer returns right away and processing continues on the IO dispatcher, so
        // several frames can be processed at the same time.
        lifecycleScope.launch(Dispatchers.IO) {
            processFrame(this@AutoCaptureFragment, image)
        }

    }

    private lateinit var mainView: View  // Reference to the main view (frame/background)

    private fun handleTouch(view: View, event: MotionEvent): Boolean {
        // performClick keeps click and accessibility handling working for a view that has a custom
        // touch listener.
        view.performClick()
        // A fixed frame forwards every touch action. A resizable frame reacts only to ACTION_DOWN.
        if(binding.isFrameResizable == false) {
            onFrameTouched(event.x, event.y)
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
                    onFrameTouched(event.x, event.y)
                } else {
                    // Touch outside the frame
                    centerOnMainView()
                }
            }
        }
        // Handle other touch events
        return view.onTouchEvent(event)
    }

    private var imageBytes: ByteArray? = null
    private var proofJson : JSONObject? = null

    private fun showDocumentImage(){
        SPUtils.printLog(TAG, "before show image")
        bestBitmap?.let { handleCapturedImage(it) }
        binding.captureOverlay.setBackgroundResource(R.drawable.overlay_captured)  // Set the background drawable
        // onDocumentImageShown runs on the main thread even when this is called from a background
        // coroutine.
        lifecycleScope.launch(Dispatchers.Main) {
            onDocumentImageShown()
        }
    }

    private val deviceInfo = JSONObject()


    // Passes the received message on together with the capture session id
    private fun onResultReceived(callingFunction: String) {
        updateErrorMessage(callingFunction, captureSessionId)
    }

    private fun setMainViewHeight(valueAnimator: ValueAnimator) {
        // The animator must produce Int values, such as from ValueAnimator.ofInt, or this cast
        // throws.
        val animatedValue = valueAnimator.animatedValue as Int
        val layoutParams: ViewGroup.LayoutParams = mainView.layoutParams
        layoutParams.height = animatedValue
        // Assigning layoutParams back requests a new layout. Changing the height field alone would
        // not redraw the view.
        mainView.layoutParams = layoutParams  // Apply the new height to the view
    }

    private fun setMainViewWidth(valueAnimator: ValueAnimator) {
        val animatedValue = valueAnimator.animatedValue as Int
        val layoutParams: ViewGroup.LayoutParams = mainView.layoutParams
        layoutParams.width = animatedValue  // Update the width
        mainView.layoutParams = layoutParams  // Apply the new width to the view
    }

    private fun isSizeSupported(activity: FragmentActivity, size: Size): Boolean {
        val cameraManager = activity.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {
            val cameraIds = cameraManager.cameraIdList
            for (cameraId in cameraIds) {
                val characteristics = cameraManager.getCameraCharacteristics(cameraId)
                val lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING)
                // Only the first front-facing camera that has a stream configuration map decides
                // the result. Back cameras are never checked, and a camera access failure gives
                // false.
                if (lensFacing != null && lensFacing == CameraCharacteristics.LENS_FACING_FRONT) {
                    val map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                    if (map != null) {
                        val sizes = map.getOutputSizes(ImageFormat.YUV_420_888)
                        sizes.forEach {
                            SPUtils.printLog("CameraX", "Supported size: ${it.width} x ${it.height}")
                        }
                        // Width and height are swapped before the lookup, so a portrait size such
                        // as 720x1280 matches a sensor size listed as 1280x720.
                        val supported = sizes.contains(Size(size.height, size.width))
                        return supported
                    }
                }
            }
        } catch (e: CameraAccessException) {
            SPUtils.printLog("CameraX", e.message ?: "Unknown CameraAccessException")
        }
        return false
    }

    private fun isUsaDocument(proofMap: JSONObject): Boolean {
        // A document counts as USA when valid_mrz contains "USA" in any case, or when
        // response.predictions.country_code equals "USA" ignoring case.
        if (SPUtils.keyExistAndNotEmpty(proofMap, "valid_mrz")) {
            if (proofMap.get("valid_mrz").toString().contains("USA", true))
                return true
        }
        if (proofMap.has("response")) {
            // getJSONObject throws JSONException when "response" or "predictions" is present but
            // not a JSON object.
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

    private fun Image.toYuvImage(): YuvImage {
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

        // NV21 needs a full-resolution Y plane followed by interleaved chroma at quarter
        // resolution, so 640x480 takes 307200 + 153600 = 460800 bytes.
        val ySize = width * height
        val nv21 = ByteArray(ySize + ySize / 2)

        // Copy Y values
        yBuffer.rewind()
        val yRowStride = yPlane.rowStride
        val yPixelStride = yPlane.pixelStride
        var pos = 0
        // Each row starts at row * rowStride, so any row padding from the camera is skipped. An
        // index past the buffer limit is written as 0, so a short last row stays inside the array.
        for (row in 0 until height) {
            val yRowStart = row * yRowStride
            for (col in 0 until width) {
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
        // NV21 stores V before U for each 2x2 block. The U plane's row and pixel strides are used
        // to index both chroma buffers.
        for (row in 0 until height / 2) {
            val uvRowStart = row * uvRowStride
            for (col in 0 until width / 2) {
                val uvIndex = uvRowStart + col * uvPixelStride

                nv21[pos++] = if (uvIndex < vBuffer.limit()) vBuffer.get(uvIndex) else 0 // V (Cr)
                nv21[pos++] = if (uvIndex < uBuffer.limit()) uBuffer.get(uvIndex) else 0 // U (Cb)
            }
        }
        return YuvImage(nv21, ImageFormat.NV21, width, height, null)
    }
}
