/*
 * Adds three plug-in instances to a Flutter engine's plug-in registry; the tests below build each
 * engine this way so its channels and platform views exist.
 */
package io.flutter.plugins;

import androidx.annotation.NonNull;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * Adds the app's Flutter plug-ins to the engine.
 */
public final class GeneratedPluginRegistrant {
    public static void registerWith(@NonNull FlutterEngine flutterEngine) {
        flutterEngine.getPlugins().add(new com.dortatia.sqflite.SqflitePlugin());
        flutterEngine.getPlugins().add(new com.elroro.stripe.StripeAndroidPlugin());
        flutterEngine.getPlugins().add(new store.checker.store_checker.StoreCheckerPlugin());
    }
}
