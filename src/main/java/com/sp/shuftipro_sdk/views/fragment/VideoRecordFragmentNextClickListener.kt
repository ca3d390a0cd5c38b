/*
 * A next-button handler that hides the preview in the binding, then asks the view model to advance
 * to the next service.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View

private class VideoRecordFragmentNextClickListener(private val fragment: VideoRecordFragment) :
    (View) -> Unit {
    override fun invoke(view: View) {
        fragment.apply {
            binding.setShowPreview(false)
            mainViewModel.nextScreenService(false)
        }
    }
}
