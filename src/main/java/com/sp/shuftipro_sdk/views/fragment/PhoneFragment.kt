/*
 * Runs a one-time-code check for either a phone number or an email address, chosen by whether the
 * activity-wide current service equals "email_verify". The contact value goes through sendCode
 * into a JSON payload posted by the fragment-scoped PhoneViewModel. Its results return through
 * LiveData observers registered in onCreateView. Code boxes are built by createOtpBoxes, and
 * onOtpBoxCompleteListener joins their digits and calls verifyCode once otpLength digits are
 * present. verifyCodeSuccessHandle then advances, waits or shows an error. defalutValue must run
 * before clickListeners, because the text watcher that clickListeners attaches depends on
 * binding.emailOrPhone, and otpLength must be set before createOtpBoxes.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.adapters.PhoneNumberAdapter
import com.sp.shuftipro_sdk.base.BaseFragment
import com.sp.shuftipro_sdk.databinding.FragmentBottomSheetDialogCountryBinding
import com.sp.shuftipro_sdk.databinding.FragmentPhoneBinding
import com.sp.shuftipro_sdk.databinding.SpDialogPhoneEmailInstructionBinding
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.models.VerifyOtpResponse
import com.sp.shuftipro_sdk.utilities.PasteAwareEditText
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.utilities.setSafeOnClickListener
import com.sp.shuftipro_sdk.viewModels.MainViewModel
import com.sp.shuftipro_sdk.viewModels.PhoneViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONObject

private val TAG = "PhoneFragment"

/**
 * Reports one of two screen names through getScreenName and keeps the code-flow state in the
 * mutable fields below, which the observer and listener objects receive through `this`.
 */
class PhoneFragment : BaseFragment() {

    /**
     * Assigned only in initializeBottomSheet; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bottomSheetDialog: BottomSheetDialog

    /**
     * When true, onOtpBoxCompleteListener skips verifyCode even with every box filled;
     * verifyCodeSuccessHandle resets it to false on every response.
     */
    var isProcessing = false
    /**
     * Starts at 1, and showOtpForm hides the secondary button once it is above 1, so it stays
     * visible only on the first form.
     */
    var resendCount: Int = 1
    var verifyAttempts: Int = 0
    /**
     * Epoch millis of the last handled successful verification; starting at 0 makes the first
     * success always pass the three-second check.
     */
    var lastVerifyTime: Long = 0L
    /**
     * Null until startResendTimer runs; both destroy callbacks cancel it through ?. so they do
     * nothing when no timer exists.
     */
    var resendTimer: CountDownTimer? = null

    var countryCode: String = ""
    var phoneNumber: String = ""
    var email: String = ""
    /**
     * The masked contact text last shown in the subtitle by showOtpForm.
     */
    var maskedValue: String = ""
    var lastSentValue: String = ""
    var currentPhoneValue: String = ""

    /**
     * Inflated once with no parent and attachToRoot false; lazy returns this same binding to every
     * onCreateView call for the fragment's life.
     */
    val binding by lazy {
        DataBindingUtil.inflate<FragmentPhoneBinding>(
            layoutInflater,
            R.layout.fragment_phone,
            null,
            false
        )
    }

    /**
     * Assigned in initializeBottomSheet together with bottomSheetDialog.
     */
    lateinit var dialogBinding: FragmentBottomSheetDialogCountryBinding

    /**
     * Scoped to the activity, so its state is shared with other screens of the same activity,
     * while viewModel below is scoped to this fragment only.
     */
    val mainViewModel by lazy {
        ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
    }

    val viewModel by lazy { ViewModelProvider(this).get(PhoneViewModel::class.java) }

