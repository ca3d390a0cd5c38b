/*
 * Starts the upload when the upload button is clicked, provided both network checks pass.
 * Otherwise it raises the view model's no-internet event instead.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.sp.shuftipro_sdk.utilities.SPUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class OnClickUploadLambda(private val fragment: VideoRecordFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        with(fragment) {
            if (SPUtils.isNetworkAvailable(requireActivity()) && SPUtils.doesNetworkHasInternet()) {
                // The progress indicator, video release and loader state are set on the calling
                // thread before the upload coroutine is launched.
                mainViewModel.setProgressVisible(true)
                sliderAdapter.releaseVideo()
                mainViewModel.waitingLoaderLiveData.postValue("SHOW_UPLOAD_LOADING")
                // The upload runs on the IO dispatcher, so makeJsonObject is also evaluated off
                // the main thread.
                lifecycleScope.launch(Dispatchers.IO) {
                    mainViewModel.uploadService(
                        mainViewModel.authorizationHeader,
                        makeJsonObject(),
                        mainViewModel.counterLiveData
                    )
                }
            } else {
                mainViewModel.noInternetEvent.value = true
            }
        }
    }
}
