/*
 * Turns a picked date into a dd-MM-yyyy string in the text field and marks the question valid. It
 * also drops the question from the fragment's invalid list and restores the normal border.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import com.sp.shuftipro_sdk.databinding.EddItemTextFieldBinding
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.eddModel.Question

class DatePickedCallback(
  private val binding: EddItemTextFieldBinding,
  private val question: Question,
  private val fragment: EddFragment
) : (Int, Int, Int) -> Unit {

  override fun invoke(year: Int, month: Int, day: Int) {
    var tempDay = day.toString()
    // The month arrives zero-based and single digits get a leading zero, so day 7 and month index
    // 2 give "07-03-" followed by the year.
    var tempMonth = (month + 1).toString()
    if (tempDay.length == 1) {
      tempDay = "0$tempDay"
    }
    if (tempMonth.length == 1) {
      tempMonth = "0$tempMonth"
    }

    val date = "$tempDay-$tempMonth-$year"

    binding.inputField.setText(date)
    binding.hintText.text = "This Field is Required"
    binding.hintText.visibility = View.GONE
    question.isvalid = true
    fragment.invalidQuestions.remove(question)
    binding.inputField.background =
        AppColors.createRoundedRectangleDrawable(
            AppColors.strokeColor,
            AppColors.backGroundColor,
            10f
        )
  }
}
