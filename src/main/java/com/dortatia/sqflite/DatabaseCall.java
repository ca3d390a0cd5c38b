/*
 * Packages one database method-channel call and its settings into a Runnable, so it can be handed
 * on and run later; run passes every stored field, in constructor order, to SqflitePlugin.runCall.
 */
package com.dortatia.sqflite;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public final class DatabaseCall implements Runnable {
    public final boolean cancelOnError;
    public final String path;
    public final MethodChannel.Result result;
    /**
     * Boxed, unlike cancelOnError, so it can also hold null; it is passed on as is.
     */
    public final Boolean noTransaction;
    public final Database database;
    public final MethodCall methodCall;
    public final boolean logsEnabled;
    public final int callId;

    public DatabaseCall(boolean cancelOnError, String path, MethodChannel.Result result, Boolean noTransaction, Database database, MethodCall methodCall, boolean logsEnabled, int callId) {
        this.cancelOnError = cancelOnError;
        this.path = path;
        this.result = result;
        this.noTransaction = noTransaction;
        this.database = database;
        this.methodCall = methodCall;
        this.logsEnabled = logsEnabled;
        this.callId = callId;
    }

    @Override
    public final void run() {
        // All work happens in runCall; the fields are final, so every run of the same object
        // passes the same values.
        SqflitePlugin.runCall(this.cancelOnError, this.path, this.result, this.noTransaction, this.database, this.methodCall, this.logsEnabled, this.callId);
    }
}
