package com.sp.shuftipro_sdk.views.fragment

import android.graphics.Bitmap
import android.graphics.Matrix
import android.text.Html
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.camera.core.Camera
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.adapters.BindingAdapter
import com.sp.shuftipro_sdk.adapters.SliderAdapter
import com.sp.shuftipro_sdk.base.BaseFragment
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.utilities.NsServiceSocketConnectionHandler
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject

class AutoCaptureFragment : BaseFragment() {
    lateinit var viewPager: RecyclerView
    lateinit var sliderAdapter: SliderAdapter
    lateinit var dotsLayout: LinearLayout
    lateinit var dots: Array<ImageView?>
    var captured = false

    var frontBitmap: Bitmap? = null
    var backBitmap: Bitmap? = null

    var requestJson: JSONObject? = null
    var frontThumbnailBase64: String? = null

    var frontImageBase64: String? = null
    var currentSide: String? = null
    /**
     * Holds the back-side JPEG as Base64, not a file name. The empty default tells
     * handleCapturedImage that no back side has been captured yet.
     */
    var additionalProofFileName: String = ""
    var autoCaptureMode: String? = "0"
    var additionalAutoCapture: String? = "0"
    var headingPhraseId: String? = null
    var captureJob: Job? = null
    var camera: Camera? = null
    var isAnalyzing2 = false
    lateinit var mainView: View

    lateinit var errorLayout: ConstraintLayout
    var flagText: TextView? = null
    var flipView: LottieAnimationView? = null
    var autoCaptureTimerText: TextView? = null
    var forceHighQuality: Boolean = false

    // Document types whose heading is drawn over the camera preview
    val overlayDocumentTypes: Array<String>

