/*
 * Drives VideoRecordFragment in a video_only document step under Robolectric, with a
 * BackendStandIn recording the uploads. open() does all setup inside each test because the
 * document type and whether it asks for a back side vary. It also names two generated pictures,
 * red then blue, in the camera.back.images property for the camera to show. Tests tap start, wait
 * for the fragment to name its clip files, read those files and, after the preview's primary
 * button, compare them with what the back end received. tearDown closes the back end only if
 * open() ran, then clears the property and DataClass.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.listener.ShuftiVerifyListener
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.models.ShuftiAuthDTO
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.AllowedCountries
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.Data
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.PendingSteps
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.Request
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.StepView
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.VerificationData
import com.sp.shuftipro_sdk.viewModels.MainViewModel
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import java.util.Base64
import javax.imageio.ImageIO

/**
 * The video recording screen on the SDK's navigation graph, with the back end's stand-in and the
 * camera stand-in looking at image files made here (the recorder writes their frames). It opens as a
 * video-only step does, with no type chosen before it: the screen takes the step's own.
 */
@RunWith(RobolectricTestRunner::class)
class VideoRecordFragmentTest {
    @get:Rule
    val files = TemporaryFolder()
    private lateinit var backend: BackendStandIn
    private lateinit var requestId: String
    private lateinit var host: NavHostFragment
    private lateinit var viewModel: MainViewModel

    /**
     * `type` is the step's only supported type; twoSided becomes its requestParams entry and
     * decides whether a back side is recorded.
     */
    private fun open(type: String, twoSided: Boolean): VideoRecordFragment {
        backend = BackendStandIn(mapOf("client" to "secret")).start()
        val steps = JSONObject().put("supported_types", JSONArray().put(type)).put("verification_mode", "video_only")
        // nanoTime gives each call its own reference.
        requestId = backend.createRequest("client", JSONObject().put("reference", "video-${System.nanoTime()}").put("document", steps)).id
        DataClass.shuftiVerifyListener = ShuftiVerifyListener { }
        DataClass.base_url = "https://api.shuftipro.com/"
        DataClass.authObject = ShuftiAuthDTO(clientId = "client", secret = "secret")
        // A comma-separated pair of paths; the two-sided test expects the front clip to be red and
        // the back not.
        System.setProperty("camera.back.images", "${picture("front.png", Color.RED)},${picture("back.png", Color.BLUE)}")
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        val activity = controller.get().apply { setTheme(R.style.SPSdkTheme) }
        controller.setup()
        viewModel = ViewModelProvider(activity)[MainViewModel::class.java]
        viewModel.pendingSteps = PendingSteps(documentView = StepView(supportedTypes = arrayListOf(type), verificationMode = "video_only"))
        viewModel.verificationData = VerificationData(data = Data(pendingSteps = viewModel.pendingSteps, request = Request(),
            allowedCountries = arrayListOf(AllowedCountries("gb", "United Kingdom"))))
        viewModel.requestParams = hashMapOf(type to twoSided)
        viewModel.encryptedId = requestId
        // Basic credentials built from the same client and secret the back end was started with.
        viewModel.authorizationHeader = "Basic " + Base64.getEncoder().encodeToString("client:secret".toByteArray())
        viewModel.countryCode = "GB"
        viewModel.currentServiceLiveData.value = "document"
        host = NavHostFragment.create(R.navigation.sp_nav_graph)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        // The navigation goes to the primer, yet the wait below shows the screen reaches
        // VideoRecordFragment without any tap.
        host.navController.navigate(R.id.livenessPrimerFragment)
        runUntil { screen() is VideoRecordFragment }
        return screen() as VideoRecordFragment
    }

    @After
    fun tearDown() {
        // backend is set only inside open(), so a test that fails before then would otherwise
        // throw an uninitialized-property error here.
        if (::backend.isInitialized) backend.close()
        System.clearProperty("camera.back.images")
        DataClass.clearMemory()
    }

