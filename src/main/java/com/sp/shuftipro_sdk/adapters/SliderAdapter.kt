/*
 * Shows a set of bitmaps in a RecyclerView and offers a zoom label on each one. When there is
 * exactly one image, it uses a separate single-item layout. When there are several, each item is
 * narrowed to 85% of the usable window width. `setImages` replaces the whole set and rebinds
 * everything. After layout, the zoom label is moved so it sits just under the scaled bitmap, and
 * tapping it passes that bitmap to `onZoomItemClick`.
 */
package com.sp.shuftipro_sdk.adapters

import android.app.Activity
import android.graphics.Bitmap
import android.os.Build
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.utilities.setSafeOnClickListener

import kotlin.math.min

class SliderAdapter(private val activity: Activity,private val zoomTranslation:String,private val isTestFaceService:Boolean? = false,private val onZoomItemClick: (Bitmap) -> Unit):RecyclerView.Adapter<SliderAdapter.ViewHolder>(){



    /**
     * Entries may be null. A null entry binds as an empty image preview with the zoom label
     * hidden.
     */
    private  var images: List<Bitmap?> = listOf()

    inner class ViewHolder(view: View):RecyclerView.ViewHolder(view) {

        val img: ImageView = view.findViewById(R.id.img)
        val tvZoom: TextView = view.findViewById(R.id.tvZoom)
        val mainContainer = view.findViewById<ConstraintLayout>(R.id.mainContainer)
        val imagePreviewContainer = view.findViewById<RelativeLayout>(R.id.imagePreviewContainer)
        val videoPreviewContainer = view.findViewById<ConstraintLayout>(R.id.videoPreviewContainer)

    }

    /**
     * Width comes from the current window bounds minus the left and right system-bar insets on API
     * 30 and above, and from the display metrics on older versions. For example, a 1080-pixel
     * width gives items 918 pixels wide.
     */
    private fun setWidth(activity: Activity, view: View) {
        val width: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = activity.windowManager.currentWindowMetrics
            val insets =
                windowMetrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            windowMetrics.bounds.width() - insets.left - insets.right
        } else {
            val displayMetrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.widthPixels
        }
        val percentVal = (width * 0.85).toInt()
        view.layoutParams.width = percentVal
        view.requestLayout()
    }


    override fun getItemCount(): Int {

        return images.size

    }

    /**
     * Type 1 marks the single-image case, and `onCreateViewHolder` uses it to pick
     * `item_slider_single`. Every other count uses type 0.
     */
    override fun getItemViewType(position: Int): Int {
        return  if(images.size == 1) 1 else 0
    }

    fun setImages(list: List<Bitmap?>){
        this.images = list
        notifyDataSetChanged()
    }
    /**
     * Only multi-image lists are resized. A lone image in the face-test mode instead fills the
     * height and is scaled with FIT_CENTER.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (images.size > 1) {
            setWidth(activity,holder.mainContainer)
        } else if(isTestFaceService == true) {
            holder.img.layoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT
            holder.img.scaleType = ImageView.ScaleType.FIT_CENTER
        }
        holder.imagePreviewContainer.visibility = View.VISIBLE
        holder.videoPreviewContainer.visibility = View.GONE
        val src = images[position]
        // Recycled holders may still show an earlier bitmap and label. Clearing both first means a
        // null entry leaves nothing stale behind.
        holder.img.setImageDrawable(null)
        holder.tvZoom.visibility = View.GONE
        if (src != null) {
            holder.tvZoom.visibility = View.GONE
            holder.img.setImageBitmap(src)
            holder.tvZoom.text = zoomTranslation
            // This is posted so the ImageView has its measured size before the label is placed.
            // The label stays hidden until that happens.
            holder.img.post {
                val height = holder.img.height;
                val width = holder.img.width;
                images[position]?.let {
                    val imageRatioWidth = it.width
                    val imageRatioHeight = it.height
                    // This is the FIT_CENTER scale factor. For a 1000×800 view and a 2000×1000
                    // bitmap, the factor is min(0.5, 0.8) = 0.5, so the drawn height is 500. The
                    // margin is then (800−500)/2 = 150, or 170 when there is a single image.
                    val ratio: Float = min ((width.toFloat() / imageRatioWidth), (height.toFloat() / imageRatioHeight))
                    val bottomMargin = if(images.size == 1) 20 else 0
                    // Align the zoom label with the bottom edge of the fitted bitmap
                    (holder.tvZoom.layoutParams as  RelativeLayout.LayoutParams).apply {
                        this.bottomMargin = (height - (ratio * imageRatioHeight).toInt()) / 2 + bottomMargin
                        holder.tvZoom.layoutParams = this
                    }
                    holder.tvZoom.invalidate()
                    holder.tvZoom.visibility = View.VISIBLE
                }
            }
            holder.tvZoom.setSafeOnClickListener(1000) {

                // The bitmap is read again by position when the label is tapped, not at bind time.
                images[position]?.let {

                    onZoomItemClick.invoke(it)

                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =  LayoutInflater.from(parent.context).inflate(if(viewType == 1) R.layout.item_slider_single else  R.layout.item_slider,parent,false)
        return  ViewHolder(view)
    }
}
