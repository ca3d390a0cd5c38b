package com.dortatia.sqflite;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Holds the call's arguments in final fields so the call can run later, on whichever thread
 * executes this Runnable.
 */
public final class n implements Runnable {
    public final boolean a;
    public final String b;
    public final MethodChannel.Result c;
    public final Boolean d;
    public final Database e;
    public final MethodCall f;
    public final boolean g;
    public final int x;

    public n(boolean cancelOnError, String path, MethodChannel.Result result, Boolean noTransaction, Database database, MethodCall methodCall, boolean logsEnabled, int callId) {
        this.a = cancelOnError;
        this.b = path;
        this.c = result;
        this.d = noTransaction;
        this.e = database;
        this.f = methodCall;
        this.g = logsEnabled;
        this.x = callId;
    }

    @Override
    public final void run() {
        // Passes the captured values in constructor order, so keep both lists in step.
        SqflitePlugin.d(this.a, this.b, this.c, this.d, this.e, this.f, this.g, this.x);
    }
}
