/*
 * A click handler that opens the fragment's multi-select drop-down for a checklist question,
 * passing its chip group, question, answer map and page, the same call as
 * MultiSelectClickListener4.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import com.sp.shuftipro_sdk.databinding.EddItemChecklistFieldBinding
import com.sp.shuftipro_sdk.models.eddModel.Page
import com.sp.shuftipro_sdk.models.eddModel.Question

private class MultiSelectClickListener5(
    val fragment: EddFragment,
    val binding: EddItemChecklistFieldBinding,
    val question: Question,
    val map: HashMap<String, Any>,
    val page: Page
) :

    (View) -> Unit {
    override fun invoke(it: View) {
        // The question views list is taken from the fragment at click time.
        fragment.setCheckDropDownList(
            binding.chipGroup,
            question,
            map,
            page,
            fragment.questionViews
        )
    }
}
