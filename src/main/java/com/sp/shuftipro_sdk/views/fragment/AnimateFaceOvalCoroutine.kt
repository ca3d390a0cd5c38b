package com.sp.shuftipro_sdk.views.fragment

import kotlinx.coroutines.delay

/**
 * Runs the face oval step on the fragment after a one-second delay.
 */
internal suspend fun animateFaceOval(fragment: AutoCaptureFragment) {
    // The one-second wait happens first, so cancelling the caller during it skips the centring.
    delay(1_000)
    fragment.centerOnMainView()
}
