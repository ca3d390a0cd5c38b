package com.sp.shuftipro_sdk.views

class HelpFeedbackSubmitter (private val mainActivity: ShuftiProMainActivity) : Function1<HashMap<String, String>, Unit> {
    override fun invoke(map: HashMap<String, String>) {
        // Sends the feedback, then resets helpDialogLiveData. Setting value requires the main thread.
        mainActivity.viewModel.sendHelpFeedback(map)
        mainActivity.viewModel.helpDialogLiveData.value = false
    }
}
