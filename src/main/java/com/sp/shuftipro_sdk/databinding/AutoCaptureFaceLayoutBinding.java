/*
 * Declares the six view handles and the faceVisible and view-model variables for the face
 * auto-capture layout. Every inflate and bind call is routed to ViewDataBinding with
 * R.layout.auto_capture_face_layout. The overloads without a component only add DataBindingUtil's
 * default component before delegating, so all creation ends in inflateInternal or the library
 * bind. The concrete subclass's constructor supplies the views, and the variables stay null until
 * set.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

/**
 * Abstract binding for layout R.layout.auto_capture_face_layout. Its view fields are fixed at construction. The subclass
 * decides which views faceVisible and the view model drive.
 */
public abstract class AutoCaptureFaceLayoutBinding extends ViewDataBinding {
  /**
   * getViewModel returns this as is; it is null until setViewModel stores one.
   */
  public MainViewModel mViewModel;

  /**
   * Null until setFaceVisible runs. There is no getter, and the subclass binds null as false.
   */
  public Boolean mFaceVisible;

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

  /**
   * Typed as AppCompatTextView, unlike the other text fields, so the subclass must cast its slot
   * to that class.
   */
  @NonNull
  public final AppCompatTextView labelText;

  public AutoCaptureFaceLayoutBinding(Object _bindingComponent, View _root,
      TextView titleText, ConstraintLayout contentLayout, TextView footerText,
      FrameLayout frameContainer, ConstraintLayout bodyLayout, AppCompatTextView labelText) {
    // No observed local fields, so only the setters can schedule a rebind.
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.footerText = footerText;
    this.frameContainer = frameContainer;
    this.bodyLayout = bodyLayout;
    this.labelText = labelText;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);
  public MainViewModel getViewModel() { return mViewModel; }

  public abstract void setFaceVisible(@Nullable Boolean faceVisible);

  @NonNull
  public static AutoCaptureFaceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the root is left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AutoCaptureFaceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AutoCaptureFaceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate and bind paths name R.layout.auto_capture_face_layout, so a layout change must touch each of them.
    return ViewDataBinding.<AutoCaptureFaceLayoutBinding>inflateInternal(inflater, R.layout.auto_capture_face_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AutoCaptureFaceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AutoCaptureFaceLayoutBinding>inflateInternal(inflater, R.layout.auto_capture_face_layout, null, false, component);
  }

  /**
   * Expects a view already inflated from the face layout; the default component is filled in here.
   */
  public static AutoCaptureFaceLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AutoCaptureFaceLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a ViewDataBinding, so the result is cast back to the face binding type.
    return (AutoCaptureFaceLayoutBinding)bind(component, view, R.layout.auto_capture_face_layout);
  }
}
