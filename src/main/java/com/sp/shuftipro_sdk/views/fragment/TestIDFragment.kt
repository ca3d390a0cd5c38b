/*
 * Lets the user pick a bundled sample document or face image from a list, preview it in a
 * horizontal pager with dot indicators, and upload it as proof in place of a live capture.
 * populateTestIds fills TestIdAdapter with one of two sample sets, chosen by tab clicks or swipes.
 * Choosing an item converts its drawables to bitmap and base64, stores them on selectedModel and
 * opens the preview, whose scroll listener keeps the dots, currentSide and title in step with the
 * visible page. onUploadClick builds a JSON payload from selectedModel and hands it to
 * MainViewModel.uploadService. Two view model flags are saved in onCreateView and written back on
 * cancel or back-press exit, so the shared activity-scoped state returns to its entry values.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.adapters.BindingAdapter
import com.sp.shuftipro_sdk.adapters.SliderAdapter
import com.sp.shuftipro_sdk.adapters.TestIdAdapter
import com.sp.shuftipro_sdk.base.BaseFragment
import com.sp.shuftipro_sdk.databinding.FragmentTestIdsBinding
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.utilities.CountryFlags
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SPUtils.fetchPhraseAgainstID
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.utilities.drawableToBitmapBase64Hash
import com.sp.shuftipro_sdk.viewModels.MainViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

/**
 * Used both as the screen name reported by getScreenName and as the log tag.
 */
private val TAG = "TestIDFragment"

class TestIDFragment : BaseFragment() {
    // Lazy initialization of MainViewModel
    private val mainViewModel: MainViewModel by lazy {
        // Scoping to requireActivity() means this fragment shares one MainViewModel instance with
        // the other fragments of the same activity, so the flags changed here are seen by them. It
        // is only usable once the fragment is attached.
        ViewModelProvider(requireActivity())[MainViewModel::class.java]
    }

    override fun getScreenName(): String = TAG

    /**
     * Inflated once per fragment instance with no parent, so a second onCreateView on the same
     * instance returns the same view tree.
     */
    private val binding: FragmentTestIdsBinding by lazy {
        DataBindingUtil.inflate<FragmentTestIdsBinding>(
            layoutInflater,
            R.layout.fragment_test_ids, null, false
        )
    }
    private lateinit var sliderAdapter: SliderAdapter
    /**
     * Holds one dot per preview page. It is rebuilt on each selection, and readers skip null
     * slots.
     */
    private lateinit var dots: Array<ImageView?>
    private lateinit var adapter: TestIdAdapter
    private lateinit var viewPager: RecyclerView
    private lateinit var dotsLayout: LinearLayout
    /**
     * The item chosen last. The selection callback fills its bitmap and base64 fields, the scroll
     * listener reads it for the title, and onUploadClick reads it for the payload.
     */
    private var selectedModel: TestIdModel? = null
    /**
     * The phrase ID for the secondary button, chosen at selection time and reapplied whenever the
     * pager settles back on page 0.
     */
    private var previewPhraseId = ""
    /**
     * Either "FRONT_SIDE" or "BACK_SIDE", derived from the pager page. setDocumentText uses it to
     * choose the title suffix.
     */
    private var currentSide = "FRONT_SIDE"
    /**
     * Makes the pager settle on whole pages. findSnapView then gives the page the user stopped on.
     */
    private val snapHelper = LinearSnapHelper()

    var savedSheetFlag = false // Value of loadingVisibleLiveData on entry, restored on exit
    var savedUploadFlag = false // Value of buttonEnabledLiveData on entry, restored on exit
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Comparing with == true treats a null LiveData value as false, so exit writes back false
        // rather than null.
        savedSheetFlag = mainViewModel.loadingVisibleLiveData.value == true
        savedUploadFlag = mainViewModel.buttonEnabledLiveData.value == true

        SocketIOManager.saveLog("SPMOB76", "Realistic ID Screen")// Log for real-time monitoring

        // Loading stays visible until SliderAdapter delivers a bitmap through the callback below.
        // The test ID flag is disabled while this screen is shown and set back to true on cancel
        // or back-press exit.
        mainViewModel.showLoading()
        SPUtils.setTestIdEnable(mainViewModel, false)

        binding.lifecycleOwner = this
        binding.showCapturePreview = false

        // Zoom is offered only for the face service, matching the flag passed to SliderAdapter
        // below.
        binding.zoomEnabled = mainViewModel.currentServiceLiveData.value == "face"

