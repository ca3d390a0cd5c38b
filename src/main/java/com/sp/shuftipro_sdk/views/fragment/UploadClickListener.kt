/*
 * Click handler that shows the upload loader and progress, then runs uploadService on the IO
 * dispatcher. The call gets the authorization header, the JSON from makeJsonObject and the counter
 * LiveData.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class UploadClickListener(private val fragment: UploadFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // postValue can be called from any thread.
        fragment.mainViewModel.waitingLoaderLiveData.postValue("SHOW_UPLOAD_LOADING")
        fragment.mainViewModel.setProgressVisible(true)
        // makeJsonObject is evaluated inside this block, so it runs on an IO thread.
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            fragment.mainViewModel.uploadService(
                fragment.mainViewModel.authorizationHeader,
                fragment.makeJsonObject(),
                fragment.mainViewModel.counterLiveData
            )
        }
    }
}
