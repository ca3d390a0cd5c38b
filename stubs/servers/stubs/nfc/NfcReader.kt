// The device's part for the NFC reader's stand-in (not a class of the NFC module): Robolectric starts no activity, so this runs the reader an activity started for a result and hands its answer back.
package stubs.nfc

import android.app.Activity
import android.content.Intent
import nfc.shuti.sdk.nfc.NFCActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

object NfcReader {
    /** Runs the NFCActivity that [activity] started for a result, if it did, and gives [activity] its answer (returned too). */
    fun answer(activity: Activity): Intent? {
        val request = shadowOf(activity).peekNextStartedActivityForResult()
            ?.takeIf { it.intent.component?.className == NFCActivity::class.java.name } ?: return null
        shadowOf(activity).nextStartedActivityForResult
        val reader = shadowOf(Robolectric.buildActivity(NFCActivity::class.java, request.intent).setup().get())
        shadowOf(activity).receiveResult(request.intent, reader.resultCode, reader.resultIntent)
        return reader.resultIntent
    }
}
