/*
 * Drives the upload and type/country selection screens of the SDK's navigation graph under
 * Robolectric, against a BackendStandIn that records what each request received. setUp starts the
 * back end and registers a request with passport and id_card document types. It then fills the
 * global DataClass and the activity-scoped MainViewModel with matching verification data and
 * attaches a NavHostFragment from which each test navigates. Proof files are small JPEGs made in a
 * temporary folder and handed to the system picker through PickedFiles. runUntil pumps the main
 * looper while picker copies and network calls finish on other threads, and tearDown closes the
 * back end and clears DataClass so the next test starts from empty global state.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.databinding.FragmentProofSelectionBinding
import com.sp.shuftipro_sdk.databinding.FragmentSupportedtypesBinding
import com.sp.shuftipro_sdk.listener.ShuftiVerifyListener
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.models.ShuftiAuthDTO
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.AllowedCountries
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.Data
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.PendingSteps
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.Request
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.StepView
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.Translations
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.VerificationData
import com.sp.shuftipro_sdk.viewModels.MainViewModel
import examples.PickedFiles
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendStandIn
import java.awt.image.BufferedImage
import java.io.File
import java.io.RandomAccessFile
import java.time.Duration
import java.util.Base64
import javax.imageio.ImageIO

/**
 * The document service's upload screens on the SDK's navigation graph, with the back end's
 * stand-in: the view model holds what the verification data gave (two types, id_card two-sided),
 * the system picker is the run's (examples.PickedFiles).
 */
@RunWith(RobolectricTestRunner::class)
class UploadFragmentTest {
    /**
     * Each jpeg() file is created here, so it is deleted after its test.
     */
    @get:Rule
    val files = TemporaryFolder()
    /**
     * Started afresh in every setUp; its requests map, keyed by request id, holds the JSON each
     * service step posted, which the upload tests read back.
     */
    private lateinit var backend: BackendStandIn
    /**
     * Becomes viewModel.encryptedId, so uploads from the screens are filed under this request in
     * the back end.
     */
    private lateinit var requestId: String
    private lateinit var activity: AppCompatActivity
    /**
     * Kept so a test can pause, stop, start and resume the activity.
     */
    private lateinit var controller: ActivityController<AppCompatActivity>
    private lateinit var host: NavHostFragment
    /**
     * Scoped to the activity, so the fragments on the graph share this instance and see everything
     * setUp writes into it.
     */
    private lateinit var viewModel: MainViewModel

    @Before
    fun setUp() {
        // The only credential pair the back end accepts; DataClass.authObject below uses the same
        // one.
        backend = BackendStandIn(mapOf("client" to "secret")).start()
        val steps = JSONObject().put("supported_types", JSONArray().put("passport").put("id_card")).put("allow_online", "0")
        requestId = backend.createRequest("client", JSONObject().put("reference", "upload-1234").put("document", steps)).id
        // A listener that ignores results, so the SDK always has one to call.
        DataClass.shuftiVerifyListener = ShuftiVerifyListener { }
        DataClass.base_url = "https://api.shuftipro.com/"
        DataClass.authObject = ShuftiAuthDTO(clientId = "client", secret = "secret")
        controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set on the not-yet-created activity, so it is in place before setup
        // inflates any view.
        activity = controller.get().apply { setTheme(R.style.SPSdkTheme) }
        controller.setup()
        // Installed on this activity only; a test driving another activity installs it there
        // again.
        PickedFiles.install(activity)
        viewModel = ViewModelProvider(activity)[MainViewModel::class.java]
        val document = StepView(supportedTypes = arrayListOf("passport", "id_card"), verificationMode = "image_only", allowOnline = "0", allowOffline = "1")
        viewModel.pendingSteps = PendingSteps(documentView = document)
        viewModel.verificationData = VerificationData(data = Data(pendingSteps = viewModel.pendingSteps, request = Request(),
            allowedCountries = arrayListOf(AllowedCountries("GB", "United Kingdom"), AllowedCountries("DE", "Germany"))))
        // The size test expects the "1545" entry's text, with a trailing space, as its toast.
        viewModel.serviceList = listOf(Translations("1545", "The file is too big"), Translations("16", "Passport"), Translations("8300", "ID Card"))
        // Whether each type asks for a back side: passport false, id_card true;
        // theTypePickedInTheSheetDecidesWhetherTheBackIsAsked depends on this split.
        viewModel.requestParams = hashMapOf("passport" to false, "id_card" to true)
        viewModel.encryptedId = requestId
        viewModel.countryCode = "GB"
        viewModel.currentServiceLiveData.value = "document"
        host = NavHostFragment.create(R.navigation.sp_nav_graph)
        // commitNow attaches the host synchronously, so navController is usable as soon as setUp
        // returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
    }

