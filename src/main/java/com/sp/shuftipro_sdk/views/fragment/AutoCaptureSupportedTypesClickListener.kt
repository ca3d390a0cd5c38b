/*
 * Opens the document-type picker when the front side is shown, isCameraReady2 is unset and the
 * view model does not fix the type. The dialog's callbacks mark capture as in progress while it
 * shows. On close they clear isCameraReady and re-enable auto capture only when captureJob exists
 * and is not cancelled.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View

/** Supported types click: open dialog for selecting supported document type. */
class AutoCaptureSupportedTypesClickListener(private val fragment: AutoCaptureFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        if(fragment.currentSide == "FRONT_SIDE") {
            // CameraLayoutClickListener sets isCameraReady2, so after that click the picker no
            // longer opens.
            if (!fragment.isCameraReady2 && !fragment.viewModel.isSupportedTypeFixed) {
                val supportedTypeDialog = SupportedTypesFragment()
                supportedTypeDialog.show(
                    fragment.requireActivity().supportFragmentManager,
                    "SupportedTypeDialogFragment"
                )
                supportedTypeDialog.onStartCallback = {
                    fragment.isCaptureInProgress = true
                }
                supportedTypeDialog.onCancelCallback = { dont ->
                    if(dont == true) {
                        fragment.configureUiForDocumentType()
                        fragment.initializeInstructionBottomSheet(true)
                    }

                    fragment.isCaptureInProgress = false
                    fragment.isCameraReady = false
                    if (fragment.captureJob?.isCancelled == false) fragment.isAutoCaptureEnabled = true
                }
            }
        }
    }
}
