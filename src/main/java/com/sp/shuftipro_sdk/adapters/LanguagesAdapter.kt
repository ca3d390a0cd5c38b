/*
 * Lists supported languages in a RecyclerView and passes the tapped language's isoCode to the
 * itemClickListner callback. Each row's label depends on the global DataClass.language: it shows
 * the plain name when that value is "en", and otherwise shows the name followed by its translated
 * form in brackets. languageList is what the adapter displays, and originalLanguageList keeps the
 * full list that getFilter searches by name. publishResults replaces languageList with the match
 * list before redrawing all rows, and the last row's divider background is removed through a
 * dedicated view type.
 */
package com.sp.shuftipro_sdk.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sp.shuftipro_sdk.databinding.LanguageItemsBinding
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.SupportedLanguages
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.setSafeOnClickListener

import java.util.Locale

private const val TAG = "LanguagesAdapter"

class LanguagesAdapter(
    var context: Context,
    var languageList: List<SupportedLanguages>,
    var itemClickListner: (String) -> Unit
) :
    RecyclerView.Adapter<LanguagesAdapter.ViewHolder>() {
    /**
     * Snapshot of the constructor list. Filtering reads only this list, so narrowing and then
     * widening a query still finds entries that were hidden earlier.
     */
    var originalLanguageList: List<SupportedLanguages> = languageList
    private var VIEW_TYPE_REGULAR_ITEM = 0
    private val VIEW_TYPE_LAST_ITEM = 1

    override fun getItemCount(): Int {
        return languageList.size
    }

    override fun getItemViewType(position: Int): Int =
        if (position == itemCount - 1) VIEW_TYPE_LAST_ITEM else VIEW_TYPE_REGULAR_ITEM

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val model = languageList[position]
        val  isoCode = model.isoCode
        val  name = model.name
        val  translatedName = model.translatedName
        // The value is lowercased with Locale.ROOT, so "EN" also counts as English. For any other
        // language a row reads, for example, "German (Deutsch)".
        if (DataClass.language.lowercase(Locale.ROOT) != "en") {
            val title = "$name ($translatedName)"
            viewHolder.title.text = title
        } else {
            viewHolder.title.text = name
        }
        SPUtils.printLog(TAG,translatedName.length.toString())
        // Each bind sets a new handler that captures the current row's isoCode, so a recycled
        // holder reports the language it was most recently bound to; 1000 is passed to
        // setSafeOnClickListener.
        viewHolder.title.setSafeOnClickListener(1000) {
            itemClickListner.invoke(isoCode)
        }
        viewHolder.binding.apply {
            if (getItemViewType(position) == VIEW_TYPE_LAST_ITEM) {
                rootLayout.background = null // Remove the divider for the last item
            }
        }

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = LanguageItemsBinding.inflate(
            LayoutInflater.from(viewGroup.context),viewGroup,false)
        return ViewHolder(binding)
    }

    class ViewHolder(var binding: LanguageItemsBinding) : RecyclerView.ViewHolder(binding.root){
         var title: TextView

        init {
            title = binding.languageName
            binding.colors = AppColors
            val view = binding.rootLayout
            view.background = AppColors.createDividerForList(view.context,AppColors)
        }
    }
    fun getFilter(): Filter? {
        return object : Filter() {
            public override fun performFiltering(charSequence: CharSequence): FilterResults {
                // Matching checks only the name field, not translatedName or isoCode. Typing "deu"
                // does not find a row named "German" even if its translated name is "Deutsch".
                val charString: String = charSequence.toString().lowercase(Locale.getDefault())
                val filterResults = FilterResults()

                val filterList: ArrayList<SupportedLanguages> = ArrayList()

                for (value in originalLanguageList) {
                    if (value.name.lowercase(Locale.getDefault()).contains(charString)) {
                        filterList.add(value)
                    }
                }
                filterResults.values = filterList
                filterResults.count = filterList.size

                return filterResults
            }

            public override fun publishResults(charSequence: CharSequence, filterResults: Filter.FilterResults) {
                // Runs on the main thread after performFiltering. notifyDataSetChanged rebinds
                // every row, which also recomputes which row is last.
                languageList = filterResults.values as ArrayList<SupportedLanguages>
                notifyDataSetChanged()
            }
        }
    }
}
