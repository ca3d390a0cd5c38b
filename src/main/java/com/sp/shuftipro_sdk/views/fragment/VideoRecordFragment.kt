package com.sp.shuftipro_sdk.views.fragment

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.core.TorchState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.adapters.BindingAdapter
import com.sp.shuftipro_sdk.adapters.VideoSliderAdapter
import com.sp.shuftipro_sdk.base.BaseFragment
import com.sp.shuftipro_sdk.databinding.FragmentVideoRecordBinding
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.setSafeOnClickListener
import com.sp.shuftipro_sdk.viewModels.MainViewModel
import com.sp.shuftipro_sdk.viewModels.VideoRecordViewModel
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

private val TAG: String = VideoRecordFragment::class.java.simpleName

/**
 * Records the proof as a short video: after the instructions, the record button starts a
 * five-second recording per side (front, then back for a two-sided type), the clips are shown in a
 * slider to play back, and they are uploaded or retaken.
 *
 * Views of the binding: rootLayout holds the camera part, whose camera box is timerFrame with
 * cameraPreview inside; the document frame (previewFrame) and its masks (topBar, bottomBar,
 * switchCameraView, closeView) show in document mode (setCameraReady); titleText is the side's
 * heading over the camera, messageText the country flag, counterText the document type;
 * instructionLayout (statusText) shows until the instructions are read, then controlsLayout with
 * timerText and the record button startButton; progressFrame, overlayFrame and the dots mark a
 * running recording (setRecordingActive); stopButton is the flash, pauseButton the guidelines.
 * setShowPreview(true) shows the camera part, false the recorded clips (recordPreview: titleText
 * heading, subtitleText side, recyclerView slider, buttonLayout dots, primaryButton upload,
 * secondaryButton retake).
 */
class VideoRecordFragment : BaseFragment() {
    override fun getScreenName(): String = TAG

    val mainViewModel: MainViewModel by lazy {
        ViewModelProvider(requireActivity())[MainViewModel::class.java]
    }
    val viewModel: VideoRecordViewModel by lazy {
        ViewModelProvider(this)[VideoRecordViewModel::class.java]
    }
    lateinit var binding: FragmentVideoRecordBinding

    /** Types shown inside the document frame. */
    val documentTypes = arrayOf("id_card", "passport", "driving_license", "credit_or_debit_card")
    var side = "FRONT_SIDE"
    var isRecording = false
    /** Set by a retake: the country and type can't change after it. */
    var isCaptureAllowed = false
    /** Paths of the front and back clips. */
    var secondaryProofName = ""
    var backProofName = ""
    /** The front and back clips, Base64, as uploaded. */
    var frontProofName = ""
    var additionalProofName = ""
    /** Phrase id of the preview's heading on the front page. */
    var pendingTypeName = ""
    var currentRetakeIndex = 0
    var videoFile: File? = null
    var recording: Recording? = null
    lateinit var videoCapture: VideoCapture<Recorder>
    var camera: Camera? = null
    var cameraProvider: ProcessCameraProvider? = null
    var countDownTimer: CountDownTimer? = null
    private var recordingViewsJob: Job? = null

    lateinit var sliderAdapter: VideoSliderAdapter
    lateinit var viewPager: RecyclerView
    lateinit var dotsLayout: LinearLayout
    var dots: Array<ImageView?> = arrayOf()
    val snapHelper = LinearSnapHelper()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentVideoRecordBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setMainViewModel(mainViewModel)
        binding.setAppColors(AppColors)
        binding.recordPreview.setViewModel(mainViewModel)
        binding.recordPreview.setColors(AppColors)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        resetMainViewModelOnShow()
        if (mainViewModel.currentLanguage == "")
            mainViewModel.currentLanguage = SPUtils.getSelectedType(mainViewModel.pendingSteps, mainViewModel.currentServiceLiveData.value!!)
        binding.setShowPreview(true)
        viewPager = binding.recordPreview.recyclerView
        dotsLayout = binding.recordPreview.buttonLayout
        viewPager.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        sliderAdapter = VideoSliderAdapter(requireActivity()) { }
        viewPager.adapter = sliderAdapter
        snapHelper.attachToRecyclerView(viewPager)
        viewPager.addOnScrollListener(ConfigurePreviewPagerScrollListener(snapHelper, this))
        changesVideoLayout()
        SPUtils.showHideDrawables(binding.messageText, !DataClass.isUserSentCountryInRequestObject)
        SPUtils.showHideDrawables(binding.counterText, !mainViewModel.isSupportedTypeFixed)

