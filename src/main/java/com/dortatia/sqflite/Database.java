/*
 * Keeps one SQLite connection: open makes any missing parent directories and opens or creates the
 * file, run executes one statement and turns its outcome into lists, maps and plain values, and
 * close releases the connection. open must come first, since sqlite stays null until it runs.
 */
package com.dortatia.sqflite;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteStatement;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One SQLite database file opened for the Dart side, which knows it by id. Its SQLite calls run on the
 * database thread only.
 */
public final class Database {
    public final int id;
    public final String path;
    public SQLiteDatabase sqlite;

    public Database(int id, String path) {
        this.id = id;
        this.path = path;
    }

    public void open() {
        // The parent is null for a bare name such as "app.db", so no directory is made then.
        File parent = new File(path).getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        sqlite = SQLiteDatabase.openOrCreateDatabase(path, null);
    }

    public void close() {
        if (sqlite != null) {
            sqlite.close();
        }
    }

    // Runs one statement with its values bound as parameters. execute gives null, insert the new row id
    // (null when no row was inserted), update the number of rows changed, query the columns and rows.
    public Object run(String method, String sql, List<?> arguments) {
        if (method.equals("query")) {
            // The factory binds the arguments before the cursor is made, with null selectionArgs,
            // so numbers, blobs and nulls keep their types rather than becoming rawQuery's string
            // arguments.
            try (Cursor cursor = sqlite.rawQueryWithFactory((db, driver, table, query) -> {
                bind(query, arguments);
                return new SQLiteCursor(driver, table, query);
            }, sql, null, null)) {
                List<Object> rows = new ArrayList<>();
                // For columns id and name and one row (1, "x") the result is {"columns": ["id",
                // "name"], "rows": [[1, "x"]]}; with no rows the columns are still given.
                while (cursor.moveToNext()) {
                    List<Object> row = new ArrayList<>();
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        row.add(value(cursor, i));
                    }
                    rows.add(row);
                }
                Map<String, Object> result = new HashMap<>();
                result.put("columns", Arrays.asList(cursor.getColumnNames()));
                result.put("rows", rows);
                return result;
            }
        }
        try (SQLiteStatement statement = sqlite.compileStatement(sql)) {
            bind(statement, arguments);
            switch (method) {
                case "insert":
                    long rowId = statement.executeInsert();
                    // executeInsert gives -1 when no row went in, as when INSERT OR IGNORE meets a
                    // conflict.
                    return rowId == -1 ? null : rowId;
                case "update":
                    return statement.executeUpdateDelete();
                default:
                    statement.execute();
                    return null;
            }
        }
    }

    /**
     * Binds arguments[i] to parameter i + 1, as SQLite counts from 1; a null list binds nothing.
     * Double and Float are tested before Number so they bind as REAL; [null, 2.5, 3, true, "x"]
     * binds NULL, 2.5, 3, 1 and 'x'.
     */
    private static void bind(SQLiteProgram program, List<?> arguments) {
        if (arguments == null) {
            return;
        }
        for (int i = 0; i < arguments.size(); i++) {
            Object value = arguments.get(i);
            if (value == null) {
                program.bindNull(i + 1);
            } else if (value instanceof byte[]) {
                program.bindBlob(i + 1, (byte[]) value);
            } else if (value instanceof Double || value instanceof Float) {
                program.bindDouble(i + 1, ((Number) value).doubleValue());
            } else if (value instanceof Number) {
                program.bindLong(i + 1, ((Number) value).longValue());
            } else if (value instanceof Boolean) {
                program.bindLong(i + 1, (Boolean) value ? 1 : 0);
            } else {
                program.bindString(i + 1, value.toString());
            }
        }
    }

    private static Object value(Cursor cursor, int column) {
        // The type is read per cell, so one column can give a Long in one row and a String in
        // another; NULL cells take the default branch.
        switch (cursor.getType(column)) {
            case Cursor.FIELD_TYPE_INTEGER:
                return cursor.getLong(column);
            case Cursor.FIELD_TYPE_FLOAT:
                return cursor.getDouble(column);
            case Cursor.FIELD_TYPE_BLOB:
                return cursor.getBlob(column);
            case Cursor.FIELD_TYPE_STRING:
                return cursor.getString(column);
            default:
                return null;
        }
    }
}
