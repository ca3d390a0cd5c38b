/*
 * Gives typed access to the root ConstraintLayout of the slider_item_full_width layout and binds
 * no variables. Callers get it through inflate or bind. The public overloads fill in
 * DataBindingUtil's default component. The deprecated overloads ask ViewDataBinding for the
 * binding registered for R.layout.slider_item_full_width and cast it. Its members mirror
 * SliderItemBinding apart from the layout id.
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

public abstract class SliderItemFullWidthBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  public SliderItemFullWidthBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout) {
    // No observable fields are registered, so rootLayout is the only state.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static SliderItemFullWidthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false and a non-null root, the view is inflated against that parent's
    // layout params but not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SliderItemFullWidthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SliderItemFullWidthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SliderItemFullWidthBinding) ViewDataBinding.inflateInternal(inflater, R.layout.slider_item_full_width, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SliderItemFullWidthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (SliderItemFullWidthBinding) ViewDataBinding.inflateInternal(inflater, R.layout.slider_item_full_width, null, false, component);
  }

  public static SliderItemFullWidthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SliderItemFullWidthBinding bind(@NonNull View view, @Nullable Object component) {
    return (SliderItemFullWidthBinding)bind(component, view, R.layout.slider_item_full_width);
  }
}
