package com.sp.shuftipro_sdk.views.fragment

/**
 * The first instruction sheet is gone: capture resumes once the camera's next frame comes, and auto
 * capture is re-armed while the countdown runs. A face capture keeps its button disabled until the
 * countdown enables it.
 */
internal class InstructionDismissListener(private val fragment: AutoCaptureFragment) : (Boolean) -> Unit {
    override fun invoke(dismissed: Boolean) {
        fragment.isDocumentCaptured = false
        fragment.isCaptureInProgress = false
        fragment.isCameraReady = false
        if (fragment.captureJob?.isCancelled == false) {
            fragment.isAutoCaptureEnabled = true
        }
        if (fragment.viewModel.currentServiceLiveData.value == "face" && !fragment.isAnalyzing3) {
            fragment.enableDisableCaptureButton(false)
        }
    }
}
