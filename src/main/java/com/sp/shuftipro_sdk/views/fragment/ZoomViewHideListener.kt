package com.sp.shuftipro_sdk.views.fragment

import android.view.View

/** Hides the zoom view on click. */
class ZoomViewHideListener(private val fragment: AutoCaptureFragment) : (View) -> Unit {
    /**
     * Any click on the bound view hides the zoom view.
     */
    override fun invoke(v: View) { fragment.hideZoomView() }
}
