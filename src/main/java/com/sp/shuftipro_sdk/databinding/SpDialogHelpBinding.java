/*
 * Holds typed references to the twelve views of the help dialog layout and the two values bound
 * into it: colors and verification data. The constructor takes each view after the concrete
 * subclass has found it. The static factories either inflate R.layout.sp_dialog_help or look up
 * the binding on an inflated root, and they return the binding the data binding runtime creates
 * for that layout. The setters are abstract, so the subclass decides how a new value reaches the
 * views. The getters return the stored fields, which stay null until a setter runs.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.VerificationData;

/**
 * Abstract binding for layout R.layout.sp_dialog_help. It holds the view references and the factory methods.
 * The subclass supplies the setters and applies colors and text.
 */
public abstract class SpDialogHelpBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final RadioButton radioOption1;

  @NonNull
  public final RadioButton radioOption2;

  @NonNull
  public final RadioButton radioOption3;

  @NonNull
  public final RadioButton radioOption4;

  @NonNull
  public final RadioGroup optionGroup;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView titleText;

  /**
   * The subclass setter writes this field before it requests a rebind. getAppColors returns it as
   * is, so it reads null until setAppColors is called.
   */
  public AppColors mAppColors;

  public VerificationData mVerificationData;

  /**
   * The 0 passed to the superclass is the number of observable local fields, so no field change
   * listeners are set up. Every view argument must be non-null to honor the NonNull fields.
   */
  public SpDialogHelpBinding(Object _bindingComponent, View _root,
      Button actionButton, TextView subtitleText, EditText inputField, ImageView logoImage,
      RadioButton radioOption1, RadioButton radioOption2, RadioButton radioOption3,
      RadioButton radioOption4, RadioGroup optionGroup, ConstraintLayout rootLayout,
      TextView captionText, TextView titleText) {
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
    this.inputField = inputField;
    this.logoImage = logoImage;
    this.radioOption1 = radioOption1;
    this.radioOption2 = radioOption2;
    this.radioOption3 = radioOption3;
    this.radioOption4 = radioOption4;
    this.optionGroup = optionGroup;
    this.rootLayout = rootLayout;
    this.captionText = captionText;
    this.titleText = titleText;
  }

  public abstract void setAppColors(@Nullable AppColors appColors);
  public AppColors getAppColors() { return mAppColors; }

  public abstract void setVerificationData(@Nullable VerificationData verificationData);
  public VerificationData getVerificationData() { return mVerificationData; }

  @NonNull
  public static SpDialogHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component and gives the same result as the four-argument form
    // called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SpDialogHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SpDialogHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SpDialogHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding tied to its root. When
    // attachToRoot is true it also adds the root to the given parent.
    return ViewDataBinding.<SpDialogHelpBinding>inflateInternal(inflater, R.layout.sp_dialog_help, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SpDialogHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same inflation with a null parent and attachToRoot false.
    return ViewDataBinding.<SpDialogHelpBinding>inflateInternal(inflater, R.layout.sp_dialog_help, null, false, component);
  }

  @Deprecated
  public static SpDialogHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an R.layout.sp_dialog_help inflation. The cast assumes the lookup returns
    // this binding type.
    return (SpDialogHelpBinding)bind(component, view, R.layout.sp_dialog_help);
  }
}
