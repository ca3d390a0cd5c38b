/*
 * Robolectric tests that open EddFragment through the SDK nav graph against a BackendStandIn,
 * which serves a questionnaire built from the question, rule and page helpers and stores what the
 * screen saves. setUp fills the DataClass globals and the MainViewModel, queuing "questionnaire"
 * and then "face" as services. open() creates the request, navigates to the questionnaire and
 * waits until rows exist, so it must run before row, binding, next or back. Tests act on each row
 * through its data binding and the option sheets and dialogs Robolectric records, then check
 * hints, titles, visibility, and the answers read back by savedAnswers.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.adapters.CheckListAdapter
import com.sp.shuftipro_sdk.adapters.SelectedImageRecyclerviewAdapter
import com.sp.shuftipro_sdk.adapters.SimpleDropDownAdapter
import com.sp.shuftipro_sdk.databinding.EddItemChecklistFieldBinding
import com.sp.shuftipro_sdk.databinding.EddItemDropdownFieldBinding
import com.sp.shuftipro_sdk.databinding.EddItemRadioButtonFieldBinding
import com.sp.shuftipro_sdk.databinding.EddItemRangeBinding
import com.sp.shuftipro_sdk.databinding.EddItemTextFieldBinding
import com.sp.shuftipro_sdk.databinding.EddItemUploadFileBinding
import com.sp.shuftipro_sdk.listener.ShuftiVerifyListener
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.models.ShuftiAuthDTO
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.AllowedCountries
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.Data
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.VerificationData
import com.sp.shuftipro_sdk.viewModels.MainViewModel
import examples.PickedFiles
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendStandIn
import java.awt.image.BufferedImage
import java.time.Duration
import java.util.Base64
import javax.imageio.ImageIO

/**
 * The questionnaire as the flow opens it for the "questionnaire" service: the back end's stand-in
 * serves the request's questionnaire and stores the answers; the picker is the run's
 * (examples.PickedFiles).
 */
@RunWith(RobolectricTestRunner::class)
class EddFragmentTest {
    /**
     * JUnit deletes this folder after each test; it holds the images written for file questions.
     */
    @get:Rule
    val files = TemporaryFolder()
    /**
     * Started in setUp and closed in tearDown; its calls list and each request's stored answers
     * are what the tests assert against.
     */
    private lateinit var backend: BackendStandIn
    private lateinit var request: BackendStandIn.VerificationRequest
    private lateinit var activity: AppCompatActivity
    private lateinit var viewModel: MainViewModel
    /**
     * Set only by open(), so every helper that reads it throws
     * UninitializedPropertyAccessException if called before open().
     */
    private lateinit var screen: EddFragment

    @Before
    fun setUp() {
        // Starts with one client whose id and secret match the ShuftiAuthDTO put in DataClass
        // below.
        backend = BackendStandIn(mapOf("client" to "secret")).start()
        // The listener does nothing; tests check outcomes through the view model and the
        // BackendStandIn instead.
        DataClass.shuftiVerifyListener = ShuftiVerifyListener { }
        DataClass.base_url = "https://api.shuftipro.com/"
        DataClass.authObject = ShuftiAuthDTO(clientId = "client", secret = "secret")
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set on the unstarted activity because setup() below runs onCreate, and the
        // views must inflate with the SDK theme.
        activity = controller.get().apply { setTheme(R.style.SPSdkTheme) }
        controller.setup()
        // Binds PickedFiles to this activity so a later PickedFiles.pick can answer the picker the
        // upload row launches.
        PickedFiles.install(activity)
        viewModel = ViewModelProvider(activity)[MainViewModel::class.java]
        viewModel.loadAuthorizationHeader()
        // Both lists give "questionnaire" then "face", so a finished questionnaire should move
        // currentServiceLiveData to "face".
        viewModel.retryServices.addAll(listOf("questionnaire", "face"))
        viewModel.remainingServices.addAll(listOf("questionnaire", "face"))
        viewModel.currentServiceLiveData.value = "questionnaire"
        // The consent sheet was closed before the questionnaire opened.
        viewModel.verificationResponseLiveData.value = false
    }

