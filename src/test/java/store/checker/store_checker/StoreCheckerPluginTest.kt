/*
 * Checks the store_checker method channel on a FlutterEngine with every generated plugin
 * registered, calling it as Dart would through the call helper. getSource answers the installer
 * package name recorded in Robolectric's package manager, which is null until one is set. A method
 * the plugin does not handle answers notImplemented.
 */
package store.checker.store_checker

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugins.GeneratedPluginRegistrant
import io.flutter.plugins.call
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StoreCheckerPluginTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * JUnit makes a new instance for each test, so each test gets its own engine and plugin
     * registrations.
     */
    private val engine = FlutterEngine(context).also { GeneratedPluginRegistrant.registerWith(it) }

    @Test
    fun getSourceAnswersTheRecordedInstallerOrNull() {
        assertEquals("success" to null, engine.call("store_checker", "getSource"))
        context.packageManager.setInstallerPackageName(context.packageName, "com.android.vending")
        assertEquals("success" to "com.android.vending", engine.call("store_checker", "getSource"))
    }

    @Test
    fun otherMethodsAreNotImplemented() {
        assertEquals("notImplemented" to null, engine.call("store_checker", "getVersion"))
    }
}
