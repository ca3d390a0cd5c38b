// Stand-in for the system's document picker under Robolectric: serves the files a run names as content:// documents and answers the app's pick request with one of them.
package examples

import android.app.Activity
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileInputStream

/** The documents provider of the picker: any file of the run, typed by its extension. */
class PickedFiles : ContentProvider() {
    override fun onCreate() = true

    override fun getType(uri: Uri): String? = TYPES[uri.path.orEmpty().substringAfterLast('.').lowercase()]

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File(uri.path!!), ParcelFileDescriptor.MODE_READ_ONLY)

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0

    companion object {
        private const val AUTHORITY = "com.android.providers.downloads.documents"
        private val TYPES = mapOf(
            "jpg" to "image/jpeg", "jpeg" to "image/jpeg", "png" to "image/png",
            "pdf" to "application/pdf", "mp4" to "video/mp4", "mov" to "video/quicktime",
        )

        /** Installs the picker on the device: its provider and its activity, which answers ACTION_PICK. */
        fun install(activity: Activity) {
            Robolectric.setupContentProvider(PickedFiles::class.java, AUTHORITY)
            val picker = ComponentName("com.android.documentsui", "com.android.documentsui.picker.PickActivity")
            val packages = shadowOf(activity.packageManager)
            packages.addActivityIfNotPresent(picker)
            packages.addIntentFilterForActivity(picker, IntentFilter(Intent.ACTION_PICK).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        }

        /** The user picks the file in the picker the app opened; false when the app opened none. */
        fun pick(activity: Activity, file: File): Boolean {
            val request = shadowOf(activity).nextStartedActivityForResult ?: return false
            val document = Uri.parse("content://$AUTHORITY${file.absolutePath}")
            // The provider's streams, as the device's content resolver hands them out.
            shadowOf(activity.contentResolver).registerInputStreamSupplier(document) { FileInputStream(file) }
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(document))
            return true
        }
    }
}
