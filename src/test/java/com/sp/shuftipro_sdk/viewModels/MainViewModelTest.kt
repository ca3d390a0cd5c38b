/*
 * Drives MainViewModel's service flow directly, without any screens. It covers moving to the next
 * service, finishing when none remain, handling a retry status and stopping OCR polling at its
 * cap. Each test starts from a fresh view model with a no-op listener in DataClass. It fills in
 * the state the flow reads and then checks the LiveData fields a screen would observe. Steps the
 * view model schedules with a delay are released by idling the main looper for 600 ms.
 */
package com.sp.shuftipro_sdk.viewModels

import android.os.Looper
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.models.serviceOCRModel.ServiceOCRData
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.Data
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.PendingSteps
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.Request
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.StepView
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.VerificationData
import com.sp.shuftipro_sdk.models.verificationStatusModel.VerificationStatusResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import com.sp.shuftipro_sdk.models.verificationStatusModel.Data as StatusData

@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {
    private lateinit var viewModel: MainViewModel

    @Before
    fun setUp() {
        DataClass.shuftiVerifyListener = com.sp.shuftipro_sdk.listener.ShuftiVerifyListener { }
        viewModel = MainViewModel()
    }

    /** Runs what the flow scheduled on the main thread within the given time. */
    private fun runFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun nextServiceAdvancesTheHeaderAndOpensThatServicesScreen() {
        // Empty phone and email views are enough for both services to count as pending steps.
        val steps = PendingSteps(phoneView = StepView(), emailView = StepView())
        viewModel.verificationData = VerificationData(data = Data(pendingSteps = steps, request = Request()))
        // Both lists start with phone and then email_verify; phone is also the current service.
        viewModel.retryServices.addAll(listOf("phone", "email_verify"))
        viewModel.remainingServices.addAll(listOf("phone", "email_verify"))
        viewModel.currentServiceLiveData.value = "phone"

        viewModel.nextScreenService(false)
        runFor(600)

        // The current service moves to email_verify, which is removed from remainingServices.
        assertEquals("email_verify", viewModel.currentServiceLiveData.value)
        assertEquals(listOf("email_verify"), viewModel.remainingServices)
        // email_verify opens the same FRAG_PHONE screen, with emailVerificationLiveData set to
        // true alongside it.
        assertEquals("FRAG_PHONE", viewModel.fragmentLiveData.value)
        assertEquals(true, viewModel.emailVerificationLiveData.value) // email, not phone
    }

    @Test
    fun allServicesDoneShowsThePendingResultWhenResultsAreHidden() {
        // With showResults 0 the decided outcome is hidden, so the flow shows request.pending.
        viewModel.verificationData = VerificationData(data = Data(request = Request(showResults = "0")))
        viewModel.retryServices.add("phone")
        viewModel.headerIndexLiveData.value = 2

        // A pending retry service does not stop the finish: allServicesDone is set and the result
        // screen opens.
        viewModel.nextScreenService(true)
        runFor(600)

        assertTrue(viewModel.allServicesDone)
        assertEquals("request.pending", viewModel.statusMessageLiveData.value)
        assertEquals("FRAG_RESULT", viewModel.fragmentLiveData.value)
    }

    @Test
    fun aRetryStatusKeepsTheRetriableServicesInRetryOrder() {
        // Retry services arrive as face, unknown, document.
        val status = StatusData(status = "", hasRetry = true, retryServices = listOf("face", "unknown", "document"))

        viewModel.handleVerificationApiResponse(ShuftiResult.Success(VerificationStatusResponse(data = status)))

        // The unknown service is dropped, and the other two are put in the order document, face.
        assertEquals(listOf("document", "face"), viewModel.retryServices)
        assertEquals(listOf("document", "face"), viewModel.remainingServices)
        // The retry screen opens with retryRequired set.
        assertEquals("FRAG_RETRY", viewModel.fragmentLiveData.value)
        assertTrue(viewModel.retryRequired)
    }

    @Test
    fun ocrPollingStopsAtTheCapAndOpensTheForm() {
        // Starting at 60 seconds elapsed makes the very first poll stop, so the cap is at or below
        // this value.
        viewModel.pollingElapsedMillis = 60_000L

        // The call returns at once with a Success whose timeout is true, and the OCR form opens.
        viewModel.startOcrPoling("encrypted", org.json.JSONObject(), "document")

        assertTrue(viewModel.ocrDone)
        val result = viewModel.ocrSuccessLiveData.value as ShuftiResult.Success<*>
        assertTrue((result.data as ServiceOCRData).timeout)
        assertEquals("FRAG_OCR", viewModel.fragmentLiveData.value)
    }
}
