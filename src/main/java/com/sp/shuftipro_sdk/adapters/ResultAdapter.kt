/*
 * Shows a list of text lines, each in a decline-reason row, and makes the label bold on any line
 * that contains a colon.
 */
package com.sp.shuftipro_sdk.adapters

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sp.shuftipro_sdk.databinding.DeclineReasonCrossBinding
import com.sp.shuftipro_sdk.models.AppColors

class ResultAdapter(private val items: List<String>) :
    RecyclerView.Adapter<ResultAdapter.ViewHolder>() {

    class ViewHolder(binding: DeclineReasonCrossBinding) : RecyclerView.ViewHolder(binding.root) {
        val textView: TextView = binding.bodySubTitleText

        init {
            binding.colors = AppColors
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = DeclineReasonCrossBinding.inflate(inflater, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // For "Document: expired", the text before the first colon becomes a bold "Document: " and
        // the text after it follows as plain text, parsed as HTML in legacy mode; a line without a
        // colon is set as plain text.
        if (item.contains(":")) {
            holder.textView.setText(
                Html.fromHtml(
                    "<b>" + item.split(":")[0] + ": </b>" + item.split(":")[1], Html.FROM_HTML_MODE_LEGACY
                )
            )

        } else {
            holder.textView.text = item
        }
    }

    override fun getItemCount(): Int = items.size


}
