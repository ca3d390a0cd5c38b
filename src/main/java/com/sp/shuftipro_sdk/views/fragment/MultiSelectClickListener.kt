/*
 * On a click, has the fragment build the checklist options into this binding's chip group for the
 * question, passing the shared view map, the page and the fragment's questionViews.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import com.sp.shuftipro_sdk.databinding.EddItemChecklistFieldBinding
import com.sp.shuftipro_sdk.models.eddModel.Page
import com.sp.shuftipro_sdk.models.eddModel.Question

class MultiSelectClickListener(
  private val fragment: EddFragment,
  private val binding: EddItemChecklistFieldBinding,
  private val question: Question,
  private val viewMap: HashMap<String, Any>,
  private val page: Page
) : (View) -> Unit {
  override fun invoke(it: View) {
    fragment.apply {
      setCheckDropDownList(
        this@MultiSelectClickListener.binding.chipGroup,
        question,
        viewMap,
        page,
        questionViews
      )
    }
  }
}
