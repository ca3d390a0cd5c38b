package com.sp.shuftipro_sdk.views.fragment

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import com.sp.shuftipro_sdk.adapters.SelectedImageRecyclerviewAdapter
import com.sp.shuftipro_sdk.models.eddModel.Question
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.IOException

/**
 * Picker result callback. A non-List argument throws ClassCastException at the cast, but the
 * element type is not checked there.
 */
class ChooseFileCallback(
  private val fragment: EddFragment,
  private val question: Question,
  private val selectedImageRecyclerviewAdapter: SelectedImageRecyclerviewAdapter

) : (Any) -> Unit {
  override fun invoke(list: Any) {
    @Suppress("UNCHECKED_CAST")
    val uriList = list as List<Uri>

    // Images are set on the main thread in the fragment's lifecycle scope, so the work is
    // cancelled when that lifecycle ends. A file that cannot be read is caught inside the
    // coroutine, where it is thrown.
    fragment.lifecycleScope.launch(Dispatchers.Main) {
      try {
        fragment.setImageToImageView(
          uriList,
          selectedImageRecyclerviewAdapter,
          question
        )
      } catch (e: IOException) {
        e.printStackTrace()
      }
    }
  }
}
