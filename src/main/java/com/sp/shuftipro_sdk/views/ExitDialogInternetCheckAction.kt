/*
 * Runs when the exit dialog is shown. It goes to handleNOInternetCase if a recorded exception is
 * pending or the device has no connection.
 */
package com.sp.shuftipro_sdk.views

import com.sp.shuftipro_sdk.utilities.SPUtils

class ExitDialogInternetCheckAction(private val mainActivity: ShuftiProMainActivity) : Function0<Unit> {
    override fun invoke() {
        if (mainActivity.viewModel.exceptionModel.status || !SPUtils.checkInternetConnection(mainActivity)) {
            mainActivity.handleNOInternetCase()
        }
    }
}
