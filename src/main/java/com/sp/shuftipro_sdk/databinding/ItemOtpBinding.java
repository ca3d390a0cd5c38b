/*
 * Declares the typed view holder for the item_otp layout. It keeps the root ConstraintLayout and
 * an AppColors field that the subclass reads when it applies colors. Its static inflate and bind
 * methods create or attach an instance through the data binding library, passing the default
 * component when none is given.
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

public abstract class ItemOtpBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Read by the subclass's executeBindings; while it is null the subclass passes 0 for every
   * color.
   */
  public AppColors mColors;

  public ItemOtpBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout) {
    // The 0 is the count of observable fields to watch, which is why the subclass's onFieldChange
    // returns false.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ItemOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the four-argument overload with the default binding component; the layout is
    // always item_otp.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemOtpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_otp and attaches it to root only when attachToRoot is
    // true.
    return (ItemOtpBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_otp, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ItemOtpBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_otp, null, false, component);
  }

  @Deprecated
  public static ItemOtpBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the layout id tells the library which binding to
    // produce.
    return (ItemOtpBinding)bind(component, view, R.layout.item_otp);
  }
}
