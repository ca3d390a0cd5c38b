package com.sp.shuftipro_sdk.views.fragment

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.media.Image
import android.os.Handler
import android.util.Base64
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.core.Camera
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.MeteringPointFactory
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.adapters.BindingAdapter
import com.sp.shuftipro_sdk.base.BaseFragment
import com.sp.shuftipro_sdk.databinding.FragmentAutoCaptureBinding
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.utilities.AutoCaptureSocketConnectionHandler
import com.sp.shuftipro_sdk.utilities.CountryFlags
import com.sp.shuftipro_sdk.utilities.NsServiceSocketConnectionHandler
import com.sp.shuftipro_sdk.utilities.SPUtils
import java.io.ByteArrayOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

// This file holds one section of the fragment: the page dots, the frame upload,
// the bitmap and JPEG conversion, the overlay colour and face-oval animations,
// the camera focus and crop helpers, the header text update, and the socket
// close. Its members use the following, declared in other sections:
//   private val TAG: String (top level)
//   init block assigning addressDocumentTypes
//   fun updateErrorMessage(first: String?, second: String?)
//   fun startAutoCapture()
//   fun toYuvImageFast(image: Image): YuvImage?
//   suspend fun animateTextSizeIncrease(fragment: AutoCaptureFragment)
//   suspend fun overlayColorTransition(fragment: AutoCaptureFragment, drawable: Int, color: Int)
//   suspend fun animateFaceOval(fragment: AutoCaptureFragment)
//   suspend fun releaseCamera(fragment: AutoCaptureFragment)
//   suspend fun processCroppedFrame(isFace: Boolean, fragment: AutoCaptureFragment)
//   companion fun setMainViewWidth(fragment: AutoCaptureFragment, animator: ValueAnimator)
//   companion fun setMainViewHeight(fragment: AutoCaptureFragment, animator: ValueAnimator)
//   companion fun updateTimerTextSize(fragment: AutoCaptureFragment, animator: ValueAnimator)
internal class AutoCaptureFragment : BaseFragment() {
    // UI Components
    private val binding: FragmentAutoCaptureBinding by lazy {
        FragmentAutoCaptureBinding.inflate(layoutInflater)
    }

    private val viewModel: MainViewModel by activityViewModels()
    private var autoCaptureMode: String? = null
    private var currentSide: String? = null
    private var isAutoCaptureEnabled: Boolean = false
    var camera: Camera? = null
    private var captureSessionId: String? = null
    private var isCameraReady = false

    private var captured = false
    private var capturedBitmap: Bitmap? = null
    var handler: Handler? = null
    var reqResponse: JSONObject? = null
    var frontImageBase64: String? = null

    private var captureTimeoutSeconds = 0
    private var isCaptureInProgress = false
    private var isDocumentCaptured = false
    private var isAnalyzing = false

    private var faceBitmap: Bitmap? = null
    private var isOverlayActive = false

    private lateinit var mainView: View
    private var faceOvalWidth = 0
    private var faceOvalHeight = 0

    private var resultJson: JSONObject? = null
    private var isPaused: Boolean = false
    private var imageStream: ByteArrayOutputStream? = null


    private lateinit var flipView: LottieAnimationView
    private var proofJson: JSONObject? = null
    private var isCapturing = false
    private var isAnalyzing3 = false

    private lateinit var tvAutoCaptureTimer: TextView

    private lateinit var dots: Array<ImageView?>

    // Document types whose address capture is cropped; assigned in the init block
    private val addressDocumentTypes: Array<String>

