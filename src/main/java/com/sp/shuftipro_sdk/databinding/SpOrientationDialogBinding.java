/*
 * Declares the binding for the orientation dialog layout: public final references to its container
 * and its title and body text views, plus the AppColors used to theme them. Every inflate and bind
 * overload resolves to ViewDataBinding.inflateInternal or bind with R.layout.sp_orientation_dialog
 * and casts the result to this type. The non-deprecated overloads fill in DataBindingUtil's
 * default component. The concrete subclass implements setColors and applies the colours.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;

public abstract class SpOrientationDialogBinding extends ViewDataBinding {
  public final ConstraintLayout constraintLayout;

  public final TextView titleTextView;

  public final TextView bodyTextView;

  public AppColors mColors;

  public SpOrientationDialogBinding(Object _bindingComponent, View _root,
      ConstraintLayout constraintLayout, TextView titleTextView, TextView bodyTextView) {
    // The 0 tells ViewDataBinding there are no observable local fields to track.
    super(_bindingComponent, _root, 0);
    this.constraintLayout = constraintLayout;
    this.titleTextView = titleTextView;
    this.bodyTextView = bodyTextView;
  }

  public abstract void setColors(AppColors colors);
  public AppColors getColors() { return mColors; }

  @NonNull
  public static SpOrientationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the parent and attach flag straight through, so with attachToRoot true the view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SpOrientationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SpOrientationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the view is returned unattached.
    return (SpOrientationDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.sp_orientation_dialog, null, false, component);
  }

  @Deprecated
  @NonNull
  public static SpOrientationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SpOrientationDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.sp_orientation_dialog, root, attachToRoot, component);
  }

  public static SpOrientationDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpOrientationDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SpOrientationDialogBinding)bind(component, view, R.layout.sp_orientation_dialog);
  }
}
