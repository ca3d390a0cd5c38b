/*
 * Waits 500 ms, then posts true to the button-enabled LiveData.
 */
package com.sp.shuftipro_sdk.views

import kotlinx.coroutines.delay

suspend fun enableButtonAfterDelay(activity: ShuftiProMainActivity){
    delay(500)
    activity.viewModel.buttonEnabledLiveData.postValue(true)
}
