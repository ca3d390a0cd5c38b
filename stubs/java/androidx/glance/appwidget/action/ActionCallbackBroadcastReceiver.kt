// Stand-in for Glance's action-callback receiver (Glance is not served): reads the action
// parameters back from the extras they are stored in.
package androidx.glance.appwidget.action

import android.os.Bundle
import androidx.glance.action.ActionParameters

class ActionCallbackBroadcastReceiver {
    companion object {
        /** The parameters kept as one Bundle under "ActionCallbackBroadcastReceiver:parameters". */
        @Suppress("DEPRECATION")
        fun readParameters(extras: Bundle): ActionParameters {
            val stored = requireNotNull(extras.getBundle("ActionCallbackBroadcastReceiver:parameters"))
            return ActionParameters(
                stored.keySet().associate { ActionParameters.Key<Any>(it) to stored.get(it)!! }
            )
        }
    }
}
