/*
 * Answers the sqflite method channel: onMethodCall checks the method, makes or looks up the
 * Database and a call id, then posts a DatabaseCall whose run hands them to runCall on the
 * database thread, where the SQLite work and the reply happen. onAttachedToEngine must run first,
 * as it makes the thread, handler and channel.
 */
package com.dortatia.sqflite;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * The sqflite channel: opens SQLite databases and runs every database call, wrapped in DatabaseCall, on one
 * database thread, so the calls run one at a time in the order they came.
 */
public class SqflitePlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    private static final String TAG = "Sqflite";

    /**
     * An entry is added when openDatabase is dispatched, before the file is opened, so calls
     * queued after it find it; closeDatabase removes it at dispatch, so later calls are refused at
     * once even while the close still waits in the queue.
     */
    private final Map<Integer, Database> databases = new HashMap<>();
    private Context context;
    private MethodChannel channel;
    private HandlerThread databaseThread;
    private Handler databaseHandler;
    /**
     * Both counters are pre-incremented, so the first database and the first call each get id 1.
     */
    private int lastDatabaseId;
    private int lastCallId;

    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        context = binding.getApplicationContext();
        // The thread must be started before getLooper, which returns null for a thread that is not
        // alive.
        databaseThread = new HandlerThread(TAG);
        databaseThread.start();
        databaseHandler = new Handler(databaseThread.getLooper());
        // This name must match the channel name on the Dart side.
        channel = new MethodChannel(binding.getBinaryMessenger(), "com.tekartik.sqflite");
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
        // The copy lets the map be cleared now; quitSafely still runs messages already due, this
        // close task included, before the looper stops.
        List<Database> open = new ArrayList<>(databases.values());
        databases.clear();
        databaseHandler.post(() -> {
            for (Database database : open) {
                database.close();
            }
        });
        databaseThread.quitSafely();
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        Database database;
        switch (call.method) {
            case "openDatabase":
                // A relative name is resolved inside the app's database directory; an absolute
                // path is used as is.
                String path = call.argument("path");
                database = new Database(++lastDatabaseId,
                        new File(path).isAbsolute() ? path : context.getDatabasePath(path).getPath());
                databases.put(database.id, database);
                break;
            case "closeDatabase":
            case "execute":
            case "insert":
            case "update":
            case "query":
            case "batch":
                Integer id = call.argument("id");
                database = call.method.equals("closeDatabase") ? databases.remove(id) : databases.get(id);
                if (database == null) {
                    // An unknown or already closed id, or no id at all, is answered here without
                    // posting anything.
                    result.error("sqlite_error", "database_closed " + id, null);
                    return;
                }
                break;
            default:
                result.notImplemented();
                return;
        }
        // Logging is on only when the app is built debuggable.
        boolean logsEnabled = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        // Only a continueOnError of exactly true turns cancelling off; a missing or false value
        // keeps it.
        boolean cancelOnError = !Boolean.TRUE.equals(call.argument("continueOnError"));
        databaseHandler.post(new DatabaseCall(cancelOnError, database.path, result, call.argument("noTransaction"),
                database, call, logsEnabled, ++lastCallId));
    }

    // Runs one call on the database thread and answers its result. A batch runs its operations in one
    // transaction unless noTransaction; on an error it stops and rolls back if cancelOnError, else it
    // records the error in place of that operation's result and goes on.
    @SuppressWarnings("unchecked")
    static void runCall(boolean cancelOnError, String path, MethodChannel.Result result, Boolean noTransaction,
                  Database database, MethodCall methodCall, boolean logsEnabled, int callId) {
        if (logsEnabled) {
            Log.d(TAG, "[" + callId + "] " + methodCall.method + " " + path);
        }
        // Open, close and single statements reply inside this try; a batch breaks out to the code
        // below.
        try {
            switch (methodCall.method) {
                case "openDatabase":
                    database.open();
                    result.success(database.id);
                    return;
                case "closeDatabase":
                    database.close();
                    result.success(null);
                    return;
                case "batch":
                    break;
                default:
                    result.success(database.run(methodCall.method, methodCall.argument("sql"),
                            methodCall.argument("arguments")));
                    return;
            }
        } catch (RuntimeException e) {
            result.error("sqlite_error", e.getMessage(), path);
            return;
        }
        // A noTransaction that is null or false gives a transaction.
        boolean inTransaction = !Boolean.TRUE.equals(noTransaction);
        if (inTransaction) {
            database.sqlite.beginTransaction();
        }
        List<Object> results = new ArrayList<>();
        try {
            // With continueOnError, results keeps one entry per operation: if the second of three
            // fails, the reply is [r1, {"error": message}, r3].
            for (Map<String, Object> operation : (List<Map<String, Object>>) methodCall.argument("operations")) {
                try {
                    results.add(database.run((String) operation.get("method"), (String) operation.get("sql"),
                            (List<?>) operation.get("arguments")));
                } catch (RuntimeException e) {
                    // Returning here still runs the finally block, whose endTransaction without
                    // setTransactionSuccessful rolls back the operations already done; with
                    // noTransaction they stay applied.
                    if (cancelOnError) {
                        result.error("sqlite_error", e.getMessage(), path);
                        return;
                    }
                    results.add(Collections.singletonMap("error", e.getMessage()));
                }
            }
            if (inTransaction) {
                database.sqlite.setTransactionSuccessful();
            }
        } finally {
            if (inTransaction) {
                database.sqlite.endTransaction();
            }
        }
        result.success(results);
    }
}
