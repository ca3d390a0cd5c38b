/*
 * Click handler that dismisses the dialog before calling onRetry, ignoring the clicked view.
 */
package com.sp.shuftipro_sdk.utilities

import android.app.Dialog
import android.view.View

class SPUtilsNoInternetDialogRetryListener(
    private val dialog: Dialog,
    private val onRetry: () -> Unit
) : (View) -> Unit {

    override fun invoke(view: View) {
        dialog.dismiss()
        onRetry()
    }
}
