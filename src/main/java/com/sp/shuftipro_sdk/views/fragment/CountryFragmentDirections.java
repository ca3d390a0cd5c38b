/*
 * Three static factories return argument-free NavDirections for the country screen's actions
 * toward upload, proof and auto-capture.
 */
package com.sp.shuftipro_sdk.views.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.sp.shuftipro_sdk.R;

public class CountryFragmentDirections {
  @NonNull
  public static NavDirections countryToUpload() {
    return new ActionOnlyNavDirections(R.id.A);
  }

  @NonNull
  public static NavDirections countryToProof() {
    return new ActionOnlyNavDirections(R.id.z);
  }

  @NonNull
  public static NavDirections countryToAutoCapture() {
    return new ActionOnlyNavDirections(R.id.y);
  }
}
