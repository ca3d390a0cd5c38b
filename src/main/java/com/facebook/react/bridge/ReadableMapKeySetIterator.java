package com.facebook.react.bridge;

/**
 * Iterator over the keys of a ReadableMap: nextKey() gives the next key, hasNextKey() tells whether one is left.
 */
public interface ReadableMapKeySetIterator {
    String nextKey();

    boolean hasNextKey();
}
