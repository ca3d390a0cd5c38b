/*
 * Abstract data-binding base for decline_reasons_layout. It stores final references to a scroll
 * view, a LinearLayout container, eleven ConstraintLayouts, ten RecyclerViews and ten TextViews.
 * It also declares four bindable variables (colors, showReasons, viewModel and dataClass) whose
 * abstract setters a generated subclass implements. The static inflate and bind overloads route to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.decline_reasons_layout,
 * using DataBindingUtil.getDefaultComponent() where no component is given. Each result is cast to
 * this type.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.models.DataClass;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

/**
 * Binding for R.layout.decline_reasons_layout. It holds ten reason lists, each RecyclerView named
 * alongside a TextView (addressRecyclerView with addressTitle, through phoneRecyclerView with phoneTitle),
 * plus the containers around them.
 */
public abstract class DeclineReasonsLayoutBinding extends ViewDataBinding {
   /**
    * Written by the subclass's setColors and returned by getColors.
    */
   public AppColors mColors;
   /**
    * Set through setShowReasons; unlike the other three variables it has no getter here.
    */
   public Boolean mShowReasons;
   /**
    * Stored by setViewModel and returned by getViewModel.
    */
   public MainViewModel mViewModel;
   /**
    * Stored by setDataClass and returned by getDataClass.
    */
   public DataClass mDataClass;
   /**
    * The ConstraintLayouts run in the same order as the RecyclerViews and titles below, which
    * keeps each section's three views in matching positions.
    */
   @NonNull
   public final ConstraintLayout addressLayout;
   @NonNull
   public final ConstraintLayout amlForBusinessesLayout;
   @NonNull
   public final ConstraintLayout backgroundChecksLayout;
   @NonNull
   public final ConstraintLayout consentLayout;
   /**
    * Passed to the constructor among the layouts, between consentLayout and documentLayout, so a
    * subclass must supply it in that position.
    */
   @NonNull
   public final ScrollView scrollView;
   @NonNull
   public final ConstraintLayout documentLayout;
   @NonNull
   public final ConstraintLayout documentTwoLayout;
   @NonNull
   public final ConstraintLayout eidvLayout;
   @NonNull
   public final ConstraintLayout emailVerifyLayout;
   @NonNull
   public final ConstraintLayout faceLayout;
   /**
    * A LinearLayout and not a ConstraintLayout, which the subclass cast must respect.
    */
   @NonNull
   public final LinearLayout reasonsContainer;
   @NonNull
   public final ConstraintLayout phoneLayout;
   @NonNull
   public final RecyclerView addressRecyclerView;
   @NonNull
   public final RecyclerView amlForBusinessesRecyclerView;
   @NonNull
   public final RecyclerView backgroundChecksRecyclerView;
   @NonNull
   public final RecyclerView consentRecyclerView;
   @NonNull
   public final RecyclerView documentRecyclerView;
   @NonNull
   public final RecyclerView documentTwoRecyclerView;
   @NonNull
   public final RecyclerView eidvRecyclerView;
   @NonNull
   public final RecyclerView emailVerifyRecyclerView;
   @NonNull
   public final RecyclerView faceRecyclerView;
   @NonNull
   public final RecyclerView phoneRecyclerView;
   @NonNull
   public final TextView addressTitle;
   @NonNull
   public final TextView amlForBusinessesTitle;
   @NonNull
   public final TextView backgroundChecksTitle;
   @NonNull
   public final TextView consentTitle;
   @NonNull
   public final TextView documentTitle;
   /**
    * Occupies the title position for the documentTwo section, between documentTitle and eidvTitle,
    * even though its name breaks the pattern.
    */
   @NonNull
   public final TextView textSix;
   @NonNull
   public final TextView eidvTitle;
   @NonNull
   public final TextView emailVerifyTitle;
   @NonNull
   public final TextView faceTitle;
   @NonNull
   public final TextView phoneTitle;

