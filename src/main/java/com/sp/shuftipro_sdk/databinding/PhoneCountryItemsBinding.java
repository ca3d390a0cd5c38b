/*
 * Exposes the views of the phone_country_items layout: a root ConstraintLayout and three TextViews
 * for country code, country name and dial code. It also holds the AppColors variable that the
 * subclass uses to color them. The getter reads the field, and the subclass implements the
 * abstract setter to store the value and schedule a rebind. The static inflate and bind overloads
 * reach the data binding library with R.layout.phone_country_items and use the default component
 * when none is passed.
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

public abstract class PhoneCountryItemsBinding extends ViewDataBinding {
  @NonNull
  public final TextView countryCode;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final TextView dialCode;

  @NonNull
  public final ConstraintLayout rootLayout;

  public AppColors mColors;

  /**
   * Views arrive in root, code, name, dial order, and the subclass's casts of the mapped slots
   * must match that order.
   */
  public PhoneCountryItemsBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, TextView countryCode, TextView countryName, TextView dialCode) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.countryCode = countryCode;
    this.countryName = countryName;
    this.dialCode = dialCode;
  }

  /**
   * Implementations store the value and mark it dirty; the getter returns whatever was stored,
   * which is null until a value is set.
   */
  public abstract void setColors(@Nullable AppColors colors);
  public AppColors getColors() { return mColors; }

  @NonNull
  public static PhoneCountryItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component to the overload that names the layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PhoneCountryItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static PhoneCountryItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoneCountryItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and attaches it to root only when attachToRoot is true.
    return (PhoneCountryItemsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.phone_country_items, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PhoneCountryItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PhoneCountryItemsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.phone_country_items, null, false, component);
  }

  @Deprecated
  public static PhoneCountryItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from this layout.
    return (PhoneCountryItemsBinding)bind(component, view, R.layout.phone_country_items);
  }
}
