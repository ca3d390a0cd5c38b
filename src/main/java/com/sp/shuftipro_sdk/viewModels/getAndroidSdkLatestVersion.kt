package com.sp.shuftipro_sdk.viewModels

/**
 * The getLatestSdkBuild outcome is delivered through resultStateLiveData, not returned.
 */
suspend fun MainViewModel.getAndroidSdkLatestVersion() {
    repository.getLatestSdkBuild(resultStateLiveData)
}