   /**
    * Arguments are positional, so the order of these parameters must match the order in which the
    * subclass casts its bindings array.
    */
   public DeclineReasonsLayoutBinding(Object _bindingComponent, View _root,
       ConstraintLayout addressLayout, ConstraintLayout amlForBusinessesLayout,
       ConstraintLayout backgroundChecksLayout, ConstraintLayout consentLayout, ScrollView scrollView,
       ConstraintLayout documentLayout, ConstraintLayout documentTwoLayout, ConstraintLayout eidvLayout,
       ConstraintLayout emailVerifyLayout, ConstraintLayout faceLayout, LinearLayout reasonsContainer,
       ConstraintLayout phoneLayout, RecyclerView addressRecyclerView,
       RecyclerView amlForBusinessesRecyclerView, RecyclerView backgroundChecksRecyclerView,
       RecyclerView consentRecyclerView, RecyclerView documentRecyclerView,
       RecyclerView documentTwoRecyclerView, RecyclerView eidvRecyclerView,
       RecyclerView emailVerifyRecyclerView, RecyclerView faceRecyclerView,
       RecyclerView phoneRecyclerView, TextView addressTitle, TextView amlForBusinessesTitle, TextView backgroundChecksTitle,
       TextView consentTitle, TextView documentTitle, TextView textSix, TextView eidvTitle,
       TextView emailVerifyTitle, TextView faceTitle, TextView phoneTitle) {
      // The 1 reserves one observable local field for the subclass to track, unlike the other
      // bindings here, which pass 0.
      super(_bindingComponent, _root, 1);
      this.addressLayout = addressLayout;
      this.amlForBusinessesLayout = amlForBusinessesLayout;
      this.backgroundChecksLayout = backgroundChecksLayout;
      this.consentLayout = consentLayout;
      this.scrollView = scrollView;
      this.documentLayout = documentLayout;
      this.documentTwoLayout = documentTwoLayout;
      this.eidvLayout = eidvLayout;
      this.emailVerifyLayout = emailVerifyLayout;
      this.faceLayout = faceLayout;
      this.reasonsContainer = reasonsContainer;
      this.phoneLayout = phoneLayout;
      this.addressRecyclerView = addressRecyclerView;
      this.amlForBusinessesRecyclerView = amlForBusinessesRecyclerView;
      this.backgroundChecksRecyclerView = backgroundChecksRecyclerView;
      this.consentRecyclerView = consentRecyclerView;
      this.documentRecyclerView = documentRecyclerView;
      this.documentTwoRecyclerView = documentTwoRecyclerView;
      this.eidvRecyclerView = eidvRecyclerView;
      this.emailVerifyRecyclerView = emailVerifyRecyclerView;
      this.faceRecyclerView = faceRecyclerView;
      this.phoneRecyclerView = phoneRecyclerView;
      this.addressTitle = addressTitle;
      this.amlForBusinessesTitle = amlForBusinessesTitle;
      this.backgroundChecksTitle = backgroundChecksTitle;
      this.consentTitle = consentTitle;
      this.documentTitle = documentTitle;
      this.textSix = textSix;
      this.eidvTitle = eidvTitle;
      this.emailVerifyTitle = emailVerifyTitle;
      this.faceTitle = faceTitle;
      this.phoneTitle = phoneTitle;
   }

   /**
    * Implementations store the value in mColors and schedule a rebind.
    */
   public abstract void setColors(@Nullable AppColors appColors);
   public AppColors getColors() { return mColors; }

   /**
    * The value goes into mShowReasons; a null Boolean is allowed by the annotation.
    */
   public abstract void setShowReasons(@Nullable Boolean showReasons);

   /**
    * Accepts null; the subclass keeps the value in mViewModel.
    */
   public abstract void setViewModel(@Nullable MainViewModel mainViewModel);
   public MainViewModel getViewModel() { return mViewModel; }

   /**
    * Accepts null and is stored in mDataClass by the subclass.
    */
   public abstract void setDataClass(@Nullable DataClass dataClass);
   public DataClass getDataClass() { return mDataClass; }

   @NonNull
   public static DeclineReasonsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the default component and then the detached path of the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static DeclineReasonsLayoutBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable Object bindingComponent) {
    // With a null parent and false, the inflated view is not attached anywhere.
    return (DeclineReasonsLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.decline_reasons_layout, null, false, bindingComponent);
   }

   @NonNull
   public static DeclineReasonsLayoutBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default component for the four-argument overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static DeclineReasonsLayoutBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // When attachToParent is true, the root is added to parent while inflating.
    return (DeclineReasonsLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.decline_reasons_layout, parent, attachToParent, bindingComponent);
   }

   public static DeclineReasonsLayoutBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static DeclineReasonsLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id makes data binding build the matching subclass around the view before the
    // cast.
    return (DeclineReasonsLayoutBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.decline_reasons_layout);
   }
}
