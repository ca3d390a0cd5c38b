package com.lannera.android

import io.flutter.embedding.android.FlutterActivity

/**
 * The app's launcher activity and the Flutter engine's host. The widget's open and claim taps
 * start it with their ecoPointsWidget:// URIs.
 */
class MainActivity : FlutterActivity()
