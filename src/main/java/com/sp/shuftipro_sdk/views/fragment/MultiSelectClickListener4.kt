/*
 * A click handler for a checklist question that asks the fragment to open its multi-select
 * drop-down, passing the chip group, the question, the answer map and the page.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import com.sp.shuftipro_sdk.databinding.EddItemChecklistFieldBinding
import com.sp.shuftipro_sdk.models.eddModel.Page
import com.sp.shuftipro_sdk.models.eddModel.Question

private class MultiSelectClickListener4(
    val fragment: EddFragment,
    val binding: EddItemChecklistFieldBinding,
    val question: Question,
    val map: HashMap<String, Any>,
    val page: Page
) :

    (View) -> Unit {
    override fun invoke(it: View) {
        // fragment.questionViews is read when the click happens, not when the listener is built.
        fragment.setCheckDropDownList(
            binding.chipGroup,
            question,
            map,
            page,
            fragment.questionViews
        )
    }
}
