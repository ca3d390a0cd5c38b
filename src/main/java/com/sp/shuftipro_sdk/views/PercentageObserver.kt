/*
 * Shows progress as text, for example 42 becomes "42 %". Values above 100 and null leave the text
 * unchanged.
 */
package com.sp.shuftipro_sdk.views

import androidx.lifecycle.Observer

class PercentageObserver(private val mainActivity: ShuftiProMainActivity) : Observer<Int?> {
    override fun onChanged(t: Int?) {
        t?.let { if (it <= 100) mainActivity.binding.loadingTextTertiary.text = "$it %" }
    }
}
