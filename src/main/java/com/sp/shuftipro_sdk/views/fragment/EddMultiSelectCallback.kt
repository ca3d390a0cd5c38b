/*
 * Handles checkbox changes for a multi-select question. Each toggle updates the shared
 * selected-option and answer lists, copies them onto the question, refreshes the chip group and
 * re-applies the hide/show rules. The lists sit in Ref.ObjectRef boxes, so every holder of the
 * same box sees the changes.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import com.google.android.material.chip.ChipGroup
import com.sp.shuftipro_sdk.models.eddModel.CheckModel
import com.sp.shuftipro_sdk.models.eddModel.Option
import com.sp.shuftipro_sdk.models.eddModel.Page
import com.sp.shuftipro_sdk.models.eddModel.Question
import kotlin.jvm.internal.Ref

/**
 * Callback for EDD multi-select (checkboxes). Updates selection state and saves [Question.answer]
 * as List<String> of option hash IDs.
 */
private class EddMultiSelectCallback(
    val optionMap: Ref.ObjectRef<HashMap<String, Option>>,
    val question: Question,
    val selectedOptions: Ref.ObjectRef<MutableList<Option>>,
    val answer: Ref.ObjectRef<MutableList<String>>,
    val fragment: EddFragment,
    val chipGroup: Any,
    val pageViews: HashMap<String, Any>,
    val page: Page,
    val viewsCache: HashMap<String, View>
) : (CheckModel) -> Unit {
    override fun invoke(checkModel: CheckModel) {
        // Options are looked up by the checkbox name. An unknown name changes no list, but the
        // question is still refreshed below.
        val selectedIndex = optionMap.element[checkModel.name]
        if (selectedIndex != null) {
            if (checkModel.isChecked) {
                answer.element.add(selectedIndex.optionHashId.toString())
                selectedOptions.element.add(selectedIndex)
            } else {
                // remove drops only the first matching hash ID and option.
                answer.element.remove(selectedIndex.optionHashId.toString())
                selectedOptions.element.remove(selectedIndex)
            }
        }
        question.selectedOptions = selectedOptions.element
        question.answer = answer.element
        fragment.addChipToFlexboxLayout(
            checkModel,
            chipGroup as ChipGroup,
            pageViews,
            question,
            page,
            viewsCache
        )
        // This runs last so the rules see the updated answer.
        fragment.checkHideShowRuleAppliedOrNot(pageViews, question, page, viewsCache)
    }
}
