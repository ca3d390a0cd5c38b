/*
 * Click listener that only forwards the tap to the fragment's onFlashClicked, which holds all
 * flash handling.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View

/**
 * Handles flash button click.
 */
internal class OnFlashClick(
    private val fragment: AutoCaptureFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.onFlashClicked()
    }
}
