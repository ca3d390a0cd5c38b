/*
 * Moves the shared page index back one page, refreshes the page state and slides the scroll view
 * out, and does nothing on the first page.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View

internal class PageNavigationPreviousListener(
    val fragment: EddFragment
) :

    (View) -> Unit {
    override fun invoke(it: View) {
        if (fragment.currentPageIndex > 0 && fragment.currentPages.isNotEmpty()) {
            fragment.currentPageIndex -= 1
            fragment.handleCurrentPageState()
            fragment.slideOutScrollView(fragment.binding.scrollView)
        }
    }
}
