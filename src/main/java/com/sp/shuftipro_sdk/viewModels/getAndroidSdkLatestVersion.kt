package com.sp.shuftipro_sdk.viewModels

/**
 * The fetchResult outcome is delivered through resultStateLiveData, not returned.
 */
suspend fun MainViewModel.getAndroidSdkLatestVersion() {
    repository.fetchResult(resultStateLiveData)
}
