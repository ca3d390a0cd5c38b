/*
 * Abstract data-binding base for the country_items layout. It holds final references to the root
 * ConstraintLayout and two TextViews, plus the AppColors variable that a concrete subclass applies
 * to the views. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.country_items. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent(). Each result is cast to this type, so the view must
 * come from a layout that data binding maps to a CountryItemsBinding subclass.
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

public abstract class CountryItemsBinding extends ViewDataBinding {
   @NonNull
   public final ConstraintLayout rootLayout;
   @NonNull
   public final TextView bodyText;
   /**
    * Holds the last value given to setColors; getColors returns it and the subclass reads it when
    * it rebinds.
    */
   public AppColors mColors;

   public CountryItemsBinding(Object _bindingComponent, View _root,
       ConstraintLayout rootLayout, TextView bodyText, TextView titleText) {
      // The 0 is the number of observable local fields this binding tracks, and it tracks none.
      super(_bindingComponent, _root, 0);
      this.rootLayout = rootLayout;
      this.bodyText = bodyText;
      this.titleText = titleText;
   }

   /**
    * Although it is declared below the constructor, it is final and the constructor assigns it, so
    * it is never null after construction.
    */
   @NonNull
   public final TextView titleText;

   /**
    * The subclass stores the value and schedules a rebind, so views change on the next binding
    * pass, not during this call.
    */
   public abstract void setColors(@Nullable AppColors appColors);
   public AppColors getColors() { return mColors; }

   @NonNull
   public static CountryItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and then takes the detached path of the deprecated overload
    // below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static CountryItemsBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable Object bindingComponent) {
    // Passing a null parent and false inflates the view unattached, so the caller must add
    // binding.getRoot() to a hierarchy.
    return (CountryItemsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.country_items, null, false, bindingComponent);
   }

   @NonNull
   public static CountryItemsBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static CountryItemsBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // When attachToParent is true, the inflated root is added to parent as part of this call.
    return (CountryItemsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.country_items, parent, attachToParent, bindingComponent);
   }

   public static CountryItemsBinding bind(@NonNull View view) {
    // Binds to an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static CountryItemsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id tells data binding which binding class to create for the given view.
    return (CountryItemsBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.country_items);
   }
}
