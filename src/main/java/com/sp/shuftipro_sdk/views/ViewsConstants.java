/*
 * Declares an empty final class with no fields or methods.
 */
package com.sp.shuftipro_sdk.views;

public final class ViewsConstants{
}
