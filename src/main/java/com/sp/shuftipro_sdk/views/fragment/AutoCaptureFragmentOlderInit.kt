/*
 * Sets up the auto-capture camera screen: init() binds the activity-shared MainViewModel and
 * AppColors into the layout, works out the face and document selection flags on an IO coroutine,
 * and starts a main-thread loading-text animation. It also registers the back-press callback and
 * the click handlers, and observes networkState, which enables controls and either shows a consent
 * error dialog or restarts the camera through a single tracked captureJob. In single-file mode it
 * also builds a horizontal snapping preview slider whose dot indicators follow the snapped page.
 * init() needs a live view lifecycle because it registers against viewLifecycleOwner, onDestroy()
 * stops the animation loop, and setMainViewSize() needs mainView to be assigned first.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.adapters.BindingAdapter
import com.sp.shuftipro_sdk.adapters.SliderAdapter
import com.sp.shuftipro_sdk.base.BaseFragment
import com.sp.shuftipro_sdk.databinding.FragmentAutoCaptureBinding
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.utilities.setSafeOnClickListener
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The log tag is derived from the fragment class and used by every log call in this file.
 */
private val TAG = SPUtils.getTag(AutoCaptureFragment::class.java)

class AutoCaptureFragment : BaseFragment() {

    // Inflated lazily on first access, so init() and applyViewColors() configure the same single
    // view tree whichever of them runs first.
    private val binding by lazy {
        FragmentAutoCaptureBinding.inflate(
            layoutInflater
        )
    }

    // Centralized shared local viewmodel.
    private val viewModel by lazy {
        // Scoped to the activity, so flags such as transactionStatusCompleted and
        // showConsentScreen are shared with the activity's other screens and outlive this
        // fragment.
        ViewModelProvider(requireActivity())[MainViewModel::class.java]
    }

    // The handler and runnable are kept as a pair so both init() and onDestroy() can remove a
    // pending animation callback.
    private var loadingHandler: Handler? = null
    private var loadingTextAnimator: Runnable? = null
    private lateinit var viewPager: RecyclerView
    private lateinit var sliderAdapter: SliderAdapter
    private lateinit var dotsLayout: LinearLayout
    // The same instance must be attached to the slider and queried in its scroll listener, because
    // findSnapView only works on the RecyclerView it was attached to.
    private val snapHelper = LinearSnapHelper()

    // Captured bitmaps from the screens.
    private var frontBitmap: Bitmap? = null
    private var backBitmap: Bitmap? = null
    private var faceBitmap: Bitmap? = null

    private var bestBitmap: Bitmap? = null
    private var croppedBitmap: Bitmap? = null
    private var imageStream: ByteArrayOutputStream? = null

    private var proofJson: JSONObject? = null

    // Determines camera is in ready state or not.
    private var isCameraReady = false

    private var reqResponse: JSONObject? = null

    // Holds the latest camera-restart coroutine; every restart cancels it first, so a newer
    // restart supersedes an older one.
    private var captureJob: Job? = null

    private lateinit var mainView: View

    // Back press callback.
    private val backPressCallBack = object : OnBackPressedCallback(true) {
        // The callback is created enabled, so it intercepts every back press until it disables
        // itself.
        override fun handleOnBackPressed() {
            SPUtils.printLog(TAG, "Back Press Detected")
            if (ActivityState.canAcceptUserInput) {
                // Disabling before re-dispatching is what lets the press reach the next enabled
                // callback or the activity default; if it stayed enabled, onBackPressed() would
                // call this same handler again.
                isEnabled = false
                requireActivity().apply {
                    onBackPressedDispatcher.onBackPressed()
                }
            } else {
                // While input is blocked, the press is consumed and dropped, so the screen cannot
                // be left mid-finalization.
                SPUtils.printLog(TAG, "Ignoring user input due to finalization in progress.")
            }
        }

    }

    private var flagText: TextView? = null
    private var autoCaptureTimerText: TextView? = null
    // Incremented on each camera restart in the non-consent branch of the network observer; it is
    // only written in this file.
    private var retryCount = 0
    private var imageBytes: ByteArray? = null
    private var isInitialized = false

