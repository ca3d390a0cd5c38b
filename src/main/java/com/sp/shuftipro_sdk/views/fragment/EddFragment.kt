/*
 * Renders a multi-page questionnaire fetched through EddViewModel one page at a time, builds an
 * input view for each question, keeps a list of required answers that are still invalid, and
 * re-evaluates the page's show, hide, jump and skip rules whenever an answer changes.
 * configurePages flattens every questionnaire's pages into currentPages, and
 * handleCurrentPageState shows currentPages[currentPageIndex] through setPageViews, which picks a
 * configure method by question type. Each widget writes into its question's answer, updates
 * invalidQuestions and calls checkHideShowRuleAppliedOrNot, which scores each rule with
 * evaluateRules and then toggles views in questionViews or rewrites currentPages.
 * validatePageAndMoveNext checks the visible required answers, and saveProgressEddData writes the
 * shown page back into questionnaireList before saving on the IO dispatcher; the save result
 * reaches the saveProgressLiveData observer, which moves on with nextScreenService.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.animation.ObjectAnimator
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.util.Base64
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.adapters.BindingAdapter
import com.sp.shuftipro_sdk.adapters.CheckListAdapter
import com.sp.shuftipro_sdk.adapters.CountriesAdapter
import com.sp.shuftipro_sdk.adapters.SelectedImageRecyclerviewAdapter
import com.sp.shuftipro_sdk.adapters.SimpleDropDownAdapter
import com.sp.shuftipro_sdk.base.BaseFragment
import com.sp.shuftipro_sdk.databinding.EddItemChecklistFieldBinding
import com.sp.shuftipro_sdk.databinding.EddItemDropdownFieldBinding
import com.sp.shuftipro_sdk.databinding.EddItemRadioButtonFieldBinding
import com.sp.shuftipro_sdk.databinding.EddItemRangeBinding
import com.sp.shuftipro_sdk.databinding.EddItemTextFieldBinding
import com.sp.shuftipro_sdk.databinding.EddItemUploadFileBinding
import com.sp.shuftipro_sdk.databinding.FragmentBottomSheetDialogCountryBinding
import com.sp.shuftipro_sdk.databinding.FramentEddBinding
import com.sp.shuftipro_sdk.databinding.ItemChipBinding
import com.sp.shuftipro_sdk.listener.CountryNameListener
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.eddModel.CheckModel
import com.sp.shuftipro_sdk.models.eddModel.DataX
import com.sp.shuftipro_sdk.models.eddModel.Option
import com.sp.shuftipro_sdk.models.eddModel.Page
import com.sp.shuftipro_sdk.models.eddModel.PageRule
import com.sp.shuftipro_sdk.models.eddModel.Question
import com.sp.shuftipro_sdk.models.eddModel.QuestionX
import com.sp.shuftipro_sdk.models.eddModel.UploadImageModel
import com.sp.shuftipro_sdk.utilities.CountryFlags
import com.sp.shuftipro_sdk.utilities.FilePicker
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.setSafeOnClickListener
import com.sp.shuftipro_sdk.viewModels.EddViewModel
import com.sp.shuftipro_sdk.viewModels.MainViewModel

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Calendar
import java.util.LinkedList
import java.util.Locale
import java.util.Queue

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Serves both as the screen name returned by getScreenName and as the tag of every log line
 * printed here.
 */
private val TAG: String = EddFragment::class.java.simpleName

/**
 * Its methods share state: currentPages and currentPageIndex choose the page on screen,
 * questionViews and invalidQuestions are rebuilt for each rendered page, and pageListsByKey keeps
 * a page list per page to fall back on when jump or skip rules stop matching.
 */
class EddFragment : BaseFragment() {
    internal var isBusy = false
    /**
     * Set by checkJumpRule when a jump to "Success Page" happens on a page of the last
     * questionnaire, and cleared whenever a jump rule fails to match; while it is set,
     * saveProgressEddData does not write the current page back.
     */
    internal var isSuccessJumped = false
    /**
     * Assigned afresh in chooseFile just before the picker is launched, and read by
     * filePickerLauncher's result callback, so a result can only be handled after chooseFile has
     * run at least once.
     */
    private lateinit var filePicker: FilePicker
    /**
     * Index into currentPages of the page on screen; configurePages resets it to 0, and
     * handleCurrentPageState requires it to lie between 0 and currentPages.size - 1.
     */
    internal var currentPageIndex = 0
    /**
     * Activity-scoped, so it is the same instance other screens of the activity use; it supplies
     * the phrase list, authorization header, encrypted id, verification data and the loading and
     * progress state.
     */
    val mainViewModel by lazy { ViewModelProvider(requireActivity()).get(MainViewModel::class.java) }
    /**
     * Scoped to this fragment, so the questionnaire fetch and the save have their own instance.
     */
    internal val viewModel by lazy { ViewModelProvider(this).get(EddViewModel::class.java) }
    /**
     * Inflated lazily without a parent; because lazy caches the result, every later onCreateView
     * returns this same binding and root view.
     */
    val binding by lazy {
        DataBindingUtil.inflate<FramentEddBinding>(
            layoutInflater,
            R.layout.frament_edd,
            null,
            false
        )
    }

    /**
     * Holds the fetched questionnaires; replacePage writes edited pages back into it and
     * setImageBase64s walks all of its pages.
     */
    internal var questionnaireList: List<DataX> = ArrayList()

    // To store and log pages
    internal var currentPages = arrayListOf<com.sp.shuftipro_sdk.models.eddModel.Page>()

    // To map questionnaire keys to their respective pages
    private val pagesByQuestionnaireKey = hashMapOf<String, List<com.sp.shuftipro_sdk.models.eddModel.Page>>()

    // To store all pages and page lists by questionnaire key
    private val allPages = ArrayList<com.sp.shuftipro_sdk.models.eddModel.Page>()
    /**
     * Keyed by pageUniqueKey + questionairekey; setPageViews stores the currentPages list object
     * itself, not a copy, the first time a page is shown, and jump and skip rules restore
     * currentPages from that entry.
     */
    private val pageListsByKey = hashMapOf<String, ArrayList<com.sp.shuftipro_sdk.models.eddModel.Page>>()

    // store and validate invalid input fields
    internal val invalidQuestions = arrayListOf<com.sp.shuftipro_sdk.models.eddModel.Question>()

    // Used to render or re-render a question group based of rules
    internal val questionViews = hashMapOf<String, View>()

    /**
     * Every file adapter passed to setImageAdapter; it is never cleared, so the size check in
     * validatePageAndMoveNext adds up the files of every page rendered so far, not only the
     * current one.
     */
    private val fileAdapters = ArrayList<SelectedImageRecyclerviewAdapter>()

