package com.sp.shuftipro_sdk.views

import android.view.View

/**
 * Any click, whatever the view, only opens the help dialog; never closes it.
 */
class HelpClickListener(private val activity: ShuftiProMainActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.viewModel.helpDialogLiveData.value =
            true
    }
}
