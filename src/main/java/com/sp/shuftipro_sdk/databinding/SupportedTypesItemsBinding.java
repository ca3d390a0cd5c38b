/*
 * Declares the binding for R.layout.supported_types_items, exposing eight view references and the
 * AppColors palette. The views are a frame, icon and arrow images, a container, a linear layout, a
 * divider, and title and subtitle text. The static inflate and bind overloads all lead to
 * ViewDataBinding.inflateInternal or bind for that layout and cast the result to this type.
 * Overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated ones. setColors is abstract, so applying the palette is left to a subclass, while
 * getColors just returns mColors.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;

public abstract class SupportedTypesItemsBinding extends ViewDataBinding {
  public final FrameLayout frameLayout;

  public final ImageView iconImageView;

  public final ImageView arrowImageView;

  public final ConstraintLayout constraintLayout;

  public final LinearLayout linearLayout;

  public final View dividerView;

  public final TextView titleTextView;

  public final TextView subtitleTextView;

  public AppColors mColors;

  public SupportedTypesItemsBinding(Object _bindingComponent, View _root,
      FrameLayout frameLayout, ImageView iconImageView, ImageView arrowImageView,
      ConstraintLayout constraintLayout, LinearLayout linearLayout, View dividerView,
      TextView titleTextView, TextView subtitleTextView) {
    // Passes 0 as the count of observable local fields; the views are stored exactly as given and
    // never reassigned.
    super(_bindingComponent, _root, 0);
    this.frameLayout = frameLayout;
    this.iconImageView = iconImageView;
    this.arrowImageView = arrowImageView;
    this.constraintLayout = constraintLayout;
    this.linearLayout = linearLayout;
    this.dividerView = dividerView;
    this.titleTextView = titleTextView;
    this.subtitleTextView = subtitleTextView;
  }

  public abstract void setColors(AppColors colors);
  public AppColors getColors() { return mColors; }

  @NonNull
  public static SupportedTypesItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the parent and attach flag with the default component, so with attachToRoot true
    // the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SupportedTypesItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SupportedTypesItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the caller to attach the returned root.
    return (SupportedTypesItemsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.supported_types_items, null, false, component);
  }

  @Deprecated
  @NonNull
  public static SupportedTypesItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SupportedTypesItemsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.supported_types_items, root, attachToRoot, component);
  }

  public static SupportedTypesItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SupportedTypesItemsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SupportedTypesItemsBinding)bind(component, view, R.layout.supported_types_items);
  }
}
