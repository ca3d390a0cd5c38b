/*
 * After 200 ms, smooth-scrolls the ScrollView two parents above the first pending view to that
 * view's position, then empties the queue.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import android.widget.ScrollView
import java.util.Queue
import kotlinx.coroutines.delay

internal suspend fun EddFragment.scrollToPendingView(pendingViews: Queue<View>) {
    delay(200)
    pendingViews.peek()?.let { view ->
        (view.parent.parent as ScrollView)
            .smoothScrollTo(view.x.toInt(), view.y.toInt())
    }
    pendingViews.clear()
}
