/*
 * Declares the typed handle for the loader layout. Seventeen views are exposed as final fields,
 * three of them nested bindings for included layouts: one decline-reasons layout and two image
 * containers. Four nullable variables feed the binding: two Boolean switches, a colour set and the
 * view model. The static inflate and bind methods create the concrete binding for this layout,
 * using the library's default component unless one is given. The switches are written through
 * abstract setters that a generated subclass implements, and read back through plain getters.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
import com.sp.shuftipro_sdk.utilities.ZoomClass;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

public abstract class FragmentLoaderBinding extends ViewDataBinding {
  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  /**
   * An included layout has its own binding, so its inner views are reached through this object
   * rather than as direct fields here.
   */
  @NonNull
  public final DeclineReasonsLayoutBinding declineReasonsLayout;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageViewContainerBinding frontImageContainer;

  @NonNull
  public final ImageViewContainerBinding backImageContainer;

  @NonNull
  public final ZoomClass zoomView;

  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final TextView captionText;

  /**
   * Protected, unlike the public variables, so outside code must read it with the getter and
   * change it with the setter, which is what schedules a rebind.
   */
  protected Boolean progressHidden;

  protected Boolean overlayHidden;

  public AppColors colors;

  public MainViewModel viewModel;

  /**
   * Receives views and nested bindings already located by the subclass and only stores them.
   */
  public FragmentLoaderBinding(Object _bindingComponent, View _root,
      Button primaryButton, Button secondaryButton, DeclineReasonsLayoutBinding declineReasonsLayout,
      ImageView logoImage, ImageViewContainerBinding frontImageContainer,
      ImageViewContainerBinding backImageContainer, ZoomClass zoomView, LinearLayout topContainer,
      LinearLayout bottomContainer, ConstraintLayout contentLayout, RecyclerView itemList,
      ConstraintLayout headerLayout, ConstraintLayout footerLayout, TextView messageText,
      TextView statusText, ProgressBar loadingBar, TextView captionText) {
    // Reserves five observed-field slots for the subclass. Unlike the country binding, objects
    // registered there can trigger a rebind on their own when they change, without a setter call.
    super(_bindingComponent, _root, 5);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.declineReasonsLayout = declineReasonsLayout;
    this.logoImage = logoImage;
    this.frontImageContainer = frontImageContainer;
    this.backImageContainer = backImageContainer;
    this.zoomView = zoomView;
    this.topContainer = topContainer;
    this.bottomContainer = bottomContainer;
    this.contentLayout = contentLayout;
    this.itemList = itemList;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.messageText = messageText;
    this.statusText = statusText;
    this.loadingBar = loadingBar;
    this.captionText = captionText;
  }

  public abstract void setProgressHidden(@Nullable Boolean progressHidden);
  /**
   * Returns the stored value as is; it may be null if the setter was never called or was given
   * null.
   */
  public Boolean getProgressHidden() { return progressHidden; }

  public abstract void setOverlayHidden(@Nullable Boolean overlayHidden);
  public Boolean getOverlayHidden() { return overlayHidden; }

  /**
   * Colours and view model are set the same way as the switches, but are read straight from their
   * public fields.
   */
  public abstract void setColors(@Nullable AppColors colors);

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  /**
   * Inflates under the given parent so its layout parameters apply, adding the view only when
   * attachToRoot is true.
   */
  @NonNull
  public static FragmentLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant taking an explicit binding component in place of the default one.
   */
  @NonNull
  @Deprecated
  public static FragmentLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoaderBinding>inflateInternal(inflater, R.layout.fragment_loader, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the returned root carries no layout parameters
   * from a container.
   */
  @NonNull
  public static FragmentLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoaderBinding>inflateInternal(inflater, R.layout.fragment_loader, null, false, component);
  }

  /**
   * Wraps a view already inflated from the loader layout instead of inflating a new one.
   */
  public static FragmentLoaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the library result to this type, so it relies on the view having come from this layout.
   */
  @Deprecated
  public static FragmentLoaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLoaderBinding)bind(component, view, R.layout.fragment_loader);
  }
}
