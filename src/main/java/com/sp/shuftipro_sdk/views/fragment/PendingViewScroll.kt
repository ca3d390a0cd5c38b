package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import android.widget.ScrollView
import java.util.Queue
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

internal suspend fun EddFragment.scrollToPendingView(pendingViews: Ref.ObjectRef<Queue<View>>) {
    delay(200)
    pendingViews.element.peek()?.let { view ->
        (view.parent.parent as ScrollView)
            .smoothScrollTo(view.x.toInt(), view.y.toInt())
    }
    pendingViews.element.clear()
}