    @After
    fun tearDown() {
        backend.close()
        // Resets the DataClass globals set in setUp so the next test does not inherit them.
        DataClass.clearMemory()
    }

    /**
     * The main looper is paused under Robolectric; idleFor moves its clock forward by millis and
     * runs what falls due, and the default 0 runs only what is due now.
     */
    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Runs the main thread while the network threads work, until done or 10 s. */
    private fun runUntil(done: () -> Boolean) {
        // On timeout the loop just returns, so the caller's next cast or assertion is what fails.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            // Each round gives the looper 100 ms of virtual time and the real threads 20 ms, so
            // network results posted to the main thread get run.
            idle(100)
            Thread.sleep(20)
        }
    }

    /**
     * The hash is "h-" plus the name, so "Student" saves as "h-Student".
     */
    private fun option(name: String) = JSONObject().put("name", name).put("option_hash_id", "h-$name")

    /**
     * Options come after required, so a caller passing options must also pass required, e.g.
     * question("job", "select", true, "Employed", "Student").
     */
    private fun question(key: String, type: String, required: Boolean = true, vararg options: String) =
        JSONObject().put("unique_key", key).put("question_name", key).put("question_type", type)
            .put("is_required", required).put("options", JSONArray(options.map { option(it) }))

    /** A rule of the given type met when the question's answer is (==) or is not (!=) the expected one. */
    private fun rule(type: String, key: String, operator: String, expected: Any, target: String) =
        JSONObject().put("rule_type", type)
            .put("questions", JSONArray().put(JSONObject().put("unique_key", key).put("operator", operator).put("expected_answer", expected)))
            .put("show_hide_questions", JSONArray().put(JSONObject().put("unique_key", target)))
            .put("jump_to_unique_key", target)

    /**
     * The title is "Page " plus the key, e.g. "Page p2", which is what title() is compared with.
     */
    private fun page(key: String, questions: List<JSONObject>, rules: List<JSONObject> = emptyList()) =
        JSONObject().put("page_unique_key", key).put("page_title", "Page $key")
            .put("questions", JSONArray(questions)).put("page_rules", JSONArray(rules))

    /** Creates the request with one questionnaire of these pages and opens its screen. */
    private fun open(vararg pages: JSONObject) {
        val questionnaire = JSONObject().put("questionnaire_hash", "qa").put("pages", JSONArray(pages.toList()))
        // The request also carries an empty face service, which gives the flow a service to move
        // on to after the questionnaire.
        request = backend.createRequest("client", JSONObject().put("reference", "edd-1234")
            .put("questionnaire", JSONObject().put("questionnaires", JSONArray().put(questionnaire))).put("face", JSONObject()))
        // Points the view model at this request, so the screen's fetch and save reach it.
        viewModel.encryptedId = request.id
        val host = NavHostFragment.create(R.navigation.sp_nav_graph)
        // commitNow attaches the host at once so its navController works on the next line; making
        // it primary lets its childFragmentManager report the shown screen.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        host.navController.navigate(R.id.questionnaireFragment)
        // The safe cast returns null until the questionnaire fragment exists, and the loop goes on
        // until it has built at least one row.
        runUntil { (host.childFragmentManager.primaryNavigationFragment as? EddFragment)?.questionViews?.isNotEmpty() == true }
        screen = host.childFragmentManager.primaryNavigationFragment as EddFragment
        // Lets the setup work the screen posted after building its rows run before any test
        // touches them.
        idle(500)
    }

    /**
     * Rows are keyed by unique_key; an unknown key throws NullPointerException.
     */
    private fun row(key: String) = screen.questionViews[key]!!
    /**
     * The caller picks T, which must match the layout of that question's type or the assignment
     * throws ClassCastException.
     */
    private fun <T : androidx.databinding.ViewDataBinding> binding(key: String): T = DataBindingUtil.getBinding(row(key))!!
    private fun hint(key: String) = row(key).findViewById<TextView>(R.id.hintText)
    private fun title() = screen.binding.titleText.text.toString()

    private fun next() {
        // Next either validates and changes page or submits on the last page; the 1.1 s of looper
        // time lets that finish before titles or hints are read.
        screen.binding.nextButton.performClick()
        idle(1100)
    }

    private fun back() {
        // The secondary button acts as Back to the page shown before.
        screen.binding.secondaryButton.performClick()
        idle(1100)
    }

    /** The rows of the option sheet now open, laid out. */
    private fun sheetRows(): RecyclerView {
        // The 100 ms lays out the sheet just opened, so findViewHolderForAdapterPosition returns
        // holders.
        idle(100)
        // Assumes the option sheet is the newest dialog; any dialog opened after it makes this
        // cast fail.
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        return sheet.findViewById<RecyclerView>(R.id.rvCountries)!!
    }

    private fun chooseRadio(key: String, index: Int) {
        (binding<EddItemRadioButtonFieldBinding>(key).optionGroup.getChildAt(index) as RadioButton).performClick()
        idle(100)
    }

    /** The answers the stand-in stored for the first page, by question key. */
    private fun savedAnswers() = request.answers.single().getJSONArray("data").getJSONObject(0).getJSONArray("pages").getJSONObject(0)
        .getJSONArray("questions").let { questions -> (0 until questions.length()).associate { questions.getJSONObject(it).let { q -> q.getString("unique_key") to q.opt("answer") } } }

    @Test
    fun eachFieldTypeIsFilledAndTheAnswersAreSavedBeforeTheFlowMovesOn() {
        // One page holding one question of each field type, so Next on it submits.
        open(page("p1", listOf(question("name", "text"), question("job", "select", true, "Employed", "Student"),
            question("langs", "multi_select", true, "English", "French", "German"), question("smoker", "radio", true, "Yes", "No"),
            question("score", "range").put("start_range", 0).put("end_range", 10), question("born", "datetime"),
            question("proof", "file").put("upload_max_file", 2))))

        binding<EddItemTextFieldBinding>("name").inputField.setText("Jane")

        binding<EddItemDropdownFieldBinding>("job").answerInput.performClick()
        // The search text "stu" must leave only "Student", which the loop waits for before tapping
        // the one row.
        val jobs = sheetRows()
        (ShadowDialog.getLatestDialog() as BottomSheetDialog).findViewById<EditText>(R.id.etSearch)!!.setText("stu")
        runUntil { jobs.adapter!!.itemCount == 1 }
        idle(100)
        (jobs.findViewHolderForAdapterPosition(0) as SimpleDropDownAdapter.ViewHolder).mainContainer.performClick()
        idle(100)

        binding<EddItemChecklistFieldBinding>("langs").answerInput.performClick()
        // Positions 0 and 2 are English and German; dismissing the sheet ends the choice, and the
        // chips read "English, German".
        val langs = sheetRows()
        (langs.findViewHolderForAdapterPosition(0) as CheckListAdapter.ViewHolder).binding.checkBox.performClick()
        (langs.findViewHolderForAdapterPosition(2) as CheckListAdapter.ViewHolder).binding.checkBox.performClick()
        (ShadowDialog.getLatestDialog() as BottomSheetDialog).dismiss()
        idle(100)

        // Index 1 is "No", which saves as "h-No".
        chooseRadio("smoker", 1)

        // One step to the right is the user's one move.
        binding<EddItemRangeBinding>("score").slider.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))

        binding<EddItemTextFieldBinding>("born").inputField.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // The month is zero-based, so 4 is May and the saved date is "1990-05-17".
        picker.updateDate(1990, 4, 17)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle(100)

        val image = files.newFile("proof.png")
        // A 40 by 30 PNG, enough for the saved answer to be a data URL of type image/png.
        ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", image)
        val upload = binding<EddItemUploadFileBinding>("proof")
        val shown = upload.optionsList
        // A picked file can be taken out again before another is picked.
        repeat(2) { time ->
            if (time == 1) {
                (shown.findViewHolderForAdapterPosition(0) as SelectedImageRecyclerviewAdapter.ImageViewHolder).binding.imageView.performClick()
                // Tapping the shown image removes it at once, so the list is empty before the
                // second pick.
                assertEquals(0, shown.adapter!!.itemCount)
                idle(1100)
            }
            upload.rootLayout.performClick()
            // pick returns true only if tapping the row left a picker waiting; it hands that
            // picker the file.
            assertTrue("the picker opened", PickedFiles.pick(activity, image))
            // The picked image is loaded away from the main thread, so the list fills only after
            // some looper rounds.
            runUntil { shown.adapter!!.itemCount == 1 }
            idle(100)
        }
        assertEquals("the picked image is shown", 1, shown.adapter!!.itemCount)
        // Each child of the chip group is a container whose first child is the chip's TextView;
        // their texts are joined with ", ".
        assertEquals(listOf("Student", "English, German"), listOf(binding<EddItemDropdownFieldBinding>("job").answerInput.text.toString(),
            binding<EddItemChecklistFieldBinding>("langs").chipGroup.let { group -> (0 until group.childCount).joinToString { (group.getChildAt(it) as android.view.ViewGroup).getChildAt(0).let { chip -> (chip as TextView).text } } }))

        // Next on the only page submits the answers to the BackendStandIn.
        next()
        // Saved at the stand-in, and the flow has moved on to the next service once the answer came.
        runUntil { viewModel.currentServiceLiveData.value == "face" }

        val answers = savedAnswers()
        assertEquals("Jane", answers["name"])
        // Select and radio answers save their option_hash_id, not the option's name.
        assertEquals("h-Student", answers["job"])
        // A multi-select answer saves as a JSON array of option hashes in the order checked.
        assertEquals("[\"h-English\",\"h-German\"]", answers["langs"].toString())
        assertEquals("h-No", answers["smoker"])
        assertEquals("1", answers["score"])
        assertEquals("1990-05-17", answers["born"])
        // A file answer saves as an array of data URLs.
        assertTrue(answers["proof"].toString(), (answers["proof"] as JSONArray).getString(0).startsWith("data:image/png;base64,"))
        assertEquals("face", viewModel.currentServiceLiveData.value)
    }

    @Test
    fun aMissingOrInvalidRequiredAnswerShowsItsErrorAndBlocksNext() {
        // Page p1 has two required questions and one optional e-mail; p2 exists so leaving p1 can
        // be seen.
        open(page("p1", listOf(question("name", "text"), question("mail", "email", false), question("bio", "textarea"))),
            page("p2", listOf(question("city", "text", false))))
        val mail = binding<EddItemTextFieldBinding>("mail").inputField
        // An invalid address fails even on an optional field, and "short" has 5 of the 10
        // characters the textarea needs.
        mail.setText("not-an-email")
        binding<EddItemTextFieldBinding>("bio").inputField.setText("short")
        next()

        // Validation failed, so the screen stays on p1.
        assertEquals("Page p1", title())
        assertEquals(View.VISIBLE, hint("name").visibility)
        assertEquals("This field is required", hint("name").text.toString())
        assertEquals("Please enter a valid email address", hint("mail").text.toString())
        assertEquals("A minimum of 10 characters are required", hint("bio").text.toString())
        assertEquals(View.VISIBLE, screen.binding.contentLayout.visibility)

        // An optional e-mail left empty does not block the page.
        mail.setText("")
        binding<EddItemTextFieldBinding>("name").inputField.setText("Jane")
        binding<EddItemTextFieldBinding>("bio").inputField.setText("Ten letters or more")
        next()

        // With every p1 answer valid, Next moves to p2.
        assertEquals("Page p2", title())
        // A hint is hidden on the new page until its own validation runs.
        assertEquals(View.GONE, hint("city").visibility)
        // Moving between pages made no call ending in set-data; only submitting on the last page
        // saves.
        assertTrue(backend.calls.none { it.endsWith("set-data") })
        // The flow stays on the questionnaire until its last page is submitted.
        assertEquals("questionnaire", viewModel.currentServiceLiveData.value)
    }

    @Test
    fun showAndHideRulesFollowTheAnswers() {
        // The show rule's expected answer is an array of option objects; choosing either one meets
        // the rule.
        val catOrDog = JSONArray().put(option("Cat")).put(option("Dog"))
        open(page("p1", listOf(question("pet", "radio", true, "Cat", "Dog", "None"), question("petName", "text"), question("why", "text", false)),
            listOf(rule("show", "pet", "==", catOrDog, "petName"), rule("hide", "pet", "!=", "None", "why"))),
            page("p2", listOf(question("city", "text", false))))
        // With no answer yet the show rule is not met, so petName starts hidden.
        assertEquals(View.GONE, row("petName").visibility)

        // Cat meets the show rule, and Cat != None meets the hide rule, so petName shows and why
        // hides.
        chooseRadio("pet", 0)
        assertEquals(View.VISIBLE, row("petName").visibility)
        assertEquals(View.GONE, row("why").visibility)

        // None no longer meets the show rule, and the hide rule fails, so the rows swap.
        chooseRadio("pet", 2)
        assertEquals(View.GONE, row("petName").visibility)
        assertEquals(View.VISIBLE, row("why").visibility)

        // The hidden required name does not block the page.
        next()
        // Required but hidden, petName is left out of validation and Next moves on.
        assertEquals("Page p2", title())
    }

    @Test
    fun jumpRulesSkipThePagesBetweenAndBackReturnsToTheEarlierPage() {
        // p1 jumps to p3 on Short; p2 jumps on Yes to a page key that no page has.
        val pages = arrayOf(page("p1", listOf(question("route", "radio", true, "Short", "Long")), listOf(rule("jump", "route", "==", "Short", "p3"))),
            page("p2", listOf(question("more", "radio", true, "Yes", "No")), listOf(rule("jump", "more", "==", "Yes", "no-such-page"))),
            page("p3", listOf(question("last", "text", false))))
        open(*pages)
        chooseRadio("route", 0)
        next()
        // The Short jump skipped p2.
        assertEquals("Page p3", title())
        // The last page's Next button is tagged "Submit".
        assertEquals("Submit", screen.binding.nextButton.tag)
        back()
        // Back from p3 returns to p1, the page shown before, not to the skipped p2.
        assertEquals("Page p1", title())

        // A jump to a page that is not there keeps every page.
        chooseRadio("route", 1)
        next()
        // With Long the jump is not met, so Next goes to the following page.
        assertEquals("Page p2", title())
        chooseRadio("more", 0)
        // Back from p2 keeps p1's Long answer, as the two Nexts below show.
        back()
        assertEquals("Page p1", title())
        next()
        // p1 with Long gives p2, then p2 with Yes aims at the missing page and gives p3.
        next()
        assertEquals("Page p3", title())
    }

    @Test
    fun aClosedChipIsNotSavedAndAJpegIsSavedAsAJpeg() {
        open(page("p1", listOf(question("langs", "multi_select", true, "English", "French"), question("proof", "file"))))
        binding<EddItemChecklistFieldBinding>("langs").answerInput.performClick()
        val langs = sheetRows()
        (langs.findViewHolderForAdapterPosition(0) as CheckListAdapter.ViewHolder).binding.checkBox.performClick()
        (langs.findViewHolderForAdapterPosition(1) as CheckListAdapter.ViewHolder).binding.checkBox.performClick()
        (ShadowDialog.getLatestDialog() as BottomSheetDialog).dismiss()
        idle(100)
        val chips = binding<EddItemChecklistFieldBinding>("langs").chipGroup
        ((chips.getChildAt(0) as android.view.ViewGroup).getChildAt(0) as Chip).performCloseIconClick()
        idle(100)

        val image = files.newFile("proof.jpg")
        ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", image)
        val upload = binding<EddItemUploadFileBinding>("proof")
        upload.rootLayout.performClick()
        assertTrue("the picker opened", PickedFiles.pick(activity, image))
        runUntil { upload.optionsList.adapter!!.itemCount == 1 }
        next()
        // Submitting on the only page moves the flow to "face" once the save is answered.
        runUntil { viewModel.currentServiceLiveData.value == "face" }

        val answers = savedAnswers()
        assertEquals("[\"h-French\"]", answers["langs"].toString())
        val proof = (answers["proof"] as JSONArray).getString(0)
        assertTrue(proof, proof.startsWith("data:image/jpeg;base64,"))
        // The MIME decoder ignores line breaks, in case the data was encoded with them.
        val data = Base64.getMimeDecoder().decode(proof.substringAfter(","))
        // Bytes are masked with 0xFF so the signed Kotlin bytes compare as 0 to 255.
        assertEquals("the data starts as a JPEG does", listOf(0xFF, 0xD8), data.take(2).map { it.toInt() and 0xFF })
    }

    @Test
    fun rulesAreJudgedWholeAndAnUnmatchedSkipKeepsTheJumpBeforeIt() {
        // Gives the view model one allowed country, United Kingdom, the value the home rule
        // expects.
        viewModel.verificationData = VerificationData(data = Data(allowedCountries = arrayListOf(AllowedCountries("GB", "United Kingdom"))))
        // extra shows when a and b are Yes, or c is Yes; c's Yes jumps to p3; a's Yes would skip p2.
        val either = rule("show", "a", "==", "Yes", "extra").put("questions", JSONArray()
            .put(JSONObject().put("unique_key", "a").put("operator", "==").put("expected_answer", "Yes").put("condition", "&&"))
            .put(JSONObject().put("unique_key", "b").put("operator", "==").put("expected_answer", "Yes").put("condition", "||"))
            .put(JSONObject().put("unique_key", "c").put("operator", "==").put("expected_answer", "Yes")))
        // The skip rule fires on a == Yes and lists p2 in skip_pages; with a set to No it stays
        // unmatched.
        val skip = rule("skip", "a", "==", "Yes", "p2").put("skip_pages", JSONArray().put(JSONObject().put("page_unique_key", "p2")))
        // Rules run in this order: home shows city, either shows extra, c jumps to p3, and a skips
        // p2.
        open(page("p1", listOf(question("a", "radio", true, "Yes", "No"), question("b", "radio", true, "Yes", "No"),
            question("c", "radio", true, "Yes", "No"), question("extra", "text", false), question("home", "countries_list", false),
            question("name", "text", false), question("city", "text", false)),
            listOf(rule("show", "home", "==", "United Kingdom", "city"), either, rule("jump", "c", "==", "Yes", "p3"), skip)),
            page("p2", listOf(question("more", "text", false))), page("p3", listOf(question("last", "text", false))))

        // A rule on a country not chosen yet is judged when another field changes, before the page's other rules.
        binding<EddItemTextFieldBinding>("name").inputField.setText("Jane")
        idle(100)
        // The home rule is judged with home still empty, so city stays hidden.
        assertEquals(View.GONE, row("city").visibility)

        chooseRadio("a", 1)
        chooseRadio("b", 0)
        chooseRadio("c", 0)
        // (No && Yes) || Yes is true, so extra shows.
        assertEquals(View.VISIBLE, row("extra").visibility)
        next()
        // c's jump to p3 holds although the skip rule after it is not met.
        assertEquals("Page p3", title())
    }

    @Test
    fun aRecreatedScreenKeepsEachPageOnce() {
        open(page("p1", listOf(question("city", "text", false))), page("p2", listOf(question("last", "text", false))))
        val navigation = screen.findNavController()
        // Captured so a fresh fetch can be seen by identity once the view is rebuilt.
        val first = screen.viewModel.questionnaireLiveData.value
        // Navigating away destroys the screen's view but keeps the fragment on the back stack.
        navigation.navigate(R.id.sp_start)
        idle(500)
        // Popping back rebuilds the view of the same fragment instance.
        navigation.popBackStack()
        // The recreated view fetches the questionnaires again: wait until they are handed in.
        runUntil { screen.view != null && screen.viewModel.questionnaireLiveData.value !== first }
        idle(500)
        next()
        assertEquals("Page p2", title())
        // One Next reaches p2 and it is tagged Submit, so the rebuilt screen holds the two pages
        // once each.
        assertEquals("Submit", screen.binding.nextButton.tag)
    }
}
