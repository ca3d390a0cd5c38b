/*
 * Turns horizontal flings over a RecyclerView into left or right swipe callbacks, each given the
 * adapter position of the row where the fling began. Every intercepted touch event stores the
 * RecyclerView and feeds the event to a GestureDetector, but events are never consumed, so the
 * list still scrolls and handles clicks. In right-to-left locales the reported direction is
 * mirrored.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.text.TextUtils
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale

class SwipeTouchListener(
    context: FragmentActivity,
    private val onSwipeLeft: (Int?) -> Unit,
    private val onSwipeRight: (Int?) -> Unit
) : RecyclerView.OnItemTouchListener {
    /**
     * Set on each intercepted event; onFling reads it only after such an event, so it is
     * initialized by then.
     */
    private lateinit var recyclerView: RecyclerView
    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            private val swipeMinDistance = 100
            private val swipeMinVelocity = 100
            override fun onFling(
                e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float
            ): Boolean {
                e1?.let {
                    val diffX = e2.x - it.x
                    val diffY = e2.y - it.y
                    // A fling counts only when it is mostly horizontal, moves more than 100 px and
                    // is faster than 100 px/s; for example dx 150, dy 40, vx 300 is a swipe, while
                    // dx 150, dy 200 is not.
                    if (Math.abs(diffX) > Math.abs(diffY) && Math.abs(diffX) > swipeMinDistance && Math.abs(
                            velocityX
                        ) > swipeMinVelocity
                    ) {
                        val childView = recyclerView.findChildViewUnder(it.x, it.y)
                        // Null when no row lies under the start point or the row has no adapter
                        // position; the callbacks then receive null.
                        val position = childView?.let { view ->
                            recyclerView.getChildAdapterPosition(view).takeIf { pos -> pos != RecyclerView.NO_POSITION }
                        }
                        val locale = Locale.getDefault()
                        val direction = TextUtils.getLayoutDirectionFromLocale(locale)
                        // A rightward fling (diffX > 0) calls onSwipeLeft here, so left and right
                        // follow reading direction.
                        if (direction == View.LAYOUT_DIRECTION_RTL) {
                            if (diffX > 0) onSwipeLeft(position)
                            else onSwipeRight(position)
                        } else {
                            if (diffX > 0) onSwipeRight(position)
                            else onSwipeLeft(position)
                        }
                        return true
                    }
                }
                return false
            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                return false
            }

        })

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        this.recyclerView = rv
        gestureDetector.onTouchEvent(e)
        // Always false, so the RecyclerView keeps all events and this listener's onTouchEvent
        // never receives any.
        return false
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
}
