/*
 * Styles one EDD question layout after page validation. An invalid answer is passed to
 * IfRequiredFieldIsEmpty together with the pending-view queue. A valid answer hides the hint text
 * and, for the listed input types, restores the normal rounded stroke background on the field.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import android.widget.TextView
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.eddModel.Question
import java.util.Queue

internal fun EddFragment.applyPageValidationStyle(
    isValid: Boolean,
    layout: View,
    question: Question,
    pendingViews: Queue<View>
) {
    if (!isValid) {
        IfRequiredFieldIsEmpty(layout, question, pendingViews)
        return
    }
    layout.findViewById<TextView>(R.id.hintText).visibility = View.GONE
    // Question types not listed here keep whatever field background they already have.
    when (question.questionType) {
        "number", "float", "text", "textarea", "select", "multi_select", "email", "countries_list", "datetime" ->
            layout.findViewById<TextView>(R.id.eddQuestionFiled).background =
                AppColors.createRoundedRectangleDrawable(
                    AppColors.strokeColor,
                    AppColors.backGroundColor,
                    10f
                )
    }
}