    // Must run once the fragment view exists, since it registers against viewLifecycleOwner and
    // calls requireActivity(); the loading animation from an earlier call is removed before a new
    // one starts.
    fun init(isSingleFileCapture: Boolean) {

        // Setting divider click listener.
        binding.capturePreview.divider.setOnClickListener {
            onDividerClick(it)
        }

        // Initialize elements from viewpager owner layout.
        viewPager = binding.capturePreview.viewPager
        dotsLayout = binding.capturePreview.dotsLayout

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

        // The flags are assigned asynchronously on IO, so code that runs right after init() may
        // still see their previous values. Example: a requestJson without PROOF_REQUEST makes both
        // isFaceSelected and isDocSelected true.
        lifecycleScope.launch(Dispatchers.IO) {
            if (viewModel.isCameraAvailable) {
                // Setting proof request flags.
                isFaceSelected = viewModel.requestJson?.has(PROOF_REQUEST) == false || when {
                    viewModel.configObject?.showFaceScreen == true -> true
                    else -> viewModel.requestJson?.getJSObject(PROOF_REQUEST)?.has(Keys.FACE) == true
                }

                // The document flag is true when there is no proof request, when requestJson has a
                // DOCUMENT key, or when the proof request carries the manual-review key.
                isDocSelected = viewModel.requestJson?.has(PROOF_REQUEST) == false || when {
                    viewModel.requestJson?.has(DOCUMENT) == true -> true
                    else -> viewModel.requestJson?.getJSObject(PROOF_REQUEST)?.has(Keys.MANUAL_REVIEW_DOC) == true
                }
            }
        }
        // Setting up some necessary elements.
        isInitialized = true

        // Step 2: Prepare individual loading texts with fixed widths
        val loadingPhrase = SPUtils.fetchPhraseAgainstID(
            viewModel.serviceList,
            "3900"
        )
        // Every entry is the phrase plus five characters (dots then spaces), so the label width
        // stays constant: i=0 gives one dot and four spaces, i=1 two and three, i=2 three and two.
        val loadingTexts = Array(3) { i ->
            "$loadingPhrase${".".repeat(i + 1)}${" ".repeat(4 - i)}" // pad to same length
        }

        var index = 0

        // Remove existing callbacks
        loadingHandler?.let { loadingTextAnimator?.let { t -> it.removeCallbacks(t) } }

        val mainThreadHandler = Handler(
            Looper.getMainLooper()
        )
        this.loadingHandler = mainThreadHandler

        // Step 4: Create and start the animation runnable
        val animatorInstance = object : Runnable {
            override fun run() {
                // index only grows, and the modulo maps it to 0,1,2,0…; the runnable reposts
                // itself every 500 ms until its callbacks are removed.
                binding.tvModel.text = loadingTexts[index % loadingTexts.size]
                index++
                loadingHandler?.postDelayed(this, 500L)
            }
        }
        loadingTextAnimator = animatorInstance
        // Posted right away, so the first text shows without waiting 500 ms.
        mainThreadHandler.post(animatorInstance)

        SocketIOManager.currentScreen = "CameraScreen"
        setCameraLayout(isSingleFileCapture)

        // Binding the callback to viewLifecycleOwner removes it automatically when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressCallBack
        )

        binding.ivButtonCapture.setSafeOnClickListener(interval = 2000) {
            onBackPress()
        }

