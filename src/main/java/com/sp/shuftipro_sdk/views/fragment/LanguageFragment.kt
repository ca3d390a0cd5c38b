/*
 * Shows a full-height bottom sheet that lists the supported languages held by the shared
 * MainViewModel, sorted by phrase id and labelled with translated names, and filters the list as
 * the user types. Picking a row passes that language to onLanguageSelected, dismisses the sheet
 * and clears two view-model flags. Cancelling the sheet passes an empty string instead. Callers
 * set both callbacks before showing the sheet, and the text watcher depends on languagesAdapter,
 * which setupRecyclerView assigns.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.adapters.LanguagesAdapter
import com.sp.shuftipro_sdk.base.BaseBottomSheetDialogFragment
import com.sp.shuftipro_sdk.databinding.SpLanguageBottomSheetBinding
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.viewModels.MainViewModel

private const val TAG = "LanguageFragment"

class LanguageFragment : BaseBottomSheetDialogFragment() {

    /**
     * Assigned only in setupRecyclerView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var languagesAdapter: LanguagesAdapter

    var onStartCallback: (() -> Unit)? = null
    /**
     * Receives the chosen language on a row click, or "" when the sheet is cancelled.
     */
    var onLanguageSelected: ((String?) -> Unit)? = null

    /**
     * Scoped to the activity, so it shares the service list and verification data with the host
     * screens.
     */
    private val mainViewModel by lazy {
        ViewModelProvider(requireActivity())[MainViewModel::class.java]
    }

    /**
     * Inflated once per fragment instance with no parent, so every onCreateView call returns the
     * same root view.
     */
    private val binding: SpLanguageBottomSheetBinding by lazy {
        DataBindingUtil.inflate(
            layoutInflater, R.layout.sp_language_bottom_sheet, null, false
        )
    }

    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            dismiss()
        }
    }

    private fun dismissOnClick(view: View) {
        dismiss()
    }

    /**
     * A plain dismiss() does not reach here, so the empty string marks only a cancel with no
     * selection.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onLanguageSelected?.invoke("")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.BottomSheetDialogStyle,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        SocketIOManager.currentScreen = "LanguageFragment"

        binding.colors = AppColors

        binding.titleTextView.text =
            SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "2320")
        binding.editText.hint =
            SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "2162")
        binding.imageView.setOnClickListener(::dismissOnClick)

        setupRecyclerView(binding.recyclerView)

        // Registered with this fragment as lifecycle owner, so the callback is removed when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressCallback)

        // Observes through viewLifecycleOwner and only logs each status.
        mainViewModel.verificationResponseLiveData.observe(viewLifecycleOwner) { status ->
            if (isAdded) {
                SPUtils.printLog(TAG, "sheet status${status}")
            }
        }

        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()

        // The dialog's sheet container is looked up here. If it is missing, the !! on the next use
        // throws.
        val bottomSheet = dialog?.findViewById<View>(
            com.google.android.material.R.id.design_bottom_sheet
        )

        // Let the sheet take the full height
        bottomSheet?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT

        val behavior = BottomSheetBehavior.from(bottomSheet!!)

        // With skipCollapsed set, dragging the sheet down hides it instead of stopping at a
        // collapsed height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.skipCollapsed = true

        onStartCallback?.invoke()
    }

    private fun setupRecyclerView(recyclerView: RecyclerView) {
        // The !! throws if the verification data has no supportedLanguages. sortedBy makes a new
        // list, but translatedName is written onto the same language objects the view model holds.
        languagesAdapter = LanguagesAdapter(
            requireContext(),
            mainViewModel.verificationData.data?.supportedLanguages!!.sortedBy { it.phraseId }.also {
                it.forEach { language ->
                    language.translatedName =
                        SPUtils.fetchPhraseAgainstIDNonSpace(
                            mainViewModel.serviceList, language.phraseId
                        )
                }
            }
        ) { language ->
            SPUtils.printLog(TAG, language)
            // The caller is notified before the sheet closes.
            onLanguageSelected?.invoke(language)
            dismiss()

            // faceLiveData changes right away and must be set on the main thread, while
            // sheetShownLiveData is posted and lands later.
            mainViewModel.faceLiveData.value = false
            // Posted, so observers see it after the current main-thread work finishes.
            mainViewModel.sheetShownLiveData.postValue(false)
        }

        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.setHasFixedSize(true)
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.adapter = languagesAdapter

        SPUtils.hideKeyboardOnActionEnterEvent(
            requireActivity(), binding.editText
        )

        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence, start: Int, count: Int, after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence, start: Int, before: Int, count: Int,
            ) {
            }

            override fun afterTextChanged(s: Editable) {
                // Each edit re-filters with the whole current text, not only the changed
                // characters.
                languagesAdapter.getFilter()!!.filter(s.toString())
            }
        })
    }
}