    lateinit var phoneNumberAdapter: PhoneNumberAdapter
    /**
     * Returns "EmailFragment" when the current service is "email_verify" and "PhoneFragment"
     * otherwise, including when the value is null.
     */
    override fun getScreenName(): String {
        return if (mainViewModel.currentServiceLiveData.value == "email_verify") "EmailFragment" else "PhoneFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reading both lazy properties here forces both ViewModels to be created during onCreate
        // instead of on first use.
        mainViewModel
        viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and added again on the next onCreateView.
        SPUtils.printLog(TAG, "oncreateView")

        SPUtils.hideKeyboardOnActionEnterEvent(
            requireActivity(),
            binding.phoneInput
        )
        SPUtils.hideKeyboardOnActionEnterEvent(
            requireActivity(),
            binding.emailInput
        )

        mainViewModel.verificationResponseLiveData.observe(
            viewLifecycleOwner,
            ConsentDialogPopupObserver(this@PhoneFragment)
        )
        viewModel.ocrResult.observe(
            viewLifecycleOwner,
            PostOcrResponseObserver(this)
        )

        // distinctUntilChanged forwards a value only when it differs by equals from the previous
        // one, so identical consecutive send and verify results reach their observers only once.
        viewModel.sendCodeResult.distinctUntilChanged().observe(
            viewLifecycleOwner,
            SendCodeResponseObserver(this)
        )

        viewModel.verifyResult.distinctUntilChanged().observe(
            viewLifecycleOwner,
            VerifyCodeResponseObserver(this)
        )

        viewModel.declineResult.observe(
            viewLifecycleOwner,
            DeclineRequestResponseObserver(this)
        )

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()

        SPUtils.printLog(TAG, "ondestroy")

        resendTimer?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()


        // Runs each time the view is torn down, before the timer is cancelled.
        viewModel.retry()


        SPUtils.printLog(TAG, "ondestroyView")

        resendTimer?.cancel()
    }

    internal fun startResendTimer() {
        // noteText carries the resend click listener, so hiding it removes the resend trigger and
        // shows stepText in its place.
        binding.noteText.visibility = View.GONE
        binding.stepText.visibility = View.VISIBLE
        val timer = ResendCodeTimer(this)
        resendTimer = timer
        // The timer is stored in resendTimer before starting so the destroy callbacks can cancel it.
        timer.cancel()
        timer.start()
    }

    /**
     * All four click handlers use a 1000 ms interval. addTextChangedListener appends rather than
     * replaces, so calling this twice attaches each listener twice.
     */
    internal fun clickListeners() {
        binding.contentLayout.setSafeOnClickListener(
            interval = 1000,
            listener = ShowCountryDialogClickListener(this)
        )
        binding.noteText.setSafeOnClickListener(
            interval = 1000,
            listener = ResendClickListener(this)
        )
        binding.submitButton.setSafeOnClickListener(
            interval = 1000,
            listener = SendClickListener(this)
        )
        binding.secondaryButton.setSafeOnClickListener(
            interval = 1000,
            listener = ResetClickListener(this)
        )
        // A null emailOrPhone fails the == true test and gets the phone watcher.
        if (binding.emailOrPhone == true) {
            binding.emailInput.addTextChangedListener(EmailTextWatcher(this))
        } else {
            binding.phoneInput.addTextChangedListener(OtpLengthTextWatcher(this))
        }
    }

    /**
     * Sets the layout to the entry step (firstStep false, no error) and keeps the footer disabled
     * until onOtpBoxCompleteListener sees a full code.
     */
    internal fun defalutValue() {
        mainViewModel.showHeader.value = true
        binding.setEmailOrPhone(mainViewModel.currentServiceLiveData.value == "email_verify")
        binding.setErrorShown(false)
        binding.setFirstStep(false)
        binding.footerLayout.isEnabled = false
        binding.setViewModel(mainViewModel)
        binding.setColors(AppColors)
    }

    /**
     * Every child of tagsLayout must be a ConstraintLayout whose first child is an EditText, as
     * createOtpBoxes builds them, or the casts throw. noteText is set inside the loop, so with no
     * boxes it keeps its state.
     */
    internal fun disableEnable(enable: Boolean) {
        val flexLayout = binding.tagsLayout
        for (i in 0 until flexLayout.childCount) {
            val item = flexLayout.getChildAt(i) as ConstraintLayout
            val editText = item.getChildAt(0) as EditText
            editText.isEnabled = enable
            binding.noteText.isEnabled = enable
        }
    }

