// Stand-in for the Flutter engine's host activity (io.flutter is not served): a plain Activity.
package io.flutter.embedding.android;

import android.app.Activity;

public class FlutterActivity extends Activity {
}
