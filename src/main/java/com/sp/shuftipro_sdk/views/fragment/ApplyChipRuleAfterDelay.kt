/*
 * Waits half a second inside the calling coroutine, then runs the fragment's hide/show rule check
 * for one question against the current answers, page and views.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import com.sp.shuftipro_sdk.models.eddModel.Page
import com.sp.shuftipro_sdk.models.eddModel.Question
import kotlinx.coroutines.delay

private suspend fun EddFragment.applyChipRuleAfterDelay(
    viewMap: HashMap<String, View>,
    question: Question,
    page: Page,
    answersMap: HashMap<String, Any>
) {
  delay(500)
  checkHideShowRuleAppliedOrNot(answersMap, question, page, viewMap)
}
