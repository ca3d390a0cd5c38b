package com.alvavik.rackmonthpicker;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;

/**
 * A dialog that picks a month and a year: a header with the choice, a year row with previous and
 * next, and a grid of the twelve months. It opens on the current month and year. Each setter
 * returns the picker, so callers chain them and end with show(), which shows the dialog.
 */
public class RackMonthPicker {

    /** Receives the choice on OK: month 1 to 12, its first and last day, the year and the month's label. */
    public interface OnMonthPickedListener {
        void onMonthPicked(int month, int startDay, int endDay, int year, String monthLabel);
    }

    /** Receives the dialog on Cancel. */
    public interface OnCancelListener {
        void onCancel(AlertDialog dialog);
    }

    private final Activity activity;
    private final MonthAdapter adapter;
    private int year;
    private int color;
    private OnMonthPickedListener pickedListener;
    private OnCancelListener cancelListener;
    private TextView title;
    private TextView yearLabel;

    public RackMonthPicker(Activity activity) {
        this.activity = activity;
        Calendar today = Calendar.getInstance();
        year = today.get(Calendar.YEAR);
        adapter = new MonthAdapter(activity, this::showChoice);
        adapter.selectPosition(today.get(Calendar.MONTH));
    }

    /** Colours the header and the selected month; 0 keeps monthAccentColor. */
    public RackMonthPicker setColorTheme(int color) {
        this.color = color;
        adapter.setSelectedColor(color);
        return this;
    }

    /** Sets what OK calls. */
    public RackMonthPicker setPositiveButton(OnMonthPickedListener listener) {
        pickedListener = listener;
        return this;
    }

    /** Sets what Cancel calls. */
    public RackMonthPicker setNegativeButton(OnCancelListener listener) {
        cancelListener = listener;
        return this;
    }

    /** Selects a month, 0 for January to 11 for December; other values leave the selection. */
    public RackMonthPicker setSelectedMonth(int month) {
        adapter.selectPosition(month);
        return this;
    }

    /** Sets the year. */
    public RackMonthPicker setSelectedYear(int year) {
        this.year = year;
        return this;
    }

    /** Builds and shows the dialog. */
    public RackMonthPicker show() {
        View view = activity.getLayoutInflater().inflate(R.layout.includeMonthPicker, null);
        title = view.findViewById(R.id.actionTitle);
        yearLabel = view.findViewById(R.id.actionYear);
        if (color != 0)
            view.findViewById(R.id.headerLayout).setBackgroundColor(color);
        view.findViewById(R.id.actionPrevious).setOnClickListener(v -> changeYear(-1));
        view.findViewById(R.id.actionNext).setOnClickListener(v -> changeYear(1));
        RecyclerView grid = view.findViewById(R.id.monthGrid);
        grid.setLayoutManager(new GridLayoutManager(activity, 4));
        grid.setAdapter(adapter);
        showChoice();
        new AlertDialog.Builder(activity)
                .setView(view)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> pickedListener.onMonthPicked(
                        adapter.getMonthNumber(), adapter.getMinSelectable(), adapter.getDaysInMonth(), year,
                        adapter.getSelectedMonthText()))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    if (cancelListener != null)
                        cancelListener.onCancel((AlertDialog) dialog);
                })
                .show();
        return this;
    }

    private void changeYear(int step) {
        year += step;
        showChoice();
    }

    // Called by the adapter when a month is tapped, so only once the dialog's views exist.
    private void showChoice() {
        yearLabel.setText(String.valueOf(year));
        title.setText(adapter.getSelectedMonthText() + " " + year);
    }
}
