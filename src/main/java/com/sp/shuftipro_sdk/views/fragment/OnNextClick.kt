/*
 * Sends the next tap either to NFC reading or to proof upload, and only once both network checks
 * pass.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import com.sp.shuftipro_sdk.utilities.SPUtils

private val TAG: String = AutoCaptureFragment::class.java.simpleName

/**
 * Handles next button click.
 *
 * Flow:
 * ✔ Check network
 * ✔ If NFC required → start NFC
 * ✔ Otherwise → upload proofs
 */
internal class OnNextClick(
    private val fragment: AutoCaptureFragment
) : (View) -> Unit {

    override fun invoke(view: View) {

        SPUtils.printLog(TAG, "backsideProofs ${fragment.viewModel.requestParams}")

        // Both a connection and real internet access are needed; if either check fails,
        // noInternetEvent is raised and nothing else runs.
        if (SPUtils.isNetworkAvailable(fragment.requireActivity()) &&
            SPUtils.doesNetworkHasInternet()
        ) {
            // NFC takes priority: when the country supports it, uploadCapturedProofs is not called
            // from here.
            if (fragment.isNfcCountrySupported()) {

                SPUtils.printLog(TAG, "proceed to NFC")

                fragment.processNfc()

            } else {
                fragment.uploadCapturedProofs()
            }
        } else {
            fragment.viewModel.noInternetEvent.value = true
        }
    }
}
