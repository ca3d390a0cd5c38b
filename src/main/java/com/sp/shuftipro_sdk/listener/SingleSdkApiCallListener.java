package com.sp.shuftipro_sdk.listener;

import com.sp.shuftipro_sdk.models.shuftiproModel.encryptedIDDataModel.EncryptedID;

/**
 * Receives one answer of the registered customer's request poll: the request found, or the failure.
 */
public interface SingleSdkApiCallListener {
    void verificationStatus(EncryptedID responseSet);

    void verificationStatus(Exception exception);
}
