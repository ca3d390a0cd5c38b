package com.sp.shuftipro_sdk.viewModels

/**
 * The outcome is delivered through flutterSdkVersionLiveData; nothing is returned here.
 */
suspend fun MainViewModel.getFlutterSdkLatestVersion() {
    repository.getPubPackageInfo(flutterSdkVersionLiveData)
}
