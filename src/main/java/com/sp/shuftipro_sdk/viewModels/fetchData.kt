/*
 * Loads verification data into verificationDataLiveData when encryptedId is set; an empty id calls
 * fetchEncryptedIDApi instead.
 */
package com.sp.shuftipro_sdk.viewModels

import com.sp.shuftipro_sdk.utilities.SocketIOManager

suspend fun MainViewModel.fetchData() {
    if (encryptedId.isNotEmpty()) {
        SocketIOManager.saveLog("SPMOB44", encryptedId)
        repository.getVerificationData(encryptedId, verificationDataLiveData)
    } else {
        fetchEncryptedIDApi()
    }
}
