/*
 * Shows a shutter flash: plays the camera shutter sound and fades the overlay from fully opaque to
 * hidden over 700 ms.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.media.MediaActionSound
import android.view.View

internal class ShutterFlashAnimation(
    private val fragment: AutoCaptureFragment
) : suspend () -> Unit {

    override suspend fun invoke() {

        val shutterOverlay = fragment.binding.shutterOverlay

        shutterOverlay.visibility = View.VISIBLE
        fragment.shutterSound.play(MediaActionSound.SHUTTER_CLICK)
        shutterOverlay.alpha = 1f

        // animate() returns at once, so invoke finishes before the fade ends; the end action hides
        // the overlay again.
        shutterOverlay.animate()
            .alpha(0f)
            .setDuration(700)
            .withEndAction {
                shutterOverlay.visibility = View.GONE
            }
    }
}