    /**
     * Registered with this fragment's view as owner, so it is removed when the view is destroyed.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        // Back presses do not pop this fragment; they only post an exit request that the shared
        // view model's observers handle.
        override fun handleOnBackPressed() {
            mainViewModel.exitRequestLiveData.postValue(true)
        }
    }

    /**
     * Created as a field initializer so the registration happens while the fragment is being
     * created, as the Activity Result API requires; only RESULT_OK results reach the picker, so a
     * cancelled pick changes nothing.
     */
    private val filePickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                filePicker.handleResult(result.data)
            }
        }

    override fun getScreenName(): String = TAG

    /**
     * Order matters here: loading is shown first, the header is copied onto viewModel before the
     * fetch starts, and the observers are registered on viewLifecycleOwner so they are removed
     * with the view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Stays on until the questionnaire observer in registerObserver turns it off.
        mainViewModel.setLoadingState(true)
        mainViewModel.buttonEnabledLiveData.postValue(true)
        binding.setColors(AppColors)
        binding.setViewModel(mainViewModel)
        // An empty click listener makes the divider clickable, so taps on it are consumed instead
        // of passing to views beneath.
        binding.divider.setOnClickListener {}
        // Set before fetchQuestionnaires so the header is already in place when the fetch begins.
        viewModel.authorizationHeader = mainViewModel.authorizationHeader
        viewModel.fetchQuestionnaires(mainViewModel.encryptedId)

        registerObserver()

        // The consent and language sheets post whether they are open here.
        mainViewModel.verificationResponseLiveData.observe(viewLifecycleOwner) { sheetStatus ->
            EddSheetStatusObserver(this)(sheetStatus as? Boolean)
        }

        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressCallback
        )

        return binding.root
    }

    /**
     * Both outcomes of a save end in nextScreenService(false): directly on success, and on failure
     * only after the user accepts the alert built from phrases "89" and "91".
     */
    private fun registerObserver() {
        viewModel.questionnaireLiveData.observe(viewLifecycleOwner) { questionnaires ->
            mainViewModel.setLoadingState(false)
            configurePages(questionnaires)
        }

        // Progress shown by saveProgressEddData is hidden here before the result is handled.
        viewModel.saveProgressLiveData.observe(viewLifecycleOwner) { result ->
            mainViewModel.setProgressVisible(false)
            if (result) {
                mainViewModel.nextScreenService(false)
            } else {
                SPUtils.showAlertDialogBox(
                    requireActivity(),
                    SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "89"),
                    SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "91"),
                    onPositiveClick = {
                        mainViewModel.nextScreenService(false)
                    }
                )
            }
        }
    }

    /**
     * Flattens every questionnaire into one page list in questionnaire order. Example:
     * questionnaire A with pages a1 and a2 followed by B with page b1 gives currentPages [a1, a2,
     * b1]; a1 and a2 get B's hash as nextQuestionairekey, while b1 keeps whatever value the model
     * gave it, which checkJumpRule compares with "" to spot the last questionnaire.
     */
    private fun configurePages(questionnaires: List<DataX>) {
        questionnaireList = questionnaires
        // A recreated view is handed the questionnaires again, so the page lists start afresh.
        currentPages = arrayListOf()
        allPages.clear()
        pageListsByKey.clear()
        // Incremented before the page loop, so inside it the value is the zero-based index of the
        // following questionnaire, which is what the lookup below needs.
        var questionnaireIndex = 0
        for (questionnaire in questionnaires) {
            questionnaireIndex++
            val pages = questionnaire.pages
            if (pages != null) {
                // Unlike the lists cleared above, this map is not cleared; entries for the same
                // hash are overwritten.
                pagesByQuestionnaireKey[questionnaire.questionnaireHash.toString()] = pages
                for (page in pages) {
                    page.questionairekey = questionnaire.questionnaireHash.toString()
                    // Link every page to the questionnaire that follows it
                    if (questionnaireIndex < questionnaires.size) {
                        page.nextQuestionairekey = questionnaires[questionnaireIndex].questionnaireHash.toString()
                    }
                    currentPages.add(page)
                    allPages.add(page)
                }
            }
        }
        // With no pages nothing is rendered and the navigation buttons get no listeners.
        if (currentPages.isNotEmpty()) {
            currentPageIndex = 0
            handleCurrentPageState()
            handlePageNavigation()
        }
    }

    /**
     * nextButton acts as Next or Submit, and secondaryButton acts as Back.
     */
    private fun handlePageNavigation() {
        // Both listeners receive this fragment and drive page changes through it; the shown code
        // gives them the same 1000 argument it passes to every other safe click listener.
        binding.nextButton.setSafeOnClickListener(1000, PageNavigationNextListener(this))
        binding.secondaryButton.setSafeOnClickListener(1000, PageNavigationPreviousListener(this))
    }

    /**
     * Updates the buttons and title for currentPages[currentPageIndex] and renders its questions.
     * Back is hidden only on the first page; the main button's tag is "Submit" only on the last
     * page, so with three pages index 2 gets "Submit" and indexes 0 and 1 get "Next".
     */
    fun handleCurrentPageState() {
        // Manage button visibility
        if (currentPageIndex == 0) {
            binding.secondaryButton.visibility = View.GONE
        } else {
            binding.secondaryButton.visibility = View.VISIBLE
        }

        // Update Next button text
        if (currentPageIndex == currentPages.size - 1) {
            binding.nextButton.text = SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "93")
            binding.nextButton.tag = "Submit"
        } else {
            binding.nextButton.text = SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "46")
            binding.nextButton.tag = "Next"
        }

        // Throws if currentPageIndex is outside currentPages, for example after a skip or jump
        // rule has shortened the list below the index.
        val pageToShow = currentPages[currentPageIndex]

        binding.executePendingBindings()
        binding.titleText.text = pageToShow.pageTitle.toString()
        // Removes the previous page's question views; each configure method adds its new view to
        // this same container.
        binding.buttonContainer.removeAllViews()

        // Render questions for current page
        lifecycleScope.launch {
            setPageViews(pageToShow)
            scrollFormToTop()
        }
    }

    /**
     * Builds every question view of a page and prepares rule evaluation. The first time a page is
     * shown, the page list then active is stored as its baseline in pageListsByKey.
     * questionRuleCreatorMap collects the key of every question that appears in a rule condition,
     * always with the value true, and its being non-empty is what triggers rule evaluation for
     * each question.
     */
    internal fun setPageViews(page: Page) {
        // Only the first visit stores an entry, so revisiting a page after a jump or skip keeps
        // the original baseline.
        if (pageListsByKey[page.pageUniqueKey + page.questionairekey] == null) {
            pageListsByKey[page.pageUniqueKey + page.questionairekey] = currentPages
        }
        // Both maps belong to the page on screen only; clearing them keeps validation and rule
        // toggles from reaching views of a previous page.
        questionViews.clear()
        invalidQuestions.clear()
        val showQuestionKeys = ArrayList<String>()
        val hideQuestionKeys = ArrayList<String>()
        val ruleQuestionsMap = HashMap<PageRule, List<QuestionX>>()
        var questionRuleCreatorMap = HashMap<String, Any>()

        // Only "show" and "hide" rules add targets here; every rule type, jump and skip included,
        // contributes its condition questions to the maps below.
        page.pageRules?.forEach { rule ->
            when (rule.ruleType) {
                "show" -> rule.showHideQuestions?.forEach { showHideQuestion ->
                    showQuestionKeys.add(showHideQuestion.uniqueKey.toString())
                }

                "hide" -> rule.showHideQuestions?.forEach { showHideQuestion ->
                    hideQuestionKeys.add(showHideQuestion.uniqueKey.toString())
                }
            }
            val ruleQuestions = rule.questions
            if (ruleQuestions != null) {
                ruleQuestionsMap[rule] = ruleQuestions
                for (ruleQuestion in ruleQuestions) {
                    questionRuleCreatorMap[ruleQuestion.uniqueKey.toString()] = true
                }
            }
        }

        val questions = page.questions
        if (questions != null) {
            for (question in questions) {
                // Each question and its isRequired must be non-null here, or this line throws.
                // Required questions start as invalid and are removed as soon as their widget
                // reports a valid answer.
                if (question!!.isRequired!!) {
                    invalidQuestions.add(question)
                }
                // Types not listed produce no view and are never checked by
                // validatePageAndMoveNext, because it skips questions without a view.
                val view: View? = when (question.questionType) {
                    "multi_select" -> configureMultiSelectView(question, questionRuleCreatorMap, page)
                    "number", "textarea", "text", "email", "float", "datetime" ->
                        configureSimpleEditTextView(question, questionRuleCreatorMap, page)

                    "select" -> configureDropDownView(question, questionRuleCreatorMap, page)
                    "file" -> configureFilePickView(question)
                    "radio" -> createRadioButtonGroup(question, questionRuleCreatorMap, page)
                    "range" -> configureRangeView(question, questionRuleCreatorMap, page, questions)
                    "countries_list" -> createCountriesField(question, questionRuleCreatorMap, page)
                    else -> null
                }

                // Views that show rules reveal start hidden, and a later rule evaluation makes
                // them visible when the rule matches; hide targets start visible.
                if (view != null) {
                    questionViews[question.uniqueKey.toString()] = view
                    // Questions revealed by a show rule start hidden
                    if (showQuestionKeys.contains(question.uniqueKey)) {
                        view.visibility = View.GONE
                    }
                }
                // checkHideShowRuleAppliedOrNot posts its work to the main thread, so these
                // evaluations run after the whole page has been built and every target view is in
                // questionViews.
                if (questionRuleCreatorMap.isNotEmpty()) {
                    lifecycleScope.launch {
                        checkHideShowRuleAppliedOrNot(questionRuleCreatorMap, question, page, questionViews)
                    }
                }
            }
        }
        // Clears the loading state set in onCreateView once the page is in place.
        lifecycleScope.launch {
            mainViewModel.setLoadingState(false)
        }
    }

    /**
     * Debug helper: logs each page title with its index, then the current page index.
     */
    fun logPages(pages: List<com.sp.shuftipro_sdk.models.eddModel.Page>) {
        pages.forEachIndexed { index, page ->
            SPUtils.printLog(TAG, "Index $index: Value ${page.pageTitle}")
        }
        SPUtils.printLog(TAG, "currentIndex $currentPageIndex ")
    }

    /**
     * Finds the questionnaire whose hash equals the page's questionairekey and swaps in the page
     * with the same pageUniqueKey by index. Returns on the first match; when nothing matches,
     * questionnaireList is left unchanged.
     */
    fun replacePage(page: com.sp.shuftipro_sdk.models.eddModel.Page) {
        questionnaireList.find { it.questionnaireHash == page.questionairekey }?.apply {
            pages?.forEachIndexed { index, it ->
                if (it.pageUniqueKey == page.pageUniqueKey) {
                    this.pages?.apply {
                        this[index] = page
                    }
                    // Non-local return from replacePage, since forEachIndexed is inline; no later
                    // page is compared.
                    return
                }
            }
        }
    }

    /**
     * Returns whether the current page may be left. A combined file size above the limit fails at
     * once, before any field is checked. After that, each question still in invalidQuestions whose
     * view is visible is checked by type; hidden views, such as targets of unmatched show rules,
     * never block. The result is true only if every checked question passes, while the error
     * styling is applied afterwards.
     */
    fun validatePageAndMoveNext(): Boolean {
        val invalidViews: Queue<View> = LinkedList()

        // Check total file MBs
        var totalMBs = 0L
        // Adds up totalMBsofImages of every file adapter in fileAdapters.
        for (adapter in fileAdapters) {
            totalMBs += adapter.totalMBsofImages
        }

        if (totalMBs > 95_000_000) {
            Toast.makeText(
                requireActivity(),
                "Total size of all the files must be less then 100 MB",
                Toast.LENGTH_SHORT
            ).show()
            return false
        }

        // Becomes false at the first failing question but the loop continues, so every invalid
        // visible field is styled, not only the first.
        var alldone = true

        invalidQuestions.forEach { question ->
            val questionView = questionViews[question.uniqueKey.toString()]
            questionView?.apply {
                if (this.visibility == View.VISIBLE) {
                    // Example: a textarea answer of 9 characters fails, and one of 10 passes only
                    // if isvalid is also true. A "select" question falls to the else branch, so it
                    // needs a non-empty answer and isvalid.
                    val valid = when (question.questionType) {
                        "textarea" -> {
                            (question.answer?.toString()?.length ?: 0) >= 10 && question.isvalid
                        }
                        "file" -> {
                            // A file question passes when its answer is a non-empty List; any
                            // other value is treated as an empty list by toArrayList.
                            val isValid = toArrayList(question.answer).isNotEmpty()
                            isValid
                        }
                        "multi_select", "drop_down" -> {
                            !question.selectedOptions.isNullOrEmpty()
                        }
                        else -> {
                            (question.answer?.toString()?.isNotEmpty() == true) && question.isvalid
                        }
                    }

                    // The result is decided synchronously here, while the styling is applied in the
                    // launched block below.
                    if (alldone && !valid) {
                        alldone = false
                    }
                    // Dispatchers.Main posts the block, so the styling runs after this method has
                    // returned its result.
                    lifecycleScope.launch(Dispatchers.Main) {
                        applyPageValidationStyle(valid, this@apply, question, invalidViews)
                    }
                }
            }
        }

        // Brings the first invalid question into view once the styling above has queued it.
        lifecycleScope.launch {
            scrollToPendingView(invalidViews)
        }
        return alldone
    }

    /**
     * Marks a field as failing: hintText is shown in every case; for the listed text-like types it
     * also gets a message and a red border on eddQuestionFiled, while other types such as file,
     * radio and range keep their current hint text. The view must contain a hintText view, and the
     * listed types an eddQuestionFiled one. The view is then queued in invalidViews for scrolling.
     */
    internal fun IfRequiredFieldIsEmpty(view: View, question: Question, invalidViews: Queue<View>) {
        val errorText = view.findViewById<TextView>(R.id.hintText)
        errorText.visibility = View.VISIBLE
        when (question.questionType) {
            "multi_select", "number", "textarea", "select", "text", "email", "float", "countries_list", "datetime" -> {
                val inputField = view.findViewById<TextView>(R.id.eddQuestionFiled)
                if (question.questionType == "email") {
                    errorText.text = "Please enter a valid email address"
                } else if (question.questionType == "textarea") {
                    errorText.text = "A minimum of 10 characters are required"
                } else {
                    errorText.text = "This field is required"
                }
                inputField.background = AppColors.createRoundedRectangleDrawable(
                    Color.parseColor("#EF5350"),
                    AppColors.backGroundColor,
                    10f
                )
            }
        }
        // offer adds at the tail, so views are queued in the order they are styled.
        invalidViews.offer(view)
    }

    /**
     * Hides a rule's targets when it matches and records them in ruleAppliedMap. When it does not
     * match, it shows only targets that no earlier rule in the same pass has recorded. Example:
     * rule 1 hides Q and matches, rule 2 also hides Q and does not match; Q stays hidden because
     * rule 1 recorded it. The returned value is only the result of forEach and is not read by the
     * caller.
     */
    internal fun checkHideRule(
        isRuleMatched: Boolean,
        rule: PageRule,
        questionKeyLayoutMap: HashMap<String, View>,
        ruleAppliedMap: HashMap<String, Boolean>
    ): Unit? {
        return if (isRuleMatched) {
            rule.showHideQuestions?.forEach { showHideQuestion ->
                questionKeyLayoutMap[showHideQuestion.uniqueKey]?.visibility = View.GONE
                ruleAppliedMap[showHideQuestion.uniqueKey.toString()] = true
            }
        } else {
            rule.showHideQuestions?.forEach { showHideQuestion ->
                if (ruleAppliedMap[showHideQuestion.uniqueKey.toString()] == null) {
                    questionKeyLayoutMap[showHideQuestion.uniqueKey]?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * The mirror of checkHideRule: a matched rule shows its targets and records them, and an
     * unmatched rule hides only targets that no earlier rule in the same pass recorded, so within
     * one pass the first matching show or hide rule for a question wins over later unmatched ones.
     */
    internal fun checkShowRule(
        isRuleMatched: Boolean,
        rule: PageRule,
        questionKeyLayoutMap: HashMap<String, View>,
        ruleAppliedMap: HashMap<String, Boolean>
    ): Unit? {
        return if (isRuleMatched) {
            rule.showHideQuestions?.forEach { showHideQuestion ->
                questionKeyLayoutMap[showHideQuestion.uniqueKey]?.visibility = View.VISIBLE
                ruleAppliedMap[showHideQuestion.uniqueKey.toString()] = true
            }
        } else {
            rule.showHideQuestions?.forEach { showHideQuestion ->
                if (ruleAppliedMap[showHideQuestion.uniqueKey.toString()] == null) {
                    questionKeyLayoutMap[showHideQuestion.uniqueKey]?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Applies a jump rule by removing the pages between the current page and the target. A matched
     * jump always starts from the page's stored baseline, not from currentPages, so it undoes
     * earlier skips and jumps. Example: baseline [p0, p1, p2, p3, p4], current p1, target p4 gives
     * currentIndex 1 and jumpIndex 4, so indexes 2 and 3 are dropped and currentPages becomes [p0,
     * p1, p4].
     */
    internal fun checkJumpRule(
        isRuleMatched: Boolean,
        isRuleApplied: Boolean,
        pages: ArrayList<Page>,
        page: Page,
        rule: PageRule,
        isOtherRuleMatched: Boolean
    ) {
        if (isRuleMatched) {
            if (!isRuleApplied) {
                // pages is a fresh scratch list from the caller; setPageViews has already stored
                // the baseline for this page, so the lookup finds an entry.
                pages.clear()
                pageListsByKey[page.pageUniqueKey + page.questionairekey]?.let { pages.addAll(it) }
                SPUtils.printLog(TAG, "beforeJumpPages")
                logPages(pages)
                var jumpToKey = rule.jumpToUniqueKey
                // "Success Page" is matched without regard to case.
                if (rule.jumpToUniqueKey?.equals("Success Page", true) == true) {
                    // An empty nextQuestionairekey marks the last questionnaire: only the success
                    // flag is set and currentPages stays as it is. Otherwise the jump lands on the
                    // first page of the next questionnaire.
                    if (page.nextQuestionairekey == "") {
                        isSuccessJumped = true
                    } else {
                        // Goes through pagesByQuestionnaireKey, which configurePages filled with
                        // each questionnaire's page list.
                        jumpToKey = pagesByQuestionnaireKey[page.nextQuestionairekey]?.get(0)?.pageUniqueKey
                    }
                }
                if (!isSuccessJumped) {
                    // When the page is not in the list, currentIndex is -1 and the search below
                    // accepts the first target anywhere, so every page before it is dropped.
                    val currentIndex = pages.indexOf(page)
                    // The target must lie after the current page; a matching key at or before it
                    // is ignored.
                    val jumpIndex = pages.indexOfFirst {
                        it.pageUniqueKey == jumpToKey && pages.indexOf(it) > currentIndex
                    }
                    // Drop the pages lying between the current page and the jump target; a target
                    // that is not found (jumpIndex -1) drops none.
                    val range = if (currentIndex < jumpIndex) {
                        (currentIndex + 1) until jumpIndex
                    } else {
                        IntRange.EMPTY
                    }
                    // IntRange.last is inclusive while subList's end index is exclusive, hence the
                    // + 1.
                    if (!range.isEmpty()) {
                        pages.subList(range.first, range.last + 1).clear()
                    }
                    // currentPages is replaced by the scratch list; the stored baseline itself is
                    // left untouched.
                    currentPages = pages
                }
                SPUtils.printLog(TAG, "afterJumpPages")
                SPUtils.printLog(TAG, "isSuccessJump $isSuccessJumped")
                logPages(currentPages)
            }
        } else {
            // When the rule no longer matches, the stored list is restored, which undoes an
            // earlier jump, unless a jump or skip rule earlier in the same pass matched. The
            // success flag is reset as well.
            if (!isRuleApplied && !isOtherRuleMatched) {
                pageListsByKey[page.pageUniqueKey + page.questionairekey]?.let { currentPages = it }
            }
            isSuccessJumped = false
            SPUtils.printLog(TAG, "JumpPagesFalse")
            logPages(currentPages)
        }
    }

    /**
     * Applies a skip rule by removing the listed pages that lie after the current page. It starts
     * from currentPages rather than the baseline, so skips in one pass add on to each other, while
     * a jump resets to the baseline. Example: currentPages [p0, p1, p2, p3, p4], current p1, skip
     * p2 and p4 gives indexes [2, 4], removed as 4 then 2, leaving [p0, p1, p3].
     */
    internal fun checkSkipRule(
        isRuleMatched: Boolean,
        isRuleApplied: Boolean,
        pages: ArrayList<Page>,
        page: Page,
        rule: PageRule,
        isOtherRuleMatched: Boolean
    ) {
        if (isRuleMatched) {
            if (!isRuleApplied) {
                // The scratch list is filled with a copy of currentPages, so the removals below
                // never change the list currentPages pointed to before.
                pages.clear()
                pages.addAll(currentPages)
                SPUtils.printLog(TAG, "beforeSkipCurrentPages")
                logPages(pages)
                val skipIndexes = ArrayList<Int>()
                val currentIndex = pages.indexOf(page)
                // Skip targets that are missing or that lie at or before the current page give no
                // index and are ignored.
                for (skipPage in rule.skipPages) {
                    val pageToSkip = pages.firstOrNull {
                        it.pageUniqueKey == skipPage.pageUniqueKey && pages.indexOf(it) > currentIndex
                    }
                    if (pageToSkip != null) {
                        skipIndexes.add(pages.indexOf(pageToSkip))
                    }
                }
                // Remove from the back so the remaining indexes stay valid
                skipIndexes.sortDescending()
                SPUtils.printLog(TAG, "SkipIndex $skipIndexes")
                for (index in skipIndexes) {
                    // Indexes are removed from the back, so each one still points at the page it
                    // was computed for.
                    if (index >= 0 && index < currentPages.size) {
                        pages.removeAt(index)
                    }
                }
                // currentPages now points to the shortened list, and the stored baseline stays
                // unchanged for a later restore.
                currentPages = pages
                SPUtils.printLog(TAG, "AfterSkipPages")
                logPages(currentPages)
            }
        } else {
            // A skip rule that stops matching restores the stored list, unless a jump or skip rule
            // earlier in the same pass matched.
            if (!isOtherRuleMatched && !isRuleApplied) {
                pageListsByKey[page.pageUniqueKey + page.questionairekey]?.let { currentPages = it }
            }
            SPUtils.printLog(TAG, "SKipPagesFalse")
            logPages(currentPages)
        }
    }

    /**
     * Opens the file picker unless the adapter already holds exactly the allowed number of files;
     * the limit falls back to 1 when uploadMaxFile is null. A new FilePicker is built on every
     * call, and its callback appends the chosen files, makes the adapter's list the answer and
     * marks the question valid.
     */
    internal fun chooseFile(question: Question, adapter: SelectedImageRecyclerviewAdapter) {
        val maxFiles = question.uploadMaxFile ?: 1
        if (adapter.bitmaps.size == maxFiles) {
            Toast.makeText(
                requireActivity(),
                "Upload Limit Reached: You can only upload up to $maxFiles files.",
                Toast.LENGTH_LONG
            ).show()
        } else {
            // filePickerLauncher's callback hands the result to this instance, so it must be
            // stored in the field before the launch.
            filePicker = FilePicker(requireActivity(), maxFiles) { selectedFiles ->
                selectedFiles.forEach { adapter.addBitmap(it) }
                adapter.notifyDataSetChanged()
                question.answer = adapter.bitmaps
                question.isvalid = true
                invalidQuestions.remove(question)
            }
            filePicker.launchPicker(filePickerLauncher)
        }
    }

    /**
     * Text handler for optional email fields. Non-blank text is judged by SPUtils.isValidEmail:
     * valid clears the error, invalid shows the message, a red border and puts the question back
     * in invalidQuestions. A blank field counts as valid and clears the error; it stays in
     * invalidQuestions only if the field carries the "required" tag.
     */
    internal fun handleEmailInCaseOfTextChange(
        sequence: CharSequence?,
        layoutBinding: EddItemTextFieldBinding,
        question: Question
    ) {
        // Blank is judged after trimming, so "   " takes the empty branch.
        if (sequence.toString().trim().isNotEmpty()) {
            if (SPUtils.isValidEmail(sequence.toString())) {
                layoutBinding.hintText.text = "This Field is Required"
                layoutBinding.hintText.visibility = View.GONE
                question.isvalid = true
                invalidQuestions.remove(question)
                layoutBinding.inputField.background = AppColors.createRoundedRectangleDrawable(
                    AppColors.strokeColor,
                    AppColors.backGroundColor,
                    10f
                )
            } else {
                question.isvalid = false
                if (!invalidQuestions.contains(question)) {
                    invalidQuestions.add(question)
                }
                layoutBinding.hintText.text = "Please enter a valid email address."
                layoutBinding.hintText.visibility = View.VISIBLE
                layoutBinding.inputField.background = AppColors.createRoundedRectangleDrawable(
                    Color.parseColor("#EF5350"),
                    AppColors.backGroundColor,
                    10f
                )
            }
        } else {
            question.isvalid = true
            layoutBinding.hintText.text = "This Field is Required"
            layoutBinding.hintText.visibility = View.GONE
            layoutBinding.inputField.background = AppColors.createRoundedRectangleDrawable(
                AppColors.strokeColor,
                AppColors.backGroundColor,
                10f
            )
            // configureSimpleEditTextView sets the "required" tag only on required questions, and
            // this handler is only called for optional ones.
            if (layoutBinding.inputField.tag == "required") {
                if (!invalidQuestions.contains(question)) {
                    invalidQuestions.add(question)
                }
            } else {
                invalidQuestions.remove(question)
            }
        }
    }

    /**
     * Text handler for required email fields; unlike handleEmailInCaseOfTextChange it has no
     * separate empty case, so validity rests on SPUtils.isValidEmail alone. The hint text is reset
     * to the default while hidden, so the next reveal starts from the default message.
     */
    internal fun handleEmailTextChange(
        sequence: CharSequence?,
        layoutBinding: EddItemTextFieldBinding,
        question: Question
    ) {
        if (SPUtils.isValidEmail(sequence.toString())) {
            layoutBinding.hintText.text = "This Field is Required"
            layoutBinding.hintText.visibility = View.GONE
            question.isvalid = true
            invalidQuestions.remove(question)
            layoutBinding.inputField.background = AppColors.createRoundedRectangleDrawable(
                AppColors.strokeColor,
                AppColors.backGroundColor,
                10f
            )
        } else {
            question.isvalid = false
            if (!invalidQuestions.contains(question)) {
                invalidQuestions.add(question)
            }
            layoutBinding.hintText.text = "Please enter a valid email address."
            layoutBinding.hintText.visibility = View.VISIBLE
            layoutBinding.inputField.background = AppColors.createRoundedRectangleDrawable(
                Color.parseColor("#EF5350"),
                AppColors.backGroundColor,
                10f
            )
        }
    }

    /**
     * Text handler for required textareas, using the same minimum of 10 characters as
     * validatePageAndMoveNext. The length is not trimmed, so spaces count: "short note" has 10
     * characters and passes, and 9 spaces followed by "a" passes as well.
     */
    internal fun textFieldTextChange(
        sequence: CharSequence?,
        layoutBinding: EddItemTextFieldBinding,
        question: Question
    ) {
        if (sequence.toString().length >= 10) {
            layoutBinding.hintText.text = "This Field is Required"
            layoutBinding.hintText.visibility = View.GONE
            question.isvalid = true
            invalidQuestions.remove(question)
            layoutBinding.inputField.background = AppColors.createRoundedRectangleDrawable(
                AppColors.strokeColor,
                AppColors.backGroundColor,
                10f
            )
        } else {
            question.isvalid = false
            if (!invalidQuestions.contains(question)) {
                invalidQuestions.add(question)
            }
            layoutBinding.hintText.text = "A minimum of 10 characters are required."
            layoutBinding.hintText.visibility = View.VISIBLE
            layoutBinding.inputField.background = AppColors.createRoundedRectangleDrawable(
                Color.parseColor("#EF5350"),
                AppColors.backGroundColor,
                10f
            )
        }
    }

    /**
     * Text handler for required number, float, text and datetime fields: any non-blank text after
     * trimming is valid, so "   " fails and "0" passes.
     */
    internal fun textFloatNumberTextChange(
        sequence: CharSequence?,
        layoutBinding: EddItemTextFieldBinding,
        question: Question
    ) {
        if (sequence.toString().trim().isNotEmpty()) {
            layoutBinding.hintText.text = "This Field is Required"
            layoutBinding.hintText.visibility = View.GONE
            question.isvalid = true
            invalidQuestions.remove(question)
            layoutBinding.inputField.background = AppColors.createRoundedRectangleDrawable(
                AppColors.strokeColor,
                AppColors.backGroundColor,
                10f
            )
        } else {
            question.isvalid = false
            if (!invalidQuestions.contains(question)) {
                invalidQuestions.add(question)
            }
            layoutBinding.hintText.text = "This Field is Required."
            layoutBinding.hintText.visibility = View.VISIBLE
            layoutBinding.inputField.background = AppColors.createRoundedRectangleDrawable(
                Color.parseColor("#EF5350"),
                AppColors.backGroundColor,
                10f
            )
        }
    }

    /**
     * Renders the first page of a PDF at the page's own size into a bitmap filled with white
     * first, so transparent areas of the page come out white. PdfRenderer takes ownership of the
     * descriptor and closes it with the renderer. A null descriptor, a PDF without pages or any
     * other failure gives null.
     */
    internal fun pdfToBitmap(uri: Uri): Bitmap? {
        try {
            val descriptor = requireActivity().contentResolver.openFileDescriptor(uri, "r") ?: return null
            PdfRenderer(descriptor).use { renderer ->
                renderer.openPage(0).use { page ->
                    val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
                    bitmap.eraseColor(Color.WHITE)
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    return bitmap
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Round-trips the bitmap through JPEG at the given quality and decodes it again, so the result
     * is a new bitmap without transparency; the !! throws if the compressed bytes cannot be
     * decoded.
     */
    @Throws(IOException::class)
    fun compressBitmap(bitmap: Bitmap, quality: Int = 80): Bitmap {
        val outputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
        val bytes = outputStream.toByteArray()
        val compressedBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        outputStream.close()
        return compressedBitmap!!
    }

    /**
     * Shows progress, writes the page on screen back into questionnaireList unless a success jump
     * happened, then runs saveEncodedEddData on the IO dispatcher; the saveProgressLiveData
     * observer hides the progress again.
     */
    internal fun saveProgressEddData() {
        mainViewModel.setProgressVisible(true)
        // currentPageIndex must still be inside currentPages here, because the index is read
        // before the save starts.
        if (!isSuccessJumped) {
            replacePage(currentPages[currentPageIndex])
        }
        // Runs off the main thread; setImageBase64s, which that path can use, reads whole file
        // streams and compresses bitmaps.
        lifecycleScope.launch(Dispatchers.IO) {
            saveEncodedEddData()
        }
    }

    /**
     * Rebuilds the multi-select checklist from the chips on screen and opens the sheet. Each
     * option whose name matches a chip's text is checked and numbered in option order; others use
     * CheckModel's defaults. Example: options [A, B, C] with chips for C and A give A checked with
     * key 0, B unchecked, C checked with key 1.
     */
    internal fun setCheckDropDownList(
        field: Any?,
        question: Question,
        questionRuleCreatorMap: HashMap<String, Any>,
        page: Page,
        questionKeyLayoutMap: HashMap<String, View>
    ) {
        val checkList = ArrayList<CheckModel>()
        // A question without options produces an empty sheet.
        val optionNames = question.options?.map { it.name.toString() } ?: ArrayList()
        val chipGroup = field as ChipGroup
        var key = 0
        for (optionName in optionNames) {
            var isSelected = false
            // Every chip is compared for each option, so an option with two chips of its name is
            // added twice.
            for (index in 0 until chipGroup.childCount) {
                // Each child of the group is the ItemChipBinding root, a ViewGroup whose first
                // child is the Chip.
                val chip = (chipGroup.getChildAt(index) as ViewGroup).getChildAt(0) as Chip
                if (optionName == chip.text.toString()) {
                    checkList.add(CheckModel(key, optionName, true))
                    key++
                    isSelected = true
                }
            }
            if (!isSelected) {
                checkList.add(CheckModel(name = optionName))
            }
        }
        // The chip group is passed as the field so the sheet's callbacks can add and remove chips
        // on it.
        initializeBottomSheet(chipGroup, "multi_select", checkList, question, questionRuleCreatorMap, page, questionKeyLayoutMap)
    }

    /**
     * Replaces the answer of every "file" question in every questionnaire with data URI strings.
     * Images are re-encoded from their bitmap, as PNG for "image/png" and JPEG otherwise; other
     * files are read from their input stream. Each answer list must still hold UploadImageModel
     * items, since a second run would find strings.
     */
    internal fun setImageBase64s() {
        for (questionnaire in questionnaireList) {
            // Questionnaires without pages are skipped, but each page's questions list must be
            // non-null.
            val pages = questionnaire.pages ?: continue
            for (page in pages) {
                for (question in page.questions!!) {
                    if (question != null && question.questionType == "file") {
                        // Questions whose answer is empty or not a List keep their answer.
                        val files = toArrayList(question.answer)
                        if (files.isNotEmpty()) {
                            val encodedFiles = ArrayList<String>()
                            for (item in files) {
                                // Every item of a non-empty file answer must be an
                                // UploadImageModel, or this cast throws.
                                val file = item as UploadImageModel
                                // Example: an image with mime type "image/png" becomes
                                // "data:image/png;base64," followed by its PNG bytes in Base64.
                                if (file.isImageMimetype == true) {
                                    val mimeType = file.mimeType
                                    val bitmap = file.bitmap!!
                                    // Any image mime type other than "image/png" is encoded as
                                    // JPEG while the data URI keeps the original mime type.
                                    val format = if (mimeType == "image/png") Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
                                    encodedFiles.add("data:$mimeType;base64," + bitmapToBase64(bitmap, format))
                                    continue
                                }
                                // When the stream is null or cannot be read, inputStreamToBase64
                                // returns null and the string template writes it as the text
                                // "null".
                                encodedFiles.add("data:${file.mimeType};base64,${inputStreamToBase64(file.inputStream)}")
                            }
                            // The answer list is swapped for a new list of strings; file adapters
                            // holding the old list keep their items.
                            question.answer = encodedFiles
                        }
                    }
                }
            }
        }
    }

    /**
     * Base64.DEFAULT wraps the output with line breaks, so the string is multi-line for all but
     * small images.
     */
    fun bitmapToBase64(bitmap: Bitmap, format: Bitmap.CompressFormat): String {
        val outputStream = ByteArrayOutputStream()
        // The image is encoded in the format its mime type names; the quality value 20 has no
        // effect on PNG.
        bitmap.compress(format, 20, outputStream)
        return Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT)
    }

    /**
     * Reads the whole stream in 1024-byte chunks until read returns -1, then encodes it in Base64.
     * The stream is closed only on success; any exception is printed and gives null.
     */
    private fun inputStreamToBase64(inputStream: InputStream?): String? {
        if (inputStream == null) {
            return null
        }
        return try {
            val outputStream = ByteArrayOutputStream()
            val buffer = ByteArray(1024)
            while (true) {
                val read = inputStream.read(buffer)
                if (read == -1) {
                    break
                }
                outputStream.write(buffer, 0, read)
            }
            val encoded = Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT)
            outputStream.close()
            // Closing here means the same UploadImageModel stream cannot be read a second time.
            inputStream.close()
            encoded
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * An unchecked item removes every chip with that text. A checked item appends a new chip, and
     * closing that chip drops it from selectedOptions and its hash id from answer, and re-evaluates
     * the page rules.
     */
    fun addChipToFlexboxLayout(
        chipItem: CheckModel,
        group: ChipGroup,
        questionRuleCreatorMap: HashMap<String, Any>,
        question: com.sp.shuftipro_sdk.models.eddModel.Question,
        page: com.sp.shuftipro_sdk.models.eddModel.Page,
        questionKeyLayoutMap: HashMap<String, View>
    ) {
        // Comparison is by chip text, so every chip with that name is removed.
        if (!chipItem.isChecked) {
            val size = group.childCount
            // The loop runs to the original child count while views are removed, so getChildAt can
            // return null near the end; the null check covers that.
            for (index in 0 until size) {
                val chipLayout = group.getChildAt(index)
                if (chipLayout != null) {
                    val chip = (chipLayout as ViewGroup).getChildAt(0) as Chip
                    if (chip.text == chipItem.name) {
                        group.removeView(chipLayout)
                    }
                }
            }
            group.invalidate()
        } else {
            // The chip is inflated without a parent and added to the group below through its root.
            val chipBinding: ItemChipBinding = ItemChipBinding.inflate(layoutInflater)
            val chip = chipBinding.chip
            chip.text = chipItem.name
            chip.closeIconTint = ColorStateList.valueOf(AppColors.buttonTextColor)
            chip.setTextColor(AppColors.buttonTextColor)
            chip.chipBackgroundColor = ColorStateList.valueOf(AppColors.themeColor)
            // The closed chip's text is compared against option names, so every selected option
            // with that name is dropped.
            chip.setOnCloseIconClickListener {
                question.selectedOptions =
                    question.selectedOptions?.filter { it.name != chipBinding.chip.text }
                // answer is rebuilt as hash id strings from the remaining options, matching the
                // format the bottom sheet writes.
                question.answer = question.selectedOptions?.mapTo(ArrayList()) { it.optionHashId.toString() }
                group.removeView(chipBinding.root)
                lifecycleScope.launch {
                    checkHideShowRuleAppliedOrNot(questionRuleCreatorMap, question, page, questionKeyLayoutMap)
                }
            }
            group.addView(chipBinding.root)
        }
    }

    /**
     * Moves the view from one view width to the left back to its resting place over 500 ms.
     */
    fun slideOutScrollView(view: ScrollView) {
        val slideOut = ObjectAnimator.ofFloat(
            view, "translationX",
            -view.width.toFloat(),
            0f
        ).apply {
            duration = 500
        }
        slideOut.start()
    }

    /**
     * Moves the view from one view width to the right back to its resting place over 500 ms.
     */
    fun slideInScrollView(view: ScrollView) {
        val slideIn = ObjectAnimator.ofFloat(
            view, "translationX",
            view.width.toFloat(),
            0f
        ).apply {
            duration = 500
        }
        slideIn.start()
    }

    /**
     * Adds one radio button per option and restores the saved choice. Buttons map back to options
     * by their text, so of two options with the same name the later one wins. The change listener
     * is attached after the buttons are built, so checking the saved choice here does not write an
     * answer or run the rules.
     */
    fun setupRadioOptions(
        binding: EddItemRadioButtonFieldBinding,
        question: Question,
        questionRuleCreatorMap: HashMap<String, Any>,
        page: Page,
        questionKeyLayoutMap: HashMap<String, View>
    ) {
        val buttonStyle = R.style.RadioButtonStyle

        // Keyed by option name, because the checked button only offers its text.
        val options = HashMap<String, Option>()
        question.options?.forEach {
            options[it.name.toString()] = it
        }

        // answer holds the chosen option's hash id, so a saved choice is found by comparing it
        // with each optionHashId.
        val selectedAnswerOptionId = question.answer

        question.options?.forEach { optionItem ->
            val radioButton = RadioButton(ContextThemeWrapper(binding.optionGroup.context, buttonStyle))
            radioButton.text = optionItem.name
            radioButton.id = View.generateViewId() // Assign unique ID dynamically
            // RadioGroup tracks the checked button by id, so each button needs its own id before
            // it is added.
            if (selectedAnswerOptionId != null && selectedAnswerOptionId == optionItem.optionHashId) {
                radioButton.isChecked = true
            }

            BindingAdapter.setCustomTextColorLink(
                radioButton,
                AppColors.themeColor,
                AppColors.themeColor
            )
            BindingAdapter.setCustomTextColor(
                radioButton,
                AppColors.bodySubTitleTextColor
            )

            binding.optionGroup.addView(radioButton)
        }

        // Fires with every change of checked id; the answer is written only when the checked
        // button is found, but the error clearing and rule evaluation run in every case.
        binding.optionGroup.setOnCheckedChangeListener { group, checkedId ->
            if (group != null) {
                val selectedOption = group.findViewById<RadioButton>(checkedId)
                if (selectedOption != null) {
                    val selectedAnswerOption = options[selectedOption.text.toString()]
                    question.answer = selectedAnswerOption?.optionHashId
                }
            }
            binding.hintText.text = "This Field is Required"
            binding.hintText.visibility = View.GONE
            question.isvalid = true
            invalidQuestions.remove(question)
            // checkHideShowRuleAppliedOrNot posts its own work, so calling it from the listener
            // does not run the rules inside the callback.
            checkHideShowRuleAppliedOrNot(questionRuleCreatorMap, question, page, questionKeyLayoutMap)
        }
    }

    /**
     * Builds a read-only country field whose tap opens the searchable country sheet. It is tagged
     * "required" when the question is required, and its view is added to the page container as
     * well as returned.
     */
    fun createCountriesField(
        question: com.sp.shuftipro_sdk.models.eddModel.Question,
        questionRuleCreatorMap: HashMap<String, Any>,
        page: com.sp.shuftipro_sdk.models.eddModel.Page
    ): View {
        val layoutBinding = EddItemDropdownFieldBinding.inflate(layoutInflater)
        val view = layoutBinding.root
        layoutBinding.setColors(AppColors)
        layoutBinding.setQuestion(question)
        layoutBinding.setLifecycleScope(lifecycleScope)
        if (question.isRequired == true) {
            layoutBinding.answerInput.tag = "required"
        }

        layoutBinding.answerInput.inputType = InputType.TYPE_NULL // Disable keyboard
        // With focus turned off and click kept on, a tap fires the click listener instead of
        // opening the keyboard.
        layoutBinding.answerInput.isFocusable = false
        layoutBinding.answerInput.isFocusableInTouchMode = false
        layoutBinding.answerInput.isClickable = true

        val isoCode = question.iso

        if (isoCode != null && isoCode.isNotEmpty()) {
            mainViewModel.verificationData.data?.allowedCountries?.let {
                val countryName = SPUtils.getCountryNameByIso(isoCode, it)
                val name = SPUtils.getCountryNameByIso(isoCode, it)
            }
        }

        // Open the country list when the field is tapped
        layoutBinding.answerInput.setOnClickListener {
            setCountries(layoutBinding, question, questionRuleCreatorMap, page)
        }

        // The view is added to the page container here; setPageViews also records it in
        // questionViews.
        binding.buttonContainer.addView(layoutBinding.root)
        return view
    }

    /**
     * Passes the allowed countries, sorted by nicename, to the country sheet as "ISO&&nicename"
     * strings; when allowedCountries is null, no sheet opens.
     */
    private fun setCountries(
        layoutBinding: EddItemDropdownFieldBinding,
        question: Question,
        questionRuleCreatorMap: HashMap<String, Any>,
        page: Page
    ) {
        val field = layoutBinding.answerInput
        val allowedCountries = mainViewModel.verificationData.data?.allowedCountries ?: return
        // Example: iso "FR" and nicename "France" give "FR&&France". Every country must have a
        // non-null iso.
        val countries = allowedCountries
            .map { Pair(it.nicename, it.iso!! + "&&" + it.nicename) }
            .sortedBy { it.first }
            .mapTo(ArrayList()) { it.second }
        // questionViews is passed so the rule run after the sheet closes toggles views on the
        // current page.
        initializeBottomSheet(field, "countries_list", countries, question, questionRuleCreatorMap, page, questionViews)
    }

    /**
     * Opens the single-choice sheet with the option names; the handler built in
     * initializeBottomSheet maps a picked name back to its option.
     */
    fun openDropdownOptions(
        layoutBinding: EddItemDropdownFieldBinding,
        question: com.sp.shuftipro_sdk.models.eddModel.Question,
        questionRuleCreatorMap: HashMap<String, Any>,
        page: com.sp.shuftipro_sdk.models.eddModel.Page
    ) {
        // A question without options opens an empty sheet.
        val options = question.options?.map { it.name.toString() } ?: arrayListOf()
        initializeBottomSheet(
            layoutBinding.answerInput,
            "select",
            options.toCollection(ArrayList()),
            question, questionRuleCreatorMap, page, questionViews
        )
    }

    /**
     * Fills the sheet with the country list. A pick stores the ISO code in question.iso, shows the
     * flag and name in the field, makes the name the answer, clears the field's error and closes
     * the sheet.
     */
    fun countriesListSetting(
        selectionText: TextView,
        recyclerView: RecyclerView,
        bottomSheetDialog: BottomSheetDialog,
        question: Question,
        list: ArrayList<*>,
        field: Any
    ): CountriesAdapter {
        // Sets the sheet title for the country list.
        selectionText.text = "Select country"
        @Suppress("UNCHECKED_CAST")
        val adapter = CountriesAdapter(requireActivity(), list as List<String>, object :
            CountryNameListener {
            override fun onCountrySelected(currentCountryCode: String?, nicename: String?) {
                // The adapter must report a non-null code, since the flag lookup below uses !!.
                question.iso = currentCountryCode
                val flag = CountryFlags.getCountryFlag(currentCountryCode!!)
                val displayText = "$flag $nicename"
                val autoCompleteTextView = field as AutoCompleteTextView
                // The field's binding writes its text back into answer, so the name is set after.
                autoCompleteTextView.setText(displayText)
                question.answer = nicename
                // The field's parent must be a LinearLayout that contains the hintText view.
                val parent = autoCompleteTextView.parent as LinearLayout
                val textView = parent.findViewById<TextView>(R.id.hintText)
                textView.text = "This Field is Required"
                textView.visibility = View.GONE
                question.isvalid = true
                invalidQuestions.remove(question)
                autoCompleteTextView.background =
                    AppColors.createRoundedRectangleDrawable(
                        AppColors.strokeColor,
                        AppColors.backGroundColor,
                        10f
                    )
                bottomSheetDialog.dismiss()
            }
        })
        recyclerView.adapter = adapter
        return adapter
    }

    /**
     * Builds and shows a searchable bottom sheet whose adapter depends on from: "countries_list",
     * "select" or "multi_select". Any other value leaves the list without an adapter. Closing the
     * sheet in any way re-runs the page rules.
     */
    fun initializeBottomSheet(
        field: Any,
        from: String,
        list: ArrayList<*>,
        question: com.sp.shuftipro_sdk.models.eddModel.Question,
        questionRuleCreatorMap: HashMap<String, Any>,
        page: com.sp.shuftipro_sdk.models.eddModel.Page,
        questionKeyLayoutMap: HashMap<String, View>
    ) {

        // A new sheet binding and dialog are created on each call, so no state carries over
        // between openings.
        val sheetBinding = FragmentBottomSheetDialogCountryBinding.inflate(layoutInflater)
        sheetBinding.setColors(AppColors)

        var mAdapter: RecyclerView.Adapter<*>? = null

        // Uses the library's theme for this SDK's sheets.
        val bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
        bottomSheetDialog.setContentView(sheetBinding.root)

        val searchBar = sheetBinding.searchInput
        val crossButton = sheetBinding.closeButton
        val selectionText = sheetBinding.titleText
        val recyclerView = sheetBinding.countryList

        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.setHasFixedSize(true)
        val animator = DefaultItemAnimator()
        recyclerView.itemAnimator = animator

        // mAdapter keeps the chosen adapter so the search watcher can reach it.
        when (from) {
            "countries_list" -> {
                mAdapter = countriesListSetting(selectionText, recyclerView, bottomSheetDialog, question, list, field)
            }

            "select" -> {
                selectionText.text = "Select an option"
                // Keyed by option name, so the selection handler can turn a picked name back into
                // its Option.
                val options = HashMap<String, Option>()
                question.options?.forEach {
                    options[it.name.toString()] = it
                }

                @Suppress("UNCHECKED_CAST")
                val adapter = SimpleDropDownAdapter(
                    requireActivity(),
                    list as List<String>,
                    DropDownSelectionHandler(options, field, question, this, bottomSheetDialog)
                )
                recyclerView.adapter = adapter
                mAdapter = adapter
            }

            "multi_select" -> {
                selectionText.text = "Select multiple option"
                val options = HashMap<String, Option>()
                question.options?.forEach {
                    options[it.name.toString()] = it
                }
                // These lists start from the saved selection, so picks made in this sheet add to
                // the earlier ones instead of replacing them.
                val lastSelectedAnswerOptions = ArrayList<Option>()
                val lastSelectedAnswerAnsHashIds = ArrayList<String>()

                // selectedOptions is copied into this local list before any pick writes to it.
                question.selectedOptions?.let {
                    lastSelectedAnswerOptions.addAll(it)
                }

                // A String answer (one hash id) or no answer yet starts with no ids.
                if (question.answer !is String) {
                    @Suppress("UNCHECKED_CAST")
                    lastSelectedAnswerAnsHashIds.addAll(question.answer as? ArrayList<String> ?: arrayListOf())
                }
                @Suppress("UNCHECKED_CAST")
                val adapter = CheckListAdapter(requireActivity(), list as List<CheckModel>, object :
                    CheckListAdapter.OnChipChange {
                    // Adds the option's hash id and Option only if not already present, writes
                    // both lists back to the question, adds a chip and re-runs the rules. A name
                    // that matches no option still gets a chip while the answer stays unchanged.
                    override fun onChipAdd(key: Int, item: String) {
                        val selectedAnswerOption = options[item]
                        if (selectedAnswerOption != null) {
                            if (!lastSelectedAnswerAnsHashIds.contains(selectedAnswerOption.optionHashId.toString())) {
                                lastSelectedAnswerAnsHashIds.add(selectedAnswerOption.optionHashId.toString())
                            }
                            if (!lastSelectedAnswerOptions.contains(selectedAnswerOption)) {
                                lastSelectedAnswerOptions.add(selectedAnswerOption)
                            }
                        }
                        // The question now holds these same list objects, so later picks in this
                        // sheet update it directly.
                        question.answer = lastSelectedAnswerAnsHashIds
                        question.selectedOptions = lastSelectedAnswerOptions
                        // The key from the adapter is passed on to the new chip's CheckModel.
                        addChipToFlexboxLayout(
                            CheckModel(key, item, true),
                            field as ChipGroup,
                            questionRuleCreatorMap,
                            question,
                            page,
                            questionKeyLayoutMap
                        )
                        checkHideShowRuleAppliedOrNot(questionRuleCreatorMap, question, page, questionKeyLayoutMap)
                    }

                    // Removes the option by name from both lists, removes every chip with that
                    // name and re-runs the rules.
                    override fun onChipRemove(key: Int, item: String) {
                        val selectedAnswerOption = options[item]
                        lastSelectedAnswerAnsHashIds.remove(selectedAnswerOption?.optionHashId.toString())
                        lastSelectedAnswerOptions.remove(selectedAnswerOption)
                        question.answer = lastSelectedAnswerAnsHashIds
                        question.selectedOptions = lastSelectedAnswerOptions
                        addChipToFlexboxLayout(
                            CheckModel(key, item, false),
                            field as ChipGroup,
                            questionRuleCreatorMap,
                            question,
                            page,
                            questionKeyLayoutMap
                        )
                        checkHideShowRuleAppliedOrNot(questionRuleCreatorMap, question, page, questionKeyLayoutMap)
                    }
                })
                recyclerView.adapter = adapter
                mAdapter = adapter
            }

            else -> {}
        }

        searchBar.hint = "search" //Search in list
        // Each opening starts with an empty search bar.
        bottomSheetDialog.setOnShowListener {
            searchBar.setText("")
        }
        // Replaced by the dismiss listener set after show, since a dialog holds only one.
        bottomSheetDialog.setOnDismissListener { }

        selectionText.setTextColor(AppColors.bodyTitleTextColor)
        searchBar.setTextColor(AppColors.bodySubTitleTextColor)
        // Outside taps do not close the sheet, so it closes through the close button, a selection
        // or the back key.
        bottomSheetDialog.setCanceledOnTouchOutside(false)

        // Consume the enter key so the search bar stays single-line
        searchBar.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_ENTER }

        // The watcher receives from and mAdapter, so the search text reaches the adapter chosen
        // above.
        searchBar.addTextChangedListener(BottomSheetSearchWatcher(from, mAdapter))

        crossButton.setSafeOnClickListener(1000) {
            bottomSheetDialog.dismiss()
        }

        bottomSheetDialog.show()

        // Any dismissal, by selection or by the close button, re-runs the rules with the new
        // answer.
        bottomSheetDialog.setOnDismissListener {
            checkHideShowRuleAppliedOrNot(questionRuleCreatorMap, question, page, questionKeyLayoutMap)
        }
    }

    /**
     * Builds a read-only field for single-choice questions that opens the option sheet on tap and
     * shows the saved option's name.
     */
    fun configureDropDownView(
        question: com.sp.shuftipro_sdk.models.eddModel.Question,
        questionRuleCreatorMap: HashMap<String, Any>,
        page: com.sp.shuftipro_sdk.models.eddModel.Page,
    ): View {
        val layoutBinding = EddItemDropdownFieldBinding.inflate(layoutInflater)
        val view = layoutBinding.root
        layoutBinding.setColors(AppColors)
        layoutBinding.setQuestion(question)
        layoutBinding.setLifecycleScope(lifecycleScope)
        if (question.isRequired == true) {
            layoutBinding.answerInput.tag = "required"
        }

        layoutBinding.answerInput.inputType = InputType.TYPE_NULL // Disable keyboard
        layoutBinding.answerInput.isFocusable = false
        layoutBinding.answerInput.isFocusableInTouchMode = false
        layoutBinding.answerInput.isClickable = true

        // Show the option list when the field is tapped
        layoutBinding.answerInput.setOnClickListener {
            openDropdownOptions(layoutBinding, question, questionRuleCreatorMap, page)
        }

        // Posted to the main thread, so the saved option's name is set after this method has added
        // the view; when no option's hash id equals the answer, the field keeps its text.
        lifecycleScope.launch(Dispatchers.Main) {
            question.options?.firstOrNull { it.optionHashId == question.answer }?.let {
                layoutBinding.answerInput.setText(it.name)
            }
        }

        binding.buttonContainer.addView(layoutBinding.root)
        return view
    }

    /**
     * Builds the radio field for a question and adds it to the page container; the group is tagged
     * "required" for required questions.
     */
    private fun createRadioButtonGroup(
        question: com.sp.shuftipro_sdk.models.eddModel.Question,
        questionRuleCreatorMap: HashMap<String, Any>,
        page: com.sp.shuftipro_sdk.models.eddModel.Page
    ): View {
        val layoutBinding = EddItemRadioButtonFieldBinding.inflate(layoutInflater)
        val view = layoutBinding.root

        layoutBinding.setColors(AppColors)
        layoutBinding.setQuestion(question)
        layoutBinding.setScope(lifecycleScope)

        // The tag marks required fields on the view itself, as the other field builders do.
        if (question.isRequired == true) {
            layoutBinding.optionGroup.tag = "required"
        }

        // questionViews is passed so radio changes toggle views on the current page.
        setupRadioOptions(
            binding = layoutBinding,
            question = question,
            questionRuleCreatorMap = questionRuleCreatorMap,
            page = page,
            questionKeyLayoutMap = questionViews
        )

        binding.buttonContainer.addView(layoutBinding.root)
        return view
    }

    /**
     * Builds the upload field: a horizontal list of chosen files whose tap opens the picker. The
     * adapter starts from the saved answer, and question.answer is kept pointing to the adapter's
     * list as files are added or removed.
     */
    private fun configureFilePickView(
        question: com.sp.shuftipro_sdk.models.eddModel.Question
    ): View {
        val layoutBinding = EddItemUploadFileBinding.inflate(layoutInflater)
        val view = layoutBinding.root

        layoutBinding.setColors(AppColors)
        layoutBinding.setQuestion(question)
        layoutBinding.setScope(lifecycleScope)

        // Declared first so the callbacks below can refer to the adapter they are passed to.
        lateinit var imageAdapter: SelectedImageRecyclerviewAdapter
        // The first callback removes the item at a position; the second refreshes the answer after
        // a change and flushes the binding.
        imageAdapter = SelectedImageRecyclerviewAdapter(
            { position ->
                imageAdapter.removeItem(position)
                question.answer = imageAdapter.bitmaps
                // Emptying a required file field puts it back into invalidQuestions, so the page
                // fails validation again.
                if (imageAdapter.bitmaps.isEmpty() && question.isRequired == true &&
                    !invalidQuestions.contains(question)
                ) {
                    invalidQuestions.add(question)
                }
            },
            {
                question.answer = imageAdapter.bitmaps
                layoutBinding.executePendingBindings()
            }
        )
        // Without uploadMaxFile the adapter allows one file, the same default chooseFile uses.
        question.uploadMaxFile?.let {
            imageAdapter.limit = it
        } ?: run {
            imageAdapter.limit = 1
        }
        // When answer already holds an ArrayList, the adapter receives that same list object, not
        // a copy.
        @Suppress("UNCHECKED_CAST")
        imageAdapter.bitmaps = toArrayList(question.answer) as ArrayList<UploadImageModel>
        setImageAdapter(layoutBinding, imageAdapter)

        // Taps anywhere on the field open the picker through chooseFile.
        layoutBinding.rootLayout.setSafeOnClickListener(1000) {
            chooseFile(question, imageAdapter)
        }

        binding.buttonContainer.addView(layoutBinding.root)
        return view
    }

    /**
     * Lays the file list out horizontally and records its adapter once in fileAdapters for the
     * total size check.
     */
    fun setImageAdapter(layoutBinding: EddItemUploadFileBinding, adapter: SelectedImageRecyclerviewAdapter) {
        layoutBinding.optionsList.layoutManager = LinearLayoutManager(
            requireActivity(), LinearLayoutManager.HORIZONTAL, false
        )
        layoutBinding.optionsList.adapter = adapter
        // Prevents the same adapter from being counted twice in the size total.
        if (!fileAdapters.contains(adapter)) {
            fileAdapters.add(adapter)
        }
    }

    /**
     * Builds a chip-based multi-select field: saved selections are restored as chips, and tapping
     * the arrow, the chip group or the placeholder opens the checklist sheet. A layout listener
     * hides the placeholder whenever chips are present and, for required questions, toggles the
     * label as well.
     */
    fun configureMultiSelectView(
        question: com.sp.shuftipro_sdk.models.eddModel.Question,
        questionRuleCreatorMap: HashMap<String, Any>,
        page: com.sp.shuftipro_sdk.models.eddModel.Page
    ): View {
        val layoutBinding = EddItemChecklistFieldBinding.inflate(layoutInflater)
        val view = layoutBinding.root

        layoutBinding.setColors(AppColors)
        layoutBinding.setQuestion(question)
        layoutBinding.setLifecycleScope(lifecycleScope)

        if (question.isRequired == true) {
            layoutBinding.chipGroup.tag = "required"
        }

        layoutBinding.answerInput.inputType = InputType.TYPE_NULL // Disable keyboard
        layoutBinding.answerInput.isFocusable = false
        layoutBinding.answerInput.isFocusableInTouchMode = false
        layoutBinding.answerInput.isClickable = true

        // Restores chips with keys 0, 1, 2 in saved order, rebuilds answer as their hash id
        // strings and runs the rules once for the restored choice.
        question.selectedOptions?.let {
            val selectedAnswers = ArrayList<String>()
            var key = 0
            it.forEach { option ->
                val selectedOptions = option.name.toString()
                val checkModel = CheckModel(key, selectedOptions, true)
                selectedAnswers.add(option.optionHashId.toString())
                addChipToFlexboxLayout(
                    checkModel, layoutBinding.chipGroup, questionRuleCreatorMap, question, page, questionViews
                )
                key++
            }
            // Rewrites answer in the hash id format the sheet and the chip close listener also
            // use.
            question.answer = selectedAnswers
            checkHideShowRuleAppliedOrNot(questionRuleCreatorMap, question, page, questionViews)
        }

        // The three tap targets all rebuild the checklist from the chips currently on screen.
        layoutBinding.imageView.setSafeOnClickListener(1000) {
            setCheckDropDownList(layoutBinding.chipGroup, question, questionRuleCreatorMap, page, questionViews)
        }

        layoutBinding.chipGroup.setSafeOnClickListener(1000) {
            setCheckDropDownList(layoutBinding.chipGroup, question, questionRuleCreatorMap, page, questionViews)
        }

        layoutBinding.answerInput.setSafeOnClickListener(1000) {
            setCheckDropDownList(layoutBinding.chipGroup, question, questionRuleCreatorMap, page, questionViews)
        }

        // A null isRequired counts as optional here.
        val isRequiredField = question.isRequired ?: false
        // The first layout pass leaves the label as the layout set it; later passes show it only
        // while no chip is present.
        var isFirstTime = true

        // Listen for changes in the layout to update the visibility of views
        layoutBinding.chipGroup.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            val chipGroup = v as ViewGroup
            // As soon as new chips are added, update the visibility of the label and input
            chipGroup.post {
                // Posted so the check reads the child count after the layout pass has finished.
                if (chipGroup.childCount > 0) {
                    layoutBinding.answerInput.visibility = View.GONE
                    if (isRequiredField) {
                        if (isFirstTime) {
                            isFirstTime = false
                        } else {
                            layoutBinding.labelView.visibility = View.GONE
                        }
                    }
                } else {
                    layoutBinding.answerInput.visibility = View.VISIBLE
                    if (isRequiredField) {
                        if (isFirstTime) {
                            isFirstTime = false
                        } else {
                            layoutBinding.labelView.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
        binding.buttonContainer.addView(layoutBinding.root)
        return view
    }

    /**
     * Builds a themed slider for range questions. User moves write the value as a whole-number
     * string, mark the answer valid and re-run the rules; the saved answer is loaded by
     * RangeViewAnswerLoader, and the rules run once after the view is added.
     */
    fun configureRangeView(
        question: com.sp.shuftipro_sdk.models.eddModel.Question,
        questionRuleCreatorMap: HashMap<String, Any>,
        page: com.sp.shuftipro_sdk.models.eddModel.Page,
        questionsList: List<com.sp.shuftipro_sdk.models.eddModel.Question?>
    ): View {
        val layoutBinding = EddItemRangeBinding.inflate(layoutInflater)
        val view = layoutBinding.root
        // Lets the slider listener ignore the first change not made by the user.
        var isFirstTime = true

        layoutBinding.setColors(AppColors)
        layoutBinding.setQuestion(question)
        layoutBinding.setScope(lifecycleScope)

        // Colours the slider's active track, inactive track, halo and inactive ticks from
        // AppColors.
        layoutBinding.slider.setTrackActiveTintList(
            ColorStateList.valueOf(AppColors.themeColor)
        )
        layoutBinding.slider.setTrackInactiveTintList(
            ColorStateList.valueOf(AppColors.themeLightColor)
        )
        layoutBinding.slider.setHaloTintList(
            ColorStateList.valueOf(
                AppColors.themeColor
            ).withAlpha(100)
        )
        layoutBinding.slider.setTickInactiveTintList(
            ColorStateList.valueOf(AppColors.themeColor)
        )

        // Add a listener to get the slider value when it changes
        layoutBinding.slider.addOnChangeListener { slider, value, fromUser ->
            // 'value' contains the slider's updated value as a Float
            // The first callback not made by the user comes from restoring the value
            if (isFirstTime && !fromUser) {
                isFirstTime = false
            } else {
                // toInt truncates, so a value of 42.7 is stored as "42".
                question.answer = value.toInt().toString()
                // A moved slider is an answer, as a checked radio button is.
                question.isvalid = true
                layoutBinding.hintText.visibility = View.GONE
                SPUtils.printLog(TAG, "rangeValue: $value")
                lifecycleScope.launch {
                    checkHideShowRuleAppliedOrNot(questionRuleCreatorMap, question, page, questionViews)
                }
            }
        }

        // The loader receives the question, the page's question list and this binding, and runs in
        // a coroutine of its own.
        lifecycleScope.launch(block = RangeViewAnswerLoader(question, questionsList, layoutBinding))
        binding.buttonContainer.addView(layoutBinding.root)
        // Runs the rules once so targets of a range condition match the starting value.
        checkHideShowRuleAppliedOrNot(questionRuleCreatorMap, question, page, questionViews)
        return view
    }

    /**
     * Builds a text input for number, textarea, text, email, float and datetime questions. Every
     * keystroke writes the text to answer, validates required fields and optional emails by type,
     * then re-runs the page rules. Headings show only their label and never block validation.
     */
    private fun configureSimpleEditTextView(
        question: com.sp.shuftipro_sdk.models.eddModel.Question,
        questionRuleCreatorMap: HashMap<String, Any>,
        page: com.sp.shuftipro_sdk.models.eddModel.Page
    ): View {
        val questionType = question.questionType
        // isRequired must be non-null here, or this line throws.
        val isRequired = question.isRequired!!
        val layoutBinding = EddItemTextFieldBinding.inflate(layoutInflater)
        val view = layoutBinding.root

        layoutBinding.setColors(AppColors)
        layoutBinding.setQuestion(question)
        layoutBinding.setScope(lifecycleScope)

        if (question.isRequired == true) {
            layoutBinding.inputField.tag = "required"
        }

        val field = layoutBinding.inputField
        // Number and float input is limited to 15 characters and textarea input to 500; other
        // types set no length limit.
        when (questionType) {
            "number" -> {
                field.inputType = InputType.TYPE_CLASS_NUMBER
                field.hint = "Write here"
                field.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(15))
            }

            "textarea" -> {
                val layoutParams = field.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                field.layoutParams = layoutParams
                field.hint = "Enter something..."
                field.gravity = Gravity.TOP or Gravity.START
                field.minLines = 4
                field.maxLines = 4
                field.setLines(4)
                field.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(500))
                field.isVerticalScrollBarEnabled = true
                field.movementMethod = ScrollingMovementMethod.getInstance()
                field.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                field.isSingleLine = false
                field.imeOptions = EditorInfo.IME_FLAG_NO_ENTER_ACTION
                field.setHorizontallyScrolling(false)
                // Together with setLines(4), this keeps the textarea at four lines and scrolls
                // longer text inside it.
                field.maxHeight = field.lineHeight * 4
            }

            "text" -> {
                field.inputType = InputType.TYPE_CLASS_TEXT
                field.hint = "Write here"
            }

            "email" -> {
                field.inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                field.hint = "email@example.com"
            }

            "float" -> {
                field.hint = "Enter float value here"
                field.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                field.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(15))
            }

            "datetime" -> configureDateView(layoutBinding, question)
        }

        // The listener stays attached for the life of the view, so text set by code, like a picked
        // date, also updates answer and runs the rules.
        field.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The answer becomes the exact text, untrimmed.
                question.answer = s?.toString()
                // Optional emails are still checked when non-blank; optional fields of other types
                // are never styled here.
                when (questionType) {
                    "email" -> if (isRequired) {
                        handleEmailTextChange(s, layoutBinding, question)
                    } else {
                        handleEmailInCaseOfTextChange(s, layoutBinding, question)
                    }

                    "textarea" -> if (isRequired) {
                        textFieldTextChange(s, layoutBinding, question)
                    }

                    else -> if (isRequired) {
                        textFloatNumberTextChange(s, layoutBinding, question)
                    }
                }
                // Runs on every keystroke, so rules that depend on this field follow the text as
                // it is typed.
                checkHideShowRuleAppliedOrNot(questionRuleCreatorMap, question, page, questionViews)
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Headings are shown as a label only
        if (question.isHeading == true) {
            field.visibility = View.GONE
            layoutBinding.questionNameText.background = AppColors.createRoundedRectangleDrawable(
                AppColors.strokeColor,
                AppColors.strokeColor,
                0f
            )
            layoutBinding.questionNameText.setPadding(30, 40, 30, 40)
            // setPageViews adds required questions to invalidQuestions before building their view,
            // so removing it here keeps a heading from ever blocking the page.
            invalidQuestions.remove(question)
        }
        binding.buttonContainer.addView(layoutBinding.root)
        return view
    }

    /**
     * Turns the text field into a date picker: the keyboard is disabled, a calendar icon is shown
     * and a tap opens a DatePickerDialog set to today. The picked date is written as YYYY-MM-DD,
     * and the TextWatcher stores it as the answer.
     */
    private fun configureDateView(
        layoutBinding: EddItemTextFieldBinding,
        question: com.sp.shuftipro_sdk.models.eddModel.Question
    ) {
        val field = layoutBinding.inputField
        field.hint = "Select Date"
        if (question.isRequired == true) {
            field.tag = "required"
        }
        // The icon is drawn at the end side of the field.
        val calendarIcon = ContextCompat.getDrawable(requireActivity(), R.drawable.ic_calendar)
        field.setCompoundDrawablesWithIntrinsicBounds(null, null, calendarIcon, null)
        field.inputType = InputType.TYPE_NULL // Disable keyboard
        field.isFocusable = false
        field.isFocusableInTouchMode = false
        field.isClickable = true
        // The calendar is read on each tap, so the dialog opens on the current date rather than on
        // the date the view was built.
        field.setSafeOnClickListener(1000) {
            val calendar = Calendar.getInstance()
            // Calendar months start at 0, so month + 1 is written; index 0 becomes "01". Locale.US
            // keeps the digits in plain ASCII.
            DatePickerDialog(
                requireActivity(),
                { _, year, month, dayOfMonth ->
                    field.setText(
                        String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth)
                    )
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            ).show()
        }
    }

    /**
     * Scores one rule's conditions against the page's answers. Each condition's answer is
     * normalised first: option hash ids become option names, range answers become whole numbers,
     * countries become the name for question.iso, and dates turn from YYYY-MM-DD into DD-MM-YYYY.
     * Results are joined with each preceding condition's connector into a string such as "true &&
     * false || true" and folded by evaluateBooleanExpression, which gives true for that example.
     */
    fun evaluateRules(
        questions: List<QuestionX>,
        questionsList: List<com.sp.shuftipro_sdk.models.eddModel.Question?>?
    ): Boolean {
        var result = false
        var evaluationString = ""
        val size = questions.size

        // A condition that names a question not on this page finds no question and compares a null
        // answer.
        for (index in 0 until size) {
            val currentQuestionRule = questions[index]
            val question_unique_Key = currentQuestionRule.uniqueKey // Match with current questionHashId

            // Both lookups find the first question with the condition's key.
            var answer: Any? =
                questionsList?.firstOrNull { it?.uniqueKey == question_unique_Key }?.answer // Get the user's answer

            val question =
                (questionsList?.firstOrNull { it?.uniqueKey == question_unique_Key })
            if (question != null) {
                // Turns a stored option hash id into the option's name, since expected answers are
                // compared by name.
                question.options?.forEach {
                    if (it.optionHashId == answer) {
                        answer = it.name
                    }
                }
                when (question.questionType) {
                    "range" -> {
                        // Example: "42.0" becomes "42"; an unanswered range gives the string
                        // "null".
                        answer = answer?.toString()?.toFloat()?.toInt().toString()
                    }

                    "countries_list" -> {
                        // Country answers are compared by the name looked up from question.iso; no
                        // country chosen yet gives no answer. allowedCountries must be non-null here.
                        answer = question.iso?.let {
                            SPUtils.getCountryNameByIso(
                                it,
                                mainViewModel.verificationData.data?.allowedCountries!!
                            )
                        }
                    }

                    "datetime" -> {
                        // Example: an answer in the form YYYY-MM-DD becomes DD-MM-YYYY; any value
                        // without exactly three dash-separated parts stays as it is.
                        if (answer != null) {
                            val parts = answer.toString().split("-")
                            if (parts.size == 3) {
                                answer = """${parts[2]}-${parts[1]}-${parts[0]}"""
                            }
                        }
                    }

                    else -> {}
                }
            }

            // Only "==" and "!=" are supported; any other operator makes the condition false.
            val operator = currentQuestionRule.operator
            val conditionResult = when (operator) {
                "==" -> {
                    isExpectedAnswer(currentQuestionRule, answer, question)
                }

                "!=" -> {
                    isNotExpectedAnswer(currentQuestionRule, answer, question)
                }

                else -> false
            }

            // Apply logical operator between previous conditions (if more than one condition)
            if (index != 0) {
                // For each subsequent condition, combine results using the previous condition's logical operator
                val previousCondition = questions[index - 1].condition
                result = when (previousCondition) {
                    "||" -> result || conditionResult
                    "&&" -> result && conditionResult
                    else -> conditionResult
                }
            } else {
                // Initial result setup based on the first condition
                result = conditionResult
            }

            // Each later result is prefixed with the previous condition's connector, so the
            // connector stored on a condition joins it to the one after it.
            if (index == 0) {
                evaluationString += "$conditionResult"
            } else {
                evaluationString += " ${questions[index - 1].condition} $conditionResult"
            }

            // Break early if everything before an OR is already satisfied
            if (evaluateBooleanExpression(evaluationString) && questions[index].condition == "||") {
                break
            }
        }
        SPUtils.printLog(TAG, "evaluationString $evaluationString")
        // The string, not the result variable above, gives the returned value.
        val evaluationAnswer = evaluateBooleanExpression(evaluationString)
        SPUtils.printLog(TAG, "evaluationString:Anser $evaluationAnswer")
        return evaluationAnswer
    }

    /**
     * Re-runs every rule of the page against the current answers. The work is posted to the main
     * thread, so it runs after the caller returns. ruleAppliedMap is created fresh on each call
     * and shared by that pass's show and hide rules; quest is used only for the log line.
     */
    fun checkHideShowRuleAppliedOrNot(
        questionRuleCreatorMap: HashMap<String, Any>,
        quest: Question,
        page: Page,
        questionKeyLayoutMap: HashMap<String, View>
    ) {
        // Logs which question triggered this evaluation.
        SPUtils.printLog(TAG, quest.questionName.toString())
        // Show and hide rules record their matched targets here, so within a pass an unmatched
        // rule cannot undo an earlier matched one.
        var ruleAppliedMap = HashMap<String, Boolean>()
        lifecycleScope.launch(Dispatchers.Main) {
            var isPageRuleMatched = false
            // Rules are applied in list order, and that order decides which rule wins for a shared
            // target or a page list.
            page.pageRules?.forEach { rule ->
                val isRuleMatched = evaluateRules(rule.questions ?: listOf(), page.questions)
                // Jump and skip rules receive isRuleApplied = false and an empty scratch list. An
                // unmatched one restores the stored page list only while no earlier jump or skip
                // rule of this pass matched, so it does not undo that rule's pages.
                when (rule.ruleType) {
                    "show" -> checkShowRule(isRuleMatched, rule, questionKeyLayoutMap, ruleAppliedMap)
                    "hide" -> checkHideRule(isRuleMatched, rule, questionKeyLayoutMap, ruleAppliedMap)
                    "jump" -> checkJumpRule(isRuleMatched, false, ArrayList(), page, rule, isPageRuleMatched)
                    "skip" -> checkSkipRule(isRuleMatched, false, ArrayList(), page, rule, isPageRuleMatched)
                }
                // Only matched jump and skip rules set this flag; show and hide rules never do.
                if (isRuleMatched && (rule.ruleType == "jump" || rule.ruleType == "skip")) isPageRuleMatched = true
            }
        }
    }

    /**
     * Decides the "!=" operator. A String expected answer gives true when it differs from the
     * answer. A list gives, for multi_select, true unless the sorted expected names equal the
     * sorted selected names; for other types, true unless the answer equals the name of one listed
     * option. Example: expected [Yes, Maybe] with answer "Maybe" gives false.
     */
    fun isNotExpectedAnswer(questionRule: QuestionX, answer: Any?, question: Question?): Boolean {
        val expectedAnswer = questionRule.expectedAnswer
        var isNotEqual = false
        // answer has already been turned into an option name by evaluateRules, so it is compared
        // as text.
        if (expectedAnswer is String) {
            if (answer != questionRule.expectedAnswer) {
                isNotEqual = true
            }
        } else if (expectedAnswer is List<*>) {
            // Any exception while reading the list is swallowed and leaves the result false.
            try {
                val expectedAnswers = questionRule.expectedAnswer as List<*>
                val selectedOptions = question?.selectedOptions
                // For multi_select the answer is ignored and selectedOptions is read instead; with
                // none, the selected names are null, which differs from any expected list.
                if (question?.questionType == "multi_select") {
                    val expectedNames = expectedAnswers
                        .mapNotNull { item -> item?.let { SPUtils.checkOptionObject(it) }?.name }
                        .sorted()
                    val selectedNames = selectedOptions?.mapNotNull { it.name }?.sorted()
                    isNotEqual = expectedNames != selectedNames
                } else {
                    var isDifferent = false
                    // The loop breaks at the first equal option. If no item can be read as an
                    // option, the result stays false.
                    for (item in expectedAnswers) {
                        if (item != null) {
                            val optionItem = SPUtils.checkOptionObject(item)
                            if (optionItem != null) {
                                isDifferent = answer != optionItem.name
                                if (!isDifferent) break
                            }
                        }
                    }
                    isNotEqual = isDifferent
                }
            } catch (e: Exception) {
            }
        }
        return isNotEqual
    }

    /**
     * Decides the "==" operator. A String expected answer must equal the answer exactly. A list
     * matches, for multi_select, when the sorted expected names equal the sorted selected names,
     * so [A, B] matches a selection of B and A; for other types, when the answer equals the name
     * of any listed option. Other expected types and swallowed exceptions give false.
     */
    fun isExpectedAnswer(questionRule: QuestionX, answer: Any?, question: Question?): Boolean {
        val expectedAnswer = questionRule.expectedAnswer
        // Comparison goes through Kotlin's ==, so a String answer matches only a String with the
        // same characters.
        if (expectedAnswer is String) {
            return answer == questionRule.expectedAnswer
        }
        if (expectedAnswer is List<*>) {
            try {
                val expectedAnswers = questionRule.expectedAnswer as List<*>
                val selectedOptions = question?.selectedOptions
                // Sorting makes the order of picks irrelevant, though each name must appear the
                // same number of times in both lists.
                if (question?.questionType == "multi_select") {
                    val expectedNames = expectedAnswers
                        .mapNotNull { item -> item?.let { SPUtils.checkOptionObject(it) }?.name }
                        .sorted()
                    val selectedNames = selectedOptions?.mapNotNull { it.name }?.sorted()
                    return expectedNames == selectedNames
                }
                var isEqual = false
                // Items that SPUtils.checkOptionObject cannot turn into an option are skipped.
                for (item in expectedAnswers) {
                    if (item != null) {
                        val optionItem = SPUtils.checkOptionObject(item)
                        if (optionItem != null) {
                            isEqual = answer == optionItem.name
                            if (isEqual) break
                        }
                    }
                }
                return isEqual
            } catch (e: Exception) {
            }
        }
        return false
    }

    /**
     * Returns the same list object, cast rather than copied, when value is a List, and a new empty
     * list for null or any other value.
     */
    fun toArrayList(value: Any?): ArrayList<Any?> {
        if (value != null) {
            // The cast is checked against ArrayList at run time, so a List of another class makes
            // it throw.
            @Suppress("UNCHECKED_CAST")
            return if (value is List<*>) value as ArrayList<Any?> else ArrayList()
        }
        return ArrayList()
    }

    /**
     * Evaluates a string of "true"/"false" tokens joined by "&&" and "||", with "&&" binding
     * tighter. Example: "true || false && false" gives the tokens [true, ||, false, &&, false];
     * the first pass turns them into [true, ||, false], and the second gives true. An empty string
     * gives false.
     */
    fun evaluateBooleanExpression(expression: String): Boolean {
        // Spaces are added around every operator, so "true&&false" and "true && false" split the
        // same way; the empty tokens left by double spaces are filtered out.
        val tokens = expression
            .replace("&&", " && ")
            .replace("||", " || ")
            .split(" ")
            .filter { it.isNotEmpty() }

        // First pass resolves every "&&" so that "||" can be folded afterwards
        val andResolved = ArrayList<String>()
        var index = 0
        // An "&&" combines the last value kept with the token after it, so a run like "a && b &&
        // c" folds left to right.
        while (index < tokens.size) {
            val token = tokens[index]
            if (token == "&&") {
                // The value before "&&" is taken back off andResolved, so it already includes any
                // earlier "&&" of the run.
                val left = andResolved.removeAt(andResolved.size - 1) == "true"
                val right = tokens[index + 1] == "true"
                andResolved.add((left && right).toString())
                index += 2
                continue
            }
            andResolved.add(token)
            index++
        }

        // A plain token sets the result to its own value, which happens for the first token; each
        // later "||" ORs the next value into it.
        var result = false
        var orIndex = 0
        while (orIndex < andResolved.size) {
            val token = andResolved[orIndex]
            // An "||" reads the token after it and skips past it, so that value is counted only
            // once.
            if (token == "||") {
                val right = andResolved[orIndex + 1] == "true"
                result = result || right
                orIndex += 2
                continue
            }
            // Any token other than "true" counts as false.
            result = token == "true"
            orIndex++
        }
        return result
    }

    /**
     * Extension declared inside the fragment, so it can be called only here; it hides the keyboard
     * only when a view in the window has focus.
     */
    fun FragmentActivity.hideKeyboard() {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val focusedView = currentFocus
        if (focusedView != null) {
            inputMethodManager.hideSoftInputFromWindow(focusedView.windowToken, 0)
        }
    }

}
