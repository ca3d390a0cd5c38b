/*
 * Opens the supported-types dialog on a document-type tap, but only before recording, on the front
 * side, with capture not yet allowed and the type not fixed.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View

internal class VideoRecordFragmentDocumentTypeClickListener(private val fragment: VideoRecordFragment) :
    (View) -> Unit {
    override fun invoke(view: View) {
        fragment.apply {
            if (!isRecording && side == "FRONT_SIDE" && !isCaptureAllowed && !mainViewModel.isSupportedTypeFixed) {
                val supportedTypesDialog = SupportedTypesFragment()
                supportedTypesDialog.show(this.requireActivity().supportFragmentManager, "SupportedTypeDialogFragment")
                supportedTypesDialog.onStartCallback = {  }
                // Only a true result refreshes the screen; invalidateAll makes the data binding
                // re-evaluate every expression after the layout change.
                supportedTypesDialog.onCancelCallback = { result ->
                    if (result) {
                        changesVideoLayout()
                        initializeInstructionBottomSheet(true)
                        binding.invalidateAll()
                    }
                }
            }
        }
    }
}
