// Stand-in for Glance's widget manager (Glance is not served): it keeps no list of receivers
// here, so cleaning that list after a package update has nothing to do.
package androidx.glance.appwidget

import android.content.Context

class GlanceAppWidgetManager(context: Context) {
    /** Cleans the receivers kept for this package. */
    fun cleanReceivers() {}
}
