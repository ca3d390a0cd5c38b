/*
 * Shows the exit dialog when the observed flag becomes true. It wires in the confirm action and
 * the internet-check action, but only if cancelling the verification is not disabled in the
 * config.
 */
package com.sp.shuftipro_sdk.views

import androidx.lifecycle.Observer
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.utilities.SPUtils

class ExitDialogObserver(private val mainActivity: ShuftiProMainActivity) : Observer<Boolean?> {
    override fun onChanged(t: Boolean?) {
        if (!DataClass.configObject.SDK_DISABLE_CANCEL_VERIFICATION)
            // t!! throws if the observed value is null, though only when cancelling is allowed.
            if (t!!) {
                SPUtils.showExitDialog(
                    mainActivity.viewModel.serviceList, mainActivity, ExitDialogConfirmAction(mainActivity),
                    ExitDialogInternetCheckAction(mainActivity)
                )
            }
    }
}