        binding.appColors = AppColors
        binding.capturePreviewLayout.viewModel = mainViewModel
        binding.mainViewModel = mainViewModel
        binding.capturePreviewLayout.colors = AppColors

        viewPager = binding.capturePreviewLayout.recyclerView

        dotsLayout = binding.capturePreviewLayout.actionsLayout

        viewPager.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        // When SliderAdapter hands back a bitmap, the callback puts it into zoomView, shows the
        // zoom layer and hides the loading indicator shown on entry, on reset or on backing out of
        // zoom.
        sliderAdapter = SliderAdapter(
            requireActivity(),
            SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "3525"),
            mainViewModel.currentServiceLiveData.value == "face"
        ) { bitmap ->
            binding.zoomView.setImageBitmap(bitmap)
            binding.zoomVisible = true
            mainViewModel.hideLoading()
        }

        viewPager.adapter = sliderAdapter
        snapHelper.attachToRecyclerView(viewPager)

        // Work is done only when scrolling comes to rest, so the dots and title change once per
        // page rather than on every scroll frame.
        viewPager.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // With two pages, settling on index 1 tints dot 1 themeColor and dot 0
                // themeLightColor, sets currentSide to BACK_SIDE, and the title then uses the
                // back-side phrase.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val snapView = snapHelper.findSnapView(recyclerView.layoutManager)
                    val position = recyclerView.layoutManager?.getPosition(snapView!!)

                    if (position != null && position != RecyclerView.NO_POSITION) {
                        // Update dot indicators based on position
                        for (i in dots.indices) {
                            val dot = dots[i] ?: continue
                            if (i == position) {
                                BindingAdapter.setCustomTint(dot, AppColors.themeColor)
                            } else {
                                BindingAdapter.setCustomTint(dot, AppColors.themeLightColor)
                            }
                        }

                        // Update title based on position

                        if (position == 0) {
                            // Returning to the first page restores the secondary button text
                            // chosen at selection.
                            binding.capturePreviewLayout.secondaryButton.setText(SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList,previewPhraseId))
                            currentSide = "FRONT_SIDE"
                        } else {
                            currentSide = "BACK_SIDE"
                        }

                        // The face sample has no country or type, and setDocumentText needs both,
                        // so the title refresh is skipped for face.
                        if (mainViewModel.currentServiceLiveData.value != "face") {
                            selectedModel?.let {
                                setDocumentText(
                                    binding.capturePreviewLayout.bodyTitle,
                                    it
                                )
                            }
                        }
                    }
                }
            }
        })





        // Called after the binding and pager are set up, because it attaches listeners to those
        // views.
        setUpListeners()

