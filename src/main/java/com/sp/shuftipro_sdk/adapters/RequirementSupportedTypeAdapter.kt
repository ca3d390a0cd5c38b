/*
 * Shows a fixed list with no filtering; each bind sets the colours and the item on the row's
 * binding.
 */
package com.sp.shuftipro_sdk.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sp.shuftipro_sdk.databinding.SpItemSupportedTypesBinding
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.IconTextModel

/**
 * Lists the document types a requirement accepts, each as its icon and translated name; the
 * binding draws both from the item.
 */
class RequirementSupportedTypeAdapter(private val items: List<IconTextModel>) :
    RecyclerView.Adapter<RequirementSupportedTypeAdapter.ViewHolder>() {

    class ViewHolder(val binding: SpItemSupportedTypesBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(SpItemSupportedTypesBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.setColors(AppColors)
        holder.binding.setItemModel(items[position])
        /**
         * Applies the bindings now rather than at the next frame, so a recycled row is measured
         * and drawn with this item instead of briefly showing the one it held before.
         */
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = items.size
}