    /** Runs the main thread while the IO threads (files, network) work, until done or 60 s. */
    private fun runUntil(done: () -> Boolean) {
        // Unlike a silent timeout, this version asserts done at the end, so a wait that never
        // finishes fails right here.
        val deadline = System.currentTimeMillis() + 60_000
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        } while (!done() && System.currentTimeMillis() < deadline)
        assertTrue("waited 60 s", done())
    }

    private fun screen(): Fragment? = host.childFragmentManager.primaryNavigationFragment

    private fun picture(name: String, color: Color): File {
        val image = BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB)
        // Fills all 64×48 pixels, so any sampled point has the given colour.
        image.createGraphics().apply { this.color = color; fillRect(0, 0, 64, 48); dispose() }
        return files.newFile(name).also { ImageIO.write(image, "png", it) }
    }

    /** The JPEG frames the clip holds (each starts with FF D8 FF). */
    private fun frames(clip: ByteArray) = (0 until clip.size - 2).count {
        clip[it] == 0xFF.toByte() && clip[it + 1] == 0xD8.toByte() && clip[it + 2] == 0xFF.toByte()
    }

    /** Whether the clip's first frame is mostly red. */
    private fun red(clip: ByteArray): Boolean {
        // ImageIO reads only the first image in the stream, the clip's first frame. Pixel (10,10)
        // counts as red when its red channel is above 180 and its blue channel below 80: for
        // 0xFF0000 that is 255 and 0, so true.
        val rgb = ImageIO.read(clip.inputStream()).getRGB(10, 10)
        return (rgb shr 16 and 255) > 180 && (rgb and 255) < 80
    }

    /** After the instructions, a tap records until the countdown ends; the clip is ready when read. */
    private fun record(fragment: VideoRecordFragment, done: () -> Boolean) {
        // The controls appear only once the instructions are gone, and the start tap is valid only
        // then.
        runUntil { fragment.binding.controlsLayout.visibility == View.VISIBLE }
        assertEquals(View.GONE, fragment.binding.instructionLayout.visibility)
        fragment.binding.startButton.performClick()
        runUntil(done)
    }

    @Test
    fun theClipIsRecordedForFiveSecondsPreviewedAndUploaded() {
        val fragment = open("passport", twoSided = false)
        assertEquals(View.VISIBLE, fragment.binding.instructionLayout.visibility)
        assertEquals(View.GONE, fragment.binding.controlsLayout.visibility)

        // A non-empty frontProofName marks the end of recording, while the clip bytes are read
        // from secondaryProofName.
        record(fragment) { fragment.frontProofName.isNotEmpty() }
        val clip = File(fragment.secondaryProofName).readBytes()
        // The countdown ran down to its last second (its ticks fall on whole seconds here).
        assertTrue(fragment.binding.timerText.text.toString() in setOf("00:01", "00:02"))
        assertTrue("about 5 s of frames: ${frames(clip)}", frames(clip) in 40..55)
        assertEquals(View.VISIBLE, fragment.binding.recordPreview.root.visibility)
        assertEquals(View.GONE, fragment.binding.rootLayout.visibility)
        // A single side gives one slide, and the dots are hidden for it.
        assertEquals(1, fragment.sliderAdapter.itemCount)
        assertEquals(View.GONE, fragment.dotsLayout.visibility)

        fragment.binding.recordPreview.primaryButton.performClick()
        runUntil { backend.requests[requestId]!!.received["document"] != null }
        val received = backend.requests[requestId]!!.received["document"]!!
        assertEquals("data:video/mp4;base64," + Base64.getEncoder().encodeToString(clip), received.getString("proof"))
        // A one-sided type sends no additional_proof.
        assertFalse(received.has("additional_proof"))
        assertEquals("passport", received.getString("selected_type"))
        assertEquals("GB", received.getString("country"))
    }

    @Test
    fun aTwoSidedTypeRecordsTheBackAfterTheFrontAndUploadsBoth() {
        val fragment = open("id_card", twoSided = true)

        // The first recording ends when the side switches to BACK_SIDE and the recording layout is
        // shown again for the back.
        record(fragment) { fragment.side == "BACK_SIDE" }
        assertEquals(View.VISIBLE, fragment.binding.rootLayout.visibility)
        record(fragment) { fragment.additionalProofName.isNotEmpty() }
        // The front clip is read from secondaryProofName and the back from backProofName.
        val front = File(fragment.secondaryProofName).readBytes()
        val back = File(fragment.backProofName).readBytes()
        assertTrue(red(front))
        assertFalse(red(back))
        assertEquals(2, fragment.sliderAdapter.itemCount)
        assertEquals(2, fragment.dotsLayout.childCount)

        fragment.binding.recordPreview.primaryButton.performClick()
        runUntil { backend.requests[requestId]!!.received["document"] != null }
        val received = backend.requests[requestId]!!.received["document"]!!
        assertEquals("data:video/mp4;base64," + Base64.getEncoder().encodeToString(front), received.getString("proof"))
        assertEquals("data:video/mp4;base64," + Base64.getEncoder().encodeToString(back), received.getString("additional_proof"))
        assertEquals("id_card", received.getString("selected_type"))
        assertEquals("GB", received.getString("country"))
    }

    @Test
    fun retakeRecordsTheSideAgainAndASecondTapStopsEarly() {
        val fragment = open("passport", twoSided = false)
        record(fragment) { fragment.frontProofName.isNotEmpty() }
        val first = fragment.secondaryProofName
        val firstClip = fragment.frontProofName

        // The retake clears secondaryProofName at once and allows capture again, before the
        // recording layout returns.
        fragment.binding.recordPreview.secondaryButton.performClick()
        assertEquals("", fragment.secondaryProofName)
        assertTrue(fragment.isCaptureAllowed)
        runUntil { fragment.binding.rootLayout.visibility == View.VISIBLE }
        assertEquals(View.GONE, fragment.binding.recordPreview.root.visibility)

        fragment.binding.startButton.performClick()
        // At least 10 frames are written before the second tap, so the stopped clip is not empty.
        runUntil { fragment.secondaryProofName.isNotEmpty() && frames(File(fragment.secondaryProofName).readBytes()) >= 10 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the safe-click interval
        fragment.binding.startButton.performClick()
        // A new frontProofName signals that the retaken clip has finished.
        runUntil { fragment.frontProofName != firstClip }

        assertNotEquals(first, fragment.secondaryProofName)
        // Under 40 frames, below the full recording's lower bound, which shows the second tap
        // stopped it early.
        assertTrue(frames(File(fragment.secondaryProofName).readBytes()) < 40)
        assertEquals(View.VISIBLE, fragment.binding.recordPreview.root.visibility)
        assertEquals(1, fragment.sliderAdapter.itemCount)
    }
}
