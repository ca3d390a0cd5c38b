// Stand-in for Glance's widget receiver (Glance, a renderer, is not served): the four calls
// AsyncRequestWorker makes, left to the app's receiver.
package androidx.glance.appwidget

import android.appwidget.AppWidgetProvider
import android.content.Context
import android.os.Bundle
import kotlinx.coroutines.CoroutineScope

abstract class GlanceAppWidgetReceiver : AppWidgetProvider() {
    /** Update these widgets. */
    abstract fun update(scope: CoroutineScope, context: Context, appWidgetIds: IntArray)

    /** These widgets were deleted. */
    abstract fun deleted(scope: CoroutineScope, context: Context, appWidgetIds: IntArray)

    /** Run the lambda stored under this key for this widget. */
    abstract fun runLambda(scope: CoroutineScope, context: Context, actionKey: String, appWidgetId: Int)

    /** This widget's options changed. */
    abstract fun optionsChanged(scope: CoroutineScope, context: Context, appWidgetId: Int, options: Bundle)
}
