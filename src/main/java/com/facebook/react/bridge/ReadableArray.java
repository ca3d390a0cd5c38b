package com.facebook.react.bridge;

import org.json.JSONArray;

/**
 * The array counterpart of ReadableMap: the data lives in the JSONArray field json.
 */
public class ReadableArray {

    // Backing JSON data of this array.
    public JSONArray json;

    public ReadableArray(JSONArray json) {
        this.json = json;
    }
}
