/*
 * Binds the fragment_proof_selection layout to typed view references and four layout variables: a
 * selection flag, an upload flag, a proof type and an AppColors palette. Callers get an instance
 * from the static inflate or bind factories, which go through ViewDataBinding and return the
 * binding class made for this layout id. They then pass values through the abstract setters; the
 * subclass stores each value in the matching public field and schedules a rebind. The view fields
 * are final and fixed at construction, while the variable fields change each time a setter runs.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;

public abstract class FragmentProofSelectionBinding extends ViewDataBinding {
  /**
   * Written by setSelectionEnabled in the implementation and compared against "1" there, so null
   * or any other text counts as disabled and hides the proof options.
   */
  public String selectionEnabled;

  public AppColors appColors;

  /**
   * Follows the same "1" convention as selectionEnabled and controls whether secondProofLayout is
   * shown.
   */
  public String uploadEnabled;

  /**
   * The implementation compares this against "any", "image_only" and "video_only" to decide which
   * option layouts appear.
   */
  public String proofType;

  @NonNull
  public final ImageView activeProof;

  @NonNull
  public final FrameLayout activeProofBg;

  @NonNull
  public final ConstraintLayout biometrics;

  @NonNull
  public final TextView kycText;

  @NonNull
  public final ConstraintLayout proofSelection;

  @NonNull
  public final TextView proofSelectionText;

  @NonNull
  public final ImageView secondProof;

  @NonNull
  public final FrameLayout secondProofBg;

  @NonNull
  public final ConstraintLayout secondProofLayout;

  @NonNull
  public final TextView secondProofText;

  @NonNull
  public final ImageView thirdProof;

  @NonNull
  public final FrameLayout thirdProofBg;

  @NonNull
  public final ConstraintLayout thirdProofLayout;

  @NonNull
  public final TextView thirdProofText;

  public FragmentProofSelectionBinding(Object _bindingComponent, View _root,
      ImageView activeProof, FrameLayout activeProofBg,
      ConstraintLayout biometrics, TextView kycText, ConstraintLayout proofSelection,
      TextView proofSelectionText, ImageView secondProof, FrameLayout secondProofBg,
      ConstraintLayout secondProofLayout, TextView secondProofText, ImageView thirdProof,
      FrameLayout thirdProofBg, ConstraintLayout thirdProofLayout, TextView thirdProofText) {
    // The zero tells ViewDataBinding that this layout has no observable local fields, so no field
    // listeners are set up.
    super(_bindingComponent, _root, 0);
    this.activeProof = activeProof;
    this.activeProofBg = activeProofBg;
    this.biometrics = biometrics;
    this.kycText = kycText;
    this.proofSelection = proofSelection;
    this.proofSelectionText = proofSelectionText;
    this.secondProof = secondProof;
    this.secondProofBg = secondProofBg;
    this.secondProofLayout = secondProofLayout;
    this.secondProofText = secondProofText;
    this.thirdProof = thirdProof;
    this.thirdProofBg = thirdProofBg;
    this.thirdProofLayout = thirdProofLayout;
    this.thirdProofText = thirdProofText;
  }

  public abstract void setSelectionEnabled(@Nullable String selectionEnabled);

  public abstract void setAppColors(@Nullable AppColors appColors);

  public abstract void setUploadEnabled(@Nullable String uploadEnabled);

  public abstract void setProofType(@Nullable String proofType);

  @NonNull
  public static FragmentProofSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProofSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProofSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so no parent layout params are applied to the
    // root view.
    return ViewDataBinding.<FragmentProofSelectionBinding>inflateInternal(inflater, R.layout.fragment_proof_selection, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentProofSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentProofSelectionBinding>inflateInternal(inflater, R.layout.fragment_proof_selection, root, attachToRoot, bindingComponent);
  }

  public static FragmentProofSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProofSelectionBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Looks up the binding for this layout id on the given view and casts the result to this type.
    return (FragmentProofSelectionBinding)bind(bindingComponent, view, R.layout.fragment_proof_selection);
  }
}
