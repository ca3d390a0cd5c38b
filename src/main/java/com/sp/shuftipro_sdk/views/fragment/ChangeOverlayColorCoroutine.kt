/*
 * Applies the overlay to mainView. For the face service it replaces the background drawable with
 * overlayResId, and for any other service it tints the background with overlayColor.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.content.res.ColorStateList
import com.sp.shuftipro_sdk.utilities.SPUtils
import kotlin.jvm.internal.Ref

private val TAG: String = AutoCaptureFragment::class.java.simpleName

/**
 * Applies the overlay color to the main view (face oval or card).
 */
internal suspend fun changeAutoCaptureOverlayColor(
    fragment: AutoCaptureFragment,
    overlayResId: Ref.IntRef,
    overlayColor: Ref.IntRef,
    ) {
    SPUtils.printLog(
        TAG,
        "overlay log"
    )
    // Only the holder that matches the branch is read.
    if (fragment.viewModel.currentServiceLiveData.value == "face") {
        fragment.mainView.setBackgroundResource(overlayResId.element)

    } else {

        fragment.mainView.setBackgroundTintList(ColorStateList.valueOf(overlayColor.element))
    }
}
