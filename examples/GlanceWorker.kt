/*
 * Runs each request line of a file through AsyncRequestWorker.enqueue under Robolectric and prints
 * the state of every work item that the request newly creates. WorkManager's test executor runs
 * that work, and the nested receiver and callback print what it delivers to them. encode turns a
 * line into the bytes that AsyncRequest.parseFrom reads. WorkManager must be initialized before
 * the first enqueue, and the main looper is idled after each one so that posted work runs before
 * any state is read.
 */
package examples

import android.content.Context
import android.os.Bundle
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.AppWidgetId
import androidx.glance.appwidget.AsyncRequestWorker
import androidx.glance.appwidget.AsyncRequestWorker.Companion.toBytes
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import androidx.glance.appwidget.action.ActionCallback
import androidx.glance.appwidget.proto.LayoutProto
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import java.io.File
import java.util.Base64
import kotlinx.coroutines.CoroutineScope
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Start of the Glance async worker. Does the host's part only: WorkManager (its test driver)
 * runs the requests that AsyncRequestWorker.enqueue is given, one a line from the file that
 * -Dglance.requests names, for the receiver and callback below, which print what they receive.
 *
 * A line is the request in the stand-in's encoding (`kind class fields...`), except that
 * optionsChanged and runCallback end in `key=value` pairs: they go as the bytes that
 * AsyncRequestWorker makes of that Bundle or of those action parameters.
 */
@RunWith(RobolectricTestRunner::class)
class GlanceWorker {
    class PrintingReceiver : GlanceAppWidgetReceiver() {
        override fun update(scope: CoroutineScope, context: Context, appWidgetIds: IntArray) =
            println("  receiver update: widgets ${appWidgetIds.toList()}")

        override fun deleted(scope: CoroutineScope, context: Context, appWidgetIds: IntArray) =
            println("  receiver delete: widgets ${appWidgetIds.toList()}")

        override fun runLambda(scope: CoroutineScope, context: Context, actionKey: String, appWidgetId: Int) =
            println("  receiver lambda: key $actionKey, widget $appWidgetId")

        /**
         * Keys are sorted so that the printed order does not depend on the Bundle's own order.
         */
        @Suppress("DEPRECATION")
        override fun optionsChanged(scope: CoroutineScope, context: Context, appWidgetId: Int, options: Bundle) =
            println("  receiver options changed: widget $appWidgetId, " +
                options.keySet().sorted().map { "$it=${options.get(it)}" })
    }

    class PrintingCallback : ActionCallback {
        override suspend fun onAction(context: Context, glanceId: AppWidgetId, parameters: ActionParameters) =
            println("  callback: widget ${glanceId.appWidgetId}, " +
                parameters.asMap().map { (key, value) -> "${key.name}=$value" })
    }

    @Test
    fun run() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The synchronous executor runs enqueued work on the calling thread, and this setup must
        // come before WorkManager.getInstance.
        WorkManagerTestInitHelper.initializeTestWorkManager(
            context, Configuration.Builder().setExecutor(SynchronousExecutor()).build()
        )
        val workManager = WorkManager.getInstance(context)
        // WorkRequest builders tag each request with its worker's class name, so this finds the
        // work that enqueue created.
        fun work() = workManager.getWorkInfosByTag(AsyncRequestWorker::class.java.name).get()
        fun keepEnabled() = workManager.getWorkInfosForUniqueWork("updateRequestWorkerKeepEnabled").get()

        val lines = File(System.getProperty("glance.requests")).readLines()
        // Blank lines and lines starting with # are skipped.
        for (line in lines.filter { it.isNotBlank() && !it.startsWith("#") }) {
            println("> $line")
            // These are the IDs of work that existed before this request, so only work created by
            // this line gets printed.
            val before = work().map { it.id } + keepEnabled().map { it.id }
            AsyncRequestWorker.enqueue(context, LayoutProto.AsyncRequest.parseFrom(encode(line)))
            // This runs whatever enqueue posted to the main thread before any state is read.
            shadowOf(Looper.getMainLooper()).idle()
            val keep = keepEnabled().map { it.id }
            // The keep-enabled unique work is left out here and reported once at the end.
            work().filter { it.id !in before && it.id !in keep }.forEach { println("  work ${it.state}") }
        }
        println("keep-enabled work: ${keepEnabled().map { it.state }}")
    }

    private fun encode(line: String): ByteArray {
        val fields = line.split(" ")
        // Fields from the fourth one on become pairs, and a value that parses as an Int stays an
        // Int. For example, "a=5 b=x" gives a→5 and b→"x". A field with no '=' gets the whole
        // field as both its key and its value.
        val pairs = fields.drop(3).map { it.substringBefore('=') to it.substringAfter('=').let { v -> v.toIntOrNull() ?: v } }
        // Any other kind of request returns the line's own bytes unchanged.
        val bytes = when (fields[0]) {
            "optionsChanged" -> AsyncRequestWorker.bundleToBytes(bundleOf(*pairs.toTypedArray()))
            "runCallback" -> ActionParameters(pairs.associate { ActionParameters.Key<Any>(it.first) to it.second }).toBytes()
            else -> return line.toByteArray()
        }
        // The first three fields are kept, and all the pairs are replaced by one Base64 field
        // holding their serialized bytes.
        return (fields.take(3) + Base64.getEncoder().encodeToString(bytes)).joinToString(" ").toByteArray()
    }
}
