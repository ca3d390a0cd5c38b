/*
 * Adds offset to the list's hash code and multiplies; int arithmetic wraps on overflow, e.g. hash
 * 10, offset 3, multiplier 31 gives 403.
 */
package com.sp.shuftipro_sdk.models;

import java.util.ArrayList;

public abstract class HashUtils {
    public static int combineHash(ArrayList<?> list, int offset, int multiplier) {
        return (list.hashCode() + offset) * multiplier;
    }
}
