package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import android.widget.TextView
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.eddModel.Question
import java.util.Queue
import kotlin.jvm.internal.Ref

internal fun EddFragment.applyPageValidationStyle(
    isValid: Ref.BooleanRef,
    layout: View,
    question: Question,
    pendingViews: Ref.ObjectRef<Queue<View>>
) {
    if (!isValid.element) {
        IfRequiredFieldIsEmpty(layout, question, pendingViews.element)
        return
    }
    layout.findViewById<TextView>(R.id.errorText).visibility = View.GONE
    when (question.questionType) {
        "number", "float", "text", "textarea", "select", "multi_select", "email", "countries_list", "datetime" ->
            layout.findViewById<TextView>(R.id.answerField).background =
                AppColors.createRoundedRectangleDrawable(
                    AppColors.strokeColor,
                    AppColors.backGroundColor,
                    10f
                )
    }
}
