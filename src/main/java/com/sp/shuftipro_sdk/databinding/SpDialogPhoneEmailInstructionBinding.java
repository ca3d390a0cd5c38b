/*
 * Holds typed references to the icon, container and body text of the phone and email instruction
 * dialog, plus its three bound values: colors, an expanded flag and the main view model. The
 * setters are abstract, so a subclass decides how each value reaches the views. The getters return
 * the stored fields, which stay null until set. The static factories inflate
 * R.layout.sp_dialog_phone_email_instruction or fetch the binding already attached to an inflated
 * root, using the default binding component unless one is given.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

/**
 * Abstract binding for layout R.layout.sp_dialog_phone_email_instruction with an icon, a container and one text view. Its inputs
 * are appColors, expanded and viewModel, and the subclass maps them to the views.
 */
public abstract class SpDialogPhoneEmailInstructionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView bodyText;

  public AppColors mAppColors;

  /**
   * Boxed, so null is a possible value distinct from false.
   */
  public Boolean mExpanded;

  /**
   * Stored as given by the subclass setter; getViewModel returns it unchanged.
   */
  public MainViewModel mViewModel;

  public SpDialogPhoneEmailInstructionBinding(Object _bindingComponent, View _root,
      ImageView icon, ConstraintLayout container, TextView bodyText) {
    // 0 observable local fields, so no field listeners are set up.
    super(_bindingComponent, _root, 0);
    this.icon = icon;
    this.container = container;
    this.bodyText = bodyText;
  }

  public abstract void setAppColors(@Nullable AppColors appColors);
  public AppColors getAppColors() { return mAppColors; }

  public abstract void setExpanded(@Nullable Boolean expanded);
  public Boolean getExpanded() { return mExpanded; }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);
  public MainViewModel getViewModel() { return mViewModel; }

  @NonNull
  public static SpDialogPhoneEmailInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SpDialogPhoneEmailInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached, so the caller adds the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SpDialogPhoneEmailInstructionBinding bind(@NonNull View view) {
    // Looks up the binding on a root that was inflated from this layout, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SpDialogPhoneEmailInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, adds it to root only when attachToRoot is true, and
    // returns its binding.
    return ViewDataBinding.<SpDialogPhoneEmailInstructionBinding>inflateInternal(inflater, R.layout.sp_dialog_phone_email_instruction, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SpDialogPhoneEmailInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation with a null parent and attachToRoot false.
    return ViewDataBinding.<SpDialogPhoneEmailInstructionBinding>inflateInternal(inflater, R.layout.sp_dialog_phone_email_instruction, null, false, component);
  }

  @Deprecated
  public static SpDialogPhoneEmailInstructionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an R.layout.sp_dialog_phone_email_instruction inflation. The cast assumes the lookup returns
    // this binding type.
    return (SpDialogPhoneEmailInstructionBinding)bind(component, view, R.layout.sp_dialog_phone_email_instruction);
  }
}
