package com.sp.shuftipro_sdk.views

import android.view.View

/**
 * Any click, whatever the view, only sets the overlay visible; never hides it.
 */
class InitClickObserver(private val activity: ShuftiProMainActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.viewModel.overlayVisible.value =
            true
    }
}
