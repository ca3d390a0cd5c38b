package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.eddModel.Option
import com.sp.shuftipro_sdk.models.eddModel.Question

internal class DropDownSelectionHandler(
    val holder: HashMap<String, Option>,
    val input: Any?,
    val question: Question,
    val fragment: EddFragment,
    val dialog: BottomSheetDialog
) :

    (String) -> Unit {
    /**
     * input must be an AutoCompleteTextView inside a LinearLayout that holds a TextView with id hintText,
     * or the casts throw.
     */
    override fun invoke(it: String) {
        // The field's binding writes its text back into answer, so the text is set first.
        (input as AutoCompleteTextView).setText(it)
        // The answer stores the option's hash id, not its label. An unknown label or null hash
        // keeps the previous answer.
        holder[it]
            ?.let { opt -> opt.optionHashId?.let { hash -> question.answer = hash } }
        // Clear the error label that sits next to the input
        val errorView = ((input.parent) as LinearLayout)
            .findViewById<TextView>(R.id.hintText)
        // The error text is reset before the label is hidden.
        errorView.text = "This Field is Required"
        errorView.visibility = View.GONE

        // Clearing invalid state and restoring the normal border must happen together.
        question.isvalid = true
        fragment.invalidQuestions.remove(question)
        input.background = AppColors.createRoundedRectangleDrawable(
            AppColors.strokeColor,
            AppColors.backGroundColor,
            10f
        )
        dialog.dismiss()
    }
}
