/*
 * Waits 100 ms, then scrolls the form's scroll view to the top.
 */
package com.sp.shuftipro_sdk.views.fragment

import kotlinx.coroutines.delay

internal suspend fun EddFragment.scrollFormToTop() {
    delay(100)
    binding.scrollView.scrollTo(0, 0)
}
