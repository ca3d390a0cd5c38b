package com.elroro.stripe

import com.reactnativestripesdk.addresssheet.AddressSheetViewManager
import io.flutter.embedding.engine.plugins.FlutterPlugin

/**
 * Registers the address sheet's platform view factory with the engine. The Stripe SDK module is made by
 * the SDK's payment calls, which are not rebuilt here, so the accessor gives null.
 */
class StripeAndroidPlugin : FlutterPlugin {
    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        binding.platformViewRegistry.registerViewFactory(
            "flutter.stripe/address_sheet",
            StripeAddressSheetPlatformViewFactory(binding, AddressSheetViewManager()) { null }
        )
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    }
}
