/*
 * Declares the consent screen's view fields, three bindable variables and static inflate and bind
 * factories, and leaves change tracking to a concrete subclass. The factories without a component
 * argument pass DataBindingUtil's default component on to the deprecated overloads. Those
 * overloads call inflateInternal or bind with R.layout.fragment_consent and cast the result. The
 * setters are abstract so the subclass can set dirty bits and schedule a rebind; the getters
 * return the stored m-fields.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.VerificationData;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

/**
 * Abstract binding for layout R.layout.fragment_consent. It exposes eleven views plus the binding of the included
 * footer, and holds three bindable variables.
 */
public abstract class FragmentConsentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCheckBox consentCheckBox;

  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * This field holds the binding of the included footer, not a View; the subclass registers it as
   * a contained binding so that it is rebound together with this one.
   */
  @NonNull
  public final SpFooterBinding footerBinding;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final TextView footnoteText;

  @NonNull
  public final TextView actionText;

  /**
   * These three fields are assigned only by the subclass setters, which then flag them dirty;
   * executeBindings reads each one once per pass, and a null value leaves the views it feeds with
   * 0 colors or null text sources.
   */
  public AppColors mColors;

  public MainViewModel mViewModel;

  public VerificationData mVerificationData;

  public FragmentConsentBinding(Object _bindingComponent, View _root,
      MaterialCheckBox consentCheckBox, ConstraintLayout containerLayout,
      SpFooterBinding footerBinding, ImageView leftIcon, ImageView rightIcon,
      ConstraintLayout cardLayout, TextView titleText, TextView descriptionText, TextView linkText,
      TextView footnoteText, TextView actionText) {
    // The 1 reserves one local observer slot, which the subclass uses for the footer binding as
    // local field id 0.
    super(_bindingComponent, _root, 1);
    this.consentCheckBox = consentCheckBox;
    this.containerLayout = containerLayout;
    this.footerBinding = footerBinding;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.cardLayout = cardLayout;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.linkText = linkText;
    this.footnoteText = footnoteText;
    this.actionText = actionText;
  }

  public abstract void setColors(@Nullable AppColors colors);
  public AppColors getColors() { return mColors; }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);
  public MainViewModel getViewModel() { return mViewModel; }

  public abstract void setVerificationData(@Nullable VerificationData verificationData);
  public VerificationData getVerificationData() { return mVerificationData; }

  /**
   * The subclass gives this an empty body, so calling it changes nothing on screen.
   */
  public abstract void refreshUi();

  @NonNull
  public static FragmentConsentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root; root may be null, and then
    // there is no parent to attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal is given R.layout.fragment_consent, so the binding it creates is of this
    // type and the cast holds; any other layout id would give a binding of another class.
    return ViewDataBinding.<FragmentConsentBinding>inflateInternal(inflater, R.layout.fragment_consent, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentConsentBinding>inflateInternal(inflater, R.layout.fragment_consent, null, false, component);
  }

  /**
   * The view is expected to be the root of a layout inflated from R.layout.fragment_consent.
   */
  public static FragmentConsentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConsentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only because bind is given the consent layout id, which makes the
    // framework build a consent binding for the view.
    return (FragmentConsentBinding)bind(component, view, R.layout.fragment_consent);
  }
}
