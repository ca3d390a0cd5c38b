package com.sp.shuftipro_sdk.viewModels

/**
 * The outcome is delivered through errorStateLiveData; nothing is returned here.
 */
suspend fun MainViewModel.getFlutterSdkLatestVersion() {
    repository.getPubPackageInfo(errorStateLiveData)
}
