/*
 * Runs the proof upload screen: the user picks an image, PDF or video for the front side and, when
 * the selected type needs it, the back side, sees it previewed, and sends it with the upload
 * button. onCreateView fills in currentLanguage when it is empty, then setupScreen sizes and wires
 * the two containers, updateUi picks the mode and texts, and setupClickListeners wires the
 * buttons. A container tap records the side in UploadViewModel.side and selectedSide, pickFile
 * opens a picker, and pickerLauncher passes the chosen URI to ResultLauncherTask; previewImage or
 * previewVideo store the file's Base64 in frontProof or backProof according to selectedSide.
 * showUploadButton reveals the button once the needed sides are filled, and makeJsonObject builds
 * the request given to MainViewModel.uploadService. The views are crossed: backContainer holds the
 * front side and frontContainer holds the back side.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Base64
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.base.BaseFragment
import com.sp.shuftipro_sdk.databinding.FragmentProofUploadBinding
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.utilities.VideoPlayerView
import com.sp.shuftipro_sdk.utilities.setSafeOnClickListener
import com.sp.shuftipro_sdk.viewModels.MainViewModel
import com.sp.shuftipro_sdk.viewModels.UploadViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File

/**
 * The simple class name serves both as the screen name returned by getScreenName and as the tag
 * for every SPUtils.printLog call in this file.
 */
private val TAG: String = UploadFragment::class.java.simpleName

/**
 * Most state lives in fields shared by the click handlers, the picker callback and the preview
 * methods, so the order in which these run decides what is uploaded. Anything that dereferences
 * binding with !! may only run between onCreateView and onDestroyView.
 */
class UploadFragment : BaseFragment() {
    /**
     * Also used as the log tag in the verification response observer registered in onCreateView.
     */
    override fun getScreenName(): String {
        return TAG
    }

    /**
     * Scoped to the activity, so the service, selected type, request parameters and counters are
     * shared with the other screens of the flow. The lazy delegate calls requireActivity on first
     * access, which throws if the fragment is not yet attached.
     */
    internal val mainViewModel by lazy {
        ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
    }

    /**
     * Scoped to this fragment; it holds side, mode, frontProof and backProof, and onDestroyView
     * clears it, so the picked proofs do not outlive the view.
     */
    internal val uploadViewModel by lazy {
        ViewModelProvider(this).get(UploadViewModel::class.java)
    }

    /**
     * pickFile puts one of these values into the picker intent's "requestCode" extra, by mode: 200
     * for image_only, 265 for video_only and 266 for any. Results come back through
     * pickerLauncher, whose callback reads only the result code and the data URI.
     */
    private val requestCodeAny = 266
    private val requestCodeImage = 200
    private val requestCodeVideo = 265
    /**
     * An empty string means the side does not hold a video. previewImage resets the path to empty,
     * and onResume and hideZoomView restart a side's preview only when its path is non-empty.
     */
    internal var frontVideoPath: String = ""
    internal var backVideoPath: String = ""

