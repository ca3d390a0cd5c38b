/*
 * Runs as a suspend block inside a coroutine: after a 100 ms pause it asks the EDD fragment to
 * re-apply its hide/show rules for one question on one page, passing the answer map and the
 * fragment's question views.
 */
package com.sp.shuftipro_sdk.views.fragment

import com.sp.shuftipro_sdk.models.eddModel.Page
import com.sp.shuftipro_sdk.models.eddModel.Question
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

private class RangeViewCheckHideShowAfterDelay(
    val fragment: EddFragment,
    val map: HashMap<String, Any>,
    val question: Question,
    val page: Page
) :
    suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used; the block only suspends and then calls the fragment.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Waits 100 ms before re-running hide/show rules, so questionViews is read after the
        // pause.
        delay(100)
        fragment.checkHideShowRuleAppliedOrNot(
            map,
            question,
            page,
            fragment.questionViews
        )
    }
}
