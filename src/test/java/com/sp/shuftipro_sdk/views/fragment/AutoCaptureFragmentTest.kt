/*
 * Robolectric tests for AutoCaptureFragment, reached through the SDK's navigation graph inside a
 * bare AppCompatActivity. start creates a request in BackendStandIn, fills DataClass statics and
 * the activity's MainViewModel by hand (pending steps, translations, request params, encrypted id,
 * auth header, country, service), and only then adds the NavHostFragment, so the capture screen
 * opens on a complete model. System properties name the image files each device camera yields, and
 * those images are drawn here with java.awt. The tests advance the main looper while frames and
 * socket traffic run on other threads, then check the fragment's fields, the detection answers
 * BackendStandIn recorded and the proofs it received.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.graphics.Bitmap
import android.graphics.Color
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
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.Translations
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.VerificationData
import com.sp.shuftipro_sdk.utilities.NfcConnectionHandler
import com.sp.shuftipro_sdk.viewModels.MainViewModel
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn
import stubs.camera.DeviceCameras
import stubs.nfc.NfcReader
import java.awt.Color as AwtColor
import java.awt.Font
import java.awt.RenderingHints
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.File
import java.time.Duration
import java.util.Base64
import javax.imageio.ImageIO

/**
 * The capture screen on the SDK's navigation graph, with the back end's stand-in (its detection
 * and NS sockets) and the camera stand-in looking at image files made here.
 */
@RunWith(RobolectricTestRunner::class)
class AutoCaptureFragmentTest {
    /**
     * TemporaryFolder gives each test its own folder for the drawn images and removes it
     * afterwards.
     */
    @get:Rule
    val files = TemporaryFolder()
    private lateinit var backend: BackendStandIn
    private lateinit var requestId: String
    private lateinit var activity: AppCompatActivity
    private lateinit var host: NavHostFragment
    private lateinit var viewModel: MainViewModel

    /**
     * service becomes the request's step key and the current service, type is its only supported
     * type, and twoSided goes into requestParams under that type.
     */
    private fun start(service: String, type: String, twoSided: Boolean) {
        backend = BackendStandIn(mapOf("client" to "secret")).start()
        val steps = JSONObject().put("supported_types", org.json.JSONArray().put(type))
        // nanoTime keeps each reference distinct across tests; the request id returned is what the
        // screen later uploads against.
        requestId = backend.createRequest("client", JSONObject().put("reference", "capture-${System.nanoTime()}").put(service, steps)).id
        // A listener that ignores results keeps the SDK from finding none set.
        DataClass.shuftiVerifyListener = ShuftiVerifyListener { }
        DataClass.base_url = "https://api.shuftipro.com/"
        DataClass.authObject = ShuftiAuthDTO(clientId = "client", secret = "secret")
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is applied between get() and setup(), so it is in place before onCreate
        // inflates any view that reads SDK theme attributes.
        activity = controller.get().apply { setTheme(R.style.SPSdkTheme) }
        controller.setup()
        // The device's part: the phone has a back and a front camera.
        DeviceCameras.install(activity)
        // ViewModelProvider scoped to the activity returns the same MainViewModel instance on
        // every call for that activity.
        viewModel = ViewModelProvider(activity)[MainViewModel::class.java]
        viewModel.pendingSteps = PendingSteps(documentView = StepView(supportedTypes = arrayListOf(type)))
        // The only allowed country's name matches the NFC list used in captureAndReadChip.
        viewModel.verificationData = VerificationData(data = Data(pendingSteps = viewModel.pendingSteps, request = Request(),
            allowedCountries = arrayListOf(AllowedCountries("gb", "United Kingdom"))))
        // Keys with a {0} placeholder have it filled by the screen; the side message test expects
        // "Show the back of" at the start.
        viewModel.serviceList = listOf(Translations("3386", "Take the photo yourself"), Translations("1312", "Show the front of {0}"),
            Translations("1313", "Show the back of {0}"))
        viewModel.requestParams = hashMapOf(type to twoSided)
        viewModel.encryptedId = requestId
        // A Basic header built from the same client id and key pair BackendStandIn was started
        // with.
        viewModel.authorizationHeader = "Basic " + Base64.getEncoder().encodeToString("client:secret".toByteArray())
        viewModel.countryCode = "GB"
        viewModel.currentLanguage = type
        viewModel.currentServiceLiveData.value = service
        host = NavHostFragment.create(R.navigation.sp_nav_graph)
        // commitNow adds the host synchronously, so host.navController can be used as soon as
        // start returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
    }

