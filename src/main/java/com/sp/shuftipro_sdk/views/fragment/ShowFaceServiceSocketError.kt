/*
 * Reports the given reason through updateErrorMessage, together with the fragment's
 * captureSessionId.
 */
package com.sp.shuftipro_sdk.views.fragment

internal suspend fun AutoCaptureFragment.showFaceServiceSocketError(reason: String) {
    updateErrorMessage(reason, captureSessionId)
}
