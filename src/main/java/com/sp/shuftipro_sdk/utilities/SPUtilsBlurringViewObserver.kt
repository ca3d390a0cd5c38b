/*
 * Reacts to a nullable blur flag: true blurs the view group at radius 20, false removes the blur,
 * and null does nothing.
 */
package com.sp.shuftipro_sdk.utilities

import android.view.ViewGroup

class SPUtilsBlurringViewObserver(private val viewGroup: ViewGroup) : (Boolean?) -> Unit {

    override fun invoke(value: Boolean?) {
        value?.let { isBlurred ->
            if (viewGroup.width > 0 && viewGroup.height > 0) {
                // A view with no size yet is skipped, not retried, and posting queues the change
                // on the view's thread.
                if (isBlurred) {
                    viewGroup.post {
                        SPUtils.blurViewGroup(viewGroup, viewGroup.context, 20f)
                    }
                } else {
                    viewGroup.post {
                        SPUtils.removeBlurViewGroup(viewGroup)
                    }
                }
            }
        }
    }
}
