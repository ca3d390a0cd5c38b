/*
 * Opens the expiry date picker for the OCR form. For credit cards, a month-and-year picker is
 * built and preset from the fragment's expiryDate. Its confirm callback writes the choice back
 * into expiryDate, expiryDateCalendar and the etExpiryDate field. Other document types use the
 * fragment's day-level date picker instead. If the stored value fails to parse, the failure is
 * reported and the picker still opens.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.graphics.Color
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.alvavik.rackmonthpicker.RackMonthPicker
import com.sp.shuftipro_sdk.adapters.ExceptionLogger
import com.sp.shuftipro_sdk.utilities.SPUtils

/**
 * Log tag shared with the fragment, so these lines appear under OcrFragment's name.
 */
private val TAG: String = OcrFragment::class.java.simpleName

internal class OcrFragmentExpiryDateClickListener(val fragment: OcrFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        this.onDateFieldClick(it);
    }

    fun onDateFieldClick(view: View) {
        // The branch depends on the fragment's isCreditCardType as it is at the moment of the
        // click.
        if (this.fragment.isCreditCardType) {
            var rackMonthPicker = RackMonthPicker(this.fragment.requireActivity());
            rackMonthPicker =
                rackMonthPicker.setColorTheme(Color.parseColor("#000000"))
            rackMonthPicker =
                rackMonthPicker.setPositiveButton { month: Int, startDay: Int, endDay: Int, year: Int, monthLabel: String? ->
                    onMonthPicked(this.fragment, month, startDay, endDay, year, monthLabel)
                }

            rackMonthPicker = rackMonthPicker.setNegativeButton { alertDialog ->
                dismissDialog(alertDialog)
            }
            // Expiry date is stored as "year-month"
            try {
                // expiryDate stores the month one-based while the picker takes it zero-based, so a
                // stored month of 3 selects index 2. An empty or malformed value throws, is
                // reported and logged, and the month is left unset.
                rackMonthPicker.setSelectedMonth(
                    this.fragment.expiryDate.split("-")[1].toInt() - 1
                );
            } catch (e: Exception) {
                SPUtils.sendExceptionToSentry(e)
                ExceptionLogger.logException(e, SPUtils, TAG)
            }

            try {
                // The year is parsed in its own try, so a bad month part does not stop the year
                // from being preset.
                rackMonthPicker.setSelectedYear(
                    this.fragment.expiryDate.split("-")[0].toInt()
                );
            } catch (e: Exception) {
                SPUtils.sendExceptionToSentry(e)
                ExceptionLogger.logException(e, SPUtils, TAG)
            }

            rackMonthPicker.show();
        } else {
            val editText = view as EditText;
            this.fragment.showDatePicker(editText, "ExpiryDateSelectionDialog");
        }
    }

    companion object {
        fun onMonthPicked(
            fragment: OcrFragment,
            selectedMonth: Int,
            startDay: Int,
            endDay: Int,
            selectedYear: Int,
            monthLabel: String?
        ) {
            SPUtils.printLog(
                TAG,
                selectedMonth.toString() + " " + selectedYear
            )
            // A day-month-year string with the day fixed at 1; it is used only to format the text
            // shown in the field.
            val selectedExpiryDate = "1-$selectedMonth-$selectedYear"
            // Kept in the year-month form that onDateFieldClick splits on "-" the next time the
            // picker opens.
            fragment.expiryDate = "$selectedYear-$selectedMonth"
            // Calendar months are zero-based, so picked month 3 becomes 2, and the day is pinned
            // to 1.
            fragment.expiryDateCalendar.set(selectedYear, selectedMonth - 1, 1)
            fragment.formBinding.etExpiryDate.setText(
                SPUtils.formatMonthForPicker(selectedExpiryDate)
            )
            // Clears any validation error left from an earlier failed check of this field.
            fragment.formBinding.etExpiryDate.setError(null)
        }

        /**
         * The negative button may pass no dialog, so dismiss runs only when one is given.
         */
        fun dismissDialog(alertDialog: AlertDialog?) {
            if (alertDialog != null) {
                alertDialog.dismiss()
            }
        }
    }
}
