/*
 * Filtering swaps which options list shows, but they are the same CheckModel objects as in
 * originalList, so a check made under one filter is still there when another filter, or none, is
 * applied.
 */
package com.sp.shuftipro_sdk.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.sp.shuftipro_sdk.databinding.DropdownItemBinding
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.eddModel.CheckModel
import java.util.Locale

/**
 * The options of a multi-select question, one check box each. Checking a box hands its key and
 * name to onChipAdd, unchecking it to onChipRemove; each option keeps its state while the list is
 * filtered by name.
 */
class CheckListAdapter(
    var activity: Activity,
    private val originalList: List<CheckModel>,
    private val onChipChange: OnChipChange,
) : RecyclerView.Adapter<CheckListAdapter.ViewHolder>(), Filterable {

    interface OnChipChange {
        fun onChipAdd(key: Int, item: String)
        fun onChipRemove(key: Int, item: String)
    }

    private var list = originalList

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(DropdownItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        val checkBox = holder.binding.checkBox
        // A recycled holder still carries the listener of its old option; clearing it first stops
        // the isChecked assignment below from reporting that option added or removed.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.text = item.name
        checkBox.isChecked = item.isChecked
        // The model is updated before the callback, so a later bind of this row shows the new
        // state.
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            item.isChecked = isChecked
            if (isChecked) onChipChange.onChipAdd(item.key, item.name) else onChipChange.onChipRemove(item.key, item.name)
        }
    }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?) = FilterResults().apply {
            // A null or empty constraint gives an empty query, which every name contains, so the
            // full list returns; matching ignores case in the default locale.
            val query = constraint?.toString().orEmpty().lowercase(Locale.getDefault())
            values = originalList.filter { it.name.lowercase(Locale.getDefault()).contains(query) }
        }

        @Suppress("UNCHECKED_CAST", "NotifyDataSetChanged")
        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            list = results.values as List<CheckModel>
            // The filtered list can differ anywhere, so the whole list is redrawn.
            notifyDataSetChanged()
        }
    }

    class ViewHolder(val binding: DropdownItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.setColors(AppColors)
        }
    }
}
