package com.sp.shuftipro_sdk.utilities

import android.view.View

/**
 * Replaces the view's current click listener; intervalMillis goes to SafeClickListener unchanged.
 */
fun View.setSafeOnClickListener(
    intervalMillis: Int,
    onSafeClick: (View) -> Unit
) {
    val safeClickListener = SafeClickListener(
        intervalMillis = intervalMillis,
        onSafeCLick = onSafeClick
    )
    setOnClickListener(safeClickListener)
}
