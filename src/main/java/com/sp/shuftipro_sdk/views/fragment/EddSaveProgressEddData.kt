/*
 * Encodes the images once, guarded by isBusy, then saves questionnaireList through the viewModel.
 */
package com.sp.shuftipro_sdk.views.fragment

internal suspend fun EddFragment.saveEncodedEddData() {

    if (!isBusy) {
        setImageBase64s()
        isBusy = true
    }

    viewModel.saveEddData(questionnaireList)
}
