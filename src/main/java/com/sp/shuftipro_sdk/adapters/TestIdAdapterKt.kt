/*
 * Declares only a file-private log tag, with no adapter code.
 */
package com.sp.shuftipro_sdk.adapters

private const val TAG = "TestIdAdapter"
