package com.sp.shuftipro_sdk.views.fragment

import org.json.JSONObject

/**
 * The NS service has taken the last frame sent to it: the capture screen may send the next one.
 */
internal class NsResponseListener(private val fragment: AutoCaptureFragment) : (JSONObject?) -> Unit {
    override fun invoke(answer: JSONObject?) {
        fragment.isAnalyzing = false
    }
}
