/*
 * Sets up the instruction bottom sheet and hands it both listeners before it is shown. While the
 * sheet is open, the fragment's capture flags are set to true. On dismiss, the flags are cleared
 * and auto capture is re-armed. Both listeners change shared fragment fields, so any new capture
 * flag has to be set and cleared as a matched pair here.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.os.Bundle
import android.view.View

/**
 * Handles instructions/info button click.
 *
 * Flow:
 * ✔ Shows bottom sheet instructions
 * ✔ Restores capture state after dismiss
 */
internal class OnInstructionsClick(
    private val fragment: AutoCaptureFragment
) : (View) -> Unit {

    override fun invoke(view: View) {

        val bottomSheet = BottomSheetInstructionDialogFragment().apply {

            arguments = Bundle().apply {
                // Flags passed to the sheet to choose the guideline content and to mark it as a
                // repeat viewing rather than a first-time display.
                putBoolean("GUIDE_LINE_TYPE", true)
                putBoolean("IS_FIRST_TIME", false)
            }

            // Both flags stay true for the whole time the sheet is open; onDismissListener below
            // resets them, so the two listeners must stay in step.
            onStartListener = {
                fragment.isDocumentCaptured = true
                fragment.isCaptureInProgress = true
            }

            // isCameraReady is also cleared, so the camera has to report ready again before
            // capture goes on. A null captureJob makes the check below false, because null ==
            // false is false, so auto capture is left as it was.
            onDismissListener = {

                fragment.isDocumentCaptured = false
                fragment.isCaptureInProgress = false
                fragment.isCameraReady = false

                // Re-arm auto capture if the capture job is still active
                if (fragment.captureJob?.isCancelled == false) {
                    fragment.isAutoCaptureEnabled = true
                }

                if (fragment.viewModel.currentServiceLiveData.value == "face" &&
                    !fragment.isAnalyzing3
                ) {
                    fragment.enableDisableCaptureButton(false)
                }
            }
        }

        bottomSheet.show(
            fragment.parentFragmentManager,
            "InstructionBottomSheet"
        )
    }
}
