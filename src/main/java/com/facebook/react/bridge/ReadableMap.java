package com.facebook.react.bridge;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The data lives in the JSONObject field json. The shown methods never fill the inherited HashMap, so
 * its own entries stay empty unless callers add them.
 */
public class ReadableMap extends HashMap<String, Object> implements Map<String, Object> {


    // Backing JSON data of this map.
    public JSONObject json;

    // Converts a JSON array into a list, recursively converting nested arrays and objects.
    public static List<Object> toList(JSONArray jsonArray) {
        List<Object> list = null;
        try {
            list = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                Object value = jsonArray.get(i);
                if (value instanceof JSONArray) {
                    value = toList((JSONArray) value);
                }

                else if (value instanceof JSONObject) {
                    value = toMap((JSONObject) value);
                }
                list.add(value);
            }
        } catch (JSONException e) {
            // A JSONException is rethrown unchecked. The throw keyword only tells the compiler
            // this path cannot fall through.
            throw sneakyThrow(e);
        }
        return list;
    }

    // Converts a JSON object into a map, recursively converting nested arrays and objects.
    public static HashMap<String, Object> toMap(JSONObject jsonObject) {
        HashMap<String, Object> map = null;
        try {
            map = new HashMap<>();
            Iterator<String> keysItr = jsonObject.keys();
            while (keysItr.hasNext()) {
                String key = keysItr.next();
                Object value = jsonObject.get(key);

                if (value instanceof JSONArray) {
                    value = toList((JSONArray) value);
                } else if (value instanceof JSONObject) {
                    value = toMap((JSONObject) value);
                }
                map.put(key, value);
            }
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
        return map;
    }

    public ReadableMap() {
        this.json = new JSONObject();
    }

    public ReadableMap(JSONObject json) {
        this.json = json;
    }

    public ReadableMap(Map<String, Object> map) {
        this.json = new JSONObject(map);
    }

    // Array stored under the key, or null.
    @Nullable
    public ReadableArray getArray(@NotNull String s) {
        // The result is null when the key is missing or holds a non-array value.
        return json.optJSONArray(s) == null || json.optJSONArray(s) == JSONObject.NULL ? null : new ReadableArray(json.optJSONArray(s));
    }

    public boolean getBoolean(@NotNull String s) {
        // A missing or non-boolean value yields false.
        return json.optBoolean(s);
    }

    public double getDouble(String s) {
        // A missing or non-numeric value yields NaN.
        return json.optDouble(s);
    }

    // Integer stored under the key; doubles are truncated.
    public Integer getInt(String s) {

        try {
            // A Double is cast, so 2.9 becomes 2. Other values go through getInt, which throws
            // JSONException for a missing key, rethrown unchecked.
            return (json.opt(s) instanceof Double) ? (int) getDouble(s) : json.getInt(s);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // Nested map stored under the key, or null.
    @Nullable
    public ReadableMap getMap(String s) {
        return json.optJSONObject(s) == null || json.optJSONObject(s) == JSONObject.NULL ? null : new ReadableMap(json.optJSONObject(s));
    }


    // String stored under the key, or null when missing.
    @Nullable
    public String getString(String s) {
        // A missing key or JSON null returns null instead of optString's fallback.
        return hasKey(s) ? json.optString(s) : null;
    }

    // Type of the value stored under the key.
    @NotNull
    public ReadableType getType(String s) {

        try {
            // get throws for a missing key, which is reported as Null. JSONObject.NULL matches no
            // check and also falls through to Null.
            Object type = json.get(s);
            if(type instanceof Boolean) return ReadableType.Boolean;
            if(type instanceof Iterable) return ReadableType.Array;
            if(type instanceof JSONArray) return ReadableType.Array;
            if(type instanceof Number) return ReadableType.Number;
            if(type instanceof Map || type instanceof JSONObject) return ReadableType.Map;
            if(type instanceof String) return ReadableType.String;
        } catch (JSONException e) {
            return ReadableType.Null;
        }

        return ReadableType.Null;
    }

    // Whether a non-null value is stored under the key.
    public boolean hasKey(String s) {
        // opt returns null for a missing key, and isNull is also true for JSONObject.NULL.
        return json.opt(s) != null && !json.isNull(s);
    }

    // Iterator over the keys of this map.
    @NotNull
    public ReadableMapKeySetIterator keySetIterator() {
        final Iterator iterator = json.keys();
        return new ReadableMapKeySetIterator() {
            @Override
            public String nextKey() {
                // Check hasNextKey() first, because next() throws NoSuchElementException once the keys are
                // exhausted.
                return (String) iterator.next();
            }
            @Override
            public boolean hasNextKey() {
                return iterator.hasNext();
            }
        };
    }

    // Contents of this map as plain Java collections.
    @NotNull
    public HashMap<String, Object> toHashMap() {
        return toMap(json);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so checked exceptions pass
        // undeclared. This method never returns normally.
        throw (T) thrown;
    }
}
