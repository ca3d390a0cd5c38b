/*
 * Five static factories return argument-free NavDirections, one per action out of the requirement
 * screen. Each call builds a new object around a fixed action id.
 */
package com.sp.shuftipro_sdk.views.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.sp.shuftipro_sdk.R;

public class RequirementFragmentDirections {
  @NonNull
  public static NavDirections requirementToAutoCapture() {
    return new ActionOnlyNavDirections(R.id.m1);
  }

  @NonNull
  public static NavDirections requirementToCountry() {
    return new ActionOnlyNavDirections(R.id.n1);
  }

  @NonNull
  public static NavDirections requirementToProof() {
    return new ActionOnlyNavDirections(R.id.o1);
  }

  @NonNull
  public static NavDirections requirementToSupportedTypes() {
    return new ActionOnlyNavDirections(R.id.p1);
  }

  @NonNull
  public static NavDirections requirementToUpload() {
    return new ActionOnlyNavDirections(R.id.q1);
  }
}
