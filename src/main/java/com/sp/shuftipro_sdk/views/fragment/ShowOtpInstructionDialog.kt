/*
 * Click handler that cancels the given dialog each time its view is clicked.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.app.Dialog
import android.view.View

internal class ShowOtpInstructionDialog(
    private val dialog: Dialog
) : (View) -> Unit by {
    dialog.cancel()
}
