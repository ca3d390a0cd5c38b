/*
 * Starts the fragment's camera first, then sets up its touch listener, always in that order.
 */
package com.sp.shuftipro_sdk.views.fragment

internal class StartCameraAndTouch(
    private val fragment: AutoCaptureFragment
) : suspend () -> Unit {

    override suspend fun invoke() {
        fragment.startCamera()
        fragment.setupTouchListener()
    }
}
