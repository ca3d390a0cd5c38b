/*
 * Opens the help dialog when the observed flag is true. It passes HelpFeedbackSubmitter, which
 * sends the feedback and then sets the flag back to false.
 */
package com.sp.shuftipro_sdk.views

import androidx.lifecycle.Observer
import com.sp.shuftipro_sdk.utilities.SPUtils

class HelpDialogObserver(private val mainActivity: ShuftiProMainActivity) : Observer<Boolean?> {
    override fun onChanged(t: Boolean ?) {
        // A null value throws here because of t!!.
        if (t!!) {
            SPUtils.showHelpDialog(mainActivity, mainActivity.layoutInflater, mainActivity.viewModel.verificationData, mainActivity,
                HelpFeedbackSubmitter(mainActivity)
            )
        }
    }
}
