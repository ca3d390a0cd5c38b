/*
 * Copies any custom country from the verification request into DataClass. Then, for every tag
 * except the loader, OCR and retry tags, it ends loading unless the view model keeps screen state.
 */
package com.sp.shuftipro_sdk.views

import com.sp.shuftipro_sdk.models.DataClass

class LaunchNextScreen(private val activity: ShuftiProMainActivity, private val fragmentTag: String) {
    fun invoke() {
        activity.viewModel.verificationData.data?.request?.customCounty?.let {
            DataClass.country = it
        }

        when (fragmentTag) {
            "FRAG_LOADER", "FRAG_OCR", "FRAG_RETRY" -> { }
            else -> {

                if (!activity.viewModel.keepScreenState)
                    activity.viewModel.setLoadingState(false)
            }
        }

    }
}
