// Stand-in for Glance's action callback (Glance is not served): what a run-callback request runs.
package androidx.glance.appwidget.action

import android.content.Context
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.AppWidgetId

interface ActionCallback {
    suspend fun onAction(context: Context, glanceId: AppWidgetId, parameters: ActionParameters)
}
