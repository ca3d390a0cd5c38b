/*
 * A pinch-zoomable image view built on one shared Matrix: enableZoom switches to matrix scaling
 * and routes every touch through onZoomTouch, which feeds the scale detector and tracks drags. The
 * view keeps the running zoom in scale and the last finger position in lastX and lastY. Drags pan
 * only while the image is zoomed above 1x. resetZoom and disableZoom return it to a fitted,
 * unzoomed image.
 */
package com.sp.shuftipro_sdk.utilities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view that can be pinched to zoom (1x to 5x) and dragged while zoom is enabled.
 */
class ZoomClass @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private val zoomMatrix = Matrix()
    private var scale = 1f
    private var lastX = 0f
    private var lastY = 0f
    private var scaleDetector: ScaleGestureDetector? = null

    @SuppressLint("ClickableViewAccessibility")
    fun enableZoom(context: Context) {
        scaleType = ScaleType.MATRIX
        scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                // The factor is clamped so that the cumulative zoom stays within 1 to 5, e.g.
                // scale 4 with a scaleFactor of 1.5 gives 6, which clamps to 5, so the factor is
                // 1.25.
                val factor = (scale * detector.scaleFactor).coerceIn(1f, 5f) / scale
                scale *= factor
                zoomMatrix.postScale(factor, factor, detector.focusX, detector.focusY)
                imageMatrix = zoomMatrix
                return true
            }
        })
        setOnTouchListener { _, event -> onZoomTouch(event) }
    }

    fun disableZoom() {
        scaleDetector = null
        setOnTouchListener(null)
        resetZoom()
        scaleType = ScaleType.FIT_CENTER
    }

    /**
     * Back to the unzoomed image, fitted to the view.
     */
    fun resetZoom() {
        scale = 1f
        zoomMatrix.reset()
        val image = drawable ?: return
        // The fit is applied only while zoom is enabled and both sizes are known, e.g. a 1000x500
        // view and a 2000x2000 image give a fit of 0.25 and a shift of (250, 0).
        if (scaleDetector != null && width > 0 && height > 0 && image.intrinsicWidth > 0 && image.intrinsicHeight > 0) {
            val fit = minOf(width.toFloat() / image.intrinsicWidth, height.toFloat() / image.intrinsicHeight)
            zoomMatrix.setScale(fit, fit)
            zoomMatrix.postTranslate((width - image.intrinsicWidth * fit) / 2, (height - image.intrinsicHeight * fit) / 2)
            imageMatrix = zoomMatrix
        }
    }

    /**
     * Shows the view with the image unzoomed.
     */
    fun show(activity: Activity) {
        activity.runOnUiThread {
            visibility = View.VISIBLE
            // Posting delays the reset until after layout, so width and height are set.
            post { resetZoom() }
        }
    }

    private fun onZoomTouch(event: MotionEvent): Boolean {
        scaleDetector?.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
            }

            MotionEvent.ACTION_POINTER_UP -> {
                // Dragging continues from the finger that stays down, so the next move does not
                // jump.
                val remaining = if (event.actionIndex == 0) 1 else 0
                lastX = event.getX(remaining)
                lastY = event.getY(remaining)
            }

            // Panning needs a zoom above 1x and exactly one finger, so it never competes with a
            // pinch.
            MotionEvent.ACTION_MOVE -> if (scale > 1f && event.pointerCount == 1) {
                zoomMatrix.postTranslate(event.x - lastX, event.y - lastY)
                imageMatrix = zoomMatrix
                lastX = event.x
                lastY = event.y
            }
        }
        return true
    }
}