    // Declines the request once the resend limit for the current service is reached
    internal fun handleDeclineCasewithResend(count: Int): Boolean {
        // Email declines at three resends and phone at two; for example, a count of 2 sends
        // "phone_decline" and returns true for phone, but returns false for email.
        if (binding.emailOrPhone == true) {
            if (count >= 3) {
                viewModel.declineRequest("email_decline", mainViewModel.encryptedId)
                return true
            }
        } else if (count >= 2) {
            viewModel.declineRequest("phone_decline", mainViewModel.encryptedId)
            return true
        }
        return false
    }

    /**
     * Each call adds another observer, so it should run once per view.
     */
    internal fun observeIsEmail() {
        mainViewModel.emailVerificationLiveData.distinctUntilChanged().observe(
            viewLifecycleOwner,
            EmailVerificationObserver(this)
        )
    }

    /**
     * Joins the boxes' texts in order. For example, with otpLength 6 and boxes
     * "1","2","","4","5","6", the result "12456" has length 5, so the footer is disabled and
     * nothing is sent.
     */
    internal fun onOtpBoxCompleteListener() {
        val flexLayout = binding.tagsLayout
        var otp = ""
        for (i in 0 until flexLayout.childCount) {
            val item = flexLayout.getChildAt(i) as ConstraintLayout
            val editText = item.getChildAt(0) as EditText
            otp += editText.text
        }
        if (otpLength == otp.length) {
            binding.footerLayout.isEnabled = true
            SPUtils.setBackgroundViewGradient(true, binding.footerLayout, requireActivity())
            // isProcessing is not set here, so every time the joined code reaches full length
            // while it is false, verifyCode is called again.
            if (!isProcessing) {
                SPUtils.printLog(TAG, "otp box change listener")
                if (binding.emailOrPhone == true) {
                    viewModel.verifyCode(mainViewModel.encryptedId, otp, "verify_email_code")
                } else {
                    viewModel.verifyCode(mainViewModel.encryptedId, otp, "verify_code")
                }
            }
            // The keyboard is hidden on a full code even when verification was skipped.
            val currentFocus = requireActivity().currentFocus
            if (currentFocus != null) {
                SPUtils.hideKeyboard(requireActivity(), currentFocus)
            }
        } else {
            SPUtils.setBackgroundViewGradient(false, binding.footerLayout, requireActivity())
            binding.footerLayout.isEnabled = false
        }
    }

