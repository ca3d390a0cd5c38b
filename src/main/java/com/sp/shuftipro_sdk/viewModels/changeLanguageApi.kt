package com.sp.shuftipro_sdk.viewModels

/**
 * Sends lang with encryptedId through getLocalizedVerificationData; outcome arrives via verificationDataLiveData.
 */
suspend fun MainViewModel.changeLanguageApi(lang:String){
    repository.getLocalizedVerificationData(encryptedId,lang,verificationDataLiveData)
}
