/*
 * Tests a worker that takes a request naming an operation, a target class, widget ids and encoded
 * data, and calls the matching hook on that class. RecordingReceiver and RecordingCallback add one
 * line per call to the shared calls list. setUp clears that list, and each test compares it with
 * the expected calls in order. WorkManager runs on a synchronous executor, and the separate
 * keep-enabled unique work is left out of the state checks.
 */
package androidx.glance.appwidget

import android.content.Context
import android.os.Bundle
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.AsyncRequestWorker.Companion.toBytes
import androidx.glance.appwidget.action.ActionCallback
import androidx.glance.appwidget.proto.LayoutProto
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import java.util.Base64
import kotlinx.coroutines.CoroutineScope
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AsyncRequestWorkerTest {
    /**
     * Each hook records its name and arguments instead of acting, so the list shows which hook ran
     * and with what data.
     */
    class RecordingReceiver : GlanceAppWidgetReceiver() {
        override fun update(scope: CoroutineScope, context: Context, appWidgetIds: IntArray) {
            calls += "update ${appWidgetIds.toList()}"
        }

        override fun deleted(scope: CoroutineScope, context: Context, appWidgetIds: IntArray) {
            calls += "delete ${appWidgetIds.toList()}"
        }

        override fun runLambda(scope: CoroutineScope, context: Context, actionKey: String, appWidgetId: Int) {
            calls += "lambda $actionKey $appWidgetId"
        }

        override fun optionsChanged(scope: CoroutineScope, context: Context, appWidgetId: Int, options: Bundle) {
            // Only the appWidgetMinWidth entry of the options bundle is recorded, which is enough
            // to show that the bundle survived the trip.
            calls += "options $appWidgetId ${options.getInt("appWidgetMinWidth")}"
        }
    }

    class RecordingCallback : ActionCallback {
        override suspend fun onAction(context: Context, glanceId: AppWidgetId, parameters: ActionParameters) {
            // Parameters are written as name=value pairs joined by commas, e.g. mode=claim for the
            // one-entry map used below.
            calls += "callback ${glanceId.appWidgetId} " +
                parameters.asMap().entries.joinToString { "${it.key.name}=${it.value}" }
        }
    }

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val receiver = RecordingReceiver::class.java.name

    @Before
    fun setUp() {
        calls.clear()
        WorkManagerTestInitHelper.initializeTestWorkManager(
            context, Configuration.Builder().setExecutor(SynchronousExecutor()).build()
        )
    }

    /**
     * Idling the main looper lets anything the work posted there finish before the test reads
     * calls.
     */
    private fun run(request: String) {
        AsyncRequestWorker.enqueue(context, LayoutProto.AsyncRequest.parseFrom(request.toByteArray()))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun base64(bytes: ByteArray) = Base64.getEncoder().encodeToString(bytes)

    private fun requestStates(): List<WorkInfo.State> {
        val workManager = WorkManager.getInstance(context)
        // The keep-enabled work is filtered out by id, so only the states of request runs remain.
        val keepEnabled = workManager.getWorkInfosForUniqueWork("updateRequestWorkerKeepEnabled").get()
        return workManager.getWorkInfosByTag(AsyncRequestWorker::class.java.name).get()
            .filter { info -> keepEnabled.none { it.id == info.id } }.map { it.state }
    }

    @Test
    fun updateRequestCallsTheNamedReceiverWithItsWidgetIds() {
        run("update $receiver 3,5")

        assertEquals(listOf("update [3, 5]"), calls)
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), requestStates())
    }

    @Test
    fun otherRequestsReachTheirCallsWithTheirData() {
        // Options and parameters travel as Base64 text inside the space-separated request string.
        val options = AsyncRequestWorker.bundleToBytes(bundleOf("appWidgetMinWidth" to 110))
        val parameters = ActionParameters(mapOf(ActionParameters.Key<String>("mode") to "claim")).toBytes()

        run("delete $receiver 4")
        run("lambda $receiver refresh 4")
        run("optionsChanged $receiver 4 ${base64(options)}")
        run("runCallback ${RecordingCallback::class.java.name} 4 ${base64(parameters)}")

        assertEquals(listOf("delete [4]", "lambda refresh 4", "options 4 110", "callback 4 mode=claim"), calls)
    }

    @Test
    fun aClassThatIsNotAReceiverIsSkippedAndTheWorkSucceeds() {
        // java.lang.Object is not a GlanceAppWidgetReceiver, so nothing is recorded, yet the work
        // still ends SUCCEEDED rather than FAILED.
        run("update java.lang.Object 1")

        assertEquals(emptyList<String>(), calls)
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), requestStates())
    }

    @Test
    fun theKeepEnabledWorkIsEnqueuedOnce() {
        val workManager = WorkManager.getInstance(context)
        run("update java.lang.Object 1")
        val first = workManager.getWorkInfosForUniqueWork("updateRequestWorkerKeepEnabled").get().single()

        run("update java.lang.Object 2")
        run("update java.lang.Object 3")

        val keepEnabled = workManager.getWorkInfosForUniqueWork("updateRequestWorkerKeepEnabled").get()
        // The same single id after two more requests shows the existing work is kept, not
        // replaced, and it stays ENQUEUED.
        assertEquals(listOf(first.id), keepEnabled.map { it.id })
        assertEquals(WorkInfo.State.ENQUEUED, keepEnabled.single().state)
    }

    companion object {
        /**
         * It lives in the companion so that instances the worker creates from class names can
         * reach it.
         */
        val calls = mutableListOf<String>()
    }
}