    internal fun proceedWithPastedText(editText: PasteAwareEditText, pastedText: String) {
        // Launched on the main dispatcher in lifecycleScope, so each delay suspends without
        // blocking the UI and the filling stops if that scope is cancelled.
        lifecycleScope.launch(Dispatchers.Main) {
            // Extract only digits from pasted content
            val pastedDigits = SPUtils.extractDigitsOnly(pastedText)

            // Only a digit count equal to otpLength is accepted; for example, 5 digits against 6
            // boxes shows the toast and leaves the boxes untouched.
            if (pastedDigits.length == otpLength) {
                clearOtpBoxes()

                // Put the cursor on the first box and keep focus there
                val firstBox =
                    (binding.tagsLayout.getChildAt(0) as ConstraintLayout).getChildAt(0)
                firstBox.requestFocus()
                SPUtils.showKeyboard(requireActivity(), firstBox)

                // Fill the boxes one character at a time
                pastedDigits.forEachIndexed { index, char ->
                    if (index < otpLength) {
                        // 80 ms per box, so a 6-digit code fills in about 480 ms.
                        delay(80)
                        val item = binding.tagsLayout.getChildAt(index) as ConstraintLayout
                        val otpInput = item.getChildAt(0) as EditText
                        // Emptying the box first means it holds exactly the one pasted character
                        // after each step.
                        otpInput.setText("")
                        otpInput.setText(char.toString())
                    }
                }
            } else {
                // Show toast for invalid length
                Toast.makeText(
                    requireContext(),
                    SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "1103"),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Builds {"request_id": encryptedId, "source": "user", <current service>: {"email" or
     * "phone_number": value}}, so the inner object's key is the service name itself.
     */
    internal fun sendCode(value: String, isEmail: Boolean) {
        val payload = JsonObject()
        val contact = JsonObject()
        if (isEmail) {
            contact.addProperty("email", value)
        } else {
            contact.addProperty("phone_number", value)
        }
        payload.addProperty("request_id", mainViewModel.encryptedId)
        payload.addProperty("source", "user")
        payload.add(mainViewModel.currentServiceLiveData.value, contact)
        // The raw value is stored on the ViewModel before posting, and the result comes back
        // through the ocrResult observer.
        viewModel.phoneOrEmail = value
        viewModel.postOcrFields(
            payload,
            mainViewModel.authorizationHeader,
            mainViewModel.verificationData.data?.request?.rsaPublicKey
        )
    }

    internal fun showOtpForm(value: String) {
        // From the second send onward the secondary button stays hidden.
        if (resendCount > 1) {
            binding.secondaryButton.visibility = View.GONE
        }
        val masked = if (binding.emailOrPhone == true) {
            SPUtils.maskEmail(value)
        } else {
            SPUtils.maskMiddleChars(value)
        }
        // Switching firstStep to true moves the layout from the entry field to the code boxes.
        binding.setFirstStep(true)
        SocketIOManager.sendEvent(
            "SPMOB85",
            "current service: " + mainViewModel.currentServiceLiveData.value
        )
        // The phrase is followed by two HTML line breaks and the masked value in bold, all parsed
        // by Html.fromHtml.
        binding.subtitleLabel.text = Html.fromHtml(
            SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "1196") + " <br><br><b>" + masked + "</b>"
        )
        maskedValue = masked
    }

    /**
     * Handles three outcomes: a non-null event shows the waiting loader; error false advances the
     * flow; error true shows an error and resets the boxes. With both event and error null, only
     * isProcessing is reset and the event is sent.
     */
    internal fun verifyCodeSuccessHandle(success: ShuftiResult.Success<VerifyOtpResponse>) {
        isProcessing = false
        SocketIOManager.sendEvent("SPMOB46", JSONObject(Gson().toJson(success.data)).toString())
        if (success.data.event != null) {
            mainViewModel.waitingLoaderLiveData.postValue("SHOW_VERIFICATION_LOADING")
            mainViewModel.setProgressVisible(true)
            mainViewModel.retryDelayMillis = 1000L
        } else {
            val error = success.data.error
            if (error != null) {
                if (!error) {
                    // Nulling error on the response object means a later look at the same object
                    // matches neither branch.
                    success.data.error = null
                    viewModel.retry()
                    try {
                        val index = mainViewModel.headerIndexLiveData.value
                        if (index != null) {
                            // For index > 1 the service two places back in serviceOrder is
                            // checked; for example, index 3 reads serviceOrder[1]. An out-of-range
                            // index or a navigation failure is caught below and only logged.
                            if (index > 1) {
                                val previousService = mainViewModel.serviceOrder[index - 2]
                                if (previousService != "questionnaire"
                                    && mainViewModel.currentServiceLiveData.value == "email_verify"
                                ) {
                                    findNavController().popBackStack()
                                }
                            } else if (mainViewModel.currentServiceLiveData.value == "email_verify") {
                                findNavController().popBackStack()
                            }
                        }
                    } catch (e: Exception) {
                        SPUtils.printLog(TAG, e.message.toString())
                    }
                    // Ignore repeated success responses arriving within three seconds
                    val currentTimeMillis = System.currentTimeMillis()
                    // lastVerifyTime is updated even when skipped, so the window slides: successes
                    // at t, t+2000 and t+4000 all skip after the first, since each comes 2000 ms
                    // after the one before.
                    if (currentTimeMillis - lastVerifyTime < 3000L) {
                        SPUtils.printLog(TAG, "Difference: " + (currentTimeMillis - lastVerifyTime))
                        SPUtils.printLog(TAG, "Skip")
                    } else {
                        mainViewModel.nextScreenService(false)
                    }
                    lastVerifyTime = currentTimeMillis
                } else {
                    // The boxes are re-enabled, cleared and the first one focused so a new code
                    // can be typed.
                    disableEnable(true)
                    binding.errorText.text =
                        SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "3044")
                    binding.setErrorShown(true)
                    clearOtpBoxes()
                    binding.tagsLayout.getChildAt(0).requestFocus()
                }
            }
        }
    }

    /**
     * Zero until set; it is the box count for createOtpBoxes and the length that
     * onOtpBoxCompleteListener and paste handling compare against.
     */
    var otpLength: Int = 0
    @SuppressLint("UseCompatLoadingForDrawables")
    fun createOtpBoxes() {
        for (i in 0 until otpLength) {
            val otpBox = requireActivity().layoutInflater.inflate(R.layout.item_otp_drawable, null)
                /** Otp item with margins */
            val constraintLayoutItem = otpBox as ConstraintLayout
            val editText = constraintLayoutItem.getChildAt(0) as PasteAwareEditText
            val layoutParams = editText.layoutParams as? ConstraintLayout.LayoutParams
            if (layoutParams != null) {
                // setMargins takes pixels, so the 20 px spacing changes visual size with screen
                // density.
                layoutParams.setMargins(20, 20, 20, 20)
                editText.layoutParams = layoutParams
            }
            binding.tagsLayout.addView(constraintLayoutItem)
            // Set default background using AppColors
            editText.background = AppColors.createRoundedRectangleDrawable(
                AppColors.strokeColor, AppColors.backGroundColor, 10f
            )
            // Set the color for EditText text
            editText.setTextColor(AppColors.bodySubTitleTextColor)

            // Set paste callback for all OTP boxes
            editText.setOnPasteCallback(PasteAwareEditText.OnPasteCallback {
                // Every box routes a paste to proceedWithPastedText, which fills all boxes from
                // the first one regardless of which box got the paste.
                proceedWithPastedText(editText, it)
            })

            // Set keyboard paste callback for UI updates
            editText.setOnKeyboardPasteCallback(PasteAwareEditText.OnKeyboardPasteCallback { pastedText ->
                SPUtils.printLog("OtpTextWatcher", "OTP boxes UI updated: $pastedText")
                // All boxes are cleared, then character i is written only into box i if that box
                // has focus; for example, pasting "123456" while box 2 is focused leaves only "3"
                // in box 2.
                val totalBoxes = otpLength
                for (i in 0 until totalBoxes) {
                    ((binding.tagsLayout.getChildAt(i) as ConstraintLayout).getChildAt(0) as EditText).text?.clear()
                }
                // Distribute pasted characters to OTP boxes
                for (i in pastedText.indices) {
                    if (i < totalBoxes) {
                        val item = binding.tagsLayout.getChildAt(i) as ConstraintLayout
                        val otpInput = item.getChildAt(0) as EditText
                        if (otpInput.hasFocus()) {
                            otpInput.setText("")
                            otpInput.setText(pastedText[i].toString())

                            SPUtils.printLog(
                                "OtpTextWatcher",
                                "OTP boxes got focus: $pastedText"
                            )

                        }
                    }
                }
            })

            // Attach your text watcher
            editText.addTextChangedListener(OtpBoxTextWatcher(this, i))

            // Navigate to previous box on backspace
            editText.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                    val previous = i - 1
                    if (editText.text.isNullOrEmpty() && previous >= 0) {
                        binding.tagsLayout.getChildAt(previous).requestFocus()
                        return@setOnKeyListener true
                    }
                } else if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    SPUtils.hideKeyboard(requireActivity() , editText)
                    return@setOnKeyListener true
                }
                false
            }

