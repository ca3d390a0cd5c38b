// Stand-in for Glance's id of one app widget (Glance is not served).
package androidx.glance.appwidget

data class AppWidgetId(val appWidgetId: Int)
