// Stand-in for Glance's run-callback action (Glance is not served): loads the named
// ActionCallback and runs it.
package androidx.glance.appwidget.action

import android.content.Context
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.AppWidgetId

class RunCallbackAction {
    companion object {
        /** Runs the callback class [className] for this widget with these parameters. */
        suspend fun run(
            context: Context,
            className: String,
            glanceId: AppWidgetId,
            parameters: ActionParameters
        ) {
            val callback = Class.forName(className).getDeclaredConstructor().newInstance()
            require(callback is ActionCallback) { "$className is not an ActionCallback" }
            callback.onAction(context, glanceId, parameters)
        }
    }
}
