/*
 * Abstract data-binding type for the item_chip layout, holding the chip and its enclosing
 * ConstraintLayout. The static inflate and bind overloads all delegate to ViewDataBinding with
 * that layout id, which builds the concrete binding and passes both views to the constructor.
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

import com.google.android.material.chip.Chip;
import com.sp.shuftipro_sdk.R;

public abstract class ItemChipBinding extends ViewDataBinding {
  @NonNull
  public final Chip chip;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The 0 given to the base constructor means no observable fields are tracked.
   */
  public ItemChipBinding(Object _bindingComponent, View _root,
      Chip chip, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, 0);
    this.chip = chip;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ItemChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_chip, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root is not added to any container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_chip, null, false, component);
  }

  public static ItemChipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChipBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_chip inflation for the cast to hold.
    return (ItemChipBinding)ViewDataBinding.bind(component, view, R.layout.item_chip);
  }
}
