/*
 * Makes the same single stopCamera call and adds no checks of its own.
 */
package com.sp.shuftipro_sdk.views.fragment

internal class StopCameraOnDestroyView(
    private val fragment: AutoCaptureFragment
) : suspend () -> Unit {

    override suspend fun invoke() {
        fragment.stopCamera()
    }
}
