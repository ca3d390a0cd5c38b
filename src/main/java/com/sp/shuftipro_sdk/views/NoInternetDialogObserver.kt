/*
 * Hands off to the activity's no-internet handling whenever the observed flag is true; a null
 * value throws.
 */
package com.sp.shuftipro_sdk.views

import androidx.lifecycle.Observer

class NoInternetDialogObserver(private val mainActivity: ShuftiProMainActivity) : Observer<Boolean?> {
    override fun onChanged(t: Boolean?) {
        if (t!!) {
            mainActivity.handleNOInternetCase()
        }
    }
}
