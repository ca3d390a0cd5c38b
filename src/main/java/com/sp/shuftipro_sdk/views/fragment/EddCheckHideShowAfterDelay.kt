/*
 * Waits 100 ms, then re-checks the hide/show rules for the question and page against
 * questionViews. A null question throws after the pause.
 */
package com.sp.shuftipro_sdk.views.fragment

import com.sp.shuftipro_sdk.models.eddModel.Page
import com.sp.shuftipro_sdk.models.eddModel.Question
import kotlinx.coroutines.delay

private suspend fun EddFragment.checkHideShowAfterDelay(
    pageViews: HashMap<String, Any>,
    question: Question?,
    page: Page
) {
    delay(100) // Short pause before re-evaluating the hide/show rules
    checkHideShowRuleAppliedOrNot(pageViews, question!!, page, questionViews)
}
