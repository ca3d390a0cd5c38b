/*
 * Feeds a horizontal RecyclerView of recorded video paths. setVideoPaths replaces the list and
 * rebinds every item. Each bound holder hides the image container, shows its VideoPlayerView, and
 * passes its path to onZoomVideoItemClick when tapped. Every holder ever bound is kept in
 * viewHolders so that releaseVideo can release all players at once, which the owner should call
 * when the slider goes away. A list of exactly one path gets its own view type and layout, while
 * longer lists narrow each item through setWidth.
 */
package com.sp.shuftipro_sdk.adapters

import android.annotation.SuppressLint
import android.app.Activity
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.VideoPlayerView

private val TAG = "VideoSliderAdapter"

class VideoSliderAdapter(
    private val activity: Activity,
    private val onZoomVideoItemClick: (path: String) -> Unit
) : RecyclerView.Adapter<VideoSliderAdapter.ViewHolder>() {
    private var paths: List<String> = emptyList()
    /**
     * Holders are added on their first bind and nothing here removes them, so releaseVideo also
     * reaches holders that have since been recycled.
     */
    private val viewHolders: MutableList<ViewHolder> = arrayListOf()
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mainContainer = view.findViewById<ConstraintLayout>(R.id.V0)
        val imagePreviewContainer = view.findViewById<RelativeLayout>(R.id.G)
        val videoPreviewContainer = view.findViewById<ConstraintLayout>(R.id.k2)
        val videoPreview = view.findViewById<VideoPlayerView>(R.id.z1)
    }

    // Sizes the item to 85% of the usable window width so the neighbouring item peeks in
    private fun setWidth(activity: Activity, view: View){
        val width = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            val windowMetrics = activity.windowManager.currentWindowMetrics
            // On API 30 and above the window bounds include the system bars, so their left and
            // right insets are subtracted. For example, a 1080 px window with zero side insets
            // stays 1080 and becomes 918 after the 85% cut.
            val widthWithoutSystemUI = windowMetrics.bounds.width() - windowMetrics.windowInsets.getInsetsIgnoringVisibility(android.view.WindowInsets.Type.systemBars()).let { it.left + it.right }
            widthWithoutSystemUI
        } else {
            val displayMetrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.widthPixels
        }
        view.layoutParams.width = (width * 0.85).toInt()
        view.requestLayout()
    }

    override fun getItemCount(): Int = paths.size
    override fun getItemViewType(position: Int): Int {
        // Type 1 marks the single-item case, which onCreateViewHolder maps to R.layout.U; type 0
        // maps to R.layout.T.
        return if (getItemCount() == 1) {
            1
        } else {
            0
        }
    }
    fun releaseVideo() {
        viewHolders.forEach {
            // Each release is guarded on its own, so one player that throws does not stop the rest
            // from being released.
            try {
                it.videoPreview.releasePlayer()
            } catch (e: Exception) {
                ExceptionLogger.logException(e, SPUtils, TAG)
            }
        }
    }
    @SuppressLint("NotifyDataSetChanged")
    fun setVideoPaths(list: List<String>){
        this.paths = list
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layout = if (viewType == 1) R.layout.U else R.layout.T
        val view = LayoutInflater
            .from(parent.context)
            .inflate(layout, parent, false
            )
        return ViewHolder(view)
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if(!viewHolders.contains(holder)){
            viewHolders.add(holder)
        }
        if(paths.count() > 1) {
            setWidth(activity, holder.mainContainer)
        }
        holder.apply {
            imagePreviewContainer.visibility = View.GONE
            videoPreviewContainer.visibility = View.VISIBLE
            videoPreview.setVideoPath(paths[position])
            videoPreview.setOnClickListener {
                onZoomVideoItemClick(paths[position])
            }
        }
    }
}
