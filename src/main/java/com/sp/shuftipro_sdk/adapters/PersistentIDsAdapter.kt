/*
 * Shows a list of persistent profiles in a RecyclerView and binds each row's layout to the shared
 * view model and to the profile at its position. Row taps go to the supplied click callback
 * through setSafeOnClickListener, which is given 1000 as its argument. Every row gets a divider
 * background except the last, which gets none.
 */
package com.sp.shuftipro_sdk.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.sp.shuftipro_sdk.databinding.PersistentIdItemBinding
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.persistantModel.PersistentProfile
import com.sp.shuftipro_sdk.utilities.setSafeOnClickListener
import com.sp.shuftipro_sdk.viewModels.MainViewModel
import androidx.recyclerview.widget.RecyclerView

class PersistentIDsAdapter(
    private var items: List<PersistentProfile>, private var mainViewModel: MainViewModel,
    var onPersistentItemClickListener: (person: PersistentProfile) -> Unit
) : RecyclerView.Adapter<PersistentIDsAdapter.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    /**
     * Colors and a divider background are set once, when the holder is created; onBindViewHolder
     * then sets the background again for each position.
     */
    class ViewHolder(var binding: PersistentIdItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.colors = AppColors
            binding.rootLayout.apply {
                background = AppColors.createDividerForList(context, AppColors)
            }
        }
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.viewModel = mainViewModel
        holder.binding.profile = items[position]
        holder.binding.rootLayout.setSafeOnClickListener(1000) {
            onPersistentItemClickListener.invoke(items[position])
        }

        // The background is set on every bind because a recycled holder keeps whatever an earlier
        // position gave it; with 5 items, position 4 has its background cleared and positions 0 to
        // 3 each get a fresh divider.
        if (position == itemCount - 1) {
            holder.binding.rootLayout.background = null
        } else {
            holder.binding.rootLayout.background =
                AppColors.createDividerForList(holder.binding.rootLayout.context, AppColors)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = PersistentIdItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }
}
