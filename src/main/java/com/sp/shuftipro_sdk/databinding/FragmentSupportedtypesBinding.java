/*
 * Gives typed access to the four views of R.layout.fragment_supportedtypes: a root
 * ConstraintLayout, a RecyclerView and two TextViews. It also stores the AppColors and
 * MainViewModel the layout binds. inflate and bind forward the layout id to ViewDataBinding and
 * cast the result. FragmentSupportedtypesBindingImpl implements the setters and reads both stored
 * fields when it rebinds.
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
import androidx.recyclerview.widget.RecyclerView;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

/**
 * Holds the views and the two variables of layout R.layout.fragment_supportedtypes. FragmentSupportedtypesBindingImpl
 * implements the setters.
 */
public abstract class FragmentSupportedtypesBinding extends ViewDataBinding {
  /**
   * Null until setAppColors is called. A null value leaves every colour at 0 in the bindings.
   */
  public AppColors mAppColors;

  /**
   * Null until setMainViewModel is called. Only its serviceList is read, to set the title's phrase
   * text.
   */
  public MainViewModel mMainViewModel;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView supportedTypesList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  public FragmentSupportedtypesBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, RecyclerView supportedTypesList,
      TextView titleText, TextView subtitleText) {
    // Zero local observable fields, because nothing in this layout observes LiveData. The
    // subclass's onFieldChange therefore has no field to handle.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.supportedTypesList = supportedTypesList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setAppColors(AppColors appColors);
  public AppColors getAppColors() { return mAppColors; }

  public abstract void setMainViewModel(MainViewModel mainViewModel);
  public MainViewModel getMainViewModel() { return mMainViewModel; }

  @NonNull
  public static FragmentSupportedtypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSupportedtypesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root element's layout params are not
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a layout inflated from R.layout.fragment_supportedtypes.
   */
  public static FragmentSupportedtypesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSupportedtypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because the layout id is fixed to fragment_supportedtypes.
    return (FragmentSupportedtypesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_supportedtypes, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSupportedtypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentSupportedtypesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_supportedtypes, null, false, component);
  }

  @Deprecated
  public static FragmentSupportedtypesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails when the view's layout is a different one.
    return (FragmentSupportedtypesBinding) ViewDataBinding.bind(component, view, R.layout.fragment_supportedtypes);
  }
}
