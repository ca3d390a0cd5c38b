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
            viewHolder.binding.clientIDsLayout.visibility = View.VISIBLE
            viewHolder.binding.androidIdsLayout.visibility = View.GONE
            viewHolder.binding.demoLayout.visibility = View.GONE
            viewHolder.binding.demoModeToggle.visibility = View.GONE
            viewHolder.binding.demoTextLayout.visibility = View.GONE
            viewHolder.binding.fadedEdgesLinearLayout.visibility = View.GONE

            viewHolder.binding.info_en.text = item.needMoreOptionText.toString()
            viewHolder.binding.demoText.text = item.exploreDocumentation.toString()
            // The body text and the tinted icon open the same documentation page with ACTION_VIEW.
            viewHolder.binding.demoText.setOnClickListener {
                val browserIntent =
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://developers.example/docs/test_ids")
                    )
                viewHolder.binding.demoText.context.startActivity(browserIntent)
            }

            viewHolder.binding.image.setOnClickListener {
                val browserIntent =
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://developers.example/docs/test_ids")
                    )
                viewHolder.binding.image.context.startActivity(browserIntent)
            }



        } else if (item.backSide != null && item.frontSide != null) {
            viewHolder.binding.clientIDsLayout.visibility = View.GONE
            viewHolder.binding.androidIdsLayout.visibility = View.VISIBLE
            viewHolder.binding.demoTwoImage.setImageResource(item.frontSide!!)
            viewHolder.binding.demoThreeImage.setImageResource(item.backSide!!)

            // Compared with false, so a null isAccepted hides the reason. INVISIBLE keeps the
            // title's space, so accepted and declined rows line up.
            if (item.isAccepted == false) {
                viewHolder.binding.demoMode.visibility = View.VISIBLE
                viewHolder.binding.demoMode.text = item.declineReason.toString()
            } else {
                viewHolder.binding.demoMode.visibility = View.INVISIBLE
            }

            viewHolder.binding.demoLayout.visibility = View.GONE
            viewHolder.binding.demoModeToggle.visibility = View.GONE
            viewHolder.binding.demoTextLayout.visibility = View.GONE
            viewHolder.binding.fadedEdgesLinearLayout.visibility = View.GONE

        } else if (item.country != null) {
            viewHolder.binding.clientIDsLayout.visibility = View.GONE
            viewHolder.binding.demoLayout.visibility = View.VISIBLE
            viewHolder.binding.demoModeToggle.visibility = View.VISIBLE
            if (item.frontSide != null) {
                viewHolder.binding.demoFourImage.setImageResource(item.frontSide!!.toInt())
            }
            if (item.isAccepted == false) {
                viewHolder.binding.demoModeTitle.visibility = View.VISIBLE
                viewHolder.binding.demoModeTitle.text = item.declineReason.toString()
            } else {
                viewHolder.binding.demoModeTitle.visibility = View.INVISIBLE
            }
            viewHolder.binding.androidIdsLayout.visibility = View.GONE
            viewHolder.binding.demoTextLayout.visibility = View.GONE
            viewHolder.binding.fadedEdgesLinearLayout.visibility = View.GONE

        } else {
            viewHolder.binding.clientIDsLayout.visibility = View.GONE
            viewHolder.binding.demoTextLayout.visibility = View.VISIBLE
            viewHolder.binding.fadedEdgesLinearLayout.visibility = View.VISIBLE
            if (item.frontSide != null) {
                viewHolder.binding.demoOneImage.setImageResource(item.frontSide!!.toInt())
            }
            if (item.isAccepted == false) {
                viewHolder.binding.demoModeDescription.visibility = View.VISIBLE
                viewHolder.binding.demoModeDescription.text = item.declineReason.toString()
            } else {
                viewHolder.binding.demoModeDescription.visibility = View.INVISIBLE
            }

            viewHolder.binding.demoLayout.visibility = View.GONE
            viewHolder.binding.demoModeToggle.visibility = View.GONE
            viewHolder.binding.androidIdsLayout.visibility = View.GONE

        }
        // Attached for every layout, including the documentation row, and passes the item captured
        // at bind time.
        viewHolder.binding.infoLayout.setOnClickListener {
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
