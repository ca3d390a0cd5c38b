/*
 * Displays a list of reason strings, one TextView per item, and uses HTML formatting to bold the
 * text before the first colon.
 */
package com.sp.shuftipro_sdk.adapters

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sp.shuftipro_sdk.databinding.ResultReasonItemsBinding
import com.sp.shuftipro_sdk.models.AppColors

class MLReasonAdapter(private val items: List<String>) : RecyclerView.Adapter<MLReasonAdapter.ViewHolder>() {

    class ViewHolder(binding: ResultReasonItemsBinding) : RecyclerView.ViewHolder(binding.root) {
        val textView: TextView = binding.reasonText

        init {
             binding.colors = AppColors
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ResultReasonItemsBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // With limit = 2 only the first colon splits the item, so "Face: eyes closed: retry" gives
        // the title "Face" and the description " eyes closed: retry". The description keeps its
        // leading space, and items without a colon are shown as plain text.
        if (item.contains(":")) {
            val titlePart = item.split(":", limit = 2)[0]
            val descriptionPart = item.split(":", limit = 2)[1]
            val formattedString = "<b>$titlePart: </b>$descriptionPart"
            // FROM_HTML_MODE_LEGACY requires API level 24 or higher.
            holder.textView.text = Html.fromHtml(formattedString, Html.FROM_HTML_MODE_LEGACY)
        } else {
            holder.textView.text = item
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