    private fun selectDot(position: Int) {
        // A position outside the range leaves every dot in the light colour. Null slots are
        // skipped.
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

    private fun sendFrameToNsSocket(bitmap: Bitmap) {
        // Frames are dropped while paused or mid-capture. A new request object and stream are
        // built per frame.
        if (!isPaused && !isCapturing) {
            reqResponse = JSONObject()
            imageStream = ByteArrayOutputStream()
            // Quality 50 keeps the JPEG, and so the Base64 payload, small.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, imageStream!!)
            // NO_WRAP keeps the encoded frame on one line without inserted newlines.
            val frame = Base64.encodeToString(imageStream!!.toByteArray(), Base64.NO_WRAP)
            reqResponse?.apply {
                put("request_id", viewModel.encryptedId)
                put("frame", frame)
                put("service_name", viewModel.currentServiceLiveData.value)
            }
            NsServiceSocketConnectionHandler.sendFrame(reqResponse!!)
        }
    }

    private fun stopCamera() {
        lifecycleScope.launch(Dispatchers.Main) {
            releaseCamera(this@AutoCaptureFragment)
        }
    }

    private fun toBitmap() {
        SPUtils.printLog(TAG, "to bitmap function")
        val service = viewModel.currentServiceLiveData.value
        val isAddress = service == "address"
        val isFace = service == "face"
        val isConsent = service == "consent"
        // Address captures are processed only for document types listed in addressDocumentTypes.
        // Every other service always gets here.
        if (!isAddress || addressDocumentTypes.contains(viewModel.currentLanguage)) {
            if (capturedBitmap != null) {
                val shouldCapture: Boolean
                if (isFace) {
                    faceBitmap = cropToFace(capturedBitmap!!)
                    shouldCapture = true
                } else if (isConsent) {
                    // Consent frames never start auto capture, but they can still be sent for
                    // analysis below.
                    shouldCapture = false
                } else {
                    if (isAddress && addressDocumentTypes.contains(viewModel.currentLanguage)) {
                        faceBitmap = cropToFace(capturedBitmap!!)
                    } else {
                        faceBitmap = cropToFace(capturedBitmap!!)
                    }
                    shouldCapture = true
                }
                if (!isCaptureInProgress && shouldCapture && isCameraReady && !isDocumentCaptured) {
                    startAutoCapture()
                }
                if (!DataClass.disableNsFrame && !isAnalyzing) {
                    // Set before the launch, so frames arriving while processCroppedFrame runs
                    // skip this block until the flag is cleared.
                    isAnalyzing = true
                    lifecycleScope.launch {
                        processCroppedFrame(isFace, this@AutoCaptureFragment)
                    }
                }
            }
        }
    }

    private fun toJpegImage(image: Image): ByteArray? {
        val width = image.width
        val height = image.height
        // Width and height are read before conversion. Any conversion exception or null result
        // returns null rather than throwing.
        val yuvImage = try {
            toYuvImageFast(image)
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

    private fun recycleBitmap(bitmap: Bitmap?) {
        // Safe to call twice or with null; a recycled bitmap is skipped.
        if (bitmap != null && !bitmap.isRecycled) {
            bitmap.recycle()
        }
    }

    private fun showSideErrorMessage() {
        updateErrorMessage(currentSide, captureSessionId)
    }

    private fun hideFlipView() {
        flipView.visibility = View.GONE
        // A null token removes every pending callback and message on this handler.
        handler?.removeCallbacksAndMessages(null)
    }

    private fun cropToFace(image: Bitmap): Bitmap {
        // When the fragment is detached there is no display to map against, so the uncropped
        // bitmap is returned.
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
        // Margins are fractions of the view size, truncated by toInt. For faces the height gets
        // 5%, so an 800 px high view gains 40 px above and below. The other fractions come to 0
        // for any view under 10000 px, or under 100000 px wide for faces.
        val extraWidth = (faceCapsuleWidth * (if (isFace) 0.00001 else 0.0001)).toInt()
        val extraHeight = (faceCapsuleHeight * (if (isFace) 0.05 else 0.0001)).toInt()

        // View coordinates are mapped to bitmap pixels by scaling with bitmapWidth/displayWidth.
        // Multiplying before dividing keeps integer precision. Example: display 1080 wide, bitmap
        // 720 wide, view left 90, width 900 gives cropLeft 60 and cropWidth 600.
        var cropLeft = (faceCapsuleX - extraWidth) * bitmapWidth / displayWidth
        var cropTop = (faceCapsuleY - extraHeight) * bitmapHeight / displayHeight
        var cropWidth = (faceCapsuleWidth + 2 * extraWidth) * bitmapWidth / displayWidth
        var cropHeight = (faceCapsuleHeight + 2 * extraHeight) * bitmapHeight / displayHeight

        // An edge past the left or top is moved to 0 and the size shrinks by the overshoot.
        // Example: cropTop -20 with height 500 becomes top 0, height 480. Otherwise a box running
        // past the far edge is cut to the bitmap size.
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


    private var isAnalyzing2 = false

    fun animateTimerTextSize(fontSize: Float) {
        isAnalyzing2 = true
        tvAutoCaptureTimer.visibility = View.VISIBLE
        // textSize is in pixels, so fontSize is taken as a pixel target for the animation.
        val currentTextSize = tvAutoCaptureTimer.textSize
        val animator = ValueAnimator.ofFloat(currentTextSize, fontSize)
        animator.duration = 1000
        animator.interpolator = AccelerateDecelerateInterpolator()

        animator.addUpdateListener { animation ->
            updateTimerTextSize(this, animation)
        }

        animator.start()
        lifecycleScope.launch {
            animateTextSizeIncrease(this@AutoCaptureFragment)
        }

    }


    /**
     * x and y are in previewView coordinates, since its metering factory makes the point. Without
     * a bound camera nothing happens.
     */
    fun focusAt(x: Float, y: Float) {
        val factory: MeteringPointFactory = binding.previewView.meteringPointFactory
        val point = factory.createPoint(x, y)

        // disableAutoCancel keeps the focus lock until the next focus action replaces it.
        val action = FocusMeteringAction
            .Builder(point, FocusMeteringAction.FLAG_AF)
            .disableAutoCancel()
            .build()

        camera?.cameraControl?.startFocusAndMetering(action)
    }


    fun changeAutoCaptureOverlayColor(color: Int) {
        var newColor = Color.parseColor("#FAD92B")
        var drawable = R.drawable.auto_capture_overlay_yellow

        // 1 is yellow and hides the face overlays, 2 is green, 3 is red. Any other value animates
        // to the yellow defaults and leaves face visibility and isOverlayActive unchanged.
        when (color) {
            1 -> {
                SPUtils.printLog(TAG, "changeAutoCaptureOverlayColor yellow")
                binding.faceLayout.setFaceVisible(false)
                binding.faceLayoutSecondary.setFaceVisible(false)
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
                // The face overlays are not re-shown while isAnalyzing3 is set.
                if (!isAnalyzing3) {
                    binding.faceLayout.setFaceVisible(true)
                    binding.faceLayoutSecondary.setFaceVisible(true)
                }
                isOverlayActive = true
                newColor = Color.parseColor("#EF5350")
                drawable = R.drawable.auto_capture_overlay_red
                SPUtils.printLog(TAG, "changeAutoCaptureOverlayColor red")
            }
        }
        lifecycleScope.launch(Dispatchers.Main) {
            overlayColorTransition(this@AutoCaptureFragment, drawable, newColor)
        }
        }


    fun animateFaceOvalSize(width: Int, height: Int) {
        // The requested size applies only with active liveness. Otherwise the oval animates back
        // to the stored faceOvalWidth and faceOvalHeight.
        val newWidth = if (DataClass.configObject.active_liveness)
            width
        else faceOvalWidth
        val newHeight = if (DataClass.configObject.active_liveness)
            height
        else faceOvalHeight

        val animatorWidth = ValueAnimator.ofInt(mainView.layoutParams.width, newWidth)
        animatorWidth.addUpdateListener { animation ->
            setMainViewWidth(this, animation)
        }

        val animatorHeight = ValueAnimator.ofInt(mainView.layoutParams.height, newHeight)
        animatorHeight.addUpdateListener { animation ->
            setMainViewHeight(this, animation)
        }

        animatorWidth.duration = 1000
        animatorHeight.duration = 1000

        // Both animators start together, so width and height change in parallel over the same 1000
        // ms.
        animatorWidth.start()
        animatorHeight.start()
        lifecycleScope.launch {
            animateFaceOval(this@AutoCaptureFragment)
        }

    }


    /**
     * The same ratio is applied to both the given view and autoCaptureFrame. Reassigning
     * layoutParams makes the change take effect.
     */
    private fun setAspectRatio(view: View, aspectRatio: String?) {
        val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.dimensionRatio = aspectRatio
        view.layoutParams = layoutParams


        val layoutParams2 = binding.autoCaptureFrame.layoutParams as ConstraintLayout.LayoutParams
        layoutParams2.dimensionRatio = aspectRatio
        binding.autoCaptureFrame.layoutParams = layoutParams2

    }

    private fun updateHeaderText(autoCaptureHeaderText: TextView) {

        var upperText = ""
        // The country flag prefix is left out when customisation 181 is enabled.
        if (!DataClass.isSdkCustomisation181Enable)
            upperText =
                CountryFlags.getCountryFlag(viewModel.countryCode) + "  "
        val middleText =
            SPUtils.getTranslationFromText(viewModel.currentLanguage, viewModel.serviceList)
        // Only "BACK_SIDE" selects the back phrase here. Any other side value uses the front
        // phrase.
        val secondTextLine = if (this.currentSide == "BACK_SIDE") SPUtils.fetchPhraseAgainstID(
            viewModel.serviceList,
            "1111"
        ) else SPUtils.fetchPhraseAgainstID(viewModel.serviceList, "1110")

        val headerText = "$upperText$middleText / $secondTextLine"

        // Header text is set only for document, document_two and address; other services keep the
        // existing text.
        if (viewModel.currentServiceLiveData.value == "document" || viewModel.currentServiceLiveData.value == "document_two" || viewModel.currentServiceLiveData.value == "address") {


            if (viewModel.currentLanguage == "passport") {
                // Passport and card use their own phrase IDs per side. Any side other than
                // "FRONT_SIDE" gets the back phrase.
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


    fun closeSocket(reason: String) {
        binding.faceLayout.setFaceVisible(false)
        binding.faceLayoutSecondary.setFaceVisible(false)
        // 1000 is the WebSocket normal closure code. The face overlays are hidden before the
        // socket closes.
        AutoCaptureSocketConnectionHandler.socket.close(1000, reason)

    }

    override fun getScreenName(): String {
        return TAG
    }

}
