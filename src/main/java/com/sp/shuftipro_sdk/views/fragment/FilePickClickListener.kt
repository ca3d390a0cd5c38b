/*
 * On a click, opens the fragment's file chooser for this question with the adapter currently held
 * in the reference; while that reference is null, clicks do nothing.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import com.sp.shuftipro_sdk.adapters.SelectedImageRecyclerviewAdapter
import com.sp.shuftipro_sdk.models.eddModel.Question
import kotlin.jvm.internal.Ref

class FilePickClickListener(
  private val fragment: EddFragment,
  private val question: Question,
  private val adapter: Ref.ObjectRef<SelectedImageRecyclerviewAdapter?>
) : (View) -> Unit {
  override fun invoke(it: View) {
    adapter.element?.let { fragment.chooseFile(question, it) }

  }
}
