package com.sp.shuftipro_sdk.utilities

import android.os.SystemClock
import android.view.View

/**
 * Replaces the view's current click listener; interval goes to SafeClickListener unchanged.
 */
fun View.setSafeOnClickListener(
    interval: Int,
    listener: (View) -> Unit
) {
    val safeClickListener = SafeClickListener(
        intervalMillis = interval,
        onSafeCLick = listener
    )
    setOnClickListener(safeClickListener)
}

/**
 * Passes a click on only when intervalMillis have gone by since the last one it passed on, so a
 * double tap runs the action once.
 */
class SafeClickListener(
    private val intervalMillis: Int,
    private val onSafeCLick: (View) -> Unit
) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < intervalMillis) return
        lastClickTime = now
        onSafeCLick(v)
    }
}
