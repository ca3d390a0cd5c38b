/*
 * Holds the views of the language_items layout, a root ConstraintLayout and a language name
 * TextView, plus the AppColors variable that the subclass applies. The getter returns the field
 * directly. setColors is left to the subclass, which records the change and schedules a rebind.
 * The static inflate and bind overloads go through the data binding library with
 * R.layout.language_items and use the default component when none is passed.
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

public abstract class LanguageItemsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView languageName;

  public AppColors mColors;

  public LanguageItemsBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, TextView languageName) {
    // A local field count of 0 means no observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.languageName = languageName;
  }

  /**
   * Implementations must store the value in mColors and request a rebind so that the name color
   * follows it.
   */
  public abstract void setColors(@Nullable AppColors colors);
  public AppColors getColors() { return mColors; }

  @NonNull
  public static LanguageItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; an explicit component can be passed only through
    // the deprecated overloads.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LanguageItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LanguageItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LanguageItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LanguageItemsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.language_items, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LanguageItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the returned root belongs to no view group.
    return (LanguageItemsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.language_items, null, false, component);
  }

  @Deprecated
  public static LanguageItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing view of this layout; the layout id lets the library pick the binding.
    return (LanguageItemsBinding)bind(component, view, R.layout.language_items);
  }
}