    /**
     * These hold the picked file's extension as a String, or null until that side is picked.
     * makeJsonObject calls toString on them, so an unpicked side yields "null" as input to
     * SPUtils.getFilePrefix.
     */
    internal var frontImage: Any? = null
    internal var backImage: Any? = null
    /**
     * Bitmaps shown in the enlarged zoom view. previewImage sets them, previewVideo leaves them as
     * they were, and onDestroyView recycles them.
     */
    internal var frontBitmap: Bitmap? = null
    internal var backBitmap: Bitmap? = null
    private var proofJson: JSONObject? = null
    private var requestJson: JSONObject? = null
    /**
     * Recycled and cleared together with the two side bitmaps when the view or fragment is torn
     * down.
     */
    internal var extraBitmap: Bitmap? = null
    /**
     * Non-null only from inflation in onCreateView until onDestroyView sets it to null. Coroutine
     * code reads it with ?. or a local null check, because it can resume after the view is gone.
     */
    private var binding: FragmentProofUploadBinding? = null
    /**
     * 1 for the front side and 2 for the back side, set before pickFile runs. The value is 0
     * before any pick. previewImage and previewVideo treat any value other than 2 as the front
     * side.
     */
    internal var selectedSide = 0
    /**
     * setupScreen sets this once from needsBackSide. showUploadButton uses it to decide whether
     * the back proof is required, and updateUi uses it to choose the status phrase.
     */
    internal var backSideNeeded: Boolean = false
    /**
     * Registered while the fragment is constructed, as the Activity Result API requires before the
     * fragment reaches STARTED. Cancelled picks and results without a URI are ignored, so the side
     * keeps whatever it held before.
     */
    private val pickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // data.data is the content URI returned by the picker. The launched coroutine is
                // tied to the fragment's lifecycle, so it is cancelled with the fragment.
                result?.data?.data?.let { uri ->
                    lifecycleScope.launch {
                        // Copy the picked content locally, check it, then preview it as a video or an image
                        ResultLauncherTask(this@UploadFragment, uri).run()
                    }
                }
            }
        }

    /**
     * Non-null view of binding; it throws if read outside the view's lifetime. The back press
     * callback reads it only while the callback is registered, which is while the view exists.
     */
    internal val uploadBinding: FragmentProofUploadBinding
        get() = binding!!

    /**
     * The file check runs on the IO dispatcher and only the player call switches to Main. A path
     * that does not exist, including an empty one, leaves the view untouched without any message.
     */
    fun playVideo(path: String, videoView: VideoPlayerView) {
        lifecycleScope.launch(Dispatchers.IO) {
            val videoFile = File(path)
            if (videoFile.exists()) {
                withContext(Dispatchers.Main) {
                    videoView.setVideoPath(videoFile.absolutePath)
                }
            }
        }
    }

    /**
     * True only when the service is neither face nor consent, requestParams maps the selected type
     * (currentLanguage) to exactly true, and no back proof is stored yet. Example: service
     * "document", type "id_card", requestParams["id_card"] == true and backProof null gives true;
     * once a back file is stored it gives false. A missing key gives false.
     */
    fun needsBackSide(): Boolean {
        return (getMainViewModel().currentServiceLiveData.value != "face" && getMainViewModel().currentServiceLiveData.value != "consent" && getMainViewModel().requestParams[getMainViewModel().currentLanguage] == true && getUploadViewModel().backProof.isNullOrEmpty())
    }

    /**
     * The same test as needsBackSide without the backProof condition, so the answer does not
     * change once a back file has been picked; updateUi uses it to decide whether the address
     * container's message shows.
     */
    internal fun checkBackSideRequiredForSupportedType(): Boolean {
        return getMainViewModel().currentServiceLiveData.value != "face" && getMainViewModel().currentServiceLiveData.value != "consent" && getMainViewModel().requestParams[getMainViewModel().currentLanguage] == true
    }

    /**
     * Must run after setupScreen and updateUi. The upload button sends whatever makeJsonObject
     * builds at tap time, and its 2000 ms guard keeps a double tap from sending twice.
     */
    fun setupClickListeners() {
        binding!!.btnUpload.setSafeOnClickListener(2000) {
            getMainViewModel().uploadService(getMainViewModel().authorizationHeader, makeJsonObject(), getMainViewModel().counterLiveData)
        }
        binding!!.ivZoomBack.setSafeOnClickListener(1000) {
            hideZoomView()
        }
        // Offers capture with the camera instead of a file. The destination depends on
        // UploadViewModel.mode, which updateUi set.
        binding!!.manualCapture.setSafeOnClickListener(1000) {
            // Only "video_only" leads to video recording; "image_only", "any" or any other mode
            // opens auto capture.
            val destination = if (getUploadViewModel().mode == "video_only") {
                R.id.fragment_video_record
            } else {
                R.id.fragment_auto_capture
            }
            findNavController().navigate(destination)
        }
        // The flag's drawable shows only when the request did not already name a country, matching
        // showCountryDialog, which opens only in that case.
        SPUtils.showHideDrawables(
            binding!!.tvFlag, !DataClass.isUserSentCountryInRequestObject
        )
        // The supported type drawable hides while a proof retry is requested, matching the guard
        // in the click handler below.
        SPUtils.showHideDrawables(binding!!.tvSupportedType, !getMainViewModel().proofRetryRequested)
        binding!!.tvFlag.setOnClickListener { showCountryDialog(it) }

        binding!!.tvSupportedType.setSafeOnClickListener(1000) {
            // The document type can only be changed when no retry was requested
            if (!getMainViewModel().proofRetryRequested) {
                SupportedTypesClickListener(this).invoke(it)
            }
        }
    }

    fun getMainViewModel(): MainViewModel {
        return mainViewModel
    }

    fun getUploadViewModel(): UploadViewModel {
        return uploadViewModel
    }

    /**
     * Must run before updateUi, which reads backSideNeeded. It sizes both containers, sets their
     * texts, wires the side pickers and decides whether the back side container shows.
     */
    fun setupScreen() {
        binding!!.isEnabled = true
        binding!!.backContainer.viewModel = mainViewModel
        binding!!.backContainer.colors = AppColors
        binding!!.frontContainer.viewModel = mainViewModel
        binding!!.frontContainer.colors = AppColors
        // On API 30 and later the usable height is the window bounds minus the system bar insets,
        // counted even while the bars are hidden; earlier versions use the default display's
        // heightPixels.
        val screenHeightPx = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = requireActivity().windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets
                .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            val usableHeightPx =
                windowMetrics.bounds.height() - insets.top - insets.bottom
            usableHeightPx
        } else {
            val displayMetrics = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.heightPixels
        }
        // Each container gets a quarter of that height, truncated. Example: bounds 2400 px, top
        // inset 100 and bottom inset 50 give 2250 usable px, so each container is 562 px tall.
        val height = (screenHeightPx * 0.25).toInt()
        binding!!.backContainer.containerLayout.layoutParams.height = height
        binding!!.frontContainer.containerLayout.layoutParams.height = height
        binding!!.backContainer.containerLayout.requestLayout()
        binding!!.frontContainer.containerLayout.requestLayout()

        // Phrases are looked up by ID in the serviceList held by MainViewModel.
        binding!!.backContainer.messageText.text =
            SPUtils.fetchPhraseAgainstID(getMainViewModel().serviceList, "7383")
        binding!!.frontContainer.messageText.text =
            SPUtils.fetchPhraseAgainstID(getMainViewModel().serviceList, "7384")
        binding!!.backContainer.showDottedBorder = true
        binding!!.frontContainer.showDottedBorder = true

        // Dispatchers.Main queues the block rather than running it inline, so the sheet is shown
        // after onCreateView has returned.
        lifecycleScope.launch(Dispatchers.Main) {
            // Show the upload guidelines when the screen opens
            initializeInstructionBottomSheet(true)
        }
        // Panel and left icon do the same thing on each container. Taps on backContainer pick the
        // front side and taps on frontContainer pick the back side.
        binding!!.backContainer.leftPanel.setOnClickListener { selectFrontSide(it) }
        binding!!.backContainer.leftIcon.setOnClickListener { selectFrontSideAgain(it) }
        binding!!.frontContainer.leftPanel.setOnClickListener { selectBackSide(it) }
        binding!!.frontContainer.leftIcon.setOnClickListener { selectBackSideAgain(it) }
        // Tapping the preview frame reopens the instructions with IS_FIRST_TIME set to false.
        binding!!.previewFrame.setOnClickListener { showInstructionSheet(it) }
        // Decided once at setup. If the back side is not needed, frontContainer stays GONE, and
        // makeJsonObject then leaves out additional_proof even if a back proof is stored.
        if (needsBackSide()) {
            binding!!.frontContainer.mainContainer.visibility = View.VISIBLE
            backSideNeeded = true
        } else {
            backSideNeeded = false
            binding!!.frontContainer.mainContainer.visibility = View.GONE
        }
        setupPreviewListeners()
    }

    /**
     * Resets the upload flags, derives the request mode, stores it in UploadViewModel.mode, then
     * chooses the status text, icons and visibility by service and selected type. It reads
     * backSideNeeded, so setupScreen must run first.
     */
    fun updateUi() {
        // The three upload flags are cleared first so that exactly one of them is set below for a
        // known mode. Any other mode leaves all three false.
        getMainViewModel().showLoading()
        binding!!.isImageUpload = false
        binding!!.isVideoUpload = false
        binding!!.isDocUpload = false
        binding!!.isLoading = true
        binding!!.isEnabled = true
        binding!!.executePendingBindings()
        // The expected mode values are "any", "image_only" and "video_only". The !! throws if the
        // current service is null.
        val requestMode = SPUtils.getServiceLevelModeStatus(
            getMainViewModel().pendingSteps,
            getMainViewModel().currentServiceLiveData.value!!,
            getMainViewModel().request
        )
        // s holds the first status result; it is compared with "1" below to decide whether manual
        // capture shows for address.
        val s = SPUtils.getServiceLevelStatus(
            true,
            getMainViewModel().pendingSteps,
            getMainViewModel().currentServiceLiveData.value!!,
            getMainViewModel().request
        )
        SPUtils.getServiceLevelStatus(
            false,
            getMainViewModel().pendingSteps,
            getMainViewModel().currentServiceLiveData.value!!,
            getMainViewModel().request
        )
        // Stored so the manual capture handler and the status text choice below read the same
        // mode.
        getUploadViewModel().mode = requestMode
        when {
            // Address only: manual capture is labelled by mode and made visible when s is "1" and
            // the mode is not "any". Otherwise it keeps the visibility the layout gave it.
            getMainViewModel().currentServiceLiveData.value == "address" -> {
                if (requestMode == "image_only") {
                    binding!!.manualCapture.text =
                        SPUtils.fetchPhraseAgainstID(getMainViewModel().serviceList, "23")
                }
                if (requestMode == "video_only") {
                    binding!!.manualCapture.text =
                        SPUtils.fetchPhraseAgainstID(getMainViewModel().serviceList, "1521")
                }
                // flowReset is cleared only on the address path.
                getMainViewModel().flowReset = false
                if (s == "1" && requestMode != "any") {
                    binding!!.manualCapture.visibility = View.VISIBLE
                }
            }
        }
        when (requestMode) {
            "any" -> {
                binding!!.isDocUpload = true
            }

            "image_only" -> {
                binding!!.isImageUpload = true
            }

            "video_only" -> {
                binding!!.isVideoUpload = true
            }
        }
        // Holds SPUtils.getTranslationFromText for the selected type. It fills the " {1}"
        // placeholders below and is later shown in tvSupportedType.
        var remainingRetries =
            SPUtils.getTranslationFromText(getMainViewModel().currentLanguage, getMainViewModel().serviceList)
        val responseData = getMainViewModel().verificationData.data
        val consentData = responseData?.pendingSteps?.let {
            SPUtils.checkIsObject(it)
        }?.consentView?.dataToShow
        val consentName = SPUtils.fetchPhraseAgainstID(getMainViewModel().serviceList, "8301")
        // Priority order: consent, then face, then the passport type, then side-based phrases for
        // other types. Each branch yields three variants; the mode picks which one is shown.
        val (message, message1, errorMessage) = when {
            getMainViewModel().currentServiceLiveData.value == "consent" -> {
                // Each consent variant has {0} replaced by the consent name and gets an HTML line
                // break plus a line in the theme colour showing the consent data. Html.fromHtml
                // renders this markup below.
                Triple(
                    SPUtils.fetchPhraseAgainstID(
                        getMainViewModel().serviceList,
                        "8302"
                    ).replace("{0}", consentName) + "<br>" + "<font color=\"${DataClass.configObject.themeColor}\">${
                        SPUtils.fetchPhraseAgainstID(
                            getMainViewModel().serviceList, "1547"
                        )
                    }: ${consentData}</font>", SPUtils.fetchPhraseAgainstID(
                        getMainViewModel().serviceList, "2529"
                    ).replace("{0}", consentName) + "<br>" + "<font color=\"${DataClass.configObject.themeColor}\">${
                        SPUtils.fetchPhraseAgainstID(
                            getMainViewModel().serviceList, "1547"
                        )
                    }: ${consentData}</font>", SPUtils.fetchPhraseAgainstID(
                        getMainViewModel().serviceList, "8303"
                    ).replace("{0}", consentName) + "<br>" + "<font color=\"${DataClass.configObject.themeColor}\">${
                        SPUtils.fetchPhraseAgainstID(
                            getMainViewModel().serviceList, "1547"
                        )
                    }: ${consentData}</font>"
                )
            }

            getMainViewModel().currentServiceLiveData.value == "face" -> {
                Triple(
                    SPUtils.fetchPhraseAgainstID(
                        getMainViewModel().serviceList, "1243"
                    ), SPUtils.fetchPhraseAgainstID(
                        getMainViewModel().serviceList, "1410"
                    ), SPUtils.fetchPhraseAgainstID(
                        getMainViewModel().serviceList, "1244"
                    )
                )
            }

            // currentLanguage holds the selected document type, such as "passport" or "id_card",
            // and is not a display language.
            getMainViewModel().currentLanguage == "passport" -> {
                Triple(
                    SPUtils.fetchPhraseAgainstID(
                        getMainViewModel().serviceList, "1417"
                    ), SPUtils.fetchPhraseAgainstID(
                        getMainViewModel().serviceList, "1425"
                    ), SPUtils.fetchPhraseAgainstID(
                        getMainViewModel().serviceList, "1422"
                    )
                )
            }

            else -> {
                // The front side and any other side value select different phrase IDs. The
                // replacement targets " {1}" with its leading space. Example: "Upload {0} {1}"
                // with sessionValue X and count 2 becomes "Upload X 2", while "{1}" without a
                // leading space stays unreplaced.
                val proofConst = getUploadViewModel().side == "FRONT_SIDE"
                val messageId = if (proofConst) "1166" else "1167"
                val messageId1 = if (proofConst) "1391" else "1392"
                val errorMessageId = if (proofConst) "1176" else "1177"
                Triple(
                    SPUtils.fetchPhraseAgainstID(
                        getMainViewModel().serviceList, messageId
                    ).replace("{0}", getMainViewModel().sessionValue)
                        .replace(" " + "{1}", remainingRetries),
                    SPUtils.fetchPhraseAgainstID(
                        getMainViewModel().serviceList, messageId1
                    ).replace("{0}", getMainViewModel().sessionValue)
                        .replace(" " + "{1}", remainingRetries),
                    SPUtils.fetchPhraseAgainstID(
                        getMainViewModel().serviceList, errorMessageId
                    ).replace("{0}", getMainViewModel().sessionValue)
                        .replace(" " + "{1}", remainingRetries)
                )
            }
        }

        // Matched with contains, so image_only shows message, video_only shows errorMessage, and
        // "any" or any other mode shows message1.
        val (key, value2) = when {
            getUploadViewModel().mode.contains("image_only") -> {
                Pair("1450", message)
            }

            getUploadViewModel().mode.contains("video_only") -> {
                Pair("1451", errorMessage)
            }

            else -> {
                Pair("1655", message1)
            }
        }

        // fromHtml is needed for the consent variants, which carry a line break and a font colour
        // tag.
        binding!!.statusText.text = (Html.fromHtml(value2))

        // For address, the status is replaced by a side-specific phrase, overriding the text set
        // just above.
        if (getMainViewModel().currentServiceLiveData.value == "address") {
            if (getUploadViewModel().side == "FRONT_SIDE") {
                binding!!.statusText.text = SPUtils.fetchPhraseAgainstID(
                    getMainViewModel().serviceList, "2979"
                )
            } else {
                binding!!.statusText.text = SPUtils.fetchPhraseAgainstID(
                    getMainViewModel().serviceList, "2980"
                )
            }
        }
        // Manual capture applies to the front side only, so it is hidden while the back side is
        // active.
        if (getUploadViewModel().side == "BACK_SIDE") {
            binding!!.manualCapture.visibility = View.GONE
        }
        // Recomputed with the same arguments as before, then shown as the supported type label.
        remainingRetries = SPUtils.getTranslationFromText(
            getMainViewModel().currentLanguage, getMainViewModel().serviceList
        )

        binding!!.statusText.visibility = View.VISIBLE
        binding!!.tvSupportedType.text = remainingRetries

        // The phrase differs depending on whether a back side is needed for this type.
        val backSide = if (backSideNeeded) {
            SPUtils.fetchPhraseAgainstID(
                getMainViewModel().serviceList, "7382"
            )
        } else {
            SPUtils.fetchPhraseAgainstID(
                getMainViewModel().serviceList, "1110"
            )
        }
        // For document services the status is overwritten again: passport uses needsBackSide,
        // evaluated now against the currently stored back proof, and other types use the backSide
        // phrase.
        if (getMainViewModel().currentServiceLiveData.value == "document" || getMainViewModel().currentServiceLiveData.value == "document_two") {
            if (getMainViewModel().currentLanguage == "passport") {
                val passportTitle = SPUtils.fetchPhraseAgainstID(
                    getMainViewModel().serviceList, "3461"
                )
                val passportMessage = SPUtils.fetchPhraseAgainstID(
                    getMainViewModel().serviceList, "7394"
                )
                SPUtils.printLog(TAG, "backSide " + getMainViewModel().requestParams)
                if (needsBackSide()) {
                    binding!!.statusText.text = passportMessage
                } else {
                    binding!!.statusText.text = passportTitle
                }
            } else {
                binding!!.statusText.text = backSide
            }
        }
        // Per-service layout. Services not listed here keep the visibility set above.
        when (getMainViewModel().currentServiceLiveData.value) {
            "face" -> {
                // INVISIBLE keeps the button row's space in the layout while isClickable false
                // stops taps on the row itself.
                binding!!.buttonRow.visibility = View.INVISIBLE
                binding!!.buttonRow.isClickable = false
                binding!!.backContainer.rightIcon.setImageResource(R.drawable.ic_upload_face)
                binding!!.backContainer.messageText.text =
                    SPUtils.fetchPhraseAgainstID(getMainViewModel().serviceList, "7388")
            }

            "consent" -> {
                binding!!.backContainer.messageText.visibility = View.GONE
                binding!!.buttonRow.visibility = View.VISIBLE
                binding!!.buttonRow.isClickable = true
                binding!!.tvFlag.visibility = View.GONE
                binding!!.backContainer.messageText.text =
                    SPUtils.fetchPhraseAgainstID(getMainViewModel().serviceList, "7395")

                // Only handwritten and printed set a consent icon; any other type keeps the
                // layout's icon.
                when (getMainViewModel().currentLanguage) {
                    "handwritten" -> {
                        binding!!.backContainer.rightIcon.setImageResource(R.drawable.ic_upload_consent_handwritten)
                    }

                    "printed" -> {
                        binding!!.backContainer.rightIcon.setImageResource(R.drawable.ic_upload_consent_printed)
                    }
                }
            }

            "document", "document_two", "address" -> {
                binding!!.buttonRow.visibility = View.VISIBLE
                binding!!.buttonRow.isClickable = true
                // An address type without a back side hides the front container's message; in
                // every other listed case it shows.
                if (getMainViewModel().currentServiceLiveData.value == "address" && !checkBackSideRequiredForSupportedType()) {
                    binding!!.backContainer.messageText.visibility = View.GONE
                } else {
                    binding!!.backContainer.messageText.visibility = View.VISIBLE
                }
                // Passport sets only the front container's icon and both message texts; the other
                // listed types set icons for both containers, and card types also set messages.
                when (getMainViewModel().currentLanguage) {
                    "passport" -> {
                        binding!!.backContainer.rightIcon.setImageResource(R.drawable.ic_upload_passport)
                        binding!!.backContainer.messageText.text =
                            SPUtils.fetchPhraseAgainstID(getMainViewModel().serviceList, "7389")
                        binding!!.frontContainer.messageText.text =
                            SPUtils.fetchPhraseAgainstID(getMainViewModel().serviceList, "3568")
                    }

                    "id_card" -> {
                        binding!!.backContainer.rightIcon.setImageResource(R.drawable.ic_upload_id_card_front)
                        binding!!.frontContainer.rightIcon.setImageResource(R.drawable.ic_upload_id_card_back)
                    }

                    "credit_or_debit_card" -> {
                        binding!!.backContainer.rightIcon.setImageResource(R.drawable.ic_upload_card_front)
                        binding!!.frontContainer.rightIcon.setImageResource(R.drawable.ic_upload_card_back)
                        binding!!.backContainer.messageText.text =
                            SPUtils.fetchPhraseAgainstID(getMainViewModel().serviceList, "8274")
                        binding!!.frontContainer.messageText.text =
                            SPUtils.fetchPhraseAgainstID(getMainViewModel().serviceList, "8234")
                    }

                    "driving_license" -> {
                        binding!!.backContainer.rightIcon.setImageResource(R.drawable.ic_upload_driving_license_front)
                        binding!!.frontContainer.rightIcon.setImageResource(R.drawable.ic_upload_driving_license_back)
                    }

                    else -> {
                        binding!!.backContainer.rightIcon.setImageResource(R.drawable.ic_upload_document_front)
                        binding!!.frontContainer.rightIcon.setImageResource(R.drawable.ic_upload_document_back)
                    }
                }

                // Document services end with the status hidden, overriding the texts chosen
                // earlier for them, while address keeps it visible.
                binding!!.statusText.visibility =
                    if (getMainViewModel().currentServiceLiveData.value == "document_two" || getMainViewModel().currentServiceLiveData.value == "document") View.GONE
                    else View.VISIBLE
                // When customisation 181 is on, the country flag is hidden; makeJsonObject also
                // leaves out country in that case.
                if (DataClass.isSdkCustomisation181Enable) {
                    binding!!.tvFlag.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Image taps open the zoom view with that side's bitmap. Video taps play that side's file in
     * the large shared videoPreview.
     */
    fun setupPreviewListeners() {
        binding!!.backContainer.previewImage.setOnClickListener { showFrontZoom(it) }
        binding!!.frontContainer.previewImage.setOnClickListener { showBackZoom(it) }

        binding!!.backContainer.videoPreview.setOnClickListener { playMainVideo(it) }
        binding!!.frontContainer.videoPreview.setOnClickListener { playAdditionalVideo(it) }
    }

    /**
     * Sets side and selectedSide before pickFile so the result is filed under the front side. The
     * view argument is not read.
     */
    private fun selectFrontSide(view: View) {
        getUploadViewModel().side = "FRONT_SIDE"
        selectedSide = 1
        pickFile()
    }

    private fun selectFrontSideAgain(view: View) {
        getUploadViewModel().side = "FRONT_SIDE"
        selectedSide = 1
        pickFile()
    }


    /**
     * Same as the front selectors, but files the result under the back side.
     */
    private fun selectBackSide(view: View) {
        getUploadViewModel().side = "BACK_SIDE"
        selectedSide = 2
        pickFile()
    }

    private fun selectBackSideAgain(view: View) {
        getUploadViewModel().side = "BACK_SIDE"
        selectedSide = 2
        pickFile()
    }

    /**
     * Same as initializeInstructionBottomSheet(false); the start and dismiss listeners are no-ops.
     */
    private fun showInstructionSheet(view: View) {
        val bottomSheet = BottomSheetInstructionDialogFragment()
        val bundle = Bundle().apply {
            putBoolean("GUIDE_LINE_TYPE", false)
            putBoolean("IS_FIRST_TIME", false)
        }
        bottomSheet.arguments = bundle
        bottomSheet.show(parentFragmentManager, "InstructionBottomSheet")
        bottomSheet.onStartListener = { }
        bottomSheet.onDismissListener = { }
    }

    /**
     * setupScreen passes true on first display; the flag travels to the sheet as IS_FIRST_TIME
     * with GUIDE_LINE_TYPE false.
     */
    internal fun initializeInstructionBottomSheet(isFirstTime: Boolean) {
        val bottomSheet = BottomSheetInstructionDialogFragment()
        val bundle = Bundle().apply {
            putBoolean("GUIDE_LINE_TYPE", false)
            putBoolean("IS_FIRST_TIME", isFirstTime)
        }
        bottomSheet.arguments = bundle
        bottomSheet.show(parentFragmentManager, "InstructionBottomSheet")
        bottomSheet.onStartListener = { }
        bottomSheet.onDismissListener = { }
    }

    /**
     * All three players are released first so only the large preview plays. isEnabled false marks
     * the enlarged state, which the back press callback and onResume check.
     */
    private fun playAdditionalVideo(view: View) {
        binding!!.backContainer.videoPreview.releasePlayer()
        binding!!.frontContainer.videoPreview.releasePlayer()
        binding!!.videoPreview.releasePlayer()
        playVideo(backVideoPath, binding!!.videoPreview)
        binding!!.isEnabled = false
        getMainViewModel().hideLoading()
        binding!!.isLoading = false
    }

    /**
     * isEnabled false marks the enlarged state, so a back press calls hideZoomView. If the front
     * side holds a video, frontBitmap keeps whatever bitmap it held before.
     */
    private fun showFrontZoom(view: View) {
        binding!!.isEnabled = false
        getMainViewModel().hideLoading()
        binding!!.isLoading = true
        binding!!.zoomView.setImageBitmap(frontBitmap)
        binding!!.zoomView.show(requireActivity())
    }

    /**
     * Same as showFrontZoom but shows backBitmap, the back side's picked image.
     */
    private fun showBackZoom(view: View) {
        binding!!.isEnabled = false
        getMainViewModel().hideLoading()
        binding!!.isLoading = true
        binding!!.zoomView.setImageBitmap(backBitmap)
        binding!!.zoomView.show(requireActivity())
    }

    /**
     * Same as playAdditionalVideo but plays the front side's video.
     */
    private fun playMainVideo(view: View) {
        binding!!.backContainer.videoPreview.releasePlayer()
        binding!!.frontContainer.videoPreview.releasePlayer()
        binding!!.videoPreview.releasePlayer()
        playVideo(frontVideoPath, binding!!.videoPreview)
        binding!!.isEnabled = false
        getMainViewModel().hideLoading()
        binding!!.isLoading = false
    }

    /**
     * Opens only when the request did not already name a country. After a selection the view model
     * is rebound so bound values refresh; binding?. skips this if the view is already gone.
     */
    private fun showCountryDialog(view: View) {
        if (!DataClass.isUserSentCountryInRequestObject) {
            val dialog = CountryFragment()
            dialog.show(
                requireActivity().supportFragmentManager,
                "CountryDialogFragment"
            )
            dialog.onShowCallback = { }
            dialog.resultCallback = { selected ->
                if (selected) binding?.viewModel = getMainViewModel()
            }
        }
    }

    /**
     * The mode is read again from pendingSteps instead of from UploadViewModel.mode, so it
     * reflects the current request state.
     */
    fun pickFile() {
        // Logs an event through SocketIOManager each time the picker is requested.
        SocketIOManager.saveLog("SPMOB26", "Upload Screen")
        val requestMode = SPUtils.getServiceLevelModeStatus(
            getMainViewModel().pendingSteps,
            getMainViewModel().currentServiceLiveData.value!!,
            getMainViewModel().request
        )
        // The resolve check is done against ACTION_PICK with no type. If nothing handles it, the
        // method shows a toast and returns, except for modes that later switch the action to
        // ACTION_GET_CONTENT.
        val pickIntent = Intent(Intent.ACTION_PICK)
        val packageManager = requireActivity().packageManager
        try {
            if (!requestMode.contains("image_only") && !requestMode.contains("any") &&
                pickIntent.resolveActivity(packageManager) == null
            ) {
                Toast.makeText(context, "No File Picker available", Toast.LENGTH_SHORT).show()
                return
            } else if (requestMode.contains("image_only")) {
                try {
                    pickIntent.apply {
                        action = Intent.ACTION_GET_CONTENT
                        addCategory(Intent.CATEGORY_OPENABLE)
                        type = "image/*"
                        putExtra(
                            Intent.EXTRA_MIME_TYPES,
                            arrayOf("image/jpeg", "image/png", "image/jpg", "application/pdf")
                        )
                        pickIntent.putExtra("requestCode", requestCodeImage)
                        pickerLauncher.launch(pickIntent)
                    }
                } catch (e: Exception) {
                    Toast.makeText(context, "Action Image Picker", Toast.LENGTH_SHORT).show()
                    pickIntent.type = "image/*"
                    pickIntent.putExtra("requestCode", requestCodeImage)
                    pickerLauncher.launch(pickIntent)
                }
            } else if (requestMode.contains("video_only")) {
                pickIntent.apply {
                    type = "video/*"
                    pickIntent.putExtra("requestCode", requestCodeVideo)
                    pickerLauncher.launch(pickIntent)
                }
            } else if (requestMode.contains("any")) {
                val mimeTypes = arrayOf(
                    "image/*",
                    "application/pdf",
                    "video/*"
                )
                try {
                    pickIntent.apply {
                        action = Intent.ACTION_GET_CONTENT
                        addCategory(Intent.CATEGORY_OPENABLE)
                        type = "*/*"
                        putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                        pickIntent.putExtra("requestCode", requestCodeAny)
                        pickerLauncher.launch(pickIntent)
                    }
                } catch (e: Exception) {
                    pickIntent.type = "*/*"
                    pickIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                    pickIntent.putExtra("requestCode", requestCodeAny)
                    pickerLauncher.launch(pickIntent)
                }
            }
        } catch (e: Exception) {
            val message = e.message ?: ""
            SocketIOManager.saveLog("SPMOB76", message)
        }
    }

    /**
     * Reads the whole file into memory and encodes it with NO_WRAP, giving one line without
     * newline characters. A read failure returns null, which showUploadButton treats as a missing
     * side.
     */
    internal fun convertFileToBase64(file: File): String? {
        return try {
            Base64.encodeToString(file.readBytes(), Base64.NO_WRAP)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * The extension comes from the content's MIME type, or "tmp" when the type is null or unknown;
     * for example "application/pdf" gives ".pdf". If the input stream cannot be opened, the
     * returned temp file in cacheDir is empty.
     */
    internal suspend fun copyUriToTempFile(context: Context, uri: Uri): File {
        return withContext(Dispatchers.IO) {
            val extension = MimeTypeMap.getSingleton()
                .getExtensionFromMimeType(context.contentResolver.getType(uri)) ?: "tmp"
            val tempFile = File.createTempFile("upload_", ".$extension", context.cacheDir)
            context.contentResolver.openInputStream(uri)?.use { input ->
                tempFile.outputStream().use { output -> input.copyTo(output) }
            }
            tempFile
        }
    }

    /**
     * With enableSoftwareRenderingForBitmap on API 28 and later, ImageDecoder decodes into
     * software memory and throws on undecodable input. Every other path uses BitmapFactory, which
     * returns null on failure, as does a null input stream.
     */
    internal suspend fun getBitmapFromUri(context: Context, uri: Uri): Bitmap? {
        return if (DataClass.enableSoftwareRenderingForBitmap) {
            withContext(Dispatchers.IO) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    ImageDecoder.decodeBitmap(ImageDecoder.createSource(context.contentResolver, uri)) { decoder, _, _ ->
                        decoder.allocator = ImageDecoder.ALLOCATOR_SOFTWARE
                    }
                } else {
                    context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
                }
            }
        } else {
            withContext(Dispatchers.IO) {
                context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            }
        }
    }

    /**
     * Returns null when no descriptor is returned or the PDF has no pages. Otherwise page 0 is
     * drawn into an ARGB_8888 bitmap whose pixel size equals the page's width and height.
     */
    internal suspend fun renderPdfFirstPage(context: Context, uri: Uri): Bitmap? {
        return withContext(Dispatchers.IO) {
            context.contentResolver.openFileDescriptor(uri, "r")?.use { descriptor ->
                PdfRenderer(descriptor).use { renderer ->
                    if (renderer.pageCount == 0) {
                        null
                    } else {
                        renderer.openPage(0).use { page ->
                            val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
                            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                            bitmap
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns without changes if the view is gone or the file is too big; in the size case a toast
     * is shown and the side keeps its previous proof. The size check runs before Base64 encoding,
     * so a too-big file is never read into memory.
     */
    internal suspend fun previewImage(file: File, bitmap: Bitmap?) {
        withContext(Dispatchers.Main) {
            val currentBinding = binding ?: return@withContext
            if (UploadFragmentFileTooBig(file).isTooBig()) return@withContext showFileTooBig("1545")
            val base64 = convertFileToBase64(file)
            // The back side goes into frontContainer, per the crossed layout. Clearing that side's
            // video path stops onResume and hideZoomView from restarting a replaced video.
            if (selectedSide == 2) {
                backImage = file.extension
                backBitmap = bitmap
                backVideoPath = ""
                getUploadViewModel().backProof = base64
                currentBinding.frontContainer.videoPreview.visibility = View.GONE
                currentBinding.frontContainer.previewImage.setImageBitmap(bitmap)
                currentBinding.frontContainer.showDottedBorder = false
            } else {
                frontImage = file.extension
                frontBitmap = bitmap
                frontVideoPath = ""
                getUploadViewModel().frontProof = base64
                currentBinding.backContainer.videoPreview.visibility = View.GONE
                currentBinding.backContainer.previewImage.setImageBitmap(bitmap)
                currentBinding.backContainer.showDottedBorder = false
            }
            // Rechecked after each pick because the button depends on both sides.
            showUploadButton()
        }
    }

    /**
     * The side's bitmap is left as it was; the file's extension is kept in frontImage/backImage, which
     * makeJsonObject uses for the prefix.
     */
    internal suspend fun previewVideo(file: File, videoPath: String, uri: Uri) {
        // Runs on Main because it touches views. It returns early, leaving the side's state
        // unchanged, if the view is gone or the file is too big.
        withContext(Dispatchers.Main) {
            val currentBinding = binding ?: return@withContext
            if (UploadFragmentFileTooBig(file).isTooBig()) return@withContext showFileTooBig("696")
            val base64 = convertFileToBase64(file)
            // Back side: stores the path and proof, shows the container's video view and restarts
            // its player on the new path.
            if (selectedSide == 2) {
                backImage = file.extension
                backVideoPath = videoPath
                getUploadViewModel().backProof = base64
                currentBinding.frontContainer.showDottedBorder = false
                currentBinding.frontContainer.videoPreview.visibility = View.VISIBLE
                currentBinding.frontContainer.videoPreview.releasePlayer()
                playVideo(backVideoPath, currentBinding.frontContainer.videoPreview)
            } else {
                frontImage = file.extension
                frontVideoPath = videoPath
                getUploadViewModel().frontProof = base64
                currentBinding.backContainer.showDottedBorder = false
                currentBinding.backContainer.videoPreview.visibility = View.VISIBLE
                currentBinding.backContainer.videoPreview.releasePlayer()
                playVideo(frontVideoPath, currentBinding.backContainer.videoPreview)
            }
            showUploadButton()
        }
    }

    /**
     * Shows the phrase with the given ID as a short toast; previewImage and previewVideo pass
     * different IDs.
     */
    private fun showFileTooBig(phraseId: String) {
        Toast.makeText(requireActivity(), SPUtils.fetchPhraseAgainstID(getMainViewModel().serviceList, phraseId), Toast.LENGTH_SHORT).show()
    }

    /**
     * Computes the usable height the same way setupScreen does, with the same API 30 split.
     */
    internal fun setViewHeightByPercentage(view: ViewGroup, percentage: Double) {
        val screenHeightPx = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = requireActivity().windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets
                .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            windowMetrics.bounds.height() - insets.top - insets.bottom
        } else {
            val displayMetrics = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.heightPixels
        }
        // The current layout params are applied again unchanged; the computed height is not used
        val layoutParams = view.layoutParams
        view.layoutParams = layoutParams
    }

    /**
     * Shows the button when the front is filled and, if backSideNeeded, the back is filled too.
     * Example: backSideNeeded true with front set and back null gives GONE; picking the back then
     * gives VISIBLE. Empty strings count as missing.
     */
    internal fun showUploadButton() {
        val frontMissing = getUploadViewModel().frontProof.isNullOrEmpty()
        val backMissing = getUploadViewModel().backProof.isNullOrEmpty()
        if ((backSideNeeded && !frontMissing && !backMissing) || (!backSideNeeded && !frontMissing)) {
            binding!!.btnUpload.visibility = View.VISIBLE
            // For address, manual capture is hidden once the needed files are present.
            if (getMainViewModel().currentServiceLiveData.value == "address") {
                binding!!.manualCapture.visibility = View.GONE
            }
        } else {
            binding!!.btnUpload.visibility = View.GONE
        }
    }

    /**
     * Builds {service: {proof, optional additional_proof, country, selected_type,
     * proof_upload_method}, proof_upload_method, optional proof_upload_method_additional,
     * initiated_source, initiated_source_version, request_id, source}.
     */
    internal fun makeJsonObject(): JSONObject {
        // isJpgUpload is true only when both prefixes equal the jpg data-URI prefix. The prefix is
        // derived from the picked file's extension, or from "null" when that side was never picked.
        getMainViewModel().isJpgUpload =
            SPUtils.getFilePrefix(frontImage.toString()) == "data:image/jpg;base64," &&
                    SPUtils.getFilePrefix(backImage.toString()) == "data:image/jpg;base64,"
        // New objects are made on each call, so repeated taps do not carry over keys from an
        // earlier request.
        proofJson = JSONObject()
        requestJson = JSONObject()
        proofJson?.let { proof ->
            proof.put("proof", SPUtils.getFilePrefix(frontImage.toString()) + getUploadViewModel().frontProof)
            val additionalProof = getUploadViewModel().backProof
            // The back proof is sent only while frontContainer, which holds the back side, is
            // visible; setupScreen decides that.
            if (!additionalProof.isNullOrEmpty() && binding!!.frontContainer.mainContainer.visibility == View.VISIBLE) {
                proof.put("additional_proof", SPUtils.getFilePrefix(backImage.toString()) + additionalProof)
            }
            // Country is left out for consent and face, and whenever customisation 181 is on.
            if (getMainViewModel().currentServiceLiveData.value != "consent" &&
                getMainViewModel().currentServiceLiveData.value != "face" &&
                !DataClass.isSdkCustomisation181Enable
            ) {
                proof.put("country", getMainViewModel().countryCode)
            }
            // Face requests carry no selected_type.
            if (getMainViewModel().currentServiceLiveData.value != "face") {
                proof.put("selected_type", getMainViewModel().currentLanguage)
            }
            proof.put("proof_upload_method", "Uploaded")
        }
        requestJson?.let { request ->
            request.put(getMainViewModel().currentServiceLiveData.value!!, proofJson)
            request.put("proof_upload_method", "Uploaded")
            // The additional method flag follows whether additional_proof was actually added
            // above.
            if (proofJson!!.has("additional_proof")) {
                request.put("proof_upload_method_additional", "Uploaded")
            }
            request.put("initiated_source", SPUtils.initiatedSdkType())
            request.put("initiated_source_version", SPUtils.initiatedSdkVersion())
            request.put("request_id", getMainViewModel().encryptedId)
            request.put("source", "user")
        }
        return requestJson!!
    }

    /**
     * Leaves the enlarged state: the large video is hidden and released, isEnabled becomes true on
     * a queued main-thread block, and each container holding a video restarts its own preview.
     */
    private fun hideZoomView() {
        getMainViewModel().showLoading()
        binding!!.videoPreview.visibility = View.GONE
        lifecycleScope.launch(Dispatchers.Main) {
            // Return to the main upload view once the zoom view is closed
            binding?.isEnabled = true
        }
        binding!!.videoPreview.releasePlayer()

        // A non-empty path together with a cleared dotted border means this side currently holds a
        // previewed video.
        if (frontVideoPath.isNotEmpty() && binding!!.backContainer.showDottedBorder == false) {
            binding!!.backContainer.videoPreview.visibility = View.VISIBLE
            binding!!.backContainer.videoPreview.releasePlayer();
            playVideo(frontVideoPath, binding!!.backContainer.videoPreview)
        }

        if (backVideoPath.isNotEmpty() && binding!!.frontContainer.showDottedBorder == false) {
            binding!!.frontContainer.videoPreview.visibility = View.VISIBLE
            binding!!.frontContainer.videoPreview.releasePlayer();
            playVideo(backVideoPath, binding!!.frontContainer.videoPreview)
        }
    }

    /**
     * Order matters: currentLanguage must be set before setupScreen, because needsBackSide reads
     * requestParams by it, and setupScreen must run before updateUi, which reads backSideNeeded.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentProofUploadBinding.inflate(inflater, container, false)
        SocketIOManager.currentScreen = "UploadScreen"
        binding!!.appColors = AppColors
        binding!!.viewModel = getMainViewModel()
        // An empty type is filled from the pending steps for the current service; the !! throws if
        // the service is null.
        if (getMainViewModel().currentLanguage == "")
            getMainViewModel().currentLanguage = SPUtils.getSelectedType(getMainViewModel().pendingSteps, getMainViewModel().currentServiceLiveData.value!!)
        setupScreen()
        updateUi()
        val titleKey = if (DataClass.configObject.SDK_CUSTOMISATION_53672) "7613" else "36"
        val title = SPUtils.fetchPhraseAgainstID(getMainViewModel().serviceList, titleKey)
        when (getMainViewModel().currentServiceLiveData.value) {
            "consent" -> {
                val key7964 = SPUtils.fetchPhraseAgainstID(
                    getMainViewModel().serviceList, "2353"
                )
                SPUtils.fetchPhraseAgainstID(getMainViewModel().serviceList, "1675")
                SPUtils.fetchPhraseAgainstID(
                    getMainViewModel().serviceList, "1412"
                ).replace("{0}", "consent".first().titlecase() + "onsent")
            }

            "document" -> {
                val key7952 = SPUtils.fetchPhraseAgainstID(
                    getMainViewModel().serviceList, "2352"
                )
                val key7952_1 = SPUtils.fetchPhraseAgainstID(
                    getMainViewModel().serviceList, "2785"
                )
                val key7952_2 = SPUtils.fetchPhraseAgainstID(
                    getMainViewModel().serviceList, "2786"
                )
            }

            "document_two" -> {
                val key7952 = SPUtils.fetchPhraseAgainstID(
                    getMainViewModel().serviceList, "2352"
                )
                val key7952_1 = SPUtils.fetchPhraseAgainstID(
                    getMainViewModel().serviceList, "2785"
                )
                val key7952_2 = SPUtils.fetchPhraseAgainstID(
                    getMainViewModel().serviceList, "2786"
                )
            }


            "face" -> {
                val key7959 = SPUtils.fetchPhraseAgainstID(
                    getMainViewModel().serviceList, "2351"
                )
                val key7959_1 = SPUtils.fetchPhraseAgainstID(
                    getMainViewModel().serviceList, "2789"
                )
                val key7959_2 = SPUtils.fetchPhraseAgainstID(
                    getMainViewModel().serviceList, "2790"
                )
            }

            "address" -> {
                val key7936 = SPUtils.fetchPhraseAgainstID(
                    getMainViewModel().serviceList, "2354"
                )
                val key7936_1 = SPUtils.fetchPhraseAgainstID(
                    getMainViewModel().serviceList, "2787"
                )
                val key7936_2 = SPUtils.fetchPhraseAgainstID(
                    getMainViewModel().serviceList, "2788"
                )
            }

        }
        // Wired after updateUi so the handlers read the mode and flags already set.
        setupClickListeners()
        // The callback is tied to this view's lifecycle, so it is removed when the view is
        // destroyed. The isAdded check and uploadBinding depend on that.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, backPressCallback
        )
        // getScreenName() makes the observer this fragment's own: a second upload screen opened before this one's view
        // is gone would otherwise register the same observer with another lifecycle, which LiveData refuses.
        getMainViewModel().verificationResponseLiveData.observe(viewLifecycleOwner) {
            SPUtils.printLog(getScreenName(), "verification response received")
        }
        // binding is non-null here because it was inflated at the start of this method.
        return binding!!.root
    }

    /**
     * Back press order: an open enlarged preview is closed first. If progress is visible, or the
     * current destination has no label, an exit request is posted. A listed destination sets
     * the exit request synchronously. Otherwise, navigation goes up.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        // isAdded stops the handler from running once the fragment is detached from its activity.
        override fun handleOnBackPressed() {
            if (isAdded) {
                // isEnabled false is set only by the zoom and play handlers, so it marks the
                // enlarged preview.
                if (uploadBinding.isEnabled == false) {
                    hideZoomView()
                } else {
                    if (getMainViewModel().progressVisibleLiveData.value == true) {
                        // postValue delivers the exit request on a later main-thread pass, while
                        // setValue below delivers it at once.
                        getMainViewModel().exitRequestLiveData.postValue(true)
                    } else {
                        if (findNavController().currentBackStackEntry?.destination?.label == null) {
                            getMainViewModel().exitRequestLiveData.postValue(true)
                            return
                        } else if (findNavController().currentBackStackEntry?.destination?.label in listOf(
                                "fragment_ocr",
                                "fragment_phone",
                                "fragment_edd",
                                "fragment_proof_upload",
                                "fragment_auto_capture",
                                "fragment_video_record",
                                "fragment_consent",
                                "fragment_requirement"
                            ) && findNavController().currentBackStackEntry?.destination?.label != "fragment_retry"
                        ) {
                            getMainViewModel().exitRequestLiveData.value = true
                        } else {
                            findNavController().navigateUp()
                        }
                    }
                }
            }
        }
    }

    /**
     * Guarded by binding?.let, so the cleanup runs only if onDestroyView has not already cleared
     * binding.
     */
    override fun onDestroy() {
        binding?.let { binding ->
            binding.videoPreview.releasePlayer()
            binding.backContainer.videoPreview.releasePlayer()
            binding.frontContainer.videoPreview.releasePlayer()
            recycleBitmap(frontBitmap)
            frontBitmap = null
            recycleBitmap(backBitmap)
            backBitmap = null
            recycleBitmap(extraBitmap)
            frontBitmap = null
            backBitmap = null
            extraBitmap = null
            proofJson = null
            requestJson = null
            binding.frontContainer.previewImage.setImageDrawable(null)
            binding.backContainer.previewImage.setImageDrawable(null)
            this.binding = null
            this.getUploadViewModel().clear()
        }
        // The log line and the call to super run whether or not cleanup happened.
        SPUtils.printLog(TAG, "onDestroy")
        super.onDestroy()
    }

    /**
     * Players are released and image views cleared while binding is still set, because the views
     * are reached through it. Clearing UploadViewModel drops the stored proofs with the view.
     */
    override fun onDestroyView() {
        binding!!.videoPreview.releasePlayer()
        binding!!.backContainer.videoPreview.releasePlayer()
        binding!!.frontContainer.videoPreview.releasePlayer()
        recycleBitmap(frontBitmap)
        frontBitmap = null
        recycleBitmap(backBitmap)
        backBitmap = null
        recycleBitmap(extraBitmap)
        frontBitmap = null
        backBitmap = null
        extraBitmap = null
        proofJson = null
        requestJson = null
        binding!!.frontContainer.previewImage.setImageDrawable(null)
        binding!!.backContainer.previewImage.setImageDrawable(null)
        binding = null
        getUploadViewModel().clear()
        SPUtils.printLog(TAG, "onDestroyView")
        super.onDestroyView()
    }

    /**
     * Releases all three players when the screen leaves the foreground; onResume restarts them.
     */
    override fun onPause() {
        super.onPause()
        binding!!.videoPreview.releasePlayer()
        binding!!.backContainer.videoPreview.releasePlayer()
        binding!!.frontContainer.videoPreview.releasePlayer()
    }

    /**
     * For each side holding a video, playback resumes in the large preview if the enlarged state
     * is active, and otherwise in that side's container.
     */
    override fun onResume() {
        super.onResume()
        if (frontVideoPath.isNotEmpty() && binding!!.backContainer.showDottedBorder == false) {
            binding!!.backContainer.videoPreview.visibility = View.VISIBLE
            if (binding!!.isEnabled == false) {
                binding!!.videoPreview.releasePlayer()
                playVideo(frontVideoPath, binding!!.videoPreview)
            } else {
                binding!!.backContainer.videoPreview.releasePlayer()
                playVideo(frontVideoPath, binding!!.backContainer.videoPreview)
            }
        }

        if (backVideoPath.isNotEmpty() && binding!!.frontContainer.showDottedBorder == false) {
            binding!!.frontContainer.videoPreview.visibility = View.VISIBLE
            if (binding!!.isEnabled == false) {
                binding!!.videoPreview.releasePlayer()
                playVideo(backVideoPath, binding!!.videoPreview)
            } else {
                binding!!.frontContainer.videoPreview.releasePlayer()
                playVideo(backVideoPath, binding!!.frontContainer.videoPreview)
            }
        }
    }

    /**
     * Null and already recycled bitmaps are skipped, so the teardown methods can pass the same
     * field more than once.
     */
    private fun recycleBitmap(bmp: Bitmap?) {
        if (bmp != null && !bmp.isRecycled) {
            bmp.recycle()
        }
    }
}
