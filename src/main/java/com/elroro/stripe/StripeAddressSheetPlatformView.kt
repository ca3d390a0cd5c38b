/*
 * Wraps the view made by AddressSheetViewManager as a Flutter platform view: construction makes
 * the view, gives it the platform view id and the creation params, and only then listens on the
 * channel, so no update is handled before the first properties are set. dispose only removes the
 * channel handler.
 */
package com.elroro.stripe

import android.content.Context
import android.view.View
import com.facebook.react.bridge.ReadableMap
import com.reactnativestripesdk.StripeSdkModule
import com.reactnativestripesdk.addresssheet.AddressSheetViewManager
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.platform.PlatformView

/**
 * The address sheet embedded in the Flutter UI: the sheet view of [addressSheetViewManager], given the
 * creation params as its properties. An "updateProperties" call on [channel] gives it new ones.
 */
internal class StripeAddressSheetPlatformView(
    context: Context,
    private val channel: MethodChannel,
    viewId: Int,
    creationParams: Map<String?, Any?>?,
    private val addressSheetViewManager: AddressSheetViewManager,
    sdkAccessor: () -> StripeSdkModule?
) : PlatformView, MethodChannel.MethodCallHandler {

    /**
     * Made in a property initializer, which runs before init, so init can already use it.
     */
    private val addressSheetView: View = addressSheetViewManager.createViewInstance(context, sdkAccessor)

    init {
        addressSheetView.id = viewId
        // Null creation params leave the view's properties unset until the first update.
        creationParams?.let { updateProperties(it) }
        channel.setMethodCallHandler(this)
    }

    @Suppress("UNCHECKED_CAST")
    private fun updateProperties(properties: Map<*, *>) {
        addressSheetViewManager.updateProperties(addressSheetView, ReadableMap(properties as Map<String, Any>))
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        val properties = call.arguments
        // Any other method, or arguments that are not a map, gets notImplemented.
        if (call.method == "updateProperties" && properties is Map<*, *>) {
            updateProperties(properties)
            result.success(null)
        } else {
            result.notImplemented()
        }
    }

    override fun getView(): View = addressSheetView

    override fun dispose() {
        channel.setMethodCallHandler(null)
    }
}
