/*
 * Shows KYB country entries in a RecyclerView, each row being the string from
 * CountryFlags.getCountryFlag plus the country's kybCountryState text, and reports taps to the
 * optional KybCountryNameListener. countryList holds the rows currently shown, and
 * originalCountryList keeps the full set that the filter searches. getFilter drives search:
 * performFiltering builds a matching subset from originalCountryList, and publishResults swaps
 * that subset into countryList and redraws. The final row gets its own view type so its divider
 * background can be cleared.
 */
package com.sp.shuftipro_sdk.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.sp.shuftipro_sdk.databinding.CountryItemsBinding
import com.sp.shuftipro_sdk.listener.KybCountryNameListener
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.KybCountryLable
import com.sp.shuftipro_sdk.utilities.CountryFlags

import java.util.Locale

class KybCountryAdapter(var context: Context, var countryList : List<KybCountryLable>,private var countryNameListener: KybCountryNameListener?) : RecyclerView.Adapter<KybCountryAdapter.ViewHolder>(){
    /**
     * Captured once from the constructor list and never changed by filtering, so every query
     * searches the full set rather than the previous result.
     */
    var originalCountryList: List<KybCountryLable> = countryList

    private var VIEW_TYPE_REGULAR_ITEM = 0
    private val VIEW_TYPE_LAST_ITEM = 1

    override fun getItemCount(): Int = countryList.size

    /**
     * Only the row at itemCount - 1 counts as last. With 5 countries, position 4 returns
     * VIEW_TYPE_LAST_ITEM and positions 0 to 3 return the regular type.
     */
    override fun getItemViewType(position: Int): Int =
        if (position == itemCount - 1) VIEW_TYPE_LAST_ITEM else VIEW_TYPE_REGULAR_ITEM

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val countryItem = countryList[position]
        // The listener is called with a null-safe call, so when no listener was passed a tap does
        // nothing.
        viewHolder.countryView.setOnClickListener {
            countryNameListener?.onKybCountrySelected(countryItem)
        }
        // The code is lowercased with Locale.ROOT so the lookup key does not depend on the device
        // locale.
        val emojiFlag = CountryFlags.getCountryFlag(countryItem.country_code.lowercase(
            Locale.ROOT))
        val title = "$emojiFlag  ${countryItem.kybCountryState}"
        viewHolder.title.text = title
        viewHolder.countryView.apply {
            if (getItemViewType(position) == VIEW_TYPE_LAST_ITEM) {
                background = null // Remove the divider for the last item
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = CountryItemsBinding.inflate(
            LayoutInflater.from(viewGroup.context),viewGroup,false)
        return ViewHolder(binding)
    }

    class ViewHolder(var binding: CountryItemsBinding) : RecyclerView.ViewHolder(binding.root){
        var title: TextView = binding.titleText
        var countryView: ConstraintLayout = binding.rootLayout
        init {
             binding.colors = AppColors
            countryView.background = AppColors.createDividerForList(countryView.context,AppColors)

        }
    }
    fun getFilter(): Filter? {
        return object : Filter() {
            /**
             * Runs on the Filter's worker thread. An empty query matches every item because any
             * string contains the empty string, so clearing the search restores the full list.
             */
            public override fun performFiltering(charSequence: CharSequence): FilterResults {
                val s = charSequence.toString()
                var lowerCaseString = s.lowercase(Locale.getDefault())
                if (lowerCaseString == null) {
                    lowerCaseString = ""
                }

                val filterResults = FilterResults()
                val filterList = ArrayList<KybCountryLable>()

                for (item in originalCountryList) {
                    if (item.kybCountryState.lowercase(Locale.getDefault())
                            .contains(lowerCaseString)
                    ) {
                        filterList.add(item)
                    }
                }
                filterResults.values = filterList
                filterResults.count = filterList.size
                return filterResults
            }

            public override fun publishResults(constraint: CharSequence, results: FilterResults) {
                countryList = results.values as ArrayList<KybCountryLable>
                notifyDataSetChanged()
            }

        }
    }
}
