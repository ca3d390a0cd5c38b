/*
 * Delivers the single-web-SDK EncryptedID response to a listener instead of LiveData, passing
 * either the body or an Exception.
 */
package com.sp.shuftipro_sdk.repository

import com.sp.shuftipro_sdk.listener.SingleSdkApiCallListener
import com.sp.shuftipro_sdk.models.shuftiproModel.encryptedIDDataModel.EncryptedID
import com.sp.shuftipro_sdk.utilities.SPUtils
import retrofit2.Response

internal fun handleSuccessGetSingleWebSdk(
  response: Response<EncryptedID>,
  listener: SingleSdkApiCallListener
) {
  // The body is logged before the null check, so a missing body logs "null".
  SPUtils.printLog(TAG, "${response.body()}")
  val body = response.body()
  if (body != null) {
    listener.verificationStatus(body)
  } else {
    SPUtils.sendErrorResponceToSentry("${response.errorBody()}")
    listener.verificationStatus(
            Exception("${response.errorBody()}")
    )
  }
}