        binding.capturePreview.btnRetake.setSafeOnClickListener(interval = 2000) {
            // Every handler below returns early while ActivityState blocks user input.
            if (ActivityState.canAcceptUserInput.not()) return@setSafeOnClickListener
            SocketIOManager.sendDeviceStatus(SocketIOManager.REJECTED)
            binding.capturePreview.isReady = false
            binding.showSwitchCameraButton = false
            resetDetection()
            SPUtils.printLog(TAG, "hintTexts2 ${CameraScreen.hintTexts}")
            // Guards last(), which would throw on an empty list; only the final hint row has its
            // message cleared, and only that row is rebound.
            if (CameraScreen.hintTexts.isNotEmpty()) {
                CameraScreen.hintTexts.last().let { data ->
                    CameraScreen.hintTexts[CameraScreen.hintTexts.size - 1] =
                        data.copy(message = "")
                    CameraScreen.adapter?.notifyItemChanged(CameraScreen.hintTexts.size - 1)
                }
            }
            binding.tvSupportedType.visibility = View.VISIBLE
            binding.actionContent.visibility = View.GONE
            binding.dataClass = DataClass
            // Single-file mode restores the camera controls and reapplies camera params; the other
            // mode hides the slider and shows the capture layouts again.
            if (isSingleFileCapture) {
                binding.cameraControlLayout.visibility = View.VISIBLE
                binding.captureLayout.visibility = View.VISIBLE
                (requireActivity() as? VerificationFlowActivity)?.setCameraParams()
            } else {
                binding.capturePreview.viewPager.visibility = View.GONE
                binding.takeShotLayout.visibility = View.VISIBLE
                binding.faceMesh3204.visibility = View.VISIBLE
            }
            (requireActivity() as? VerificationFlowActivity)?.binding?.let {
                StateUtil.setupStatusBar(requireActivity(), it.root, AppColors)
            }
        }

        // Flash button.
        binding.ivButtonFlash.setSafeOnClickListener(interval = 0) {
            if (ActivityState.canAcceptUserInput.not()) return@setSafeOnClickListener
            try {
                val cameraInfo = mCamera?.cameraInfo
                // The toggle applies only on devices reporting a flash unit; otherwise the state
                // is left unchanged and a toast is shown.
                if (cameraInfo?.hasFlashUnit() == true) {
                    // The state flips first, so the button UI, the capture flash mode, the torch
                    // and the socket report all use the new value.
                    flashEnabled = !flashEnabled
                    updateFlashButtonUI(flashEnabled)

                    // Set flash mode based on the current state
                    imageCapture?.flashMode = if (flashEnabled) {
                        ImageCapture.FLASH_MODE_ON
                    } else {
                        ImageCapture.FLASH_MODE_OFF
                    }

                    // Apply torch mode to maintain consistent flash state
                    mCamera?.cameraControl?.enableTorch(flashEnabled)

                    SPUtils.printLog(TAG, "Flash is available: $flashEnabled")

                    // The new flash state is reported over the socket as 1 when on and 0 when off.
                    SocketIOManager.cameraFlashStatus(if (flashEnabled) 1 else 0)


                } else {
                    // Gracefully handle scenario where flash is unavailable
                    SPUtils.printLog(TAG, "Flash is not available on this device.")
                    SPUtils.showToast(requireActivity(), getString(R.string.oops))
                }
            } catch (e: Exception) {
                // Handle exceptions gracefully
                SPUtils.printLog(TAG, "Error while toggling flash: ${e.message}", e)
            }
        }

        binding.capturePreview.btnContinue.setSafeOnClickListener(interval = 1000) {
            if (ActivityState.canAcceptUserInput.not()) return@setSafeOnClickListener
            // Continue only acts while the preview slider is hidden.
            if (binding.capturePreview.viewPager.visibility == View.GONE) {
                onEnterTapped()
            }
        }

        binding.ivZoomBack.setSafeOnClickListener(interval = 1000) {

        }

        binding.ivGetHelp.setSafeOnClickListener(interval = 1000) {
            if (ActivityState.canAcceptUserInput.not()) return@setSafeOnClickListener
            // When help closes, the status bar is styled again, first for the activity root and
            // then for mainView.
            navigateToHelp(
                closeListener = {
                    (requireActivity() as? VerificationFlowActivity)?.binding?.let {
                        StateUtil.setupStatusBar(requireActivity(), it.root, AppColors)
                    }
                    StateUtil.setupStatusBar(requireActivity(), mainView, AppColors)
                },
                showFaceGuide = !isFaceScreen
            )
        }

