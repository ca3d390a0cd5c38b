/*
 * Two static factories return argument-free NavDirections for the proof selection screen's upload
 * and auto-capture actions.
 */
package com.sp.shuftipro_sdk.views.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.sp.shuftipro_sdk.R;

public class ProofSelectionFragmentDirections {
  @NonNull
  public static NavDirections proofToUpload() {
    return new ActionOnlyNavDirections(R.id.j1);
  }

  @NonNull
  public static NavDirections proofToAutoCapture() {
    return new ActionOnlyNavDirections(R.id.i1);
  }
}
