/*
 * Static factories, one per navigation action from the consent screen, each returning a new
 * argument-free NavDirections for its own action id. A caller hands the result to a NavController
 * to move to the matching destination.
 */
package com.sp.shuftipro_sdk.views.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.sp.shuftipro_sdk.R;

public class ConsentFragmentDirections {
  @NonNull
  public static NavDirections consentToCountry() {
    // ActionOnlyNavDirections carries just the action id, with an empty argument bundle.
    return new ActionOnlyNavDirections(R.id.r);
  }

  @NonNull
  public static NavDirections consentToProof() {
    return new ActionOnlyNavDirections(R.id.s);
  }

  @NonNull
  public static NavDirections consentToRequirementFragment() {
    return new ActionOnlyNavDirections(R.id.t);
  }

  @NonNull
  public static NavDirections consentToSupportedTypes() {
    return new ActionOnlyNavDirections(R.id.u);
  }

  @NonNull
  public static NavDirections consentToUpload() {
    return new ActionOnlyNavDirections(R.id.v);
  }

  @NonNull
  public static NavDirections consentToAutoCapture() {
    return new ActionOnlyNavDirections(R.id.p);
  }

  @NonNull
  public static NavDirections consentToConsentFragment() {
    return new ActionOnlyNavDirections(R.id.q);
  }
}
