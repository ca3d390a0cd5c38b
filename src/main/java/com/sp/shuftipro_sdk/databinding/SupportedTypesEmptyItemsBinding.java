/*
 * Declares the binding for R.layout.supported_types_empty_items: one public final container
 * reference plus an AppColors field. The inflate and bind overloads all resolve to
 * ViewDataBinding.inflateInternal or bind for that layout and cast the result to this type. The
 * non-deprecated overloads use DataBindingUtil's default component. Unlike the other bindings
 * here, it declares no setColors or getColors, so mColors is reached only as a public field.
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
import com.sp.shuftipro_sdk.models.AppColors;

public abstract class SupportedTypesEmptyItemsBinding extends ViewDataBinding {
  public final ConstraintLayout constraintLayout;

  public AppColors mColors;

  public SupportedTypesEmptyItemsBinding(Object _bindingComponent, View _root,
      ConstraintLayout constraintLayout) {
    // Registers 0 observable local fields.
    super(_bindingComponent, _root, 0);
    this.constraintLayout = constraintLayout;
  }

  @NonNull
  public static SupportedTypesEmptyItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SupportedTypesEmptyItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SupportedTypesEmptyItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must add the returned root view itself.
    return (SupportedTypesEmptyItemsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.supported_types_empty_items, null, false, component);
  }

  @Deprecated
  @NonNull
  public static SupportedTypesEmptyItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SupportedTypesEmptyItemsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.supported_types_empty_items, root, attachToRoot, component);
  }

  public static SupportedTypesEmptyItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SupportedTypesEmptyItemsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts whatever binding ViewDataBinding.bind produces for this layout.
    return (SupportedTypesEmptyItemsBinding)bind(component, view, R.layout.supported_types_empty_items);
  }
}