    fun handleCapturedImage(bitmap: Bitmap) {
        logEvent("sp_sdk_captured")
        showHoldStillText(false)
        captureJob?.cancel()
        SocketIOManager.saveLog("SPMOB34", "Preview Screen")
        // The socket is disconnected and closed as soon as an image is captured, before any
        // preview or upload step.
        NsServiceSocketConnectionHandler.socket?.disconnect()
        NsServiceSocketConnectionHandler.socket?.close()

        errorLayout.visibility = View.GONE
        binding.tvModel.visibility = View.GONE
        captureJob?.cancel()
        camera?.cameraControl?.enableTorch(false)

        binding.capturedFrame.setImageResource(R.drawable.capture_frame)
        captured = true
        var processedBitmap = bitmap

        if (viewModel.currentServiceLiveData.value == "face") {
            // Mirrors the face capture horizontally; the flipped copy replaces the original for
            // display, encoding and storage.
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
        // The thumbnail is always encoded at quality 70, separately from the full image. It is
        // only kept for the front side.
        processedBitmap.compress(Bitmap.CompressFormat.JPEG, 70, byteArrayOutputStreamLow)
        // showFaceGuide is compared with false, so a null value counts as having a guide and keeps
        // maximum quality.
        val isAddressWithoutGuide =
            viewModel.currentServiceLiveData.value == "address" && binding.showFaceGuide == false
        // For face and consent, only forceHighQuality selects quality 100. Every other service
        // gets 100 unless it is address without a face guide and not forced, which gets 95.
        val shouldUseMaxQuality =
            if (viewModel.currentServiceLiveData.value == "face" || viewModel.currentServiceLiveData.value == "consent") forceHighQuality else !isAddressWithoutGuide || forceHighQuality
        processedBitmap.compress(
            Bitmap.CompressFormat.JPEG, if (shouldUseMaxQuality) 100 else 95, byteArrayOutputStream
        )

        val imageBytes = byteArrayOutputStream.toByteArray()
        val thumbnailBytes = byteArrayOutputStreamLow.toByteArray()
        when (currentSide) {
            "FRONT_SIDE" -> {
                frontImageBase64 =
                    Base64.encodeToString(imageBytes, Base64.NO_WRAP)
                frontThumbnailBase64 =
                    Base64.encodeToString(thumbnailBytes, Base64.NO_WRAP)
                frontBitmap = processedBitmap
                // The mode string is "1" only when isAnalyzing2 is false, and "0" otherwise.
                autoCaptureMode = if (isAnalyzing2) "0" else "1"
            }

            "BACK_SIDE" -> {
                additionalProofFileName = Base64.encodeToString(imageBytes, Base64.NO_WRAP)
                backBitmap = processedBitmap
                additionalAutoCapture = if (isAnalyzing2) "0" else "1"
            }
        }

        // A face capture with autoCaptureMode "1" and isAnalyzing2 false skips the preview and
        // uploads at once.
        if (viewModel.currentServiceLiveData.value == "face" && autoCaptureMode == "1" && !isAnalyzing2) {
            binding.setShowSwitchCameraButton(true)
            uploadCapturedProofs()
        } else {
            // A second capture is requested only for document-type services whose type is flagged
            // in requestParams, and only while additionalProofFileName is still empty. The
            // back-side capture fills it, so the next pass falls through to the preview branch
            // instead of looping.
            if ((viewModel.currentServiceLiveData.value != "face" && viewModel.currentServiceLiveData.value != "consent") && viewModel.requestParams[viewModel.currentLanguage] == true && additionalProofFileName == "") {
                lifecycleScope.launch {
                    setImageAfterCapture()
                }
                // Switching to BACK_SIDE before setCameraLayout makes the next handleCapturedImage
                // call store into the back-side fields.
                currentSide = "BACK_SIDE"
                SPUtils.showHideDrawables(binding.tvFlag, false)
                SPUtils.showHideDrawables(binding.tvSupportedType, false)
                setCameraLayout(true)
                if (binding.showFlashButton == true) {
                    startFlipAnimation()
                }
            } else {
                val showDivider: List<Bitmap?>
                // Dots are shown only when both sides exist; a single front image gets one page
                // and hidden dots.
                if (backBitmap != null) {
                    dotsLayout.visibility = View.VISIBLE
                    showDivider = listOf(frontBitmap, backBitmap)
                } else {
                    dotsLayout.visibility = View.GONE
                    showDivider = listOf(frontBitmap)
                }
                sliderAdapter.setImages(showDivider)
                val numberOfImages = showDivider.size
                dots = arrayOfNulls<ImageView>(numberOfImages)
                dotsLayout.removeAllViews()
                for (i in 0 until numberOfImages) {
                    dots[i] = ImageView(requireActivity()).apply {
                        setImageResource(R.drawable.slider_dot)
                        // Dot size and margins are raw pixels, because LinearLayout.LayoutParams
                        // takes pixel values.
                        val params = LinearLayout.LayoutParams(40, 40)
                        params.setMargins(8, 0, 8, 0)
                        layoutParams = params
                    }
                    dotsLayout.addView(dots[i])
                }
                viewPager.x1(0)

                for (i in 0 until dots.size) {
                    val dot = dots[i]
                    if (dot != null) {
                        // The first dot gets the theme colour to mark page 0 as current, and the
                        // rest get the light colour.
                        if (i == 0) {
                            BindingAdapter.setCustomTint(dot, AppColors.themeColor)
                        } else {
                            BindingAdapter.setCustomTint(dot, AppColors.themeLightColor)
                        }
                    }
                }
                // Resets to the front side so that a retake from the preview starts over from the
                // front.
                currentSide = "FRONT_SIDE"
                val docTitle = binding.capturePreview.tvPreviewDocText
                styleHeading(docTitle)
                // With one image the phrase depends on the customisation flag. With two, "8274" is
                // used only when currentLanguage is credit_or_debit_card, and every other type
                // gets "7386".
                headingPhraseId = if (showDivider.size == 1) {
                    if (DataClass.configObject.SDK_CUSTOMISATION_53672) "7613" else "36"
                } else if (viewModel.currentLanguage == "passport" || viewModel.currentLanguage != "credit_or_debit_card") {
                    "7386"
                } else {
                    "8274"
                }
                binding.capturePreview.previewDocBody.text =
                    SPUtils.fetchPhraseAgainstID(viewModel.serviceList, headingPhraseId)
                binding.setIsScreenWithAutoCapture(false)
                SPUtils.setTestIdEnable(viewModel, false)
                binding.cameraPreview.visibility = View.GONE
                binding.dividerView.visibility = View.VISIBLE
                viewModel.showLoading()
            }
        }
        // Runs on every path: immediate upload, back-side request and preview.
        updateFlowState(1)
    }

    fun updateCaptureButton(isCaptureButtonClicked: Boolean) {
        if (isCaptureButtonClicked) {
            // Help text appears only after a capture click while the capture button is visible.
            binding.setShowHelpText(binding.ivButtonCapture.visibility == View.VISIBLE)
        } else {
            binding.setShowHelpText(false)
        }
    }

    fun configureUiForDocumentType() {
        val currentService = viewModel.currentServiceLiveData.value

        // A null current service leaves the UI untouched.
        currentService?.let { service ->
            when (service) {
                "document", "document_two", "address" -> {
                    binding.setShowLoading(true)
                    if (service == "address") {
                        SPUtils.setTextSize(binding.tvModel, "Normal")
                        SPUtils.setTextSize(binding.docLayout.tvModel, "Normal")
                        binding.capturePreview.previewDocTitle.text = SPUtils.fetchPhraseAgainstID(viewModel.serviceList, "2354")
                        binding.tvSupportedType.text = SPUtils.getTranslationFromText(viewModel.currentLanguage, viewModel.serviceList)
                    } else {
                        SPUtils.setTextSize(binding.tvModel, "Bold")
                        SPUtils.setTextSize(binding.docLayout.tvModel, "Bold")
                        binding.capturePreview.previewDocTitle.text = SPUtils.fetchPhraseAgainstID(viewModel.serviceList, "2352")
                    }
                    binding.capturePreview.tvPreviewDocText.text = SPUtils.fetchPhraseAgainstID(viewModel.serviceList, "2782")
                    // The manual capture button is shown only for types in overlayDocumentTypes.
                    binding.setShowCaptureButton(overlayDocumentTypes.contains(viewModel.currentLanguage))
                    binding.setShowFlashButton(true)
                    if (binding.showFaceGuide == true) {
                        binding.tvModel.visibility = View.VISIBLE
                        SPUtils.setHeadingForDocumentSide(currentSide, viewModel, binding.tvModel, binding.tvFlag, binding.tvSupportedType)
                    } else {
                        lifecycleScope.launch(Dispatchers.Main) {
                            configureCameraForDocAndAddressService()
                        }
                        SPUtils.setHeadingForDocumentSide(currentSide, viewModel, binding.tvModel, binding.tvFlag, binding.tvSupportedType)
                        binding.tvModel.visibility = View.VISIBLE
                    }
                    // mainView may not be set yet on early calls, so the ratio is applied only
                    // once it exists. Passports use ratio "1" and other documents "1.2".
                    if (::mainView.isInitialized) {
                        if (viewModel.currentLanguage == "passport") {
                            applyViewRatio(mainView, "1")
                        } else {
                            applyViewRatio(mainView, "1.2")
                        }
                    }
                    // Overlay types draw the heading over the preview with white text on rounded
                    // backgrounds. Other types restore the default layout through
                    // resetLayoutParams.
                    if (overlayDocumentTypes.contains(viewModel.currentLanguage)) {
                        binding.tvModel.setTextColor(ContextCompat.getColor(requireActivity(), R.color.supported_doc_heading))
                        binding.tvModel.background = null
                        binding.tvFlag.background = AppColors.createRoundedRectangleDrawable(
                            AppColors.supportedTypeBorderColor, AppColors.supportedTypeBackGround, null
                        )
                        binding.tvSupportedType.background = AppColors.createRoundedRectangleDrawable(
                            AppColors.supportedTypeBorderColor, AppColors.supportedTypeBackGround, null
                        )
                        BindingAdapter.setCustomTextColor(binding.tvFlag, AppColors.colorWhite)
                        BindingAdapter.setCustomDrawableTint(binding.tvFlag, AppColors.colorWhite)
                        BindingAdapter.setCustomTextColor(binding.tvSupportedType, AppColors.colorWhite)
                        BindingAdapter.setCustomDrawableTint(binding.tvSupportedType, AppColors.colorWhite)
                        val headingParams =
                            binding.headingLayout.layoutParams as ConstraintLayout.LayoutParams
                        headingParams.H = 1f
                        binding.headingLayout.layoutParams = headingParams
                        val modelTextParams =
                            binding.tvModel.layoutParams as ConstraintLayout.LayoutParams
                        modelTextParams.k = binding.flMain.id
                        modelTextParams.j = -1
                        modelTextParams.topMargin = 0
                        binding.tvModel.layoutParams = modelTextParams
                    } else {
                        resetLayoutParams()
                        updateOverlay()
                    }
                    // When this customisation is enabled, the flag label stays hidden whatever the
                    // branch above set.
                    if (DataClass.isSdkCustomisation181Enable) {
                        binding.tvFlag.visibility = View.GONE
                    }
                }

                "consent" -> {
                    resetLayoutParams()
                    val contentAddress = SPUtils.fetchPhraseAgainstID(viewModel.serviceList,"8301")
                    binding.setShowLoading(true)
                    SPUtils.setTextSize(binding.tvModel,"Normal")
                    lifecycleScope.launch {
                        configureCameraForConsentService()
                    }
                    binding.tvSupportedType.text = SPUtils.getTranslationFromText(viewModel.currentLanguage,viewModel.serviceList)

                    binding.tvModel.visibility = View.VISIBLE
                    binding.setShowFlashButton(false)
                    binding.setShowCaptureButton(false)
                    binding.capturePreview.tvPreviewDocText.text = SPUtils.fetchPhraseAgainstID(viewModel.serviceList, "2353")
                    binding.capturePreview.previewDocTitle.visibility = View.GONE
                    var showText = ""
                    val dataClass = viewModel.verificationData.data?.pendingSteps?.let { SPUtils.checkIsObject(it) }
                    val dataToShow = dataClass?.consentView?.dataToShow
                    val checkIsObject = viewModel.verificationData.data?.pendingSteps?.let { SPUtils.checkIsObject(it) }
                    // A consent without face shows phrase "1615". Otherwise "2206" is shown with
                    // its {0} placeholder replaced by phrase "8301". Both append the data to show
                    // in the theme colour.
                    if (checkIsObject?.consentView?.withFace == "0"){
                        showText = SPUtils.fetchPhraseAgainstID(viewModel.serviceList, "1615") + "<br>" +
                                "<font color=\"${DataClass.configObject.themeColor}\">" +
                                "${SPUtils.fetchPhraseAgainstID(viewModel.serviceList, "1547")}: ${checkIsObject.consentView?.dataToShow}" + "</font>"
                        // The text is built as HTML, so the <br> and <font> tags render as a line
                        // break and colour.
                        binding.tvModel.text = Html.fromHtml(showText)

                    }else{
                        showText =  SPUtils.fetchPhraseAgainstID(viewModel.serviceList, "2206").replace("{0}",contentAddress) + "<br>" +
                                "<font color=\"${DataClass.configObject.themeColor}\">" +
                                "${SPUtils.fetchPhraseAgainstID(viewModel.serviceList, "1547")}: $dataToShow" + "</font>"
                        binding.tvModel.text = Html.fromHtml(showText)
                    }

                    lifecycleScope.launch(Dispatchers.Main) {
                        updateConsentPreview()
                    }
                    updateOverlay()
                }

                "face" -> {
                    val cameraHolder = binding.flMain
                    // The face camera holder uses ratio "0.7", narrower than the document ratios.
                    applyViewRatio(
                    cameraHolder,
                        "0.7"
                    )
                    val countDownTextParams =
                        binding.tvModel.layoutParams as ConstraintLayout.LayoutParams
                    countDownTextParams.H = 0f
                    countDownTextParams.j = binding.instructionText.id
                    countDownTextParams.k = binding.flMain.id
                    countDownTextParams.topMargin = SPUtils.getDp(10)
                    binding.tvModel.layoutParams = countDownTextParams
                    binding.setShowLoading(false)
                    SPUtils.setTextSize(binding.tvModel,"Bold")
                    // The capture button starts disabled for face, even though it is set to be
                    // shown below.
                    binding.ivButtonCapture.setEnabled(false)
                    binding.setShowFaceGuide(false)
                    binding.tvModel.visibility = View.VISIBLE
                    binding.capturePreview.tvPreviewDocText.text = SPUtils.fetchPhraseAgainstID(viewModel.serviceList,"2351")
                    binding.capturePreview.previewDocTitle.visibility = View.GONE
                    binding.setShowCaptureButton(true)
                    binding.setShowFlashButton(false)
                    binding.tvModel.text = SPUtils.fetchPhraseAgainstID(viewModel.serviceList,"2963")
                }
            }
        }
    }
}
