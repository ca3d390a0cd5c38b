/*
 * Sends a frame to the socket either at once or after a post to the binding root's view queue; in
 * the posted case, useLatestFrame decides whether faceBitmap is used instead of capturedBitmap.
 */
package com.sp.shuftipro_sdk.views.fragment

internal fun sendLatestFrame(fragment: AutoCaptureFragment) {
    if (fragment.binding.useLatestFrame == true) {
        fragment.faceBitmap?.let { fragment.sendFrameToNsSocket(it) }
    } else {
        fragment.sendFrameToNsSocket(fragment.capturedBitmap!!)
    }
}

internal fun toBitmap(immediate: Boolean, fragment: AutoCaptureFragment) {
    if (immediate) {
        fragment.sendFrameToNsSocket(fragment.capturedBitmap!!)
    } else {
        fragment.binding.root.post { sendLatestFrame(fragment) }
    }
}
