package com.sp.shuftipro_sdk.views.fragment

import android.view.View

/** Supported types click: open dialog for selecting supported document type. */
class AutoCaptureSupportedTypesClickListener(private val f: AutoCaptureFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        if(f.currentSide == "FRONT_SIDE") {
            // Opens only before the camera is ready and while no document type is selected.
            if (!f.isCameraReady2 && !f.viewModel.isSupportedTypeFixed) {
                val supportedTypeDialog = SupportedTypesFragment()
                supportedTypeDialog.show(
                    f.requireActivity().supportFragmentManager,
                    "SupportedTypeDialogFragment"
                )
                supportedTypeDialog.onStartCallback = {
                    f.isCaptureInProgress = true
                }
                // A true result reconfigures the UI; either way capture is unblocked, and auto
                // capture resumes only for a non-null, uncancelled job.
                supportedTypeDialog.onCancelCallback = { dont ->
                    if(dont == true) {
                        f.configureUiForDocumentType()
                        f.initializeInstructionBottomSheet(true)
                    }

                    f.isCaptureInProgress = false
                    f.isCameraReady = false
                    if (f.captureJob?.isCancelled == false) f.isAutoCaptureEnabled = true
                }
            }
        }
    }
}
