/*
 * Three static factories return argument-free NavDirections for the supported-types screen's
 * upload, auto-capture and proof actions.
 */
package com.sp.shuftipro_sdk.views.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.sp.shuftipro_sdk.R;

public class SupportedTypesFragmentDirections {
  @NonNull
  public static NavDirections typesToUpload() {
    return new ActionOnlyNavDirections(R.id.e2);
  }

  @NonNull
  public static NavDirections typesToAutoCapture() {
    return new ActionOnlyNavDirections(R.id.c2);
  }

  @NonNull
  public static NavDirections typesToProof() {
    return new ActionOnlyNavDirections(R.id.d2);
  }
}
