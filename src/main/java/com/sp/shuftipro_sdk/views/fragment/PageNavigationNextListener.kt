/*
 * Handles the Next button of the paged form: it hides the keyboard, then submits, moves forward
 * one page, or turns the button into a submit button. The page index and the page list live on the
 * fragment and are shared with the previous-page listener.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.sp.shuftipro_sdk.utilities.SPUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private val TAG: String = EddFragment::class.java.simpleName

internal class PageNavigationNextListener(
    val fragment: EddFragment
) :

    (View) -> Unit {
    override fun invoke(it: View) {
        hideKeyboard(fragment.requireActivity())
        // Only the tag decides the submit path; the button text is not checked.
        if (fragment.binding.nextButton.tag.toString() == "Submit") {

            if (fragment.validatePageAndMoveNext()) {
                fragment.saveProgressEddData()
            }

        } else {
            // With 3 pages, indexes 0 and 1 advance and index 2 falls to the last-page branch.
            if (fragment.currentPageIndex < fragment.currentPages.size - 1) {
                // The current page is rendered again, not the next one, before it is validated.
                fragment.replacePage(fragment.currentPages[fragment.currentPageIndex])

                fragment.lifecycleScope.launch {
                    // Validation runs 200 ms later in the fragment's lifecycle scope, so it is
                    // cancelled if that lifecycle ends first.
                    delay(200)
                    if (fragment.validatePageAndMoveNext()) {
                        // When isSuccessJumped is set, a valid page saves progress instead of
                        // moving on.
                        if(fragment.isSuccessJumped) {
                            fragment.saveProgressEddData()
                        }else{
                            fragment.currentPageIndex += 1
                            fragment.handleCurrentPageState()
                            fragment.slideInScrollView(fragment.binding.scrollView)
                        }
                    }
                }
            } else if (fragment.currentPageIndex == fragment.currentPages.size - 1) {
                // Last page: the button becomes the submit button
                fragment.binding.nextButton.text = SPUtils.fetchPhraseAgainstID(fragment.mainViewModel.serviceList, "93")
                // The first tap on the last page only relabels the button, and the next tap
                // submits.
                fragment.binding.nextButton.setTag("Submit")
            }
        }
        SPUtils.printLog(TAG, "PageNavigation")
    }
}
