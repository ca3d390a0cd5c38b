/*
 * Removes the file at a position from both the image adapter and the question's stored answer
 * list. It then shows or hides the required-field hint by how many bitmaps remain.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import com.sp.shuftipro_sdk.adapters.ExceptionLogger
import com.sp.shuftipro_sdk.adapters.SelectedImageRecyclerviewAdapter
import com.sp.shuftipro_sdk.databinding.EddItemUploadFileBinding
import com.sp.shuftipro_sdk.models.eddModel.Question
import com.sp.shuftipro_sdk.utilities.SPUtils
import kotlin.jvm.internal.Ref

private val TAG: String = EddFragment::class.java.simpleName

class FilePickRemoveCallback(
  private val selectedImageRecyclerViewAdapter: Ref.ObjectRef<SelectedImageRecyclerviewAdapter?>,
  private val fragment: EddFragment,
  private val question: Question,
  private val binding: EddItemUploadFileBinding
) : (Int) -> Unit {
  override fun invoke(position: Int) {
    selectedImageRecyclerViewAdapter.element?.removeItem(position)

    val answerList = fragment.toArrayList(question.answer)
    try {
      // A position out of range for the answer list throws here; the error is only logged and the
      // answer is not reassigned.
      answerList.removeAt(position)
      question.answer = answerList
    } catch (e: Exception) {
      ExceptionLogger.log(e, SPUtils, TAG)
    }
    // A null or false isRequired, or a null adapter, leaves the hint untouched.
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
