/*
 * Calls the activity's releaseMemory when the observed flag becomes true, and does nothing on
 * false.
 */
package com.sp.shuftipro_sdk.views

import androidx.lifecycle.Observer

class ReleaseMemoryObserver(val activity: ShuftiProMainActivity) : Observer<Boolean?> {
    override fun onChanged(t: Boolean?) {
        if (t!!) {
            activity.releaseMemory()
        }
    }
}