    @After
    fun tearDown() {
        backend.close()
        // Resets the global DataClass fields set in setUp; without it they would carry into the
        // next test.
        DataClass.clearMemory()
    }

    /** Runs the main thread while the IO threads (picker copy, network) work, until done or 10 s. */
    private fun runUntil(done: () -> Boolean) {
        // Each round advances the main looper 100 ms of virtual time, then sleeps 20 ms of real
        // time so the other threads progress. On a 10 s wall-clock timeout it returns without
        // failing, and the caller's own assertion reports it.
        val deadline = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        } while (!done() && System.currentTimeMillis() < deadline)
    }

    /**
     * currentLanguage holds the selected document type here. The extra 3 s of looper time runs
     * before the screen is returned, and the last test relies on the guideline sheet still being
     * open at that point.
     */
    private fun openUpload(type: String): UploadFragment {
        viewModel.currentLanguage = type
        host.navController.navigate(R.id.uploadFragment)
        runUntil { screen() is UploadFragment }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        return screen() as UploadFragment
    }

    /**
     * The current destination of the graph; null before any navigation.
     */
    private fun screen(): Fragment? = host.childFragmentManager.primaryNavigationFragment

    /**
     * Dialog sheets are looked up on the activity's manager, not the host's. The cast is unchecked
     * and erased, so a wrong type fails only where the caller uses the result.
     */
    private fun <T : Fragment> sheet(tag: String): T? {
        @Suppress("UNCHECKED_CAST")
        return activity.supportFragmentManager.findFragmentByTag(tag) as T?
    }

    /** A JPEG of the given colour, padded with zeros to at least minBytes (decoders stop at its end). */
    private fun jpeg(name: String, rgb: Int, minBytes: Long = 0): File {
        // 40×30 image with only pixel (0,0) in the given colour, the rest black.
        val file = files.newFile(name)
        ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB).apply { setRGB(0, 0, rgb) }, "jpg", file)
        // Zero padding sets the exact length; for example, minBytes 20_000 × 1024 − 1 gives a
        // 20,479,999-byte file.
        if (file.length() < minBytes) RandomAccessFile(file, "rw").use { it.setLength(minBytes) }
        return file
    }

    /** Taps the slot and picks the file in the picker it opens, until the screen took it. */
    private fun pick(slot: View, file: File, on: AppCompatActivity = activity, taken: () -> Boolean) {
        // `on` lets a test pick on another activity, such as SdkRun's; the picker must have opened
        // or the test fails here.
        slot.performClick()
        assertTrue("the picker opened", PickedFiles.pick(on, file))
        runUntil(taken)
    }

    @Test
    fun proofSelectionTakesTheServicesFirstTypeAndOpensTheUploadScreen() {
        // After navigating and idling, the view model's type is passport, the first of
        // supportedTypes; tapping secondProofLayout must then lead to the upload screen.
        host.navController.navigate(R.id.proofSelection)
        runUntil { screen() is ProofSelectionFragment }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        assertEquals("passport", viewModel.currentLanguage)
        DataBindingUtil.getBinding<FragmentProofSelectionBinding>(screen()!!.requireView())!!.secondProofLayout.performClick()
        runUntil { screen() is UploadFragment }
        assertTrue(screen() is UploadFragment)
    }

    @Test
    fun uploadStepsWithNoTypeChosenSendEachTheirOwnType() {
        backend.close() // the run starts its own
        // Two steps, address and document_two, with no type chosen before either, so each screen
        // must send its step's only type.
        val request = JSONObject().put("reference", "address-1").put("country", "NL").put("verification_mode", "image_only")
            .put("address", JSONObject().put("supported_types", JSONArray().put("utility_bill")).put("allow_online", "0"))
            .put("document_two", JSONObject().put("supported_types", JSONArray().put("passport")).put("allow_online", "0"))
        SdkRun(request).use { run ->
            PickedFiles.install(run.activity)
            // The previous screen, so the wait below needs a new UploadFragment instance rather
            // than the one just submitted.
            var last: Fragment? = null
            repeat(2) {
                run.runUntil("the next upload screen") { run.screen() is UploadFragment && run.screen() !== last }
                val fragment = run.screen() as UploadFragment
                // The slot in backContainer fills frontProof, as in the other tests.
                pick(fragment.uploadBinding.backContainer.leftIcon, jpeg("proof$it.jpg", 0xff0000), run.activity) { fragment.uploadViewModel.frontProof != null }
                fragment.uploadBinding.btnUpload.performClick()
                last = fragment
            }
            run.runUntil("the decision") { run.results.isNotEmpty() }

            assertEquals("verification.accepted", run.results[0]["event"])
            // received is keyed by step name, one JSON body per step.
            assertEquals("passport", run.stored.received["document_two"]!!.getString("selected_type"))
            assertEquals("utility_bill", run.stored.received["address"]!!.getString("selected_type"))
        }
    }

    @Test
    fun theTypePickedInTheSheetDecidesWhetherTheBackIsAsked() {
        val fragment = openUpload("passport")
        // The back-side slot lives in frontContainer; it stays hidden while passport, which asks
        // for no back, is selected.
        val backSlot = fragment.uploadBinding.frontContainer.mainContainer
        assertEquals(View.GONE, backSlot.visibility)

        fragment.uploadBinding.tvSupportedType.performClick()
        runUntil { sheet<SupportedTypesFragment>("SupportedTypeDialogFragment")?.adapter != null }
        val list = DataBindingUtil.getBinding<FragmentSupportedtypesBinding>(
            sheet<SupportedTypesFragment>("SupportedTypeDialogFragment")!!.requireView())!!.supportedTypesList
        // Without measure and layout the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        (list.findViewHolderForAdapterPosition(1) as com.sp.shuftipro_sdk.adapters.SupportedTypesAdapter.ViewHolder).mainLayout.performClick()
        runUntil { backSlot.visibility == View.VISIBLE }

        assertEquals("id_card", viewModel.currentLanguage)
        assertEquals(View.VISIBLE, backSlot.visibility)
    }

    @Test
    fun theCountryPickedInThePickerIsTheUploadsCountry() {
        val fragment = openUpload("passport")

        fragment.uploadBinding.tvFlag.performClick()
        runUntil { sheet<CountryFragment>("CountryDialogFragment")?.view != null }
        val list = sheet<CountryFragment>("CountryDialogFragment")!!.requireView().findViewById<RecyclerView>(R.id.u1)
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        // The list is sorted by country name, so Germany comes before United Kingdom at position
        // 0.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick() // Germany, sorted by name
        runUntil { viewModel.countryCode == "DE" }

        assertEquals("DE", viewModel.countryCode)
        assertEquals("\uD83C\uDDE9\uD83C\uDDEA", fragment.uploadBinding.tvFlag.text.toString())
    }

    @Test
    fun bothSidesArePreviewedAndUploadedToTheBackEnd() {
        val fragment = openUpload("id_card")
        // Red front and blue back, so the two uploaded bodies can be told apart.
        val front = jpeg("front.jpg", 0xff0000)
        val back = jpeg("back.jpg", 0x0000ff)

        pick(fragment.uploadBinding.backContainer.leftIcon, front) { fragment.uploadViewModel.frontProof != null }
        assertNotNull(fragment.uploadBinding.backContainer.previewImage.drawable)
        assertEquals(View.VISIBLE, fragment.uploadBinding.backContainer.previewImage.visibility)
        assertEquals(View.GONE, fragment.uploadBinding.backContainer.videoPreview.visibility)
        // With id_card both sides are needed, so the button appears only after the second pick.
        assertEquals(View.GONE, fragment.uploadBinding.btnUpload.visibility) // the back is still missing
        pick(fragment.uploadBinding.frontContainer.leftIcon, back) { fragment.uploadViewModel.backProof != null }
        assertEquals(View.VISIBLE, fragment.uploadBinding.btnUpload.visibility)
        fragment.uploadBinding.btnUpload.performClick()
        runUntil { viewModel.uploadLiveData.value is ShuftiResult.Success<*> }

        val received = backend.requests[requestId]!!.received["document"]!!
        val base64 = Base64.getEncoder()
        // The proof is the file's exact bytes in standard Base64 behind a data-URI prefix, so the
        // picked JPEG is not re-encoded.
        assertEquals("data:image/jpg;base64," + base64.encodeToString(front.readBytes()), received.getString("proof"))
        assertEquals("data:image/jpg;base64," + base64.encodeToString(back.readBytes()), received.getString("additional_proof"))
        assertEquals("id_card", received.getString("selected_type"))
        // The country comes from viewModel.countryCode set in setUp.
        assertEquals("GB", received.getString("country"))
    }

    @Test
    fun aFileOfTheSizeLimitIsRefusedAndOneByteLessIsTaken() {
        val fragment = openUpload("passport")
        val slot = fragment.uploadBinding.backContainer.leftIcon
        // The limit is 20_000 × 1024 = 20,480,000 bytes: this 20,479,999-byte file must pass with
        // no toast.
        val largest = jpeg("largest.jpg", 0x00ff00, minBytes = 20_000L * 1024 - 1)
        pick(slot, largest) { fragment.uploadViewModel.frontProof != null }
        assertEquals(null, ShadowToast.getLatestToast())

        slot.performClick()
        // A file of exactly 20,480,000 bytes; the picker's return value is not checked here, only
        // the toast that follows.
        PickedFiles.pick(activity, jpeg("big.jpg", 0x0000ff, minBytes = 20_000L * 1024))
        runUntil { ShadowToast.getLatestToast() != null }

        assertEquals("The file is too big ", ShadowToast.getTextOfLatestToast())
        // The refused file leaves frontProof holding the earlier file's Base64.
        assertEquals(Base64.getEncoder().encodeToString(largest.readBytes()), fragment.uploadViewModel.frontProof)
    }

    @Test
    fun aPickerThatAnswersOnlyGetContentStillTakesTheProof() {
        val fragment = openUpload("passport")
        val picker = ComponentName("com.android.documentsui", "com.android.documentsui.picker.PickActivity")
        // The picker's filters are cleared and replaced by a single GET_CONTENT filter for
        // openable images.
        shadowOf(activity.packageManager).clearIntentFilterForActivity(picker) // no ACTION_PICK on this device
        shadowOf(activity.packageManager).addIntentFilterForActivity(picker, IntentFilter(Intent.ACTION_GET_CONTENT)
            .apply { addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_OPENABLE); addDataType("image/*") })

        pick(fragment.uploadBinding.backContainer.leftIcon, jpeg("front.jpg", 0xff0000)) { fragment.uploadViewModel.frontProof != null }
        assertNotNull(fragment.uploadViewModel.frontProof)
    }

    @Test
    fun aSecondUploadStepOpensItsOwnUploadScreenOverTheFirst() {
        val first = openUpload("passport")
        // Navigating to the same destination again must give a new instance, hence the identity
        // check with !==.
        host.navController.navigate(R.id.uploadFragment)
        runUntil { screen() is UploadFragment && screen() !== first }
        assertTrue(screen() is UploadFragment && screen() !== first)
    }

    @Test
    fun theFirstGuidelineSheetClosesItselfAlsoWhileTheAppIsInTheBackground() {
        openUpload("passport")
        // The guideline sheet sits on the host's child manager, not the activity's.
        val sheets = host.childFragmentManager
        assertNotNull(sheets.findFragmentByTag("InstructionBottomSheet"))
        // The 3 s of looper time pass while the activity is stopped; after resuming, the sheet
        // must be gone.
        controller.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        controller.start().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(sheets.findFragmentByTag("InstructionBottomSheet"))
    }
}