            // Focus style changes
            editText.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // Moves the cursor to the end of the box's text; the theme color marks the
                    // focused box and the stroke color the others.
                    editText.setSelection(editText.text!!.length)
                    editText.background = AppColors.createRoundedRectangleDrawable(
                        AppColors.themeColor, AppColors.backGroundColor, 10f
                    )
                } else {
                    editText.background = AppColors.createRoundedRectangleDrawable(
                        AppColors.strokeColor, AppColors.backGroundColor, 10f
                    )
                }
            }
        }

        // Initial focus on first box
        binding.tagsLayout.getChildAt(0).requestFocus()
    }

    // Helper function to clear all OTP boxes
    fun clearOtpBoxes() {
        // Clears text and focus on every box, then refocuses the first one; the null check covers
        // a layout with no boxes.
        for (i in 0 until binding.tagsLayout.childCount) {
            val item = binding.tagsLayout.getChildAt(i) as ConstraintLayout
            val editText = item.getChildAt(0) as EditText
            editText.apply {
                text?.clear()
                clearFocus()
            }
        }
        val firstChild = binding.tagsLayout.getChildAt(0)
        if (firstChild != null) {
            firstChild.requestFocus()
            SPUtils.showKeyboard(requireActivity(), firstChild)
        }
    }

    /**
     * The dialog cannot be cancelled by back press or an outside tap, so its icon's listener,
     * which receives mDialog, is the only dismissal wired here. expanded follows emailOrPhone.
     */
    fun showInstructionDialog(context: FragmentActivity) {
        val mDialog = Dialog(context)
        val dialogInstructionsPhoneEmailBinding =
            DataBindingUtil.inflate<SpDialogPhoneEmailInstructionBinding>(
                LayoutInflater.from(context),
                R.layout.sp_dialog_phone_email_instruction,
                null,
                false
            )

        dialogInstructionsPhoneEmailBinding.appColors = AppColors
        dialogInstructionsPhoneEmailBinding.viewModel = mainViewModel
        dialogInstructionsPhoneEmailBinding.expanded = binding.emailOrPhone
        mDialog.setContentView(dialogInstructionsPhoneEmailBinding.root)
        mDialog.setCancelable(false)
        mDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mDialog.show()
        dialogInstructionsPhoneEmailBinding.icon.setSafeOnClickListener(
            interval = 1000,
            listener = ShowInstructionDialog(mDialog)
        )
    }

    /*BottomSheet Country Code Selection*/
    fun initializeBottomSheet() {
        dialogBinding = FragmentBottomSheetDialogCountryBinding.inflate(layoutInflater)
        bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialog)
        dialogBinding.setColors(AppColors)
        bottomSheetDialog.setContentView(dialogBinding.root)
        binding.setColors(AppColors)
        dialogBinding.titleText.text =
            SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "1038").replaceFirstChar { c ->
                c.titlecase()
            }
        dialogBinding.searchInput.hint =
            SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "1076")

        // Dialog keeps a single show listener, so the one set further down replaces this one; both
        // empty the search field each time the sheet opens.
        bottomSheetDialog.setOnShowListener { _ ->
            dialogBinding.searchInput.setText("")
        }
        bottomSheetDialog.setCanceledOnTouchOutside(false)


        // Set up search functionality
        dialogBinding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // Filters the country list with the full query on every change. phoneNumberAdapter
                // is only assigned when phoneCodeList is non-null.
                phoneNumberAdapter.getFilter().filter(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        dialogBinding.closeButton.setSafeOnClickListener(
            interval = 1000,
            listener = DismissBottomSheetAction(this)
        )

        bottomSheetDialog.setOnShowListener(DialogInterface.OnShowListener { _ ->
            dialogBinding.searchInput.setText("")
        })

        bottomSheetDialog.setOnDismissListener(DialogInterface.OnDismissListener { _ ->
        })
        // Without a phone code list, no adapter or layout manager is set on countryList.
        // SetUpRecyclerViewCountry receives this fragment as the adapter's callback.
        mainViewModel.verificationData.data?.request?.phoneCodeList?.let { lists ->
            phoneNumberAdapter =
                PhoneNumberAdapter(requireActivity(), lists, SetUpRecyclerViewCountry(this))
            dialogBinding.countryList.adapter = phoneNumberAdapter
            dialogBinding.countryList.apply {
                adapter = phoneNumberAdapter
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(requireContext())
            }
        }

    }


}
