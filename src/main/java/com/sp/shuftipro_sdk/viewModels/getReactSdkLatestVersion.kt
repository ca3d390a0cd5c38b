package com.sp.shuftipro_sdk.viewModels

/**
 * The outcome is delivered through cancelStateLiveData; nothing is returned here.
 */
suspend fun MainViewModel.getReactSdkLatestVersion() {
    repository.getLatestNpmVersion(cancelStateLiveData)
}
