/*
 * A click handler, usable as a (View) -> Unit, that posts true to the fragment view model's
 * clickEvent.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View

@Suppress("ClassName")
private class VideoRecordFragmentClickEventListener(private val fragment: VideoRecordFragment) :
    (View) -> Unit {
    override fun invoke(view: View) {
        fragment.apply {
            mainViewModel.clickEvent.postValue(true)
        }
    }
}
