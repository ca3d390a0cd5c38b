/*
 * On a click, opens the shared date picker over the fragment's host activity with a
 * DatePickedCallback, which writes the chosen date back into this field and question.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.sp.shuftipro_sdk.databinding.EddItemTextFieldBinding
import com.sp.shuftipro_sdk.models.eddModel.Question
import com.sp.shuftipro_sdk.utilities.SPUtils

class DateViewClickListener(
  private val fragment: EddFragment,
  private val binding: EddItemTextFieldBinding,
  private val question: Question
) : (View) -> Unit {
  override fun invoke(it: View) {
    val context: FragmentActivity = fragment.requireActivity()
    SPUtils.showDatePicker(context, DatePickedCallback(binding, question, fragment))

  }
}
