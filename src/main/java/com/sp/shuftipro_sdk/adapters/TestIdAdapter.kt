package com.sp.shuftipro_sdk.adapters

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.sp.shuftipro_sdk.databinding.TestIdsItemBinding
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.views.fragment.TestIdModel

/**
 * Each row shows one of four layouts, checked in this order: documentation item, two-sided ID,
 * country ID, then front-only ID.
 */
class TestIdAdapter(var onItemClickListener: ((TestIdModel) -> Unit)) :
    RecyclerView.Adapter<TestIdAdapter.ViewHolder>() {

    private var items: List<TestIdModel> = emptyList()

    override fun getItemCount(): Int {
        return items.size
    }

    fun setData(idLists: List<TestIdModel>) {
        this.items = idLists
        // Replaces the list reference and rebinds every row, because no diff is computed.
        notifyDataSetChanged()

    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val item = items[position]

        // Compared with true, so a null flag counts as a regular ID row. Holders are recycled, so
        // every branch sets the visibility of the other branches' cards. Otherwise views left over
        // from an earlier bind would stay on screen.
        if (item.isSeeDocumentationItem == true) {
            viewHolder.binding.secondaryCard.visibility = View.VISIBLE
            viewHolder.binding.primaryCard.visibility = View.GONE
            viewHolder.binding.tertiaryCard.visibility = View.GONE
            viewHolder.binding.primaryFrame.visibility = View.GONE
            viewHolder.binding.quaternaryCard.visibility = View.GONE
            viewHolder.binding.secondaryFrame.visibility = View.GONE

            viewHolder.binding.secondBodyText.text = item.needMoreOptionText.toString()
            viewHolder.binding.firstBodyText.text = item.exploreDocumentation.toString()
            // The body text and the tinted icon open the same documentation page with ACTION_VIEW.
            viewHolder.binding.firstBodyText.setOnClickListener {
                val browserIntent =
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://developers.example/docs/test_ids")
                    )
                viewHolder.binding.firstBodyText.context.startActivity(browserIntent)
            }

            viewHolder.binding.tintedIcon.setOnClickListener {
                val browserIntent =
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://developers.example/docs/test_ids")
                    )
                viewHolder.binding.tintedIcon.context.startActivity(browserIntent)
            }



        } else if (item.backSide != null && item.frontSide != null) {
            viewHolder.binding.secondaryCard.visibility = View.GONE
            viewHolder.binding.primaryCard.visibility = View.VISIBLE
            viewHolder.binding.secondAvatar.setImageResource(item.frontSide!!)
            viewHolder.binding.thirdAvatar.setImageResource(item.backSide!!)

            // Compared with false, so a null isAccepted hides the reason. INVISIBLE keeps the
            // title's space, so accepted and declined rows line up.
            if (item.isAccepted == false) {
                viewHolder.binding.firstTitleText.visibility = View.VISIBLE
                viewHolder.binding.firstTitleText.text = item.declineReason.toString()
            } else {
                viewHolder.binding.firstTitleText.visibility = View.INVISIBLE
            }

            viewHolder.binding.tertiaryCard.visibility = View.GONE
            viewHolder.binding.primaryFrame.visibility = View.GONE
            viewHolder.binding.quaternaryCard.visibility = View.GONE
            viewHolder.binding.secondaryFrame.visibility = View.GONE

        } else if (item.country != null) {
            viewHolder.binding.secondaryCard.visibility = View.GONE
            viewHolder.binding.tertiaryCard.visibility = View.VISIBLE
            viewHolder.binding.primaryFrame.visibility = View.VISIBLE
            if (item.frontSide != null) {
                viewHolder.binding.fourthAvatar.setImageResource(item.frontSide!!.toInt())
            }
            if (item.isAccepted == false) {
                viewHolder.binding.thirdTitleText.visibility = View.VISIBLE
                viewHolder.binding.thirdTitleText.text = item.declineReason.toString()
            } else {
                viewHolder.binding.thirdTitleText.visibility = View.INVISIBLE
            }
            viewHolder.binding.primaryCard.visibility = View.GONE
            viewHolder.binding.quaternaryCard.visibility = View.GONE
            viewHolder.binding.secondaryFrame.visibility = View.GONE

        } else {
            viewHolder.binding.secondaryCard.visibility = View.GONE
            viewHolder.binding.quaternaryCard.visibility = View.VISIBLE
            viewHolder.binding.secondaryFrame.visibility = View.VISIBLE
            if (item.frontSide != null) {
                viewHolder.binding.firstAvatar.setImageResource(item.frontSide!!.toInt())
            }
            if (item.isAccepted == false) {
                viewHolder.binding.secondTitleText.visibility = View.VISIBLE
                viewHolder.binding.secondTitleText.text = item.declineReason.toString()
            } else {
                viewHolder.binding.secondTitleText.visibility = View.INVISIBLE
            }

            viewHolder.binding.tertiaryCard.visibility = View.GONE
            viewHolder.binding.primaryFrame.visibility = View.GONE
            viewHolder.binding.primaryCard.visibility = View.GONE

        }
        // Attached for every layout, including the documentation row, and passes the item captured
        // at bind time.
        viewHolder.binding.rootLayout.setOnClickListener {
            onItemClickListener.invoke(item)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = TestIdsItemBinding.inflate(
            LayoutInflater.from(viewGroup.context), viewGroup, false
        )
        return ViewHolder(view)
    }

    class ViewHolder(var binding: TestIdsItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.colors = AppColors
        }
    }

}
