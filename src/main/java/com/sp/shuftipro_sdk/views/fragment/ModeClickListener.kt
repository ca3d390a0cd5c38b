/*
 * Click handler that marks a retake and picks the next screen from the upload mode. "video_only"
 * gives "FRAG_VIDEO"; any other mode gives "FRAG_CAMERA".
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View

internal class ModeClickListener(private val fragment: UploadFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.mainViewModel.isRetake = true
        // Setting value directly requires the main thread.
        fragment.mainViewModel.fragmentLiveData.value =
            if (fragment.uploadViewModel.mode == "image_only") {
                "FRAG_CAMERA"
            } else {
                if (fragment.uploadViewModel.mode == "video_only") {
                    "FRAG_VIDEO"
                } else {
                    "FRAG_CAMERA"
                }
            }
    }
}