    @After
    fun tearDown() {
        // backend is set only inside start, so the check keeps teardown from throwing when start
        // never ran.
        if (::backend.isInitialized) backend.close()
        // These properties are JVM-wide and would otherwise feed one test's images or chip into
        // the next.
        System.clearProperty("camera.back.images")
        System.clearProperty("camera.front.images")
        System.clearProperty("nfc.chip")
        DataClass.clearMemory()
    }

    /** Runs the main thread by steps while the IO threads (frames, sockets) work, until done or 60 s. */
    private fun runUntil(step: Duration = Duration.ofMillis(100), done: () -> Boolean) {
        // The 60 s deadline is wall-clock time; the do-while advances the looper at least once
        // even when done already holds.
        val deadline = System.currentTimeMillis() + 60_000
        do {
            shadowOf(Looper.getMainLooper()).idleFor(step)
            Thread.sleep(20)
        } while (!done() && System.currentTimeMillis() < deadline)
        // After the deadline done is checked once more, so a condition met on the last step still
        // passes.
        assertTrue("waited 60 s", done())
    }

    /**
     * The host's primary child fragment is the current destination's fragment, or null before the
     * first one is shown.
     */
    private fun screen(): Fragment? = host.childFragmentManager.primaryNavigationFragment

    private fun open(): AutoCaptureFragment {
        host.navController.navigate(R.id.cameraFrag)
        runUntil { screen() is AutoCaptureFragment }
        return screen() as AutoCaptureFragment
    }

