package com.facebook.react.bridge;

/**
 * Type of a value stored in a ReadableMap.
 */
public enum ReadableType {
    Boolean, Array, Number, Map, String, Null
}
