/*
 * Tests the address sheet platform view factory registered on the engine: each view gets a method
 * channel named after its view id, which answers updateProperties until the view is disposed.
 */
package com.elroro.stripe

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
class StripeAddressSheetPlatformViewFactoryTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val engine = FlutterEngine(context).also { GeneratedPluginRegistrant.registerWith(it) }
    private val factory = engine.platformViewRegistry.getFactory("flutter.stripe/address_sheet")

    private fun update(viewId: Int) =
        engine.call("flutter.stripe/address_sheet/$viewId", "updateProperties", mapOf("visible" to true))

    @Test
    fun eachViewHasItsOwnChannelUntilDisposed() {
        val view = factory.create(context, 7, mapOf("sheetTitle" to "Shipping"))
        // The view id given to create becomes the Android view's id.
        assertEquals(7, view.view.id)
        assertEquals("success" to null, update(7))
        // No view 8 exists, so its channel has no handler and answers notImplemented.
        assertEquals("notImplemented" to null, update(8))
        view.dispose()
        assertEquals("notImplemented" to null, update(7))
    }

    @Test(expected = AssertionError::class)
    fun aNullContextIsRefused() {
        // A null context is refused with an AssertionError.
        factory.create(null, 1, null)
    }
}
