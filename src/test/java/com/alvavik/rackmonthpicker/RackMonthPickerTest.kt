/*
 * Tests a month picker dialog in a Robolectric activity. open() sets up the picker and returns the
 * AlertDialog it showed. OK results are collected in picked as month, start day, end day, year and
 * label, and Cancel stores the dialog it is given. Returned months are 1-based, so preset 4 shows
 * May and comes back as 5.
 */
package com.alvavik.rackmonthpicker

import android.content.DialogInterface
import android.graphics.Color
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

// Drives the picker as OcrFragmentExpiryDateClickListener does: colour, OK and Cancel callbacks, a preset
// month (0-based) and year, then show().
@RunWith(RobolectricTestRunner::class)
class RackMonthPickerTest {
    /**
     * AppCompatActivity fails during creation without an AppCompat theme, so the theme is applied
     * before setup().
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light) }.setup().get()
    private val picked = mutableListOf<List<Any?>>()
    private var cancelled: AlertDialog? = null

    private fun open(month: Int, year: Int): AlertDialog {
        RackMonthPicker(activity).setColorTheme(Color.parseColor("#000000"))
            .setPositiveButton { month: Int, startDay: Int, endDay: Int, year: Int, monthLabel: String? -> picked += listOf(month, startDay, endDay, year, monthLabel) }
            .setNegativeButton { alertDialog -> cancelled = alertDialog }
            .setSelectedMonth(month).setSelectedYear(year).show()
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog is taken as the latest one Robolectric saw shown.
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    // Dialog buttons hand their clicks on through the main looper.
    private fun AlertDialog.press(button: Int) {
        getButton(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The !! fails the test at once if the id is absent from the dialog.
     */
    private fun AlertDialog.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun thePresetMonthAndYearComeBackOnOk() {
        val dialog = open(4, 2027)
        assertEquals("May 2027", dialog.text(R.id.actionTitle))
        dialog.press(DialogInterface.BUTTON_POSITIVE)
        // Preset index 4 comes back as month 5, May, with days 1 to 31.
        assertEquals(listOf(listOf(5, 1, 31, 2027, "May")), picked)
    }

    @Test
    fun aTappedMonthAndAnotherYearComeBackOnOk() {
        val dialog = open(4, 2027)
        // Two steps forward and one back move the year from 2027 to 2028.
        dialog.findViewById<TextView>(R.id.actionNext)!!.performClick()
        dialog.findViewById<TextView>(R.id.actionNext)!!.performClick()
        dialog.findViewById<TextView>(R.id.actionPrevious)!!.performClick()
        val grid = dialog.findViewById<RecyclerView>(R.id.monthGrid)!!
        // Adapter position 2 is March, which replaces the preset May as the selection.
        grid.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Mar 2028", dialog.text(R.id.actionTitle))
        assertEquals(true, grid.findViewHolderForAdapterPosition(2)!!.itemView.isSelected)
        // Position 4, the preset May, must lose its selected state.
        assertEquals(false, grid.findViewHolderForAdapterPosition(4)!!.itemView.isSelected)
        dialog.press(DialogInterface.BUTTON_POSITIVE)
        assertEquals(listOf(listOf(3, 1, 31, 2028, "Mar")), picked)
    }

    @Test
    fun cancelHandsTheDialogToItsCallback() {
        val dialog = open(0, 2030)
        dialog.press(DialogInterface.BUTTON_NEGATIVE)
        // The callback gets the very dialog that was shown, compared by identity.
        assertSame(dialog, cancelled)
        assertEquals(emptyList<Any>(), picked)
    }

    @Test
    fun cancelWithoutACallbackClosesTheDialog() {
        // No Cancel callback is set here, so the negative button must still close the dialog on
        // its own.
        RackMonthPicker(activity).setPositiveButton { month: Int, startDay: Int, endDay: Int, year: Int, monthLabel: String? -> picked += listOf(month, startDay, endDay, year, monthLabel) }
            .setSelectedMonth(0).setSelectedYear(2030).show()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.press(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(false, dialog.isShowing)
        assertEquals(emptyList<Any>(), picked)
    }
}
