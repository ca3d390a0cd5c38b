package com.sp.shuftipro_sdk.views.fragment

import android.app.Dialog
import android.view.View

/**
 * Click handler that cancels the instruction dialog.
 *
 * @param dialog The dialog to cancel
 */
internal class ShowInstructionDialog(
    private val dialog: Dialog
) : (View) -> Unit by {
    /**
     * cancel(), unlike dismiss(), also triggers any cancel listener.
     */
    dialog.cancel()
}
