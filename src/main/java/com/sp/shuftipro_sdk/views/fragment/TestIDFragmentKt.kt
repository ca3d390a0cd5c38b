/*
 * Declares only a private log tag visible within this file.
 */
package com.sp.shuftipro_sdk.views.fragment

private val TAG = "TestIDFragment"
