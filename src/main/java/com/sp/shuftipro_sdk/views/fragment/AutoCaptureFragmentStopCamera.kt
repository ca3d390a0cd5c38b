/*
 * Tears down the fragment's camera session and the shared socket connection; an exception is only
 * logged, and the steps after the failing one are skipped.
 */
package com.sp.shuftipro_sdk.views.fragment

import com.sp.shuftipro_sdk.utilities.NsServiceSocketConnectionHandler
import com.sp.shuftipro_sdk.utilities.SPUtils

private val TAG: String = AutoCaptureFragment::class.java.simpleName

internal fun stopCamera(fragment: AutoCaptureFragment) {
    try {
        // Unbind CameraX use cases
        fragment.cameraProvider?.apply {
            unbindAll()
            // Observers are removed only when a camera provider exists.
            fragment.removeObservers()
        }

        // Clear analyzer
        fragment.imageAnalysis?.clearAnalyzer()
        fragment.camera = null

        // Disconnect and close socket
        NsServiceSocketConnectionHandler.socket?.disconnect()
        NsServiceSocketConnectionHandler.socket?.close()

    } catch (e: Exception) {
        SPUtils.printLog(TAG, "camera_crash_stop_camera ${e.message}")
    }
}
