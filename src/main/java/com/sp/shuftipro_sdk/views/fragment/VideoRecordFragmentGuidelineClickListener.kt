/*
 * A click handler that reopens the guideline instruction bottom sheet; taps are ignored while
 * recording is in progress.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.os.Bundle
import android.view.View

internal class VideoRecordFragmentGuidelineClickListener(private val fragment: VideoRecordFragment) :
    (View) -> Unit {
    override fun invoke(view: View) {
        fragment.apply {
            if (!isRecording) {
                // Shows the guideline instructions again (not the first-time variant)
                val dialog = BottomSheetInstructionDialogFragment()
                val bundle = Bundle()
                bundle.putBoolean("GUIDE_LINE_TYPE", true)
                bundle.putBoolean("IS_FIRST_TIME", false)
                // The arguments are set before show so that the dialog can read them when it is
                // created.
                dialog.arguments = bundle
                dialog.show(this.parentFragmentManager, "InstructionBottomSheet")
                // Both listeners are empty, so opening and closing the sheet changes nothing on
                // the recording screen.
                dialog.onStartListener = { }
                dialog.onDismissListener = { }
            }
        }
    }
}
