/*
 * Callback that receives the code and name of a chosen country.
 */
package com.sp.shuftipro_sdk.listener;

public interface CountryNameListener{
    void onCountrySelected(String country_code, String country_name);
}
