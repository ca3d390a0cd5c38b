/*
 * Runs when the exit dialog is confirmed: it logs SPMOB65 with an empty payload, then calls
 * updateConsentApi with "0".
 */
package com.sp.shuftipro_sdk.views

import com.sp.shuftipro_sdk.utilities.SocketIOManager

class ExitDialogConfirmAction(private val mainActivity: ShuftiProMainActivity) : Function0<Unit> {
    override fun invoke() {
        SocketIOManager.saveLog("SPMOB65", "")
        mainActivity.viewModel.updateConsentApi("0")
    }
}
