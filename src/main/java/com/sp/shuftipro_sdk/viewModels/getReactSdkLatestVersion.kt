package com.sp.shuftipro_sdk.viewModels

/**
 * The outcome is delivered through reactSdkVersionLiveData; nothing is returned here.
 */
suspend fun MainViewModel.getReactSdkLatestVersion() {
    repository.getLatestNpmVersion(reactSdkVersionLiveData)
}
