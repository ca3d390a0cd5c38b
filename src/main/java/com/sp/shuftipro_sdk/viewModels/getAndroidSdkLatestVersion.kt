package com.sp.shuftipro_sdk.viewModels

/**
 * The getLatestSdkBuild outcome is delivered through androidSdkVersionLiveData, not returned.
 */
suspend fun MainViewModel.getAndroidSdkLatestVersion() {
    repository.getLatestSdkBuild(androidSdkVersionLiveData)
}
