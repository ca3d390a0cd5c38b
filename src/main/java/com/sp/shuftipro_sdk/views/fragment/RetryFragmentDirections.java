/*
 * Eight static factories return argument-free NavDirections, one per action out of the retry
 * screen, toward destinations from auto-capture to upload. Each call builds a new object holding
 * only its fixed action id, ready for a NavController.
 */
package com.sp.shuftipro_sdk.views.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.sp.shuftipro_sdk.R;

public class RetryFragmentDirections {
  @NonNull
  public static NavDirections loaderToAutoCapture() {
    return new ActionOnlyNavDirections(R.id.N0);
  }

  @NonNull
  public static NavDirections loaderToConsent() {
    return new ActionOnlyNavDirections(R.id.O0);
  }

  @NonNull
  public static NavDirections loaderToCountry() {
    return new ActionOnlyNavDirections(R.id.P0);
  }

  @NonNull
  public static NavDirections loaderToOcr() {
    return new ActionOnlyNavDirections(R.id.Q0);
  }

  @NonNull
  public static NavDirections loaderToProof() {
    return new ActionOnlyNavDirections(R.id.R0);
  }

  @NonNull
  public static NavDirections loaderToResult() {
    return new ActionOnlyNavDirections(R.id.S0);
  }

  @NonNull
  public static NavDirections loaderToSupportedTypes() {
    return new ActionOnlyNavDirections(R.id.T0);
  }

  @NonNull
  public static NavDirections loaderToUpload() {
    return new ActionOnlyNavDirections(R.id.U0);
  }
}
