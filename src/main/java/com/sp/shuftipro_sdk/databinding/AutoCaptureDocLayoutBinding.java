/*
 * Declares the eight view handles and the two variables for the document auto-capture layout, and
 * routes every way of getting a binding into ViewDataBinding. The inflate overloads without a
 * component and the one-argument bind fill in DataBindingUtil's default component. They then
 * delegate to the deprecated overloads, which pass R.layout.auto_capture_doc_layout to
 * inflateInternal or to the library bind. The concrete subclass's constructor supplies the views,
 * so they exist as soon as a binding is returned. The variables stay null until the abstract
 * setters are called.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

/**
 * Abstract binding for layout R.layout.auto_capture_doc_layout. Its view fields are set once in the constructor and
 * never reassigned. The subclass decides which views the two variables drive.
 */
public abstract class AutoCaptureDocLayoutBinding extends ViewDataBinding {
  /**
   * Holds whatever setViewModel last stored; getViewModel returns it as is, so it is null until a
   * view model is set.
   */
  public MainViewModel mViewModel;

  /**
   * Null until setDocVisible runs; there is no getter, and the subclass binds null as false.
   */
  public Boolean mDocVisible;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView subtitleText;

  public AutoCaptureDocLayoutBinding(Object _bindingComponent, View _root,
      TextView titleText, ConstraintLayout contentLayout, TextView footerText,
      FrameLayout frameContainer, ConstraintLayout bodyLayout, LottieAnimationView animationView,
      TextView hintText, TextView subtitleText) {
    // The third argument is the number of observed local fields. Zero means nothing inside this
    // binding triggers a rebind on its own, which matches the subclass's onFieldChange always
    // returning false.
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.footerText = footerText;
    this.frameContainer = frameContainer;
    this.bodyLayout = bodyLayout;
    this.animationView = animationView;
    this.hintText = hintText;
    this.subtitleText = subtitleText;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);
  public MainViewModel getViewModel() { return mViewModel; }

  public abstract void setDocVisible(@Nullable Boolean docVisible);

  @NonNull
  public static AutoCaptureDocLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AutoCaptureDocLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AutoCaptureDocLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AutoCaptureDocLayoutBinding>inflateInternal(inflater, R.layout.auto_capture_doc_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AutoCaptureDocLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AutoCaptureDocLayoutBinding>inflateInternal(inflater, R.layout.auto_capture_doc_layout, null, false, component);
  }

  /**
   * Expects a view already inflated from R.layout.auto_capture_doc_layout; the default component
   * is filled in before delegating.
   */
  public static AutoCaptureDocLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AutoCaptureDocLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a ViewDataBinding, so the result is cast back to this layout's type.
    return (AutoCaptureDocLayoutBinding)bind(component, view, R.layout.auto_capture_doc_layout);
  }
}
