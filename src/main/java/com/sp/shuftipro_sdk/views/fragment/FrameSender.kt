/*
 * Picks which bitmap to stream to the socket for the current capture, then sends it from a
 * coroutine in the fragment's lifecycle scope.
 */
package com.sp.shuftipro_sdk.views.fragment

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class FrameSender(
    private val fragment: AutoCaptureFragment
) : (Boolean) -> Unit {

    override fun invoke(isMock: Boolean) {

        // Nothing is sent until a full frame has been captured; the face crop is checked only
        // later, on the non-face path.
        val captureBitmap = fragment.capturedBitmap ?: return

        fragment.lifecycleScope.launch {

            if (fragment.viewModel.currentServiceLiveData.value == "face") {

                fragment.sendFrameToNsSocket(captureBitmap)

            } else {

                // For non-face services the choice waits in the view's message queue and is made
                // on the main thread; if faceBitmap is null then, the frame is dropped.
                fragment.binding.root.post {

                    if (fragment.binding.useFaceBitmap == true) {

                        val faceBitmap = fragment.faceBitmap ?: return@post

                        fragment.sendFrameToNsSocket(faceBitmap)

                    } else {

                        fragment.sendFrameToNsSocket(captureBitmap)
                    }
                }
            }
        }
    }
}
