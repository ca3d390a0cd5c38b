/*
 * Puts the fragment into preview mode, notifies the view model, then loads the given video path
 * into the video view.
 */
package com.sp.shuftipro_sdk.views.fragment

internal class ConfigurePreviewPagerLambda(private val fragment: VideoRecordFragment) : (String) -> Unit {
    override fun invoke(path: String) {
        with(fragment) {
            binding.setIsPreviewMode(true)
            mainViewModel.onPreviewVideoSelected()
            binding.videoView.setVideoPath(path)
        }
    }
}
