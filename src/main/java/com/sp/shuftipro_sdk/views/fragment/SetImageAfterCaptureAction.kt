/*
 * Suspending wrapper that only calls playShutterFlash on the fragment.
 */
package com.sp.shuftipro_sdk.views.fragment

internal suspend fun AutoCaptureFragment.setImageAfterCaptureAction() { playShutterFlash() }
