package com.sp.shuftipro_sdk.views.fragment

/**
 * The first instruction sheet of the capture screen is showing: capture holds while it is open.
 */
internal class InstructionStartListener(private val fragment: AutoCaptureFragment) : () -> Unit {
    override fun invoke() {
        fragment.isDocumentCaptured = true
        fragment.isCaptureInProgress = true
    }
}
