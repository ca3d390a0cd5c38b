/*
 * A RecyclerView adapter that shows the months of the year as selectable cells, labelled with
 * English short month names or with numbers from 1. Each MonthHolder click writes its position
 * into the shared selectedPosition and redraws the list, and onBindViewHolder turns that index
 * into the selected state of each cell. The getters then read the same index to return the month
 * number, label or day count. setSelectedColor only tints cells whose holders are created after it
 * is called.
 */
package com.alvavik.rackmonthpicker;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

public class MonthAdapter extends RecyclerView.Adapter<MonthAdapter.MonthHolder> {

    /**
     * Callback fired after a click has already stored the new selection, so the getters return the
     * clicked month.
     */
    public interface OnSelectedListener{
        void onMonthSelected();
    }

    public Context context;
    public String[] monthNames;
    /**
     * Zero-based index of the chosen month; -1 means nothing is selected yet.
     */
    public int selectedPosition = -1;
    public MonthType monthType;
    public OnSelectedListener listener;
    /**
     * Zero means no custom colour, so holders keep the layout's own background.
     */
    public int selectedColor;

    public MonthAdapter(Context context, OnSelectedListener selectedListener) {
        this.context = context;
        this.listener = selectedListener;
        // English is fixed here, so labels do not follow the device locale.
        this.monthNames = new DateFormatSymbols(Locale.ENGLISH).getShortMonths();
        this.monthType = MonthType.TEXT;
    }

    @Override
    public MonthHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MonthHolder(LayoutInflater.from(context).inflate(R.layout.monthItem, parent, false));
    }

    @Override
    public void onBindViewHolder(MonthHolder holder, int position) {
        if (monthType == MonthType.NUMBER){
            holder.label.setText(String.valueOf(position + 1));
        } else {
            // In TEXT mode the label comes straight from monthNames at the same index, so position
            // 0 shows the first short name.
            holder.label.setText(monthNames[position]);
        }

        // Setting the selected state lets the state-list background from applyColor highlight only
        // the chosen cell.
        holder.itemView.setSelected(selectedPosition == position);
    }

    @Override
    public int getItemCount() {
        // The item count follows the length of monthNames rather than a fixed twelve.
        return monthNames.length;
    }

    /**
     * Uses the current year with the month set to selectedPosition, then reads the month's real
     * length; for example, index 1 gives 28 or 29 depending on the year.
     */
    public int getDaysInMonth(){
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MONTH, selectedPosition);
        calendar.set(Calendar.DAY_OF_MONTH, selectedPosition + 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public class MonthHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        public LinearLayout container;
        public TextView label;

        public MonthHolder(View itemView) {
            super(itemView);
            this.container = itemView.findViewById(R.id.monthContainer);
            this.label = itemView.findViewById(R.id.monthLabel);
            // The colour is read when a holder is built, so it must be set before the list first
            // lays out its cells.
            if(selectedColor != 0)
                applyColor(selectedColor);
            itemView.setOnClickListener(this);
        }

        // Tints the selected/pressed background layer and installs it as a state list.
        public final void applyColor(int color){
            LayerDrawable layerDrawable = (LayerDrawable) ContextCompat.getDrawable(context, R.drawable.monthSelectorBackground);
            GradientDrawable shape = (GradientDrawable) layerDrawable.getDrawable(1);
            shape.setColor(color);
            layerDrawable.setDrawableByLayerId(1, shape);

            StateListDrawable listDrawable = new StateListDrawable();
            listDrawable.addState(new int[] {android.R.attr.state_selected}, shape);
            listDrawable.addState(new int[] {android.R.attr.state_pressed}, shape);
            listDrawable.addState(new int[] {}, ContextCompat.getDrawable(context, R.drawable.monthStateBackground));
            container.setBackground(listDrawable);
        }

        @Override
        public void onClick(View v) {
            // notifyDataSetChanged rebinds every cell, which clears the old highlight without
            // tracking the previous index.
            selectedPosition = getAdapterPosition();
            notifyDataSetChanged();
            listener.onMonthSelected();
        }

    }

    public int getMonthNumber(){
        return selectedPosition + 1;
    }

    /**
     * A month must already be selected, because monthNames is indexed directly with
     * selectedPosition.
     */
    public String getSelectedMonthText(){
        String month;
        if (monthType == MonthType.NUMBER)
            month = String.valueOf(selectedPosition + 1);
        else
            month = monthNames[selectedPosition];
        return  month;
    }

    public void setSelectedColor(int color){
        this.selectedColor = color;
    }

    public int getMinSelectable(){
        return 1;
    }

    public void selectPosition(int position){
        // Only indices 0 to 11 are accepted; anything else leaves the selection unchanged.
        if (position < 12 && position > -1){
            int previousPosition = selectedPosition;
            selectedPosition = position;
            // Only the old and new cells are redrawn, and the old one is skipped when there was no
            // earlier selection.
            if (previousPosition != -1)
                notifyItemChanged(previousPosition);
            notifyItemChanged(position);
        }
    }

}
