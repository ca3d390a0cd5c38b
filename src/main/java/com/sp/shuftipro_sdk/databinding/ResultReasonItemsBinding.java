/*
 * Exposes the root and reason text views of the result_reason_items layout as fields and holds one
 * bound value, an AppColors, in mColors. Instances come from inflate, which builds the view tree,
 * or from bind, which wraps an existing one. Each asks ViewDataBinding for the binding registered
 * for R.layout.result_reason_items and casts it to this type. The subclass implements setColors.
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

public abstract class ResultReasonItemsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView reasonText;

  /**
   * Written by the subclass setColors, which also marks the value dirty. Assigning the field
   * directly does not restyle the text.
   */
  public AppColors mColors;

  public ResultReasonItemsBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, TextView reasonText) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.reasonText = reasonText;
  }

  public abstract void setColors(@Nullable AppColors colors);
  public AppColors getColors() { return mColors; }

  @NonNull
  public static ResultReasonItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. The deprecated overloads accept an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ResultReasonItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResultReasonItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ResultReasonItemsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.result_reason_items, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ResultReasonItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ResultReasonItemsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.result_reason_items, null, false, component);
  }

  public static ResultReasonItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResultReasonItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for view under R.layout.result_reason_items. This layout id must
    // match the one used by inflate.
    return (ResultReasonItemsBinding)bind(component, view, R.layout.result_reason_items);
  }
}
