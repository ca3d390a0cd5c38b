/*
 * Only calls the fragment's stopCamera and adds no checks of its own.
 */
package com.sp.shuftipro_sdk.views.fragment

internal class StopCameraOnDestroy(
    private val fragment: AutoCaptureFragment
) : suspend () -> Unit {

    override suspend fun invoke() {
        fragment.stopCamera()
    }
}
