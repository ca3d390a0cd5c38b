package com.sp.shuftipro_sdk.utilities

import android.content.Context
import android.graphics.Bitmap
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * @kotlin: addBlurOverlay
 * @description: Blurs the given bitmap and adds it as an ImageView overlay inside the specified ViewGroup.
 * @param: context -> Context used for blurring and creating the overlay.
 * @param: bitmap -> Source image to blur and display.
 * @param: radius -> Blur radius.
 * @param: viewGroup -> Parent layout where the blurred overlay will be added.
 * @return: None. Displays the blurred image in the target view group.
 */
internal suspend fun SPUtils.addBlurOverlay(
    context: Context,
    bitmap: Bitmap,
    radius: Float,
    viewGroup: ViewGroup
){

    // blur runs on the caller's dispatcher, but the view calls below must run on the main thread.
    val blurredBitmap = blur(context, bitmap, radius)

    val blurImageView = ImageView(context)
    blurImageView.setImageBitmap(blurredBitmap)
    blurImageView.scaleType = ImageView.ScaleType.FIT_XY
    // The tag marks this child as the overlay among the parent's children.
    blurImageView.tag = "BLURRED_OVERLAY"

    // MATCH_PARENT plus all four parent constraints makes the overlay cover the whole parent.
    // FIT_XY stretches the image without keeping its aspect ratio.
    val layoutParams = ConstraintLayout.LayoutParams(
        ConstraintLayout.LayoutParams.MATCH_PARENT,
        ConstraintLayout.LayoutParams.MATCH_PARENT
    )

    // 🔥 Apply constraints
    layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
    layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
    layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
    layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID

    // The cast throws unless viewGroup is a ConstraintLayout, which these params need.
    blurImageView.layoutParams = layoutParams
    (viewGroup as ConstraintLayout).addView(blurImageView)
}
