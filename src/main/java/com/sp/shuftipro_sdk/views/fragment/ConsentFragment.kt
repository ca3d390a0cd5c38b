/*
 * Shows a bottom-sheet consent screen that cannot be cancelled. Its checkbox label is built from
 * server-supplied phrases, settings flags and a configured consent age, and carries tappable links
 * to a privacy policy or a support email. The screen reads and writes an activity-scoped
 * MainViewModel and rebuilds itself through setupScreen when verification data arrives
 * successfully. Ticking the checkbox calls updateConsentApi("1"), dismisses the sheet and posts
 * several LiveData flags. Each back route posts an exit request to the ViewModel rather than
 * closing the sheet directly. The language card opens LanguageFragment, whose choice updates the
 * locale and global language, calls changeLanguageApi and dismisses this sheet.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.adapters.ExceptionLogger
import com.sp.shuftipro_sdk.base.BaseBottomSheetDialogFragment
import com.sp.shuftipro_sdk.databinding.FragmentConsentBinding
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.utilities.DialogManager
import com.sp.shuftipro_sdk.utilities.LocaleHelper
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.utilities.setSafeOnClickListener
import com.sp.shuftipro_sdk.viewModels.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Log tag passed to every SPUtils logging call and to ExceptionLogger in this file.
 */
private val TAG = "ConsentFragment"

class ConsentFragment : BaseBottomSheetDialogFragment() {

    /**
     * Read only when the privacy link span is tapped; setupScreen overwrites it in the custom
     * privacy policy branch, so the link opens whichever value was assigned last.
     */
    var privacyPolicyUrl = "https://vendor.example/privacy-policy"

    /**
     * Inflated once, with no parent, on first access; onCreateView returns this root and every
     * later setupScreen call mutates the same binding instead of inflating again.
     */
    private val binding by lazy {
        DataBindingUtil.inflate<FragmentConsentBinding>(
            layoutInflater,
            R.layout.fragment_consent,
            null,
            false
        )
    }

    /**
     * Scoped to the host activity, so this sheet shares its LiveData and flags with anything else
     * that asks the same activity for MainViewModel.
     */
    val mainViewModel: MainViewModel by lazy {
        ViewModelProvider(requireActivity())[MainViewModel::class.java]
    }

