/*
 * Callback that receives a chosen KYB country entry.
 */
package com.sp.shuftipro_sdk.listener;

import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.KybCountryLable;

public interface KybCountryNameListener{
    void onKybCountrySelected(KybCountryLable code);
}