    /** A page of text-like bars; with a red photo block on the front, blue stripes on the back. */
    private fun document(name: String, front: Boolean): File {
        // Bars are 40 by 8 px every 60 px across and 24 px down: x from 20 to 560 gives 10 per
        // row, y from 20 to 380 gives 16 rows, 160 bars.
        val image = BufferedImage(640, 400, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.color = AwtColor.WHITE
        g.fillRect(0, 0, 640, 400)
        g.color = AwtColor.BLACK
        for (y in 20 until 400 step 24) for (x in 20 until 620 step 60) g.fillRect(x, y, 40, 8)
        if (front) {
            g.color = AwtColor.RED
            // The red block covers 220 by 260 px at (40, 60), which showsRed detects on the
            // sampled grid.
            g.fillRect(40, 60, 220, 260)
        } else {
            g.color = AwtColor.BLUE
            // x from 300 to 604 in steps of 16 gives 20 blue stripes, each 8 px wide and the full
            // height.
            for (x in 300 until 620 step 16) g.fillRect(x, 0, 8, 400)
        }
        g.dispose()
        return files.newFile(name).also { ImageIO.write(image, "png", it) }
    }

    /** A card's back in lines of its machine readable zone (number AB1234567, born 1990-05-21, expiring 2031-01-01). */
    private fun mrzCard(): File {
        val lines = listOf("I<GBRAB12345671<<<<<<<<<<<<<<<", "9005215F3101012GBR<<<<<<<<<<<0", "SMITH<<JANE<<<<<<<<<<<<<<<<<<<")
        val image = BufferedImage(640, 400, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.color = AwtColor.WHITE
        g.fillRect(0, 0, 640, 400)
        g.color = AwtColor.BLACK
        g.font = Font(Font.MONOSPACED, Font.BOLD, 24)
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON)
        // Rows fall at y 28, 58, up to 388, which is 13 rows; i % 3 cycles the three lines, so
        // each line repeats.
        for ((i, y) in (28 until 400 step 30).withIndex()) g.drawString(lines[i % 3], 80, y)
        g.dispose()
        return files.newFile("back.png").also { ImageIO.write(image, "png", it) }
    }

    /**
     * An ID card of a country on the request's NFC list, captured and continued: its MRZ is read, the
     * device's NFC reader answers (with the chip of [chip], or none) and the proofs are uploaded.
     */
    private fun captureAndReadChip(chip: File?): JSONObject {
        // A two-sided ID card, so a back side is captured and its MRZ can be read.
        start("document", "id_card", twoSided = true)
        // The NFC country list names the allowed country, which together with isIdCardNfcEnabled
        // routes the flow through the chip reading.
        viewModel.verificationData.data!!.request = Request(nfcEiDCountries = arrayListOf("United Kingdom"))
        DataClass.isIdCardNfcEnabled = true
        // The handler keeps its one reading for the whole process.
        NfcConnectionHandler.isResponseHandled = false
        // With no chip file the property stays unset and the reader answers without a chip.
        chip?.let { System.setProperty("nfc.chip", it.path) }
        // The back camera yields the front page first, then the MRZ card for the back side.
        System.setProperty("camera.back.images", "${document("front.png", true)},${mrzCard()}")
        val fragment = open()
        // A non-empty additionalProofFileName means the back side was captured and the preview
        // offers its button.
        runUntil { fragment.additionalProofFileName.isNotEmpty() }
        fragment.binding.capturePreview.primaryButton.performClick()
        // The device's part: the NFC reader the screen opens answers.
        runUntil { NfcReader.answer(activity); backend.requests[requestId]!!.received["document"] != null }
        return backend.requests[requestId]!!.received["document"]!!
    }

    @Test
    fun theChipReadAfterTheCaptureReachesTheBackEndWithTheProofs() {
        val face = face()
        // The chip data names the face file; the upload must carry that file's bytes in Base64
        // under e_kyc.
        val chip = files.newFile("chip.json").apply { writeText(JSONObject().put("document_number", "AB1234567").put("ekyc_proof_face", face.name).toString()) }
        val received = captureAndReadChip(chip)
        val eKyc = received.getJSONObject("e_kyc")
        assertEquals("AB1234567", eKyc.getString("document_number"))
        assertEquals(Base64.getEncoder().encodeToString(face.readBytes()), eKyc.getString("ekyc_proof_face"))
        assertTrue(received.has("proof") && received.has("additional_proof"))
    }

    @Test
    fun aSkippedChipReadingStillUploadsTheProofs() {
        val received = captureAndReadChip(null)
        assertTrue(!received.has("e_kyc"))
        assertTrue(received.has("proof") && received.has("additional_proof"))
    }

    /** A grey card with a face-like oval, sharp edges and features. */
    private fun face(): File {
        // A 480 by 640 portrait card: a skin-toned oval, two dark eye ovals, a mouth bar and a
        // line every 20 px from y 80 to 540 for sharp edges.
        val image = BufferedImage(480, 640, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.color = AwtColor(200, 200, 200)
        g.fillRect(0, 0, 480, 640)
        g.color = AwtColor(224, 172, 105)
        g.fillOval(60, 60, 360, 520)
        g.color = AwtColor.BLACK
        for (x in listOf(160, 280)) g.fillOval(x, 240, 40, 24)
        g.fillRect(200, 440, 80, 12)
        for (y in 80 until 560 step 20) g.drawLine(100, y, 380, y)
        g.dispose()
        return files.newFile("face.png").also { ImageIO.write(image, "png", it) }
    }

    /** A flat grey picture: nothing sharp to detect. */
    private fun blank(): File {
        val image = BufferedImage(640, 400, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply { color = AwtColor.GRAY; fillRect(0, 0, 640, 400); dispose() }
        return files.newFile("blank.png").also { ImageIO.write(image, "png", it) }
    }

    /** Whether the Base64 JPEG (with or without its data: prefix) shows the front's red block. */
    private fun showsRed(proof: String): Boolean {
        // substringAfter returns the whole string when there is no comma, so both prefixed and
        // bare Base64 decode.
        val image = ImageIO.read(ByteArrayInputStream(Base64.getDecoder().decode(proof.substringAfter(","))))
        // Every 4th pixel in both directions is sampled; pure red (255, 0, 0) passes R > 180, G <
        // 80 and B < 80, while white, black and blue all fail.
        return (0 until image.width step 4).any { x -> (0 until image.height step 4).any { y ->
            val rgb = image.getRGB(x, y)
            (rgb shr 16 and 255) > 180 && (rgb shr 8 and 255) < 80 && (rgb and 255) < 80
        } }
    }

    @Test
    fun documentFrontThenBackIsCapturedPreviewedAndUploaded() {
        start("document", "id_card", twoSided = true)
        System.setProperty("camera.back.images", "${document("front.png", true)},${document("back.png", false)}")
        val fragment = open()

        // The side turns to BACK_SIDE only after the front has been accepted and stored.
        runUntil { fragment.currentSide == "BACK_SIDE" }
        assertTrue(showsRed(fragment.frontImageBase64!!))
        runUntil { fragment.additionalProofFileName.isNotEmpty() }
        assertTrue(!showsRed(fragment.additionalProofFileName))
        assertEquals(2, fragment.viewPager.adapter!!.itemCount)
        assertEquals(View.GONE, fragment.binding.cameraPreview.visibility)
        // sortedBy with a Boolean key is stable and puts false first, so the list equals its
        // sorted copy only if every accepted front precedes every accepted back.
        val sides = backend.detection.answers.filter { it.getString("result") == "true" }.map { it.getString("side") }
        assertEquals(sides.sortedBy { it == "back" }, sides) // the front's answers first
        assertTrue(sides.count { it == "front" } >= 2 && sides.count { it == "back" } >= 2)

        fragment.binding.capturePreview.primaryButton.performClick()
        runUntil { backend.requests[requestId]!!.received["document"] != null }
        val received = backend.requests[requestId]!!.received["document"]!!
        assertTrue(showsRed(received.getString("proof")))
        assertTrue(!showsRed(received.getString("additional_proof")))
        assertEquals("id_card", received.getString("selected_type"))
        assertEquals("Captured", received.getString("proof_upload_method"))
        // Frames sent over the NS socket are counted per request id; at least one must have
        // arrived.
        assertTrue(backend.ns.frames.getOrDefault(requestId, 0) > 0)
    }

    @Test
    fun theFrontShownAgainForTheBackSideIsRefusedWithTheSideMessage() {
        start("document", "id_card", twoSided = true)
        val front = document("front.png", true)
        // The same front image is offered for the back, so detection must refuse it with the
        // BACK_SIDE key.
        System.setProperty("camera.back.images", "$front,$front")
        val fragment = open()

        runUntil { fragment.currentSide == "BACK_SIDE" }
        runUntil { backend.detection.answers.any { it.getString("error_key") == "BACK_SIDE" } }
        runUntil { fragment.errorTextView.text.startsWith("Show the back of") }
        assertEquals("", fragment.additionalProofFileName)
        // The refused frames leave the accepted count at zero and no back proof stored.
        assertEquals(0, fragment.acceptedCount)
    }

    @Test
    fun theSharpestOfTheAcceptedFramesIsKept() {
        start("document", "passport", twoSided = false)
        // A blank picture keeps the live camera frames from being accepted while the test feeds
        // its own responses.
        System.setProperty("camera.back.images", blank().path)
        val fragment = open()
        runUntil { fragment.isCameraReady }
        val soft = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
        val sharp = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        fragment.currentSide = "FRONT_SIDE"
        // The sharper frame (clear_conf 0.9) is handled first and the softer one (0.4) last; the
        // kept red front shows the higher clear_conf wins over arrival order.
        for ((bitmap, clearConf) in listOf(sharp to "0.9", soft to "0.4")) {
            fragment.bestBitmap = bitmap
            fragment.reqResponse = JSONObject().put("error_key", "").put("result", "true").put("side", "front").put("clear_conf", clearConf)
            fragment.handleCaptureResponse()
        }
        runUntil { fragment.frontBitmap != null }
        assertEquals(Color.RED, fragment.frontBitmap!!.getPixel(5, 5))
    }

    @Test
    fun withNothingToDetectTheTimerOffersTheCaptureButtonThatCapturesTheFrame() {
        start("document", "passport", twoSided = false)
        System.setProperty("camera.back.images", blank().path)
        val fragment = open()
        runUntil { fragment.captureJob != null }
        // One-second looper steps run the countdown fast; by 44 seconds left the help text must
        // show.
        runUntil(Duration.ofSeconds(1)) { fragment.captureTimeoutSeconds <= 44 }
        assertEquals(true, fragment.binding.mShowHelpText)
        runUntil(Duration.ofSeconds(1)) { fragment.captureTimeoutSeconds <= 0 }
        // At zero the footer shows the manual capture text and the capture button becomes enabled.
        assertEquals("Take the photo yourself", fragment.binding.footerText.text.toString().trim())
        assertTrue(fragment.binding.captureButton.isEnabled)
        assertTrue(backend.detection.answers.none { it.getString("result") == "true" })

        fragment.binding.captureButton.performClick()
        runUntil { fragment.frontBitmap != null }
        assertEquals(1, fragment.viewPager.adapter!!.itemCount)
    }

    @Test
    fun retakeCapturesTheSideAgain() {
        start("document", "passport", twoSided = false)
        System.setProperty("camera.back.images", document("page.png", true).path)
        val fragment = open()
        runUntil { fragment.frontImageBase64?.isNotEmpty() == true && fragment.viewPager.adapter!!.itemCount == 1 }
        val accepted = backend.detection.answers.count { it.getString("result") == "true" }

        // Retake is tapped only once the flip view has left the screen.
        runUntil { fragment.flipView?.visibility != View.VISIBLE }
        fragment.binding.capturePreview.secondaryButton.performClick()
        // Retake clears the front's Base64 at once, before any new frame is taken.
        assertEquals("", fragment.frontImageBase64)
        runUntil { fragment.frontImageBase64?.isNotEmpty() == true }
        // The side is captured again, so at least two more accepted answers must follow.
        assertTrue(backend.detection.answers.count { it.getString("result") == "true" } >= accepted + 2)
    }

    @Test
    fun faceIsCapturedInTheOvalAndUploadedAtOnce() {
        start("face", "face", twoSided = false)
        System.setProperty("camera.front.images", face().path)
        val fragment = open()

        runUntil { backend.requests[requestId]!!.received["face"] != null }
        val accepted = backend.detection.answers.filter { it.getString("type") == "face" && it.getString("result") == "true" }
        // The face step needs at least three accepted face answers before it uploads.
        assertTrue(accepted.size >= 3)
        assertTrue(fragment.isFaceOvalEnlarged)
        val received = backend.requests[requestId]!!.received["face"]!!
        assertNotEquals("", received.getString("proof"))
        // An automatic face capture uploads with auto_capture set to "1".
        assertEquals("1", received.getString("auto_capture"))
    }

    @Test
    fun theFaceScreenThatFollowsTheDocumentScreenKeepsTheCameraAndTheSocket() {
        start("document", "passport", twoSided = false)
        System.setProperty("camera.back.images", document("page.png", true).path)
        System.setProperty("camera.front.images", face().path)
        val document = open()
        runUntil { document.frontImageBase64?.isNotEmpty() == true }

        // The flow's next step, as NextScreenObserver opens it: the capture screen again, for the face.
        viewModel.currentServiceLiveData.value = "face"
        host.navController.navigate(R.id.cameraFrag)
        runUntil { screen() !== document && screen() is AutoCaptureFragment }
        // Three accepted face answers on the new screen show its camera and socket still deliver
        // frames after the document screen is replaced.
        runUntil { backend.detection.answers.count { it.getString("type") == "face" && it.getString("result") == "true" } >= 3 }
    }
}
