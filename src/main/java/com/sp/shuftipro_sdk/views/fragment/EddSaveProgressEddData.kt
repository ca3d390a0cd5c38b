package com.sp.shuftipro_sdk.views.fragment

private suspend fun EddFragment.saveProgressEddData() {

    // Images are converted only while isBusy is false; saving runs on every call.
    if (!isBusy) {
        setImageBase64s()
        isBusy = true
    }

    eddViewModel.saveProgress(mainViewModel.encryptedId, questionnaireList)
}
