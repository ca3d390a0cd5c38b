/*
 * Lists phone dialing countries. Each row shows a flag from CountryFlags, a dial code prefixed
 * with "+ " and the country name, and a tap passes that country to the click callback. The Filter
 * matches a case-insensitive substring of the country name against originalCountryList, then swaps
 * in the new countryList and redraws every row. The last row has its own view type and is drawn
 * without the divider.
 */
package com.sp.shuftipro_sdk.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.sp.shuftipro_sdk.databinding.PhoneCountryItemsBinding
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.PhoneCountryModel
import com.sp.shuftipro_sdk.utilities.CountryFlags
import com.sp.shuftipro_sdk.utilities.SPUtils
import java.util.Locale

private const val TAG = "PhoneNumberAdapter"

class PhoneNumberAdapter(
    var context: Context,
    var countryList: List<PhoneCountryModel>,
    private var clickListener: (PhoneCountryModel) -> Unit
) : RecyclerView.Adapter<PhoneNumberAdapter.ViewHolder>() {


    /**
     * The full list is kept so that each filter query searches every country rather than the
     * result of the previous query.
     */
    var originalCountryList: List<PhoneCountryModel> = countryList
    private var VIEW_TYPE_REGULAR_ITEM = 0
    private val VIEW_TYPE_LAST_ITEM = 1

    override fun getItemCount(): Int = countryList.size

    /**
     * Separate view types keep holders in separate recycler pools, so a last-row holder with its
     * background cleared is not reused for a regular row; regular rows rely on the divider set in
     * ViewHolder's init.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == itemCount - 1) VIEW_TYPE_LAST_ITEM else VIEW_TYPE_REGULAR_ITEM
    }

    class ViewHolder(var binding: PhoneCountryItemsBinding) : RecyclerView.ViewHolder(binding.root) {
        var title: TextView
        var flag: TextView
        var code: TextView
        var countryView: ConstraintLayout

        init {
            title = binding.countryName
            flag = binding.countryCode
            code = binding.dialCode
            countryView = binding.rootLayout

            binding.colors = AppColors
            countryView.apply {
                background = AppColors.createDividerForList(context, AppColors)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        try {
            val countryTitle = countryList[position].nicename
            val iso = countryList[position].iso
            // The dial code is shown with a plus sign and a space, so phonecode 44 gives "+ 44".
            val countryCode = "+ ${countryList[position].phonecode}"

            holder.countryView.setOnClickListener { clickListener(countryList[position]) }
            holder.flag.text = CountryFlags.getCountryFlag(iso)
            holder.code.text = countryCode
            holder.title.text = countryTitle

            if (getItemViewType(position) == VIEW_TYPE_LAST_ITEM) {
                holder.countryView.background = null
            }

        } catch (e: NullPointerException) {
            // A NullPointerException stops the bind at the step that failed and is only logged;
            // any views not yet set keep their earlier values.
            SPUtils.printLog(TAG, "${e.message}")
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = PhoneCountryItemsBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }


    fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Both the query and the names are lowercased with the default locale, so "PAK"
             * matches "Pakistan"; an empty query matches every country.
             */
            override fun performFiltering(constraint: CharSequence): FilterResults {
                val query = constraint.toString().lowercase(Locale.getDefault())
                val results = FilterResults()
                val filteredList = originalCountryList.filter {
                    it.nicename.lowercase(Locale.getDefault()).contains(query)
                }
                results.values = filteredList
                results.count = filteredList.size
                return results
            }

            override fun publishResults(constraint: CharSequence, results: FilterResults) {
                // The shown list is replaced as a whole and every row is redrawn, because
                // positions and the last-row view type can both change.
                countryList = results.values as ArrayList<PhoneCountryModel>
                notifyDataSetChanged()
            }

        }

    }
}
