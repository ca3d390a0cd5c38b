/*
 * Serves the Flutter method channel "store_checker". Attaching stores the application context and
 * registers this object as the channel's handler, which onMethodCall needs before it can answer. A
 * "getSource" call returns the installer package name for this app, and any other method is
 * reported as not implemented.
 */
package store.checker.store_checker;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class StoreCheckerPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
  public MethodChannel channel;
  public Context context;

  @Override
  public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
    context = flutterPluginBinding.getApplicationContext();

    channel = new MethodChannel(
        flutterPluginBinding.getBinaryMessenger(),
        "store_checker");

    channel.setMethodCallHandler(this);
  }

  @Override
  public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
    channel.setMethodCallHandler(null);
  }

  @Override
  @TargetApi(Build.VERSION_CODES.ECLAIR)
  public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
    if(call.method.equals("getSource")) {
      // The package manager gives null when no installer is recorded, and that null is sent back
      // as the result.
      result.success(context.getPackageManager().getInstallerPackageName(context.getPackageName()));
    }  else {
      result.notImplemented();
    }
  }


}
