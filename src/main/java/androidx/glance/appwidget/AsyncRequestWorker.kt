/*
 * Runs widget requests in the background through WorkManager. enqueue writes a
 * LayoutProto.AsyncRequest as bytes into the work input. The worker parses those bytes when it is
 * built and, in doWork, dispatches on whichever case the request carries. Most cases load a
 * GlanceAppWidgetReceiver subclass by class name and call it with the worker's coroutine scope.
 * Callbacks go to RunCallbackAction, and package replacement goes to GlanceAppWidgetManager.
 * Action parameters and option Bundles travel as parcel-marshalled bytes, produced and read back
 * by the companion's helpers.
 */
package androidx.glance.appwidget

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import androidx.annotation.RestrictTo
import androidx.core.os.bundleOf
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallbackBroadcastReceiver
import androidx.glance.appwidget.action.RunCallbackAction
import androidx.glance.appwidget.proto.LayoutProto
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope

/**
 * Worker responsible for handling requested async requests.
 *
 * This will receive a request via enqueue, and then run the corresponding method on
 * GlanceAppWidgetReceiver (or its manager).
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal class AsyncRequestWorker(
    context: Context,
    parameters: WorkerParameters
) : CoroutineWorker(context, parameters) {

    /**
     * Returned by the coroutineContext override, so doWork and the receiver calls it makes run on
     * the main thread instead of CoroutineWorker's default dispatcher.
     */
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main

    /**
     * Parsed at construction from the bytes that enqueue stores under the same "request" key; the
     * two key strings must match.
     */
    private val request =
        LayoutProto.AsyncRequest.parseFrom(parameters.inputData.getByteArray("request"))

    override val coroutineContext: CoroutineDispatcher
        get() = mainDispatcher

    override suspend fun doWork(): Result = coroutineScope {
        // Only the first matching case runs, checked in this order; a request with none of these
        // cases set falls through and still returns success.
        when {
            request.hasUpdate() -> {
                val data = request.getUpdate()
                // If loadReceiver returns null because the class is not a GlanceAppWidgetReceiver,
                // the safe call skips the update and the work still succeeds.
                loadReceiver(data.getReceiverClass())?.update(
                    this,
                    applicationContext,
                    data.getAppWidgetIdsList().toIntArray()
                )
            }
            request.hasDelete() -> {
                val data = request.getDelete()
                loadReceiver(data.getReceiverClass())?.deleted(
                    this,
                    applicationContext,
                    data.getAppWidgetIdsList().toIntArray()
                )
            }
            request.hasLambda() -> {
                val data = request.getLambda()
                loadReceiver(data.getReceiverClass())?.runLambda(
                    this,
                    applicationContext,
                    data.getActionKey(),
                    data.getAppWidgetId()
                )
            }
            request.hasRunCallback() -> {
                val data = request.getRunCallback()
                // The parameters arrive as the bytes made by toBytes and are rebuilt into
                // ActionParameters before the callback class is run.
                RunCallbackAction.run(
                    applicationContext,
                    data.getCallbackClass(),
                    AppWidgetId(data.getAppWidgetId()),
                    bytesToActionParameters(data.getParameters().toByteArray())
                )
            }
            request.hasMyPackageReplaced() -> {
                // This case has no receiver class in its data; it needs only the application
                // context.
                GlanceAppWidgetManager(applicationContext).cleanReceivers()
            }
            request.hasOptionsChanged() -> {
                val data = request.getOptionsChanged()
                // The options are a Bundle that was marshalled to bytes, and bytesToBundle
                // restores it here.
                loadReceiver(data.getReceiverClass())?.optionsChanged(
                    this,
                    applicationContext,
                    data.getAppWidgetId(),
                    bytesToBundle(data.getOptions().toByteArray())
                )
            }
        }

        // Success is reported even when a receiver could not be cast; an exception thrown in any
        // branch propagates out of doWork instead of reaching this line.
        return@coroutineScope Result.success()
    }

    companion object {
        fun enqueue(
            context: Context,
            request: LayoutProto.AsyncRequest,
        ) {
            val workManager = WorkManager.getInstance(context)
            workManager.enqueue(
                OneTimeWorkRequest.Builder(AsyncRequestWorker::class.java)
                    .setInputData(
                        Data.Builder()
                            .putByteArray("request", request.toByteArray())
                            .build()
                    )
                    .build()
            )

            // Runs after every enqueue, so the unique far-future request exists whenever a real
            // request has been scheduled.
            enqueueUpdateWorker(workManager)
        }

        /**
         * Enqueues a unique [AsyncRequestWorker] that is only due after 10 years, so that the
         * worker stays enabled between requests. An already enqueued one is kept.
         */
        fun enqueueUpdateWorker(workManager: WorkManager) {
            workManager.enqueueUniqueWork(
                "updateRequestWorkerKeepEnabled",
                ExistingWorkPolicy.KEEP,
                OneTimeWorkRequest.Builder(AsyncRequestWorker::class.java)
                    .setInitialDelay(365 * 10L, TimeUnit.DAYS)
                    .setConstraints(
                        Constraints.Builder().setRequiresCharging(true).build()
                    )
                    .build()
            )
        }

        /**
         * The output is meant for bytesToActionParameters, which passes the decoded Bundle to
         * ActionCallbackBroadcastReceiver.readParameters.
         */
        fun ActionParameters.toBytes(): ByteArray {
            // Keys are turned into their names and the pairs nested as one Bundle under a
            // single entry.
            val storageParameters = asMap().map { (key, value) -> key.name to value }.toTypedArray()
            return bundleToBytes(
                bundleOf(
                    "ActionCallbackBroadcastReceiver:parameters" to bundleOf(*storageParameters)
                )
            )
        }

        fun bytesToActionParameters(bytes: ByteArray): ActionParameters {
            val bundle = bytesToBundle(bytes)
            return ActionCallbackBroadcastReceiver.readParameters(bundle)
        }

        fun bundleToBytes(bundle: Bundle): ByteArray {
            val parcel = Parcel.obtain()
            // marshall copies out the raw parcel bytes before recycle returns the parcel to its
            // pool, so the returned array stays valid after recycling.
            bundle.writeToParcel(parcel, 0)
            val array = parcel.marshall()
            parcel.recycle()
            return array
        }

        fun bytesToBundle(bytes: ByteArray): Bundle {
            val parcel = Parcel.obtain()
            parcel.unmarshall(bytes, 0, bytes.size)
            // unmarshall leaves the read position at the end of the data, so it is rewound to 0;
            // otherwise createFromParcel would start reading past the Bundle.
            parcel.setDataPosition(0)
            val bundle = Bundle.CREATOR.createFromParcel(parcel)
            parcel.recycle()
            return bundle
        }

        fun loadReceiver(className: String): GlanceAppWidgetReceiver? {
            // Class.forName throws for an unknown name, and the constructor lookup or newInstance
            // throws if there is no usable no-argument constructor. Only a type mismatch becomes
            // null, through the as? cast.
            val clazz = Class.forName(className)
            val constructor = clazz.getDeclaredConstructor()
            return constructor.newInstance() as? GlanceAppWidgetReceiver
        }
    }
}
