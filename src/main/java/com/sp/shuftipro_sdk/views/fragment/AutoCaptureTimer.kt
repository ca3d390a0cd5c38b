/*
 * Waits 5000 ms, then calls autoCaptureTimer on the fragment; cancelling the coroutine during the
 * wait skips that call.
 */
package com.sp.shuftipro_sdk.views.fragment

import kotlinx.coroutines.delay

internal class AutoCaptureTimer(
    private val fragment: AutoCaptureFragment
) : suspend () -> Unit {

    override suspend fun invoke() {
        delay(5000)
        fragment.autoCaptureTimer()
    }
}
