/*
 * Click handler that ignores the clicked view and simply runs onCancel.
 */
package com.sp.shuftipro_sdk.utilities

import android.view.View

class SPUtilsNoInternetDialogCancelListener(
    private val onCancel: () -> Unit
) : (View) -> Unit {
    override fun invoke(view: View) {
        onCancel()
    }

}
