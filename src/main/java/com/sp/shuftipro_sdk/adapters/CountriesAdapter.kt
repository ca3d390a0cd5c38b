package com.sp.shuftipro_sdk.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import androidx.recyclerview.widget.RecyclerView
import com.sp.shuftipro_sdk.databinding.CountryItemsBinding
import com.sp.shuftipro_sdk.listener.CountryNameListener
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.utilities.CountryFlags
import java.util.Locale

/**
 * The countries of the OCR form's nationality sheet. Each entry is "iso&&name"; a tap hands the
 * listener the iso code and the name. Filtering matches the name and always searches the full list.
 */
class CountriesAdapter(
    var context: Context,
    private val originalCountryList: List<String>,
    private val countryNameListener: CountryNameListener
) : RecyclerView.Adapter<CountriesAdapter.ViewHolder>() {
    var countryList: List<String> = originalCountryList

    override fun getItemCount(): Int = countryList.size

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(CountryItemsBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false))

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val (iso, name) = countryList[position].split("&&", limit = 2)
        viewHolder.binding.titleText.text = "${CountryFlags.getCountryFlag(iso)}  $name"
        viewHolder.binding.rootLayout.setOnClickListener { countryNameListener.onCountrySelected(iso, name) }
    }

    /** Keeps the countries whose name contains text, ignoring case; the caller redraws the list. */
    fun filter(text: String) {
        countryList = matching(text)
    }

    fun getFilter(): Filter? = object : Filter() {
        override fun performFiltering(constraint: CharSequence?) =
            FilterResults().apply { values = matching(constraint?.toString().orEmpty()) }

        @Suppress("UNCHECKED_CAST", "NotifyDataSetChanged")
        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            countryList = results.values as List<String>
            notifyDataSetChanged()
        }
    }

    private fun matching(text: String): List<String> {
        val query = text.lowercase(Locale.getDefault())
        return originalCountryList.filter { it.substringAfter("&&").lowercase(Locale.getDefault()).contains(query) }
    }

    class ViewHolder(val binding: CountryItemsBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.colors = AppColors
        }
    }
}
