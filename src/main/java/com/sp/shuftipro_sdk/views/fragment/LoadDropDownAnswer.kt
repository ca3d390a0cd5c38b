/*
 * After a 300 ms wait, fills the dropdown input with the name of the option whose optionHashId, as
 * a string, equals the stored answer; nothing changes when no option matches.
 */
package com.sp.shuftipro_sdk.views.fragment

import com.sp.shuftipro_sdk.databinding.EddItemDropdownFieldBinding
import com.sp.shuftipro_sdk.models.eddModel.Question
import kotlinx.coroutines.delay

private suspend fun loadDropDownAnswer(
    question: Question,
    inputLayout: EddItemDropdownFieldBinding,
) {
  delay(300)
  if (question.answer != null) {
    val selectedOptions = question.options?.find { option -> option.optionHashId.toString() == question.answer }
    if (selectedOptions != null) {
      inputLayout.answerInput.setText("${selectedOptions.name}")
    }

  }
}
