/*
 * Shows a delivered bitmap by hiding the preview placeholder and putting the bitmap in
 * previewImage. It then sets isPreviewVisible on the binding and finally calls the view model's
 * onPreviewShown.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.graphics.Bitmap
import android.view.View

internal class PreviewBitmapListener(
    private val fragment: AutoCaptureFragment
) : Function1<Bitmap, Unit> {

    override fun invoke(bitmap: Bitmap) {

        fragment.binding.previewLayout.previewPlaceholder.visibility =
            View.GONE

        fragment.binding.previewImage.setImageBitmap(bitmap)

        fragment.binding.isPreviewVisible = true

        fragment.viewModel.onPreviewShown()
    }
}
