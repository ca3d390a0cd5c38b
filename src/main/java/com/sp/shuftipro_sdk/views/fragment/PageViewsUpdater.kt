/*
 * A suspend lambda, run in a coroutine scope, that has the fragment build the views of one page.
 */
package com.sp.shuftipro_sdk.views.fragment

import com.sp.shuftipro_sdk.models.eddModel.Page
import kotlinx.coroutines.CoroutineScope

private class PageViewsUpdater(
    val fragment: EddFragment,
    val page: Page
) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.setPageViews(page)
    }
}
