/*
 * Only suspends the calling coroutine for 500 ms and changes no state.
 */
package com.sp.shuftipro_sdk.views.fragment

import kotlinx.coroutines.delay

internal suspend fun AutoCaptureFragment.waitAfterDocDetection() {
    delay(500)
}
