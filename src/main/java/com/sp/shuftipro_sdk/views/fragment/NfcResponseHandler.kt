/*
 * Callback for the NFC read result. It does nothing while the fragment is capturing. The first
 * non-null result is emitted, logged and handed to the fragment. A null first result, or any later
 * call, marks the preview not ready and uploads the captured proofs.
 */
package com.sp.shuftipro_sdk.views.fragment

import com.sp.shuftipro_sdk.utilities.NfcConnectionHandler
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.viewModels.SocketEmitter
import org.json.JSONObject

private val TAG: String = AutoCaptureFragment::class.java.simpleName

internal class NfcResponseHandler(
    private val fragment: AutoCaptureFragment
) : Function1<JSONObject?, Unit> {
    override fun invoke(response: JSONObject?) {
        if (fragment.isCapturing) return
        // Only the first NFC response is handled; later ones just continue the upload
        if (!NfcConnectionHandler.isResponseHandled) {
            // The flag is set before the null check, so a repeated callback takes the plain upload
            // path even if the first one timed out.
            NfcConnectionHandler.isResponseHandled = true
            if (response != null) {
                SocketEmitter.emitEvent(response, SocketIOManager, "SPMOB17")
                SPUtils.printLog(TAG, response.toString())
                fragment.handleNfcResponse(response)
            } else {
                fragment.binding.capturePreview.isReady = false
                SocketIOManager.saveLog(
                    "SPMOB17",
                    "Nfc response timeout"
                )
                fragment.uploadCapturedProofs()
            }
        } else {
            fragment.binding.capturePreview.isReady = false
            fragment.uploadCapturedProofs()
        }
    }
}
