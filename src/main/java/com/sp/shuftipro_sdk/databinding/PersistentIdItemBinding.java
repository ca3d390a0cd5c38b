/*
 * Describes the view holder for the persistent_id_item layout: a root ConstraintLayout, four
 * ImageViews and six TextViews. It also holds three variables: a PersistentProfile, an AppColors
 * and a MainViewModel. Each variable has a getter here and an abstract setter that the subclass
 * implements by storing the value, marking its dirty bit and scheduling a rebind. The static
 * inflate and bind methods create or attach the binding through the data binding library for
 * R.layout.persistent_id_item and fill in the default component when the caller gives none.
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

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.models.persistantModel.PersistentProfile;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

public abstract class PersistentIdItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarIcon;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView dobText;

  @NonNull
  public final TextView documentNumberText;

  @NonNull
  public final ImageView frontIcon;

  @NonNull
  public final TextView fullNameText;

  @NonNull
  public final TextView phraseText;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView typeIcon;

  /**
   * The source of the date of birth, document number and full name text in the subclass.
   */
  public PersistentProfile mProfile;

  /**
   * Supplies the icon tint, the avatar tint and the body text color.
   */
  public AppColors mColors;

  /**
   * Only its serviceList is read; it is passed with each phrase id to the text views.
   */
  public MainViewModel mViewModel;

  /**
   * Parameter order differs from field order, and the subclass's casts of the mapped slots follow
   * this parameter order.
   */
  public PersistentIdItemBinding(Object _bindingComponent, View _root,
      ImageView frontIcon, ImageView statusIcon, ImageView typeIcon, ImageView avatarIcon,
      ConstraintLayout rootLayout, TextView titleText, TextView dobText, TextView subtitleText,
      TextView documentNumberText, TextView phraseText, TextView fullNameText) {
    super(_bindingComponent, _root, 0);
    this.avatarIcon = avatarIcon;
    this.frontIcon = frontIcon;
    this.rootLayout = rootLayout;
    this.statusIcon = statusIcon;
    this.typeIcon = typeIcon;
    this.titleText = titleText;
    this.dobText = dobText;
    this.subtitleText = subtitleText;
    this.documentNumberText = documentNumberText;
    this.phraseText = phraseText;
    this.fullNameText = fullNameText;
  }

  /**
   * Each variable has its own setter, so a change to one marks only its own dirty bit.
   */
  public abstract void setProfile(@Nullable PersistentProfile profile);
  public PersistentProfile getProfile() { return mProfile; }

  public abstract void setColors(@Nullable AppColors colors);
  public AppColors getColors() { return mColors; }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);
  public MainViewModel getViewModel() { return mViewModel; }

  @NonNull
  public static PersistentIdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component to the overload that names the layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PersistentIdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static PersistentIdItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersistentIdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PersistentIdItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.persistent_id_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PersistentIdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PersistentIdItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.persistent_id_item, null, false, component);
  }

  @Deprecated
  public static PersistentIdItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing view of this layout; the library chooses the binding from the layout
    // id.
    return (PersistentIdItemBinding)bind(component, view, R.layout.persistent_id_item);
  }
}
