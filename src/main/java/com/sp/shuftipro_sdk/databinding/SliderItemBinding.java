/*
 * Gives typed access to the root ConstraintLayout of the slider_item layout. It binds no
 * variables, so callers only inflate or bind it and then read rootLayout. Both public entry points
 * supply DataBindingUtil's default component and forward to the deprecated overloads. Those
 * overloads ask ViewDataBinding for the binding registered for R.layout.slider_item and cast it.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;

public abstract class SliderItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  public SliderItemBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout) {
    // The 0 means no observable fields, so nothing in this binding is watched for changes.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static SliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SliderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SliderItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.slider_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (SliderItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.slider_item, null, false, component);
  }

  public static SliderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SliderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from slider_item, and casts the binding found for it to this type.
    return (SliderItemBinding)bind(component, view, R.layout.slider_item);
  }
}
