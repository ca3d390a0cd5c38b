/*
 * Lets the user pick a gender from a list dialog built from the given title and options. The
 * chosen label is shown in etGender and its error is cleared. For the first three positions, a
 * fixed value is stored in the field's tag.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import com.sp.shuftipro_sdk.utilities.SPUtils

private val TAG: String = OcrFragment::class.java.simpleName

/**
 * Click handler that shows a single-choice list and writes the chosen entry into etGender.
 */
internal class OcrFragmentGenderClickListener(
    val fragment: OcrFragment,
    val title: String,
    val options: Array<String>
) : (View) -> Unit {
    override fun invoke(it: View) {
        this.showGenderDialog(it);
    }

    fun showGenderDialog(view: View) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this.fragment.requireContext());
        builder.setTitle(this.title)
        // An item tap in a setItems list also dismisses the dialog, which then reaches the dismiss
        // listener below.
        builder.setItems(options) { dialogInterface: DialogInterface, which: Int ->
            onGenderSelected(fragment, options, dialogInterface, which)
        };
        val alertDialog: Dialog = builder.create();
        alertDialog.setOnShowListener { alertDialogInterface: DialogInterface ->
            onGenderDialogShown(alertDialogInterface)
        };
        alertDialog.setOnDismissListener { alertDialogInterface: DialogInterface ->
            onGenderDialogDismissed(alertDialogInterface)
        };
        alertDialog.show();
    }

    companion object {
        /**
         * No action is taken when the dialog appears; only dismissal is logged.
         */
        fun onGenderDialogShown(dialogInterface: DialogInterface) {
        }

        fun onGenderDialogDismissed(dialogInterface: DialogInterface) {
            SPUtils.printLog(TAG, "alertDialog dismiss")
        }

        fun onGenderSelected(
            fragment: OcrFragment,
            genderArray: Array<String>,
            dialogInterface: DialogInterface,
            which: Int
        ) {
            SPUtils.printLog(TAG, "alertDialog selection");
            // which indexes options directly, so options must be in the same order as the tag
            // mapping below.
            fragment.formBinding.etGender.setText(genderArray[which]);
            fragment.formBinding.etGender.setError(null);
            // The tag holds the fixed gender value for the first three entries
            val name: String = if (which == 0) {
                "Male"
            } else {
                if (which == 1) {
                    "Female"
                } else {
                    // Positions past 2 keep their own label as the tag; for example, which 3
                    // stores options[3] unchanged.
                    if (which != 2) {
                        genderArray[which]
                    } else {
                        "Other"
                    }
                }
            }
            // Code that reads the tag gets Male, Female or Other for positions 0 to 2, whatever
            // the shown labels say.
            fragment.formBinding.etGender.setTag(name);
        }
    }
}