        // Removing earlier observers stops repeated init() calls from stacking duplicate observers
        // on this lifecycle owner.
        viewModel.networkState.removeObservers(this)
        viewModel.networkState.observe(this) {
            SPUtils.printLog(TAG, "networkState $it, transactionStatusCompleted ${viewModel.transactionStatusCompleted}")
            hideProgress()
            // A null state counts as connected. Example: null enables the controls, shows them,
            // sends READY and then reaches the restart or consent logic; a non-null state with the
            // transaction not completed only hides and disables them.
            setDisabled(it == null)
            binding.showSwitchCameraButton = it == null
            binding.showCaptureButton = it == null
            binding.cameraControlLayout.visibility = if (it == null) {
                View.VISIBLE
            } else {
                View.GONE
            }
            if (it == null) {
                sendDeviceStatus(SocketIOManager.READY)
            }
            when {
                it == null || viewModel.transactionStatusCompleted -> {
                    try {
                        CameraScreen.getAdapter().apply {
                            hintTexts.clear()
                            notifyDataSetChanged()
                        }

                        // `it?.isEmpty() == true` needs a non-null empty value, so the
                        // multiple-message hint can only appear when the transaction is already
                        // completed, on a non-face screen, and with the key present.
                        if (isFaceScreen.not() && it?.isEmpty() == true && CollectionResource.key["multiple_message"] != null) {
                            notifyData(SPUtils.fetchPhraseAgainstID(DataClass.configObject?.SDK_LANGUAGES, CollectionResource.key["multiple_message"].toString()), status = FACE_INSIDE)
                        }
                    } catch (e: Exception) {
                        SPUtils.printLog(TAG, "Error occurred: ${e.message}")
                    }
                    // Show the consent failure dialog only when offline and the transaction isn't completed.
                    val shouldShowConsent = viewModel.showConsentScreen &&
                            !DeviceUtils.isNetworkAvailable(requireActivity()) &&
                            !viewModel.transactionStatusCompleted

                    if (shouldShowConsent) {
                        (requireActivity() as? VerificationFlowActivity)?.let { a ->
                            showConnectionErrorDialog(
                                activity = a,
                                alertMessage = a.getString(R.string.may_failed_connection_error_message),
                                alertTitle = a.getString(R.string.my_consent_failed_connection_error_label),
                                isConsentFailed = true,
                                showRetryButton = if (isDocScreen) {
                                    // On the document screen, retry is offered only when document
                                    // capture is disabled in the configuration; every other screen
                                    // always offers retry.
                                    viewModel.configObject?.documentConfiguration?.enableCapture == false
                                } else true
                            ) { res, status, alertMessage, configResponse ->
                                if (status == 2) {
                                    // Status 2 marks the flow as finished, so the consent screen
                                    // will not be shown again, and moves to the success screen.
                                    viewModel.transactionStatusCompleted = true
                                    viewModel.showConsentScreen = true
                                    viewModel.isNeverShowConsent = true
                                    viewModel.isDoCompletedCalled = true
                                    a.moveToSuccessFragment(
                                        resultStatus = status,
                                        shouldHideToolbar = true,
                                        shouldCheckDeviceClearance = true
                                    )
                                } else {
                                    // Any other status clears the completion and consent flags and
                                    // restarts the camera like the default branch.
                                    viewModel.transactionStatusCompleted = false
                                    viewModel.showConsentScreen = false
                                    captureJob?.cancel()
                                    captureJob = null
                                    captureJob = lifecycleScope.launch(Dispatchers.IO) {
                                        try {
                                            cameraController?.unbindAll()
                                            startCamera()
                                        } catch (e: Exception) {
                                            SPUtils.printLog(TAG, "Error occurred: ${e.message}")
                                            // Toasts need the main thread, so the error is
                                            // reported there after the IO failure.
                                            withContext(Dispatchers.Main) {
                                                SPUtils.showToast(requireActivity(), "Initialization error")
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Default branch: count the retry, clear completion, cancel any earlier
                        // restart, then unbind and start the camera again on IO.
                        retryCount++
                        viewModel.transactionStatusCompleted = false
                        captureJob?.cancel()
                        captureJob = null
                        captureJob = lifecycleScope.launch(Dispatchers.IO) {
                            try {
                                cameraController?.unbindAll()
                                startCamera()
                            } catch (e: Exception) {
                                SPUtils.printLog(TAG, "Error occurred: ${e.message}")
                                withContext(Dispatchers.Main) {
                                    SPUtils.showToast(requireActivity(), "Initialization error")
                                }
                            }
                        }
                    }
                }
            }
        }

        // The chevron drawables are shown only where the user can change the value: the country
        // when the request did not send one, and the type when it is not fixed.
        SPUtils.showHideDrawables(binding.tvFlag, !DataClass.isUserSentCountryInRequestObject())
        SPUtils.showHideDrawables(binding.tvSupportedType, !viewModel.isSupportedTypeFixed)

        // "#" in the permission text is replaced by a side word: both front and back selected
        // gives "front", back only gives "back", and neither gives "face"; the flag passes false
        // and the supported-type chip passes true.
        binding.tvFlag.setSafeOnClickListener(interval = 1000) {
            moveToSettings(
                CollectionResource.key["allow_permission"].toString().replace("#", when {
                    isFrontSelected && isBackSelected -> "front"
                    isFrontSelected -> "front"
                    isBackSelected -> "back"
                    else -> "face"
                }),
                false
            )
        }

        binding.tvSupportedType.setSafeOnClickListener(interval = 1000) {
            moveToSettings(
                CollectionResource.key["allow_permission"].toString().replace("#", when {
                    isFaceSelected && isDocSelected -> "front"
                    isFaceSelected -> "front"
                    isDocSelected -> "back"
                    else -> "face"
                }),
                true
            )
        }

        // sliderAdapter is lateinit and is set only in this branch, so it must not be read in
        // multi-file mode.
        if (isSingleFileCapture) {
            // Horizontal preview slider with snapping pages.
            viewPager.layoutManager =
                LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
            sliderAdapter = SliderAdapter(
                requireActivity(),
                SPUtils.fetchPhraseAgainstID(viewModel.serviceList, "3525")
            ) {
            }
            viewPager.adapter = sliderAdapter
            snapHelper.attachToRecyclerView(viewPager)
            viewPager.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Dots are updated only once scrolling settles; when no page is snapped, the
                    // method returns and nothing changes.
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                    val layoutManager = recyclerView.layoutManager ?: return
                    val snapView = snapHelper.findSnapView(layoutManager) ?: return
                    val position = layoutManager.getPosition(snapView)
                    // Highlights the dot of the snapped page.
                    for (i in 0 until dotsLayout.childCount) {
                        dotsLayout.getChildAt(i).isSelected = i == position
                    }
                }
            })
        }

    }

    override fun onDestroy() {
        // Without this, the self-reposting runnable keeps running and holding binding after the
        // fragment is destroyed.
        loadingHandler?.let { h -> loadingTextAnimator?.let { t -> h.removeCallbacks(t) } }
        loadingTextAnimator = null
        super.onDestroy()
    }

    // Applies white backgrounds and black text and drawable tints to the model, flag and
    // supported-type views; calling it before init() still works because binding inflates on first
    // access.
    fun applyViewColors() {
        BindingAdapter.setCustomBackGround(
            binding.tvModel,
            AppColors.colorWhite,
            AppColors.colorWhite,
            20f
        )
        BindingAdapter.setCustomTextColor(binding.tvFlag, AppColors.colorBlack)
        BindingAdapter.setCustomDrawableTint(binding.tvFlag, AppColors.colorBlack)
        BindingAdapter.setCustomTextColor(binding.tvSupportedType, AppColors.colorBlack)
        BindingAdapter.setCustomDrawableTint(binding.tvSupportedType, AppColors.colorBlack)
        binding.tvFlag.background = AppColors.createRoundedRectangleDrawable(
            AppColors.colorWhite,
            AppColors.colorWhite,
            null
        )
        binding.tvSupportedType.background = AppColors.createRoundedRectangleDrawable(
            AppColors.colorWhite,
            AppColors.colorWhite,
            null
        )
        // The model label text colour comes from a fixed color resource rather than from
        // AppColors.
        binding.tvModel.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.b
            )
        )
    }

    // Edits the existing layout params and assigns them back, which makes the view lay itself out
    // again; mainView must already be assigned, or the lateinit access throws.
    fun setMainViewSize(width: Int, height: Int) {
        mainView.layoutParams = mainView.layoutParams.apply {
            this.width = width
            this.height = height
        }
    }
}
