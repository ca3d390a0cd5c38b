/*
 * Declares the typed handle for the country-selection layout. Fifteen views found in the inflated
 * layout are exposed as final fields, and eight nullable variables drive what those views show:
 * six Boolean visibility switches, a colour set and the view model. The static inflate and bind
 * methods produce the concrete binding for this one layout, using the data-binding library's
 * default component unless one is passed in. Variables are meant to change only through the
 * abstract setters, which the generated subclass implements by marking the variable dirty and
 * scheduling a rebind, so the views catch up on the next binding pass.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

public abstract class FragmentKybCountryBinding extends ViewDataBinding {
  @NonNull
  public final Button primaryButton;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText addressInput;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView countryList;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView labelText;

  /**
   * Mirrors the last value given to setBannerHidden. Writing this field directly marks nothing
   * dirty, so no rebind is scheduled for it.
   */
  public Boolean bannerHidden;

  public Boolean buttonHidden;

  public Boolean secondaryHidden;

  public Boolean fieldHidden;

  public Boolean footerHidden;

  /**
   * A null colour set is allowed; the binding pass then feeds zero colour values to the view
   * adapters.
   */
  public AppColors colors;

  /**
   * Supplies the phrase list used to fill the texts; while it is null the text adapters receive a
   * null list.
   */
  public MainViewModel viewModel;

  public Boolean titleHidden;

  /**
   * Views arrive already located and cast by the subclass. The 0 given to the superclass reserves
   * no observed fields, so this binding reacts only to its setters, never to changes inside the
   * objects it holds.
   */
  public FragmentKybCountryBinding(Object _bindingComponent, View _root,
      Button primaryButton, EditText searchInput, EditText nameInput, EditText addressInput,
      LinearLayout buttonContainer, ConstraintLayout rootLayout, ProgressBar progressBar,
      RecyclerView countryList, TextView hintText, TextView subtitleText, TextView descriptionText,
      TextView footerText, TextView headerText, TextView noteText, TextView labelText) {
    super(_bindingComponent, _root, 0);
    this.primaryButton = primaryButton;
    this.searchInput = searchInput;
    this.nameInput = nameInput;
    this.addressInput = addressInput;
    this.buttonContainer = buttonContainer;
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.countryList = countryList;
    this.hintText = hintText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.footerText = footerText;
    this.headerText = headerText;
    this.noteText = noteText;
    this.labelText = labelText;
  }

  /**
   * Each setter stores its value and queues a rebind; a null Boolean is read as false when the
   * views are updated.
   */
  public abstract void setBannerHidden(@Nullable Boolean bannerHidden);

  public abstract void setButtonHidden(@Nullable Boolean buttonHidden);

  public abstract void setSecondaryHidden(@Nullable Boolean secondaryHidden);

  public abstract void setFieldHidden(@Nullable Boolean fieldHidden);

  public abstract void setFooterHidden(@Nullable Boolean footerHidden);

  public abstract void setColors(@Nullable AppColors colors);

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  public abstract void setTitleHidden(@Nullable Boolean titleHidden);

  /**
   * Inflates the layout under the given parent so the parent's layout parameters apply; the view
   * is added to it only when attachToRoot is true.
   */
  @NonNull
  public static FragmentKybCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same inflation, but with an explicit binding component in place of the library's default one.
   */
  @NonNull
  @Deprecated
  public static FragmentKybCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentKybCountryBinding>inflateInternal(inflater, R.layout.fragment_kyb_country, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is detached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static FragmentKybCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKybCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentKybCountryBinding>inflateInternal(inflater, R.layout.fragment_kyb_country, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, rather than inflating a new one.
   */
  public static FragmentKybCountryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKybCountryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentKybCountryBinding)bind(component, view, R.layout.fragment_kyb_country);
  }
}
