package com.facebook.react.bridge;

/**
 * Iterator over the keys of a ReadableMap: a() gives the next key, b() tells whether one is left.
 */
public interface ReadableMapKeySetIterator {
    String a();

    boolean b();
}
