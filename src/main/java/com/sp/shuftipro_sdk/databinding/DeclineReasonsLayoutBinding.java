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
 * alongside a TextView (reasonRecyclerOne with textOne, through reasonRecyclerTen with textTen),
 * plus the containers around them.
 */
public abstract class DeclineReasonsLayoutBinding extends ViewDataBinding {
   /**
    * The m fields hold the layout variables and are written through the abstract setters below.
    * When views refresh is up to the implementing subclass.
    */
   public AppColors mColors;
   /**
    * Boxed Boolean, so besides true and false it can hold null, which setShowReasons accepts.
    */
   public Boolean mShowReasons;
   public MainViewModel mViewModel;
   public DataClass mDataClass;
   @NonNull
   public final ConstraintLayout rootLayout;
   @NonNull
   public final ConstraintLayout titleLayout;
   @NonNull
   public final ConstraintLayout contentLayout;
   @NonNull
   public final ConstraintLayout footerLayout;
   @NonNull
   public final ScrollView scrollView;
   @NonNull
   public final ConstraintLayout headerLayout;
   @NonNull
   public final ConstraintLayout bottomLayout;
   @NonNull
   public final ConstraintLayout buttonLayout;
   @NonNull
   public final ConstraintLayout emptyLayout;
   @NonNull
   public final ConstraintLayout reasonListLayout;
   @NonNull
   public final LinearLayout reasonsLayout;
   @NonNull
   public final ConstraintLayout footerButtonLayout;
   @NonNull
   public final RecyclerView reasonRecyclerOne;
   @NonNull
   public final RecyclerView reasonRecyclerTwo;
   @NonNull
   public final RecyclerView reasonRecyclerThree;
   @NonNull
   public final RecyclerView reasonRecyclerFour;
   @NonNull
   public final RecyclerView reasonRecyclerFive;
   @NonNull
   public final RecyclerView reasonRecyclerSix;
   @NonNull
   public final RecyclerView reasonRecyclerSeven;
   @NonNull
   public final RecyclerView reasonRecyclerEight;
   @NonNull
   public final RecyclerView reasonRecyclerNine;
   @NonNull
   public final RecyclerView reasonRecyclerTen;
   @NonNull
   public final TextView textOne;
   @NonNull
   public final TextView textTwo;
   @NonNull
   public final TextView textThree;
   @NonNull
   public final TextView textFour;
   @NonNull
   public final TextView textFive;
   @NonNull
   public final TextView textSix;
   @NonNull
   public final TextView textSeven;
   @NonNull
   public final TextView textEight;
   @NonNull
   public final TextView textNine;
   @NonNull
   public final TextView textTen;

   /**
    * Subclasses must pass all 32 views in exactly this parameter order. Many share a type, so a
    * swap still compiles but binds the wrong view.
    */
   public DeclineReasonsLayoutBinding(Object _bindingComponent, View _root,
       ConstraintLayout rootLayout, ConstraintLayout titleLayout,
       ConstraintLayout contentLayout, ConstraintLayout footerLayout, ScrollView scrollView,
       ConstraintLayout headerLayout, ConstraintLayout bottomLayout, ConstraintLayout buttonLayout,
       ConstraintLayout emptyLayout, ConstraintLayout reasonListLayout, LinearLayout reasonsLayout,
       ConstraintLayout footerButtonLayout, RecyclerView reasonRecyclerOne,
       RecyclerView reasonRecyclerTwo, RecyclerView reasonRecyclerThree,
       RecyclerView reasonRecyclerFour, RecyclerView reasonRecyclerFive,
       RecyclerView reasonRecyclerSix, RecyclerView reasonRecyclerSeven,
       RecyclerView reasonRecyclerEight, RecyclerView reasonRecyclerNine,
       RecyclerView reasonRecyclerTen, TextView textOne, TextView textTwo, TextView textThree,
       TextView textFour, TextView textFive, TextView textSix, TextView textSeven,
       TextView textEight, TextView textNine, TextView textTen) {
      // 1 is the number of observable fields this binding can listen to, unlike the item bindings,
      // which pass 0.
      super(_bindingComponent, _root, 1);
      this.rootLayout = rootLayout;
      this.titleLayout = titleLayout;
      this.contentLayout = contentLayout;
      this.footerLayout = footerLayout;
      this.scrollView = scrollView;
      this.headerLayout = headerLayout;
      this.bottomLayout = bottomLayout;
      this.buttonLayout = buttonLayout;
      this.emptyLayout = emptyLayout;
      this.reasonListLayout = reasonListLayout;
      this.reasonsLayout = reasonsLayout;
      this.footerButtonLayout = footerButtonLayout;
      this.reasonRecyclerOne = reasonRecyclerOne;
      this.reasonRecyclerTwo = reasonRecyclerTwo;
      this.reasonRecyclerThree = reasonRecyclerThree;
      this.reasonRecyclerFour = reasonRecyclerFour;
      this.reasonRecyclerFive = reasonRecyclerFive;
      this.reasonRecyclerSix = reasonRecyclerSix;
      this.reasonRecyclerSeven = reasonRecyclerSeven;
      this.reasonRecyclerEight = reasonRecyclerEight;
      this.reasonRecyclerNine = reasonRecyclerNine;
      this.reasonRecyclerTen = reasonRecyclerTen;
      this.textOne = textOne;
      this.textTwo = textTwo;
      this.textThree = textThree;
      this.textFour = textFour;
      this.textFive = textFive;
      this.textSix = textSix;
      this.textSeven = textSeven;
      this.textEight = textEight;
      this.textNine = textNine;
      this.textTen = textTen;
   }

   /**
    * Every setter here is nullable, so implementations must cope with null for each variable.
    */
   public abstract void setColors(@Nullable AppColors appColors);

   public abstract void setShowReasons(@Nullable Boolean showReasons);

   public abstract void setViewModel(@Nullable MainViewModel mainViewModel);

   public abstract void setDataClass(@Nullable DataClass dataClass);

   @NonNull
   public static DeclineReasonsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   /**
    * Takes an explicit binding component. The overload above passes
    * DataBindingUtil.getDefaultComponent() instead.
    */
   @Deprecated
   @NonNull
   public static DeclineReasonsLayoutBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable Object bindingComponent) {
    // With a null parent the root is left detached and its layout_* attributes have no parent to
    // be resolved against.
    return (DeclineReasonsLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.decline_reasons_layout, null, false, bindingComponent);
   }

   @NonNull
   public static DeclineReasonsLayoutBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies the root's layout params. attachToParent true also adds the root
    // to the parent, so it must be false where the host attaches the view itself, as fragments and
    // RecyclerView adapters do.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static DeclineReasonsLayoutBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return (DeclineReasonsLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.decline_reasons_layout, parent, attachToParent, bindingComponent);
   }

   /**
    * The view must be the root of a decline_reasons_layout layout, since the result is cast to
    * this type.
    */
   public static DeclineReasonsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static DeclineReasonsLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (DeclineReasonsLayoutBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.decline_reasons_layout);
   }
}
