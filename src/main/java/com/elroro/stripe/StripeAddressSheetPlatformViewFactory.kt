package com.elroro.stripe

import android.content.Context
import com.reactnativestripesdk.StripeSdkModule
import com.reactnativestripesdk.addresssheet.AddressSheetViewManager
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

/**
 * The factory for creating address sheet platform views.
 */
internal class StripeAddressSheetPlatformViewFactory(
    private val flutterPluginBinding: FlutterPlugin.FlutterPluginBinding,
    private val addresSheetViewManager: AddressSheetViewManager,
    private val sdkAccessor: () -> StripeSdkModule?
) : PlatformViewFactory(StandardMessageCodec.INSTANCE) {

    /**
     * Creates a new platform view instance.
     *
     * @param context The context the view will operate in.
     * @param viewId The unique identifier for the new view instance.
     * @param args Custom parameters for the view creation, used only when passed as a [Map].
     * @return The created platform view.
     * @throws AssertionError if the context is null.
     */
    override fun create(context: Context?, viewId: Int, args: Any?): PlatformView {
        // The channel name embeds viewId, so each view instance gets its own channel, and the Dart
        // side must use the same name.
        val channel = MethodChannel(flutterPluginBinding.binaryMessenger, "flutter.stripe/address_sheet/$viewId")

        // The cast is unchecked: args that are not a Map give null instead of throwing.
        val creationParams = args as? Map<String?, Any?>

        // A view cannot be built without a Context, so creation fails here.
        if (context == null) {
            throw AssertionError("Context is not allowed to be null when launching aubecs view.")
        }
        return StripeAddressSheetPlatformView(context, channel, viewId, creationParams, addresSheetViewManager, sdkAccessor)
    }
}
