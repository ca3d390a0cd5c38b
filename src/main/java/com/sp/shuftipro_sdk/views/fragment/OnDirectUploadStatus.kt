package com.sp.shuftipro_sdk.views.fragment

import com.sp.shuftipro_sdk.utilities.SPUtils

private val TAG: String = AutoCaptureFragment::class.java.simpleName

/**
 * Handles direct upload error updates.
 *
 * Flow:
 * ✔ Listens directUploadErrorStatus
 * ✔ Restores the camera layout
 * ✔ Only when direct upload is active
 */
internal class OnDirectUploadStatus(

    private val fragment: AutoCaptureFragment,
    private val enabled: Boolean

) : (String) -> Unit {

    override fun invoke(status: String) {

        SPUtils.printLog(TAG, "directUploadErrorStatus $status")

        // Any other status, or any status while direct upload is off, is only logged.
        if (status == "UPLOAD_PROOF" && fragment.isDirectUpload()) {

            // Restore the camera layout after an upload error
            fragment.setCameraLayout(true, enabled)

            // Clearing the status consumes it; an empty string fails the check above, so the
            // layout is not restored twice.
            fragment.viewModel.directUploadErrorStatus.value = ""
        }
    }
}
