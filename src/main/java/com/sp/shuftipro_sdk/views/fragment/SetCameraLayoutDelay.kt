/*
 * After suspending for 600 ms, shows the camera container and hides the loading animation.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import kotlinx.coroutines.delay

internal suspend fun AutoCaptureFragment.setCameraLayoutDelay() {
    delay(600)
    binding.cameraContainer.visibility = View.VISIBLE
    binding.loadingAnimation.visibility = View.GONE
}
