/*
 * Encodes a picked URI as Base64 through the view model and stores it as the front or back proof.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.net.Uri

internal class UploadFragmentStoreVideoProof(
    private val fragment: UploadFragment,
    private val uri: Uri
) {
    suspend fun preview() {
        // Every side value except FRONT_SIDE is stored as backProof.
        if (fragment.uploadViewModel.side != "FRONT_SIDE") {
            fragment.uploadViewModel.backProof =
                fragment.uploadViewModel.uriToBase64(fragment.requireContext(), uri)
        } else {
            fragment.uploadViewModel.frontProof =
                fragment.uploadViewModel.uriToBase64(fragment.requireContext(), uri)
        }
    }
}