    private lateinit var noInternetDialog: Dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog's own back handling runs super first and then posts the exit request; because
        // the fragment is non-cancelable, the exit decision is left to whoever observes
        // exitRequestLiveData.
        return object : BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme) {
            override fun onBackPressed() {
                super.onBackPressed()
                mainViewModel.exitRequestLiveData.postValue(true)
            }
        }
    }

    /**
     * Picks exactly one back mechanism by API level. API 33 and above uses the dialog's
     * OnBackInvokedDispatcher. Because of the strict greater-than, the middle branch is reached
     * only on API 32 and uses the activity dispatcher. API 31 and below, for example 31 itself,
     * falls to the key listener.
     */
    private fun registerBackPressHandler(dialog: Dialog) {
        SPUtils.printLog(TAG, "SDK_INT = ${Build.VERSION.SDK_INT}, Release = ${Build.VERSION.RELEASE}, CodeName = ${Build.VERSION.CODENAME}")

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            SPUtils.printLog(TAG, "Greater Than 33")
            // Use onBackInvokedDispatcher for Android 13+
            dialog.onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                onBackRequested()
            }
        } else if(Build.VERSION.SDK_INT > Build.VERSION_CODES.S){
            SPUtils.printLog(TAG, "Greater or equal Than 31")
            // The callback is registered against viewLifecycleOwner, so it is removed when the
            // view is destroyed; repeatOnLifecycle re-runs the block each time the fragment
            // reaches STARTED.
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    requireActivity().onBackPressedDispatcher.addCallback(
                        viewLifecycleOwner,
                        backPressCallBack
                    )
                }
            }
        } else{
            SPUtils.printLog(TAG, "others")
            // Fallback: handle key events directly (Android 12 and below)
            dialog.setOnKeyListener { dialogInterface, keyCode, event ->
                onDialogKeyEvent(dialogInterface, keyCode, event)
            }
        }
    }

    // Handle back press in Android 13+
    private fun onBackRequested() {
        mainViewModel.exitRequestLiveData.postValue(true)
    }

    // Fallback key event listener (Android 12 and below)
    private fun onDialogKeyEvent(
        dialogInterface: DialogInterface,
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        // Only the key-up of BACK is consumed and turned into an exit request; the key-down
        // returns false, so a single press posts the exit request exactly once.
        return if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            mainViewModel.exitRequestLiveData.postValue(true)
            true
        } else false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Setting this before the dialog is shown keeps the sheet from being closed by back or an
        // outside tap through the default cancel path.
        isCancelable = false

        binding.viewModel = mainViewModel

        setupScreen()

        // The observer hops to the IO dispatcher only to switch straight back to Main for
        // setupScreen. Error and Loading results do nothing. A Success result skips the rebuild
        // while languageChanged is true.
        mainViewModel.verificationDataLiveData.observe(viewLifecycleOwner) { result ->
            lifecycleScope.launch(Dispatchers.IO) {
                when (result) {
                    is ShuftiResult.Error -> {

                    }

                    is ShuftiResult.Loading<*> -> {

                    }

                    is ShuftiResult.Success<*> -> {
                        if (!mainViewModel.languageChanged) {
                            withContext(Dispatchers.Main) {
                                setupScreen()

                            }
                        }
                    }
                }
            }
        }

        binding.cardLayout.setSafeOnClickListener(2000) {
            val languageFragment = LanguageFragment()
            languageFragment.show(
                requireActivity().supportFragmentManager, "LanguageDialogFragment"
            )

            languageFragment.onStartCallback = {

            }
            // A null or empty language, or a detached fragment, is ignored. Otherwise the value is
            // lowercased for the locale and title-cased for the label, so "EN" becomes "en" and is
            // shown as "En". The sheet is dismissed whether the API call runs now or waits behind
            // the no-internet dialog.
            languageFragment.onLanguageSelected = { lang ->
                if(!lang.isNullOrEmpty() && isAdded){
                    SocketIOManager.saveLog("SPMOB78", lang)
                    val newLang = lang.lowercase()
                    binding.actionText.text = newLang.replaceFirstChar { it.titlecase() }
                    LocaleHelper.setLocale(requireActivity(),newLang)
                    DataClass.language = newLang
                    // Captured before dismiss() so the retry lambda below re-checks connectivity
                    // without calling requireActivity on a fragment that may no longer be
                    // attached.
                    val hostActivity = requireActivity()
                    if (SPUtils.checkInternetConnection(hostActivity)) {
                        mainViewModel.changeLanguageApi(newLang)
                    } else {
                        noInternetDialog = SPUtils.showNoInternetDialog(
                            mainViewModel.serviceList,
                            requireActivity(),
                            {
                                // The retry does nothing while still offline, leaving the
                                // no-internet dialog open; only a successful check closes it and
                                // sends the language change.
                                if (SPUtils.checkInternetConnection(hostActivity)) {
                                    noInternetDialog.dismiss()
                                    mainViewModel.changeLanguageApi(newLang)
                                }
                            },
                            {

                            }
                        )
                    }
                    dismiss()
                }
            }
        }

        // Forces the pending data-binding expressions to apply now, so the returned root already
        // shows bound values.
        binding.executePendingBindings()

        return binding.root
    }

    /**
     * Called from onCreateView and again after each successful verification result. Each call
     * reassigns the texts, footer logos, consent label, checkbox listener and system bar colours,
     * replacing the previous span and listener.
     */
    private fun setupScreen() {

        // Apply any logic to update UI texts or views here
        binding.refreshUi()

        binding.footerBinding.viewModel = mainViewModel

        SocketIOManager.currentScreen = "ConsentScreen"

        binding.colors = AppColors
        binding.footerBinding.colors = AppColors

        binding.footerBinding.privacyWebView.setBackgroundColor(Color.TRANSPARENT)
        binding.footerBinding.termsWebView.setBackgroundColor(Color.TRANSPARENT)
        binding.footerBinding.termsWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        binding.footerBinding.privacyWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        val svgImage = binding.footerBinding.shieldIcon

        SPUtils.footerBitMap(svgImage)

        // The logo is expected as a data URI. Only the part before the first comma is inspected; a
        // string without a comma is checked whole for "svg".
        val base64 = mainViewModel.verificationData.data?.allowedTheme?.logo?.logoImg

        base64?.let {
            try {
                val mimeType =
                    it.split(",")[0] // Example: "data:image/png;base64" or "data:image/svg+xml;base64"
                if (mimeType.contains("svg")) {
                    // It's SVG
                    lifecycleScope.launch(Dispatchers.Main) {
                        // Visibility is swapped 300 ms later, while rendering into the web views
                        // starts immediately below.
                        delay(300)
                        binding.footerBinding.firstIcon.visibility = View.GONE
                        binding.footerBinding.termsWebView.visibility = View.VISIBLE
                    }
                    SPUtils.renderSvgInWebView(it, binding.footerBinding.termsWebView)
                    SPUtils.renderSvgInCenterOfWebView(it, binding.footerBinding.privacyWebView)
                } else {
                    // It's PNG or other image types
                    lifecycleScope.launch(Dispatchers.Main) {
                        delay(300)
                        binding.footerBinding.firstIcon.visibility = View.VISIBLE
                        binding.footerBinding.termsWebView.visibility = View.GONE
                    }
                    // When decoding yields null the icons keep their previous images, though
                    // firstIcon was still scheduled to become visible.
                    val bitmap = SPUtils.base64ToBitmap(it)
                    if (bitmap != null) {
                        SPUtils.brandFooterBitmap(binding.footerBinding.firstIcon, bitmap)
                        SPUtils.brandFooterBitmap(binding.footerBinding.secondIcon, bitmap)
                    }
                }
            } catch (e: Exception) {
                // Any failure while parsing or rendering the logo is logged and the rest of
                // setupScreen continues.
                ExceptionLogger.logException(e,SPUtils, TAG)
            }
        }

        // Shows the request's language code title-cased, for example "en" as "En"; with no code
        // the text becomes null.
        binding.actionText.text =
            mainViewModel.verificationData.data?.request?.languageCode?.let {
                it.replaceFirstChar { char -> char.titlecase() }
            }

        binding.verificationData = mainViewModel.verificationData
        binding.lifecycleOwner = this

        // The configured age is kept only when it parses and lies in 17..100. "18" stays "18",
        // while "150", "12", "16" and "abc" all end as "16".
        var consentAge = DataClass.configObject.consentAge ?: "16"
        try {
            if (consentAge.toInt() > 100 || consentAge.toInt() <= 16) {
                consentAge = "16"
            }
        } catch (e: NumberFormatException) {
            consentAge = "16"
        }


        // The phrase ID depends on persistentRetryAllowed, and the "{0}" placeholder in that
        // phrase is replaced by the age computed above.
        val consentText = SPUtils.fetchPhraseAgainstID(
            mainViewModel.serviceList,
            if (!mainViewModel.persistentRetryAllowed) "3563" else "7392"
        )
            .replace("{0}", consentAge)

        // The whole phrase becomes one bold, clickable run that opens privacyPolicyUrl.
        val specialText = SpannableString(SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "510"))
        specialText.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            specialText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The checkbox is disabled while the viewer is launched. After 200 ms it is re-enabled and
        // forced unchecked, so following the link never leaves consent ticked; the uncheck is
        // ignored by the change listener.
        specialText.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                SPUtils.printLog(TAG, "ClickableSpan clicked")
                binding.consentCheckBox.isClickable = false
                binding.consentCheckBox.isEnabled = false
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(privacyPolicyUrl)
                )
                startActivity(intent)
                lifecycleScope.launch(Dispatchers.Main) {
                    delay(200)
                    binding.consentCheckBox.isClickable = true
                    binding.consentCheckBox.isEnabled = true
                    binding.consentCheckBox.isChecked = false
                }
            }
        }, 0, specialText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val settings = mainViewModel.verificationData.data?.settings

        // The branches below are tried in order, so flags take precedence. If both 55863 and 90744
        // are present, the scoped branch wins and privacyPolicyUrl keeps its default.
        val isScopedConsent = settings?.contains("SDK_CUSTOMISATION_55863") == true
        val isCustomPrivacyPolicy = settings?.contains("SDK_CUSTOMISATION_90744") == true

        val isAllowBackNavigation =
            settings?.contains("SDK_CUSTOMISATION_75365") == true

        val spannableText: CharSequence = when {
            isScopedConsent -> {
                val normalConsent = "${
                    SPUtils.fetchPhraseAgainstID(
                        mainViewModel.serviceList,
                        "3667"
                    )
                } "

                // In the scoped branch the title is hidden only when the global language is "ar".
                if (DataClass.language.lowercase().equals("ar")) {
                    binding.titleText.visibility = View.GONE
                } else {
                    binding.titleText.visibility = View.VISIBLE
                }
                TextUtils.concat(normalConsent, specialText)
            }

            isCustomPrivacyPolicy -> {
                val newConsent =
                    "${SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "3785")} "

                // Any language other than "ar", including "en", gets the same English document.
                privacyPolicyUrl = if (DataClass.language.lowercase().equals("ar")){
                    "https://client.example/uploads/privacy_ar.pdf"
                } else if (DataClass.language.lowercase().equals("en")){
                    "https://client.example/uploads/privacy_en.pdf"
                } else{
                    "https://client.example/uploads/privacy_en.pdf"
                }

                TextUtils.concat(
                    newConsent,
                    specialText,
                    ""
                )
            }

            // This branch has no clickable span, so the label offers no privacy link.
            isAllowBackNavigation -> {
                val newConsent =
                    "${SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "7461")} "
                TextUtils.concat(newConsent)
            }

            // Used only when persistentRetryAllowed is false and none of the three flags matched.
            !mainViewModel.persistentRetryAllowed -> {
                TextUtils.concat(
                    consentText + " ",
                    specialText,
                    ""
                )
            }

            else -> {
                // Create SpannableString for the support email address
                val supportEmailSpannable = SpannableString("support@vendor.example.")
                supportEmailSpannable.setSpan(
                    StyleSpan(Typeface.BOLD), // To make it bold
                    0,
                    supportEmailSpannable.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // The checked state is read before the mail app opens and written back after 200
                // ms, so tapping the address leaves consent exactly as it was.
                supportEmailSpannable.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Create an email intent
                        val checkedEmail = binding.consentCheckBox.isChecked
                        val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                            data = Uri.parse("mailto:") // This ensures it's treated as an email
                            putExtra(Intent.EXTRA_EMAIL, arrayOf("support@vendor.example"))
                        }
                        startActivity(emailIntent)
                        lifecycleScope.launch(Dispatchers.Main) {
                            delay(200)
                            binding.consentCheckBox.isChecked = checkedEmail
                        }
                    }
                }, 0, supportEmailSpannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                val getMoreInfo = consentText + " "

                TextUtils.concat(
                    getMoreInfo,
                    supportEmailSpannable,
                    " ",
                    specialText,
                    ""
                )
            }
        }

        binding.consentCheckBox.apply {
            // Without a link movement method the ClickableSpans inside the checkbox label would
            // not receive taps.
            movementMethod = LinkMovementMethod.getInstance()
            text = spannableText
        }

        // This fires on every change, but an uncheck is ignored. The box is disabled for the 300 ms
        // delay so a second tap cannot start a second consent update. When offline it is
        // re-enabled, and the retry path only sends the consent update; it does not dismiss or
        // post the other LiveData values.
        binding.consentCheckBox.setOnCheckedChangeListener { _, isChecked ->
            SPUtils.printLog(TAG, "checkBox clicked")
            if (!isChecked) return@setOnCheckedChangeListener
            // lifecycleScope launches on the main thread, so setting emailLiveData through value
            // below is allowed; the other flags use postValue.
            lifecycleScope.launch {
                binding.consentCheckBox.isEnabled = false
                delay(300)
                if (SPUtils.checkInternetConnection(requireActivity())) {
                    mainViewModel.updateConsentApi("1")
                    // The sheet is dismissed before the LiveData values are posted, so observers
                    // react after this screen has closed.
                    dismiss()
                    mainViewModel.emailLiveData.value = true
                    mainViewModel.verificationResponseLiveData.postValue(false)
                    mainViewModel.sheetShownLiveData.postValue(false)
                } else {
                    binding.consentCheckBox.isEnabled = true
                    noInternetDialog = SPUtils.showNoInternetDialog(
                        mainViewModel.serviceList,
                        requireActivity(),
                        {
                            if (SPUtils.checkInternetConnection(requireActivity())) {
                                noInternetDialog.dismiss()
                                mainViewModel.updateConsentApi("1")
                            }
                        },
                        {

                        }
                    )
                }
            }
        }

        // Dark mode uses a fixed dark colour with light icons. Otherwise the icons are dark unless
        // shuftiproLightIcon is set, and the bars follow the AppColors header and footer colours.
        if (DataClass.isDarkModeEnabled) {
            SPUtils.setSystemBarIconsDark(false, requireActivity().window)
            SPUtils.setStatusBarColor(Color.parseColor("#1F2428"), requireActivity().window)
            SPUtils.setNavBarColor(Color.parseColor("#1F2428"), requireActivity().window)
        } else {
            SPUtils.setSystemBarIconsDark(
                !DataClass.configObject.shuftiproLightIcon,
                requireActivity().window
            )
            SPUtils.setStatusBarColor(
                AppColors.headerBackGroundColor,
                requireActivity().window
            )
            SPUtils.setNavBarColor(AppColors.footerBackGroundColor, requireActivity().window)
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.apply {
            // Runs each time the dialog is shown. It signals the shown state, exposes encryptedId
            // in linkText and logs it masked.
            setOnShowListener {
                lifecycleScope.launch {
                    // Below API 31 the sheet-shown signal is posted 1000 ms after the dialog shows.
                    // From API 31 it is posted at once.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                        delay(1000)
                    }
                    mainViewModel.sheetShownLiveData.postValue(true)
                }
                mainViewModel.verificationResponseLiveData.postValue(true)

                binding.linkText.text = mainViewModel.encryptedId

                SPUtils.printMaskLog(TAG, binding.linkText.text.toString())

                // The copy is scanned only to detect any showing dialog. Once one is found, the
                // real list is emptied, showing entries are dismissed, an exit is requested 300 ms
                // later and the scan stops. For a list [closed, showing], both entries are removed
                // and one dismiss happens. If none is showing, the list is left untouched.
                val activeDialogs = DialogManager.dialogs
                if (!activeDialogs.isNullOrEmpty()) {
                    // Iterate a COPY to avoid affecting the real list during iteration
                    for (ref in DialogManager.dialogs.toList()) {
                        val dialog = ref.get()
                        if (dialog != null && dialog.isShowing) {
                            // Dismiss the Dialog
                            val iterator = DialogManager.dialogs.iterator()
                            while (iterator.hasNext()) {
                                val existingRef = iterator.next()
                                val existingDialog = existingRef.get()

                                if (existingDialog != null && existingDialog.isShowing) {
                                    existingDialog.dismiss()
                                }
                                iterator.remove()
                            }

                            lifecycleScope.launch {
                                delay(300)
                                mainViewModel.exitRequestLiveData.value =  true
                            }
                            break
                        }
                    }
                }
            }
        }

        dialog?.setCancelable(false)        // Prevent cancel via dialog
        dialog?.setCanceledOnTouchOutside(false) // Prevent touch outside cancel

        // Registered here because viewLifecycleOwner, which the API 32 branch needs, exists only
        // once the view has been created.
        dialog?.let {
            registerBackPressHandler(it)
        }
    }

    /**
     * Enabled from construction; used only by the API 32 branch of registerBackPressHandler, where
     * it turns back presses into exit requests.
     */
    private val backPressCallBack = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            mainViewModel.exitRequestLiveData.postValue(true)
        }
    }
}
