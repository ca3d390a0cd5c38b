/*
 * Click handler that ignores the view and calls hideZoomView on the fragment.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View

internal class HideZoomClickListener(private val fragment: UploadFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.hideZoomView()
    }
}
