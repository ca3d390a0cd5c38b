/*
 * Forwards each capture-button click to onCaptureButtonClicked and ignores the clicked view.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View

/** Capture button: delegates to onCaptureButtonClicked. */
class CaptureButtonClickListener(private val fragment: AutoCaptureFragment) : (View) -> Unit {
    override fun invoke(v: View) { fragment.onCaptureButtonClicked() }
}
