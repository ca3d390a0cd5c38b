package com.sp.shuftipro_sdk.viewModels

/**
 * Sends lang with encryptedId through requestOtp; outcome arrives via sdkVersionLiveData.
 */
suspend fun MainViewModel.changeLanguageApi(lang:String){
    repository.requestOtp(encryptedId,lang,sdkVersionLiveData)
}