//        Set up back press callback
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressCallBack
        )

        // Bound to viewLifecycleOwner, so the observer is dropped with the view. It only logs the
        // status while the fragment is added.
        mainViewModel.verificationResponseLiveData.observe(
            viewLifecycleOwner
        ) { sheetStatus ->
            if (isAdded) {
                SPUtils.printLog(TAG, "sheet status$sheetStatus")
            }
        }

        // selectedModel is the same object as item, so the bitmap and base64 fields written below
        // are also visible through item when the image list is built.
        adapter = TestIdAdapter { item ->
            selectedModel = item

            // Each side present is decoded into a bitmap and base64 string for preview and upload.
            // The hash is only logged.
            if (item.frontSide != null) {
                val frontSideHash =
                    requireContext().drawableToBitmapBase64Hash(item.frontSide)
                selectedModel?.frontSideBitmap = frontSideHash.bitmap
                selectedModel?.frontSideBase64 = frontSideHash.base64
                SPUtils.printLog(TAG, "frontSideHash ${frontSideHash.hash}")
            }
            if (item.backSide != null) {
                val backSideHash =
                    requireContext().drawableToBitmapBase64Hash(item.backSide)
                selectedModel?.backSideBitmap = backSideHash.bitmap
                selectedModel?.backSideBase64 = backSideHash.base64
                SPUtils.printLog(TAG, "backSideHash ${backSideHash.hash}")
            }

            // A null flag counts the same as false. Only the trailing entry of each document list
            // has it set to true, and that entry does not open the preview.
            if (item.isSeeDocumentationItem == null || !item.isSeeDocumentationItem!!) {
                binding.showCapturePreview = true

                // A sample with a back side gets two pages and visible dots. A single-page sample
                // hides the dots.
                val images = if (item.backSide != null) {
                    dotsLayout.visibility = View.VISIBLE
                    listOf(item.frontSideBitmap, item.backSideBitmap)
                } else {
                    dotsLayout.visibility = View.GONE
                    listOf(item.frontSideBitmap)
                }
                sliderAdapter.setImages(images)

                // The dot array is sized to the page count and the old dot views are removed
                // first, so the dots always match the current images. The 40 by 40 size and
                // margins are raw pixels.
                dots = arrayOfNulls(images.size)

                dotsLayout.removeAllViews()
                for (i in images.indices) {
                    dots[i] = ImageView(requireActivity()).apply {
                        setImageResource(R.drawable.oval_white_theme) // Default dot
                        layoutParams = LinearLayout.LayoutParams(
                            40, 40
                        ).apply {
                            setMargins(8, 0, 8, 0) // Spacing between dots
                        }
                    }
                    dotsLayout.addView(dots[i])
                }

                // Resets to the first page, since a previous selection may have left the pager on
                // its second page. The dots are tinted here directly for page 0.
                viewPager.scrollToPosition(0)
                for (i in dots.indices) {
                    val dot = dots[i] ?: continue
                    if (i == 0) { // Set current position dot color
                        BindingAdapter.setCustomTint(dot, AppColors.themeColor)
                    } else {
                        BindingAdapter.setCustomTint(dot, AppColors.themeLightColor)
                    }
                }

                // A new selection always starts on the front, so the title and upload match page
                // 0.
                currentSide = "FRONT_SIDE"
                if (mainViewModel.currentServiceLiveData.value == "face") {
                    binding.capturePreviewLayout.bodyTitle.setText(
                        SPUtils.fetchPhraseAgainstID(
                            mainViewModel.serviceList,
                            "2351"
                        )
                    )

                } else {
                    setDocumentText(binding.capturePreviewLayout.bodyTitle, item)
                }
                binding.capturePreviewLayout.secondaryButton.visibility = View.GONE
                // The phrase depends on the page count and a config flag. A one-page passport with
                // DataClass.configObject.SDK_CUSTOMISATION_53672 true gets "7613". A two-page
                // driving licence gets "36" whatever the flag.
                previewPhraseId =
                    if (images.size == 1 && DataClass.configObject.SDK_CUSTOMISATION_53672) {
                        "7613"
                    } else {
                        "36"
                    }
                binding.capturePreviewLayout.secondaryButton.setText(
                    SPUtils.fetchPhraseAgainstID(
                        mainViewModel.serviceList,
                        previewPhraseId
                    )
                )

                binding.capturePreviewLayout.secondaryButton.setText(
                    SPUtils.fetchPhraseAgainstID(
                        mainViewModel.serviceList,
                        previewPhraseId
                    )
                )
            }
        }

        binding.recyclerView.adapter = adapter
        // The first tab's list is shown on entry. Tab headers and swipes switch lists later.
        populateTestIds(0)





        // Tapping a tab header calls the same handler as swiping the list.
        binding.linearLayout.setOnClickListener { onFrontTabClick() }
        binding.secondLinearLayout.setOnClickListener { onBackTabClick() }
        return binding.getRoot()
    }

    /**
     * Any side other than 0 builds the second set. For face, each set holds a single face image
     * and contentLayout is shown. Otherwise contentLayout is hidden, and the first set holds five
     * entries: three two-sided documents, one single-page document, and a trailing image-less
     * entry. The second set holds six entries: four two-sided documents, one single-page document,
     * and the same trailing entry.
     */
    private fun populateTestIds(side: Int) {
        val list: MutableList<TestIdModel> = ArrayList()
        if (side == 0) {
            val kycRejectedMsg = fetchPhraseAgainstID(mainViewModel.serviceList, "7420")
            val stopProcessPhrase = fetchPhraseAgainstID(mainViewModel.serviceList, "7460")
            if (mainViewModel.currentServiceLiveData.value == "face") {
                list.add(
                    TestIdModel(
                        null,
                        null,
                        R.drawable.test_id_face
                    )
                )
                binding.contentLayout.visibility = View.VISIBLE
            } else {
                binding.contentLayout.visibility = View.GONE
                list.add(
                    TestIdModel(
                        "gb",
                        "driving_license",
                        R.drawable.test_id_gb_driving_license_front,
                        R.drawable.test_id_gb_driving_license_back
                    )
                )
                list.add(
                    TestIdModel(
                        "lk",
                        "id_card",
                        R.drawable.test_id_lk_id_card_front,
                        R.drawable.test_id_lk_id_card_back
                    )
                )
                list.add(
                    TestIdModel(
                        "jp",
                        "driving_license",
                        R.drawable.test_id_jp_driving_license_front,
                        R.drawable.test_id_jp_driving_license_back
                    )
                )
                // Only for the address service, the single-page entry is a utility bill instead of
                // a passport.
                if (mainViewModel.currentServiceLiveData.value == "address") {
                    list.add(
                        TestIdModel(
                            "gb",
                            "utility_bill",
                            R.drawable.test_id_gb_utility_bill
                        )
                    )
                } else {
                    list.add(
                        TestIdModel(
                            "br",
                            "passport",
                            R.drawable.test_id_br_passport
                        )
                    )
                }

                list.add(
                    TestIdModel(
                        null,
                        null,
                        null,
                        null, null, null, null, null, null, null,
                        true, kycRejectedMsg, stopProcessPhrase
                    )
                )
            }
        } else {
            // Each second-set document is built with a false flag and one of these phrases,
            // matched to that document below.
            val ageRejectMsg = fetchPhraseAgainstID(mainViewModel.serviceList, "7413")
            val nearExpiryRejectMsg = fetchPhraseAgainstID(mainViewModel.serviceList, "7414")
            val unEligibleCountriesMsg = fetchPhraseAgainstID(mainViewModel.serviceList, "7415")
            val poileRejectMsg = fetchPhraseAgainstID(mainViewModel.serviceList, "7416")
            val notClearPhraseMsg = fetchPhraseAgainstID(mainViewModel.serviceList, "7417")
            val notSupporteddTypeMsg = fetchPhraseAgainstID(mainViewModel.serviceList, "7418")
            val policyNoReject = fetchPhraseAgainstID(mainViewModel.serviceList, "7419")
            val kycRejectedMsg = fetchPhraseAgainstID(mainViewModel.serviceList, "7420")
            val stopProcessPhrase = fetchPhraseAgainstID(mainViewModel.serviceList, "7460")

            if (mainViewModel.currentServiceLiveData.value == "face") {
                list.add(
                    TestIdModel(
                        null,
                        null,
                        R.drawable.test_id_alt_face,
                        null,
                        null, null, null, null,
                        false,
                        ageRejectMsg
                    )
                )

                binding.contentLayout.visibility = View.VISIBLE
            } else {
                binding.contentLayout.visibility = View.GONE
                list.add(
                    TestIdModel(
                        "gb",
                        "driving_license",
                        R.drawable.test_id_alt_gb_driving_license_front,
                        R.drawable.test_id_alt_gb_driving_license_back,
                        null, null, null, null,
                        false,
                        nearExpiryRejectMsg
                    )
                )
                list.add(
                    TestIdModel(
                        "us",
                        "driving_license",
                        R.drawable.test_id_alt_us_driving_license_front,
                        R.drawable.test_id_alt_us_driving_license_back,
                        null, null, null, null,
                        false,
                        unEligibleCountriesMsg
                    )
                )
                list.add(
                    TestIdModel(
                        "za",
                        "id_card",
                        R.drawable.test_id_alt_za_id_card_front,
                        R.drawable.test_id_alt_za_id_card_back,
                        null, null, null, null,
                        false,
                        poileRejectMsg
                    )
                )
                list.add(
                    TestIdModel(
                        "in",
                        "id_card",
                        R.drawable.test_id_alt_in_id_card_front,
                        R.drawable.test_id_alt_in_id_card_back,
                        null, null, null, null,
                        false,
                        notClearPhraseMsg
                    )
                )
                // For the address service, the single-page second-set entry is an insurance
                // policy. Other services get a passport.
                if (mainViewModel.currentServiceLiveData.value == "address") {
                    list.add(
                        TestIdModel(
                            "gb",
                            "insurance_policy",
                            R.drawable.test_id_alt_gb_insurance_policy,
                            null, null, null, null, null, false, policyNoReject
                        )
                    )
                } else {
                    list.add(
                        TestIdModel(
                            "kh",
                            "passport",
                            R.drawable.test_id_alt_kh_passport,
                            null, null, null, null, null, false, notSupporteddTypeMsg
                        )
                    )
                }
                // The trailing entry carries no images and a true flag, so selecting it skips the
                // preview branch in the selection callback.
                list.add(
                    TestIdModel(
                        null,
                        null,
                        null,
                        null, null, null, null, null, null, null,
                        true, kycRejectedMsg, stopProcessPhrase
                    )
                )
            }
        }
        // The whole list is replaced. selectedModel is left as it was.
        adapter.setData(list)
    }

    /**
     * Requires a non-null country and supportedType on the model. The title is the flag emoji, two
     * spaces, the translated type, " / " and a side phrase. For example, "gb", "driving_license"
     * and BACK_SIDE give the flag, the translated type and phrase "1111". Only the document,
     * document_two and address services write a title. Other services leave the text as it is.
     */
    private fun setDocumentText(textView: TextView, model: TestIdModel) {
        val flagEmoji = CountryFlags.getCountryFlag(
            model.country!!
        )
        val supportedType =
            SPUtils.getTranslationFromText(model.supportedType!!, mainViewModel.serviceList)

        val titleText = flagEmoji + "  " + supportedType + " / " + (if (currentSide == "BACK_SIDE") fetchPhraseAgainstID(mainViewModel.serviceList, "1111") else fetchPhraseAgainstID(mainViewModel.serviceList, "1110"))

        if (mainViewModel.currentServiceLiveData.value == "document"
            || mainViewModel.currentServiceLiveData.value == "document_two"
            || mainViewModel.currentServiceLiveData.value == "address"
        ) {
            // Passports use their own pair of phrase IDs for front and back instead of "1110" and
            // "1111".
            if (model.supportedType == "passport") {

                if (currentSide == "FRONT_SIDE") {
                    textView.setText(
                        flagEmoji + "  " + supportedType + " / " + fetchPhraseAgainstID(
                            mainViewModel.serviceList,
                            "3461"
                        )
                    )
                } else {
                    textView.setText(
                        flagEmoji + "  " + supportedType + " / " + fetchPhraseAgainstID(
                            mainViewModel.serviceList,
                            "3568"
                        )
                    )
                }
            } else {
                textView.setText(titleText)
            }
        }
    }

    private fun setUpListeners() {
        // A swipe left on the list switches to the second set and a swipe right to the first, the
        // same as the tab headers.
        binding.recyclerView.addOnItemTouchListener(
            SwipeTouchListener(
                requireActivity(),
                onSwipeLeft = {
                    onBackTabClick()
                },
                onSwipeRight = {
                    onFrontTabClick()
                }
            )
        )

        binding.highlightText.setOnClickListener { onHelpClick() }
        binding.themeImage.setOnClickListener { onHelpLinkClick() }
        // Primary uploads the previewed sample, and secondary closes the preview. The icon cancels
        // the screen, and the zoom image returns from zoom to the preview.
        binding.capturePreviewLayout.primaryButton.setOnClickListener { onUploadClick() }
        binding.capturePreviewLayout.secondaryButton.setOnClickListener { onHidePreviewClick() }
        binding.iconImage.setOnClickListener { onCancelClick() }
        binding.zoomImage.setOnClickListener { onResetClick() }
    }

    private fun onBackTabClick() {
        showBackTab()
    }

    private fun onFrontTabClick() {
        showFrontTab()
    }

    /**
     * Reloads the list with the second set, then moves the divider and dims the first label to 0.4
     * alpha so that only the active tab is fully opaque.
     */
    private fun showBackTab() {
        populateTestIds(1)
        binding.dividerView.visibility = View.GONE
        binding.secondDividerView.visibility = View.VISIBLE
        binding.labelText.setAlpha(0.4f)
        binding.secondLabelText.setAlpha(1.0f)
    }

    /**
     * Mirror of showBackTab: reloads the first set and restores full alpha on the first label.
     */
    private fun showFrontTab() {
        populateTestIds(0)
        binding.dividerView.visibility = View.VISIBLE
        binding.secondDividerView.visibility = View.GONE
        binding.labelText.setAlpha(1.0f)
        binding.secondLabelText.setAlpha(0.4f)
    }

    private fun onHelpLinkClick() {
        // Opens the help page in an external app through ACTION_VIEW. onHelpClick opens the same
        // address.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://developers.example/docs/test_ids"))
        requireActivity().startActivity(intent)
    }

    private fun onHelpClick() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://developers.example/docs/test_ids"))
        requireActivity().startActivity(intent)
    }

    private fun onUploadClick() {


        // Starts on the main thread so the loader and progress changes happen before the payload
        // work moves to the IO dispatcher.
        lifecycleScope.launch(Dispatchers.Main) {
            mainViewModel.waitingLoaderLiveData.postValue("SHOW_UPLOAD_LOADING")
            mainViewModel.setProgressVisible(true) // Show loading indicator

            withContext(Dispatchers.IO) {


                val authHeader = mainViewModel.authorizationHeader
                // flowCompleted is set before the request is built and sent.
                mainViewModel.flowCompleted =
                    true // Mark flow as completed before uploading data

                val proofs = JSONObject()
                val payload = JSONObject()

                // If nothing has been selected, proofs stays empty and the payload is still sent
                // with the other fields.
                selectedModel?.apply {
                    // Each image is sent as the capture prefix followed by its base64. The back
                    // side is sent only when the sample has one.
                    frontSideBase64?.let {
                        proofs.put(
                            "proof",
                            SPUtils.getFilePrefix("capture") + it
                        )
                    }

                    backSideBase64?.let {
                        proofs.put(
                            "additional_proof",
                            SPUtils.getFilePrefix("capture") + it
                        )
                    }

                    country?.let { proofs.put("country", it) }
                    supportedType?.let { proofs.put("selected_type", it) }

                    proofs.put(
                        "proof_upload_method",
                        "Uploaded"
                    )
                }

                // The proofs object is keyed by the current service name, for example "document".
                // The value must be non-null here.
                payload.put(
                    mainViewModel.currentServiceLiveData.value!!,
                    proofs
                )
                payload.put("proof_upload_method", "Uploaded") // Track how the proof was added

                // A two-sided sample such as the gb driving licence adds
                // "proof_upload_method_additional". A passport has no additional_proof, so the key
                // is left out.
                if (proofs.has("additional_proof")) {
                    payload.put(
                        "proof_upload_method_additional",
                        "Uploaded"
                    ) // Track additional proof upload
                }

                payload.put(
                    "initiated_source",
                    SPUtils.initiatedSdkType()
                ) // Track SDK initiation source
                payload.put(
                    "initiated_source_version",
                    SPUtils.initiatedSdkVersion()
                ) // Track SDK version

                payload.put("request_id", mainViewModel.encryptedId)
                payload.put("source", "user")

                // Runs on the IO dispatcher. The counter LiveData is passed along to the view
                // model.
                mainViewModel.uploadService(authHeader, payload, mainViewModel.counterLiveData)
            }
        }
    }

    private fun onHidePreviewClick() {
        // Logic to hide preview
        binding.showCapturePreview = false
        binding.zoomVisible = false
    }

    /**
     * Leaves zoom for the preview. The loading shown here is hidden again when SliderAdapter next
     * delivers a bitmap through the callback.
     */
    private fun onResetClick() {
        mainViewModel.showLoading()
        binding.zoomVisible = false
        binding.showCapturePreview = true
    }

    private fun onCancelClick() {
        // Logic to cancel and restore previous views
        SPUtils.setTestIdEnable(mainViewModel, true)
        mainViewModel.loadingVisibleLiveData.value = savedSheetFlag
        mainViewModel.buttonEnabledLiveData.value = savedUploadFlag
        findNavController().navigateUp() // Navigate back to previous fragment
    }


    /**
     * Each press unwinds one level: zoom, then preview, then the screen. The screen is left only
     * when backgroundChecksLiveData is exactly false. A null or true value falls through to
     * setting the exit request.
     */
    private val backPressCallBack: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.zoomVisible == true) {
                    mainViewModel.showLoading()
                    binding.zoomVisible = false
                    binding.showCapturePreview = true
                } else if (binding.showCapturePreview == true) {
                    binding.showCapturePreview = false
                } else if (mainViewModel.backgroundChecksLiveData.value == false) {
                    // The flags are written back before navigateUp, so the previous screen sees
                    // the values saved on entry.
                    SPUtils.setTestIdEnable(mainViewModel, true)
                    mainViewModel.loadingVisibleLiveData.value = savedSheetFlag
                    mainViewModel.buttonEnabledLiveData.value = savedUploadFlag

                    findNavController().navigateUp()
                } else {
                    // Leaving is delegated to whatever observes exitRequestLiveData. This screen
                    // stays in place.
                    mainViewModel.exitRequestLiveData.value = true
                }
            }
        }
}
