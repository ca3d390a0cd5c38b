/*
 * Shows IconTextModel entries as clickable rows in a RecyclerView, with the final two positions
 * drawn as invisible spacers instead of content. onCreateViewHolder inflates one binding for every
 * view type, and its ViewHolder applies AppColors and a divider background once at creation.
 * onBindViewHolder then either blanks a spacer row or fills the icon, title and a subtitle,
 * picking back-side or front-side text from backSideMap by the item's orignalValue. Row clicks
 * hand the bound item to onItemClickListener. setData swaps the map without notifying the adapter,
 * so rows already bound only change after a separate refresh call.
 */
package com.sp.shuftipro_sdk.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.sp.shuftipro_sdk.databinding.SupportedTypesItemsBinding
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.IconTextModel
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.setSafeOnClickListener

private const val TAG = "SupportedTypesAdapter"

class SupportedTypesAdapter(
    private var items: List<IconTextModel>,
    private var backSideMap: HashMap<String, Boolean>,
    private var showSubText: Boolean,
    var onItemClickListener: ((IconTextModel) -> Unit)

) : RecyclerView.Adapter<SupportedTypesAdapter.ViewHolder>() {
    private var viewTypeRegularItem = 0
    private val viewTypeLastItem = 1

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * With 5 items, positions 3 and 4 return viewTypeLastItem and 0 to 2 return
     * viewTypeRegularItem, which keeps spacer holders in their own recycling pool.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == itemCount - 1 || position == itemCount - 2) {
            viewTypeLastItem
        } else {
            viewTypeRegularItem
        }
    }

    fun setData(backSideMap: HashMap<String, Boolean>) {
        this.backSideMap = backSideMap
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val item = items[position]

        SPUtils.printLog(TAG, "itemCount $itemCount , position $position")
        // The last two rows are rendered as invisible, non-clickable spacers
        if (position >= itemCount - 2) {
            viewHolder.mainLayout.visibility = View.INVISIBLE
            viewHolder.imageLayout.visibility = View.GONE
            viewHolder.typeLayout.visibility = View.GONE
            // With exactly one item, that item is itself a spacer and its divider stays hidden;
            // with more items each spacer shows the divider.
            if (itemCount > 1) {
                viewHolder.tempView.visibility = View.VISIBLE
            } else {
                viewHolder.tempView.visibility = View.GONE
            }
            viewHolder.mainLayout.isClickable = false
        } else {
            // Visibilities are set explicitly on every bind because a recycled holder keeps
            // whatever state its previous bind left.
            viewHolder.mainLayout.visibility = View.VISIBLE

            viewHolder.tempView.visibility = View.GONE

            viewHolder.imageLayout.visibility = View.VISIBLE
            viewHolder.typeLayout.visibility = View.VISIBLE
            val getValue = item.orignalValue
            SPUtils.printLog(TAG, getValue.toString())
            viewHolder.type.text = items[position].value
            viewHolder.icon.setImageResource(items[position].icon)
            if (showSubText) {

                // A missing key and a false value both fall through to frontSideText.
                if (backSideMap[getValue] == true) {
                    viewHolder.subText.text = items[position].backSideText
                } else {
                    viewHolder.subText.text = items[position].frontSideText
                }

            } else
                viewHolder.subText.visibility = View.GONE
            // The listener is replaced on each bind and forwards the item at the position this
            // holder was bound to.
            viewHolder.mainLayout.setSafeOnClickListener(1000) {
                onItemClickListener.invoke(items[position])
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = SupportedTypesItemsBinding.inflate(
            LayoutInflater.from(viewGroup.context), viewGroup, false
        )
        return ViewHolder(view)
    }

    class ViewHolder(var binding: SupportedTypesItemsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var icon: ImageView = binding.iconImageView
        var type: TextView = binding.titleTextView
        var subText: TextView = binding.subtitleTextView
        var mainLayout: ConstraintLayout = binding.constraintLayout
        var imageLayout: FrameLayout = binding.frameLayout
        var typeLayout: LinearLayout = binding.linearLayout
        var tempView: View = binding.dividerView

        /**
         * Runs once per created holder, not per bind, so colors and background are shared by all
         * rows it later shows.
         */
        init {
            binding.colors = AppColors
            mainLayout.background =
                AppColors.createDividerForList(mainLayout.context, AppColors)
        }
    }

}
