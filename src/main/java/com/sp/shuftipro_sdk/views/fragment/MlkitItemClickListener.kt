/*
 * Handles a JSON result callback by logging it locally and to SocketIOManager. When its result
 * field is the string true and NfcConnectionHandler is not busy, it flags the fragment as
 * capturing and hands the object to handleNfcResponse.
 */
package com.sp.shuftipro_sdk.views.fragment

import com.sp.shuftipro_sdk.utilities.NfcConnectionHandler
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager

import org.json.JSONObject

private val TAG: String = AutoCaptureFragment::class.java.simpleName

internal class MlkitItemClickListener(
    private val fragment: AutoCaptureFragment
) : Function1<JSONObject?, Unit> {

    override fun invoke(result: JSONObject?) {

        SPUtils.printLog(TAG, result.toString())
        SocketIOManager.saveLog("SPMOB102", result.toString())

        // A null result is still logged as the text null before the !! throws here.
        if (result!!.has("result") && result.getString("result") == "true") {
            if (!NfcConnectionHandler.isNfcBusy) {
                fragment.isCapturing = true
                fragment.handleNfcResponse(result)
            }
        }
    }
}
