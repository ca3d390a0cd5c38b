/*
 * Abstract data-binding base for the decline_reason_cross layout. It keeps the root
 * ConstraintLayout, one subtitle TextView and the AppColors variable that a subclass binds. The
 * static inflate and bind overloads all resolve to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.decline_reason_cross. The overloads without a component
 * supply DataBindingUtil.getDefaultComponent(), and each cast requires a layout mapped to a
 * subclass of this type.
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

public abstract class DeclineReasonCrossBinding extends ViewDataBinding {
   @NonNull
   public final ConstraintLayout rootLayout;
   @NonNull
   public final TextView bodySubTitleText;
   /**
    * Set by the subclass's setColors and returned unchanged by getColors.
    */
   public AppColors mColors;

   public DeclineReasonCrossBinding(Object _bindingComponent, View _root,
       ConstraintLayout rootLayout, TextView bodySubTitleText) {
      // Zero observable local fields, because AppColors is only read when a rebind happens.
      super(_bindingComponent, _root, 0);
      this.rootLayout = rootLayout;
      this.bodySubTitleText = bodySubTitleText;
   }

   /**
    * Implementations store the value and schedule a rebind instead of changing views at once.
    */
   public abstract void setColors(@Nullable AppColors appColors);
   public AppColors getColors() { return mColors; }

   @NonNull
   public static DeclineReasonCrossBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static DeclineReasonCrossBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable Object bindingComponent) {
    // A null parent with attachToParent set to false leaves the inflated root unattached for the
    // caller to place.
    return (DeclineReasonCrossBinding) ViewDataBinding.inflateInternal(inflater, R.layout.decline_reason_cross, null, false, bindingComponent);
   }

   @NonNull
   public static DeclineReasonCrossBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static DeclineReasonCrossBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // With attachToParent true, the root is added to parent during inflation.
    return (DeclineReasonCrossBinding) ViewDataBinding.inflateInternal(inflater, R.layout.decline_reason_cross, parent, attachToParent, bindingComponent);
   }

   public static DeclineReasonCrossBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static DeclineReasonCrossBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id selects which binding subclass data binding builds around the view.
    return (DeclineReasonCrossBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.decline_reason_cross);
   }
}