        binding.startButton.setSafeOnClickListener(1000, OnClickRecordLambda(this))
        binding.recordPreview.primaryButton.setSafeOnClickListener(2000, OnClickUploadLambda(this))
        binding.recordPreview.secondaryButton.setSafeOnClickListener(1000, VideoRecordFragmentRetakeClickListener(this))
        binding.stopButton.setSafeOnClickListener(0, VideoRecordFragmentFlashClickListener(this))
        binding.pauseButton.setSafeOnClickListener(1000, VideoRecordFragmentGuidelineClickListener(this))
        binding.messageText.setSafeOnClickListener(1000, VideoRecordFragmentCountryClickListener(this))
        binding.counterText.setSafeOnClickListener(1000, VideoRecordFragmentDocumentTypeClickListener(this))

        // The controls show once the instruction sheet is gone.
        val sheetStatus = InitLambda(this)
        mainViewModel.sheetShownLiveData.observe(viewLifecycleOwner, VideoRecordFragmentObserver { sheetStatus(it as Boolean?) })
        initCameraOnShow()
        initializeInstructionBottomSheet(true)
    }

    /** Binds the camera's preview and the video recorder: the front camera for face and consent. */
    fun initCamera() {
        val future = ProcessCameraProvider.getInstance(requireContext())
        future.addListener({
            cameraProvider = future.get()
            val preview = Preview.Builder().build().also {
                it.setSurfaceProvider(binding.cameraPreview.surfaceProvider)
            }
            videoCapture = VideoCapture.withOutput(Recorder.Builder().build())
            val selector = when (mainViewModel.currentServiceLiveData.value) {
                "face", "consent" -> CameraSelector.DEFAULT_FRONT_CAMERA
                else -> CameraSelector.DEFAULT_BACK_CAMERA
            }
            try {
                cameraProvider?.unbindAll()
                camera = cameraProvider?.bindToLifecycle(viewLifecycleOwner, selector, preview, videoCapture)
            } catch (e: Exception) {
                SPUtils.printLog(TAG, "camera exception $e")
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    fun initializeInstructionBottomSheet(isFirstTime: Boolean) {
        val bottomSheet = BottomSheetInstructionDialogFragment()
        bottomSheet.arguments = bundleOf("GUIDE_LINE_TYPE" to true, "IS_FIRST_TIME" to isFirstTime)
        bottomSheet.show(parentFragmentManager, "InstructionBottomSheet")
    }

    /**
     * With reset the camera part comes back for a new recording (retake or back side); the
     * controls then show, or the instructions while the sheet is up.
     */
    fun showRecordingLayout(reset: Boolean, showControls: Boolean) {
        recordingViewsJob?.cancel()
        if (reset) {
            sliderAdapter.releaseVideo()
            binding.setShowPreview(true)
            binding.setRecordingActive(false)
            binding.startButton.isEnabled = true
            binding.startButton.setBackgroundResource(R.drawable.bg_record_button_idle)
            binding.invalidateAll()
            changesVideoLayout()
            initCamera()
        }
        if (showControls) {
            recordingViewsJob = lifecycleScope.launch { showRecordingViews() }
        } else {
            binding.controlsLayout.visibility = View.GONE
            binding.instructionLayout.visibility = View.VISIBLE
        }
    }

    suspend fun startRecording() {
        binding.setRecordingActive(true)
        startRecordingCapture()
    }

    fun startCountDownTimer() {
        countDownTimer = RecordingCountDownTimer(Ref.ObjectRef(), this).start()
    }

    /** Ends the recording once (the timer, the button and the recorder's Finalize all call it); skip drops the clip's preview. */
    fun stopRecording(skip: Boolean) {
        countDownTimer?.cancel()
        countDownTimer = null
        val active = recording ?: return
        recording = null
        isRecording = false
        active.stop()
        binding.startButton.setBackgroundResource(R.drawable.bg_record_button_idle)
        lifecycleScope.launch { onVideoFinalized(skip) }
    }

    /** A back side is still to be recorded for the selected type. */
    fun checkBackSideRequired(): Boolean {
        val service = mainViewModel.currentServiceLiveData.value
        return service != "face" && service != "consent" &&
                mainViewModel.requestParams[mainViewModel.currentLanguage] == true && backProofName.isEmpty()
    }

    /** The recorded clips show in place of the camera. */
    fun finishVideoFinalized() {
        binding.setShowPreview(false)
    }

    suspend fun showBackSideAnimation() {
        binding.loadingAnimation.setAnimation("back_side_animation.json")
        binding.loadingAnimation.visibility = View.VISIBLE
        binding.loadingAnimation.playAnimation()
        delay(3000)
        binding.loadingAnimation.pauseAnimation()
        binding.loadingAnimation.visibility = View.GONE
    }

    fun changesVideoLayout() {
        ChangesVideoLayoutTask(this).run()
    }

    fun docAndAddressService() {
        binding.messageText.visibility = View.VISIBLE
        binding.counterText.visibility = View.VISIBLE
        SPUtils.setHeadingForDocumentSide(side, mainViewModel, binding.titleText, null, binding.counterText)
    }

    fun faceService() {
        binding.messageText.visibility = View.GONE
        binding.counterText.visibility = View.GONE
        binding.titleText.text = SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "1243")
    }

    fun consentService() {
        binding.messageText.visibility = View.GONE
        binding.counterText.visibility = View.GONE
        binding.titleText.text = SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "8302")
            .replace("{0}", SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "8301"))
    }

    /** Sets the camera box's dimension ratio. */
    fun setLayoutBias(view: View, ratio: String) {
        (view.layoutParams as ConstraintLayout.LayoutParams).apply {
            dimensionRatio = ratio
            view.layoutParams = this
        }
    }

    /** The preview's side text for the current side. */
    fun updateTitleText(textView: TextView) {
        SPUtils.setHeadingForDocumentSide(side, mainViewModel, textView)
    }

    fun selectDot(position: Int) {
        for (index in dots.indices) {
            val dot = dots[index] ?: continue
            BindingAdapter.setCustomTint(dot, if (index == position) AppColors.themeColor else AppColors.themeLightColor)
        }
    }

    fun onFlashClicked() {
        val camera = camera ?: return
        if (!camera.cameraInfo.hasFlashUnit()) return
        val torchOn = camera.cameraInfo.torchState.value != TorchState.OFF
        camera.cameraControl.enableTorch(!torchOn)
        binding.stopButton.setImageResource(if (torchOn) R.drawable.ic_flash_off else R.drawable.ic_flash_on)
    }

    /** The upload body: the clips as MP4 data URIs under the current service. */
    fun makeJsonObject(): JSONObject {
        val service = mainViewModel.currentServiceLiveData.value!!
        val prefix = SPUtils.getFilePrefix("record")
        val proof = JSONObject().put("proof", prefix + frontProofName)
        if (additionalProofName.isNotEmpty()) {
            proof.put("additional_proof", prefix + additionalProofName)
        }
        if (service != "consent" && service != "face" && !DataClass.isSdkCustomisation181Enable) {
            proof.put("country", mainViewModel.countryCode)
        }
        if (service != "face") proof.put("selected_type", mainViewModel.currentLanguage)
        proof.put("proof_upload_method", "Captured")
        val request = JSONObject().put(service, proof).put("proof_upload_method", "Captured")
        if (proof.has("additional_proof")) request.put("proof_upload_method_additional", "Captured")
        return request.put("initiated_source", SPUtils.initiatedSdkType())
            .put("initiated_source_version", SPUtils.initiatedSdkVersion())
            .put("request_id", mainViewModel.encryptedId)
            .put("source", "user")
    }

    override fun onDestroyView() {
        stopRecording(true)
        sliderAdapter.releaseVideo()
        snapHelper.attachToRecyclerView(null)
        cameraProvider?.unbindAll()
        super.onDestroyView()
    }
}
