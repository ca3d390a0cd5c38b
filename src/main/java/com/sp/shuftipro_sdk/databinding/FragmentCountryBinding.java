/*
 * Declares the four views and the colors variable of the country list layout, along with static
 * inflate and bind factories, and leaves change tracking to a concrete subclass. Calls made
 * without a component pass DataBindingUtil's default component on to the deprecated overloads.
 * Those overloads inflate or bind R.layout.fragment_country and cast the result. setColors is
 * abstract so the subclass can flag the change before rebinding, and getColors returns the stored
 * field.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;

/**
 * Abstract binding for layout R.layout.fragment_country: a search field, container, country list and title, plus
 * one colors variable.
 */
public abstract class FragmentCountryBinding extends ViewDataBinding {
  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final RecyclerView countryList;

  @NonNull
  public final TextView titleText;

  /**
   * Set only through the subclass setter; null is allowed and makes the next pass hand 0 to each
   * color adapter.
   */
  public AppColors mColors;

  public FragmentCountryBinding(Object _bindingComponent, View _root,
      EditText searchEdit, ConstraintLayout containerLayout, RecyclerView countryList,
      TextView titleText) {
    // The 0 means no local observers, so nothing in this layout is watched for field changes.
    super(_bindingComponent, _root, 0);
    this.searchEdit = searchEdit;
    this.containerLayout = containerLayout;
    this.countryList = countryList;
    this.titleText = titleText;
  }

  public abstract void setColors(@Nullable AppColors colors);
  public AppColors getColors() { return mColors; }

  @NonNull
  public static FragmentCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal is given R.layout.fragment_country, so the binding it returns is of this
    // type and the cast holds.
    return ViewDataBinding.<FragmentCountryBinding>inflateInternal(inflater, R.layout.fragment_country, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCountryBinding>inflateInternal(inflater, R.layout.fragment_country, null, false, component);
  }

  /**
   * The view is expected to come from R.layout.fragment_country.
   */
  public static FragmentCountryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCountryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind receiving this layout's id, so the view must come from that layout.
    return (FragmentCountryBinding)bind(component, view, R.layout.fragment_country);
  }
}
