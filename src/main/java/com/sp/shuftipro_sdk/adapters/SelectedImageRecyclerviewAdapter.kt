/*
 * Holds the images picked for upload and shows them as thumbnails, each with a view whose tap
 * reports its position to onDeleteListener. addBitmap and removeItem keep totalMBsofImages in step
 * with the list by adding or subtracting each image's imageSize. Assigning bitmaps replaces the
 * list without changing that total.
 */
package com.sp.shuftipro_sdk.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sp.shuftipro_sdk.databinding.EddItemImageBinding
import com.sp.shuftipro_sdk.models.eddModel.UploadImageModel

class SelectedImageRecyclerviewAdapter(
    private val onDeleteListener: (Int) -> Unit, private val onItemAddListener: () -> Unit,
) : RecyclerView.Adapter<SelectedImageRecyclerviewAdapter.ImageViewHolder>() {

    private var imageList: MutableList<UploadImageModel> = mutableListOf()

    /**
     * This is the most images addBitmap accepts; with the default of 1, a second add returns
     * false.
     */
    var limit = 1
    var totalMBsofImages:Long = 0

    @set:SuppressLint("NotifyDataSetChanged")
    var bitmaps: List<UploadImageModel>
        get() = imageList
        set(_imageList) {
            imageList.clear()
            imageList.addAll(_imageList)
            notifyDataSetChanged()
        }

    @SuppressLint("NotifyDataSetChanged")
    fun addBitmap(bitmap: UploadImageModel):Boolean {
        // A duplicate (by equals) or an add past limit is rejected and leaves the list and the
        // total unchanged; on success, onItemAddListener runs before the redraw.
        if (!imageList.contains(bitmap) && imageList.size < limit) {
            totalMBsofImages += bitmap.imageSize
            imageList.add(bitmap)
            onItemAddListener()
            notifyDataSetChanged()

            return true
        }
      return false
    }



    fun removeItem(position: Int) {
        totalMBsofImages -= imageList[position].imageSize
        imageList.removeAt(position)

        // Rows after the removed one are rebound so that their delete handlers capture their new
        // positions.
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, imageList.size)
    }

    override fun getItemCount(): Int = imageList.size

    class ImageViewHolder(val binding: EddItemImageBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val binding =
            EddItemImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val bitmap = imageList[position]
        holder.binding.thumbnailView.setImageBitmap(bitmap.bitmap)

        holder.binding.imageView.setOnClickListener {
            onDeleteListener(position)
        }
    }


}
