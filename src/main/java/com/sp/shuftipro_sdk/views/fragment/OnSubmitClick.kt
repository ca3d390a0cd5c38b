/*
 * Signals submission by posting true to submitClicked; postValue delivers it asynchronously on the
 * main thread.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View

internal class OnSubmitClick(
    private val fragment: AutoCaptureFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.viewModel.submitClicked.postValue(true)
    }
}
