/*
 * Shows a list of strings as tappable rows and narrows it by a search query. The bound rows read
 * from `list`, while `originalLanguageList` keeps the full set that `filter` searches. The
 * filter's results replace `list` and trigger a full rebind. A tap passes the row's string to
 * `itemClickListner`, with repeat taps held off by the 1000 value given to
 * `setSafeOnClickListener`.
 */
package com.sp.shuftipro_sdk.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter

import androidx.recyclerview.widget.RecyclerView

import com.sp.shuftipro_sdk.databinding.LanguageItemsBinding
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.utilities.setSafeOnClickListener

import java.util.Locale

class SimpleDropDownAdapter(
    var context: Context,
    var list: List<String>,
    private var itemClickListner: (String) -> Unit,
) : RecyclerView.Adapter<SimpleDropDownAdapter.ViewHolder>() {


    /**
     * Holds the full list given at construction. Filtering always searches this, not `list`, so an
     * empty query matches every entry and restores the whole list.
     */
    var originalLanguageList = list
    private var VIEW_TYPE_REGULAR_ITEM = 0
    private val VIEW_TYPE_LAST_ITEM = 1


    override fun getItemCount() = list.size


    /**
     * The final position gets its own type so that binding can treat the last row differently from
     * the others.
     */
    override fun getItemViewType(i: Int): Int {
        return if (i == itemCount - 1){
            VIEW_TYPE_LAST_ITEM
        }else{
            VIEW_TYPE_REGULAR_ITEM
        }
    }


    override fun onBindViewHolder(viewHolder: ViewHolder, i: Int) {

        val data = list[i]

        viewHolder.title.text = data

        // The click captures this row's string at bind time, so a recycled holder reports the
        // string it was most recently bound to.
        viewHolder.mainContainer.setSafeOnClickListener(1000) {
            itemClickListner.invoke(data)
        }

        // The last row drops the divider background that every holder gets in its `init`.
        if(getItemViewType(i) == VIEW_TYPE_LAST_ITEM){
            viewHolder.binding.rootLayout.background = null
        }

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {

        return ViewHolder(
            LanguageItemsBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
        )
    }


    class ViewHolder(var binding: LanguageItemsBinding) : RecyclerView.ViewHolder(binding.root) {

        var title = binding.languageName
        var mainContainer = binding.rootLayout

        init {
            binding.colors = AppColors
            // The divider is set once per holder when it is created, not on each bind.
            binding.rootLayout.background = AppColors.createDividerForList(binding.rootLayout.context,AppColors)
        }

    }

    /**
     * Each read of this property builds a new `Filter`. Matching is a case-insensitive substring
     * test in the default locale, so "en" matches "English" and "French".
     */
    val filter: Filter
        get() =  object : Filter() {
            override fun performFiltering(constraint: CharSequence): Filter.FilterResults {

                val string = constraint.toString()

                val filterPattern = string.lowercase(Locale.getDefault())

                val results = FilterResults()

                val ls = mutableListOf<String>()

                for (item in originalLanguageList){
                    if (item.lowercase(Locale.getDefault()).contains(filterPattern)) {
                        ls.add(item)
                    }
                }
                results.values = ls
                results.count = ls.size
                return results
            }

            override fun publishResults(constraint: CharSequence, results: FilterResults) {
                // The filtered result becomes the shown list. `originalLanguageList` is left
                // unchanged, so a later query still searches every entry.
                list =  (results.values as ArrayList<String>)
                notifyDataSetChanged()
            }
        }
}
