/*
 * Declares the typed view fields and the bindable variables of the fragment_phone layout, along
 * with the static ways to create its binding. The constructor only stores the thirty views that a
 * subclass resolves from the inflated layout; that subclass fills in the divider view separately.
 * Six abstract setters supply a step flag, a view model, loading and error flags, theme colours
 * and an email-or-phone switch. Every inflate and bind helper resolves to the same fragment_phone
 * layout resource.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

public abstract class FragmentPhoneBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final FlexboxLayout tagsLayout;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final ImageView fourthIcon;

  @NonNull
  public final ImageView fifthIcon;

  @NonNull
  public final LinearLayout firstCardLayout;

  @NonNull
  public final LinearLayout secondCardLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ConstraintLayout backgroundLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView stepText;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView subtitleLabel;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView helperText;

  @NonNull
  public final TextView errorText;

  /** The stroke-coloured divider of the phone card (slot 8, set by the subclass). */
  public android.view.View dividerView;

  /**
   * Last value given to setFirstStep; the subclass unboxes it during a rebind, so null behaves as
   * false.
   */
  public Boolean firstStep;

  /**
   * Source of serviceList for the phrase lookups; when null, every phrase text is looked up
   * against a null list.
   */
  public MainViewModel viewModel;

  /**
   * Last value given to setLoading; null behaves as false when the subclass unboxes it.
   */
  public Boolean loading;

  /**
   * Theme source; when null, the subclass applies 0 for every int colour and null for the icon
   * tint.
   */
  public AppColors colors;

  /**
   * Last value given to setErrorShown; null behaves as false.
   */
  public Boolean errorShown;

  /**
   * Last value given to setEmailOrPhone; null behaves as false and selects the first card and the
   * second phrase key of each pair.
   */
  public Boolean emailOrPhone;

  public FragmentPhoneBinding(Object _bindingComponent, View _root,
      Button primaryButton, Button secondaryButton, ConstraintLayout rootLayout,
      LinearLayout contentLayout, TextView titleText, EditText emailInput, EditText phoneInput,
      TextView hintText, FlexboxLayout tagsLayout, ImageView logoImage, ImageView firstIcon,
      ImageView secondIcon, ImageView thirdIcon, ImageView fourthIcon, ImageView fifthIcon,
      LinearLayout firstCardLayout, LinearLayout secondCardLayout, LinearLayout footerLayout,
      ConstraintLayout backgroundLayout, ConstraintLayout bottomLayout, Button submitButton,
      ProgressBar progressBar, TextView descriptionText, TextView stepText, TextView titleLabel,
      TextView subtitleLabel, TextView noteText, TextView infoText, TextView helperText,
      TextView errorText) {
    // The 0 means no observable fields are tracked, which matches the subclass's onFieldChange
    // always returning false.
    super(_bindingComponent, _root, 0);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
    this.hintText = hintText;
    this.tagsLayout = tagsLayout;
    this.logoImage = logoImage;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.fifthIcon = fifthIcon;
    this.firstCardLayout = firstCardLayout;
    this.secondCardLayout = secondCardLayout;
    this.footerLayout = footerLayout;
    this.backgroundLayout = backgroundLayout;
    this.bottomLayout = bottomLayout;
    this.submitButton = submitButton;
    this.progressBar = progressBar;
    this.descriptionText = descriptionText;
    this.stepText = stepText;
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.noteText = noteText;
    this.infoText = infoText;
    this.helperText = helperText;
    this.errorText = errorText;
  }

  /**
   * Implementations store the value, mark its dirty bit and schedule a rebind rather than touching
   * views directly.
   */
  public abstract void setFirstStep(@Nullable Boolean firstStep);

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  public abstract void setLoading(@Nullable Boolean loading);

  public abstract void setColors(@Nullable AppColors colors);

  public abstract void setErrorShown(@Nullable Boolean errorShown);

  public abstract void setEmailOrPhone(@Nullable Boolean emailOrPhone);

  /**
   * This overload and the next pass the library's default binding component to the deprecated
   * overloads below.
   */
  @NonNull
  public static FragmentPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_phone into root with the usual LayoutInflater meaning of
    // attachToRoot and returns the binding created for it.
    return ViewDataBinding.<FragmentPhoneBinding>inflateInternal(inflater, R.layout.fragment_phone, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root view has no parent until the
    // caller adds it.
    return ViewDataBinding.<FragmentPhoneBinding>inflateInternal(inflater, R.layout.fragment_phone, null, false, component);
  }

  public static FragmentPhoneBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_phone; the result is cast to this type.
    return (FragmentPhoneBinding)bind(component, view, R.layout.fragment_phone);
  }
}
