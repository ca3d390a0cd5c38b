/*
 * A text watcher for an edit-text question. On each change it runs the fragment's check for the
 * field type, then checks the page's hide/show rules again. The checks and the question views list
 * belong to the fragment, and this watcher only routes calls to them.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.text.Editable
import android.text.TextWatcher
import com.sp.shuftipro_sdk.databinding.EddItemTextFieldBinding
import com.sp.shuftipro_sdk.models.eddModel.Page
import com.sp.shuftipro_sdk.models.eddModel.Question
import com.sp.shuftipro_sdk.utilities.SPUtils

private val TAG: String = EddFragment::class.java.simpleName

class SimpleEditTextWatcher(
    val question: Question,
    val required: Boolean,
    val type: String,
    val fragment: EddFragment,
    val binding: EddItemTextFieldBinding,
    val map: HashMap<String, Any>,
    val page: Page
) :
    TextWatcher {
    override fun beforeTextChanged(
        paramCharSequence: CharSequence?,
        paramInt1: Int,
        paramInt2: Int,
        paramInt3: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        // Checks by type run only when question.isRequired is non-null and the required flag
        // passed in is true; number, text and float share one check, and any other type gets none.
        if (question!!.isRequired != null && required) {
            if (type == "number") {
                fragment.textFloatNumberTextChange(s, binding, question)
            } else if (type == "textarea") {
                fragment.textFieldTextChange(s, binding, question)
            } else if(type=="text") {
                fragment.textFloatNumberTextChange(s, binding, question)
            } else if(type=="email") {
                fragment.handleEmailTextChange(s, binding, question)
            }else if(type=="float") {
                fragment.textFloatNumberTextChange(s, binding, question)
            }
        } else {
            // Otherwise only email questions are checked, through a separate handler, and the test
            // reads question.questionType instead of the type argument.
            if (question!!.questionType == "email") {
                fragment.handleEmailInCaseOfTextChange(s, binding, question)
            }
        }
        SPUtils.printLog(TAG, "onTextChanged: $s")
        // Hide/show rules are checked on every change, whichever branch ran above, so dependent
        // questions can appear or vanish as the user types.
        fragment.checkHideShowRuleAppliedOrNot(
            map,
            question,
            page,
            fragment.questionViews
        )
    }

    override fun afterTextChanged(paramEditable: Editable?) {}
}
