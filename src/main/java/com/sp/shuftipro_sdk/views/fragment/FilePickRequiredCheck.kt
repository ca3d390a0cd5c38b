/*
 * Shows the required-field hint when a required question has no selected bitmaps and hides it once
 * at least one exists.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import com.sp.shuftipro_sdk.adapters.SelectedImageRecyclerviewAdapter
import com.sp.shuftipro_sdk.databinding.EddItemUploadFileBinding
import com.sp.shuftipro_sdk.models.eddModel.Question
import kotlin.jvm.internal.Ref

class FilePickRequiredCheck(
  private val question: Question,
  private val selectedImageRecyclerViewAdapter: Ref.ObjectRef<SelectedImageRecyclerviewAdapter?>,
  private val binding: EddItemUploadFileBinding
) : () -> Unit {
  override fun invoke() {
    // A null or false isRequired, a null adapter or null bitmaps leave the hint's visibility as it
    // was.
    question.isRequired?.let {
      if (it) {
        selectedImageRecyclerViewAdapter.element?.bitmaps?.let { bitmaps ->
          if (bitmaps.size == 0) {
            binding.hintText.visibility = View.VISIBLE
          } else {
            binding.hintText.visibility = View.GONE
          }
        }
      }

    }
  }
}
