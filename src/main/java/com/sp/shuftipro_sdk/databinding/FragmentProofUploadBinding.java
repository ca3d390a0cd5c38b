/*
 * Declares the typed view of the fragment_proof_upload layout: final references to its buttons,
 * text views, containers, a zoom view and a video player, plus seven bindable variables. The
 * variables are a view model, four upload or state flags, an enabled flag and an AppColors
 * palette. Each variable has a public field with a getter, and its setter is left abstract for the
 * subclass made for this layout. refreshBindings is also abstract. Instances come from the static
 * inflate and bind factories, which pass the layout id and the default binding component to
 * ViewDataBinding.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.utilities.VideoPlayerView;
import com.sp.shuftipro_sdk.utilities.ZoomClass;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

public abstract class FragmentProofUploadBinding extends ViewDataBinding {
  /**
   * frontContainer and backContainer are nested bindings of type UploadDottedContainerBinding, not
   * plain views, so their own views are reached through them.
   */
  @NonNull
  public final UploadDottedContainerBinding frontContainer;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final FrameLayout previewFrame;

  @NonNull
  public final UploadDottedContainerBinding backContainer;

  @NonNull
  public final ZoomClass zoomView;

  @NonNull
  public final ImageView ivZoomBack;

  @NonNull
  public final ConstraintLayout uploadArea;

  @NonNull
  public final ConstraintLayout cameraArea;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Button manualCapture;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView tvSupportedType;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final VideoPlayerView videoPreview;

  /**
   * The variable fields are public and written by the subclass setters; these getters return them
   * as stored, and any of them may be null until a setter runs.
   */
  public MainViewModel mViewModel;

  /**
   * These are boxed Booleans, so each one can be null as well as true or false, and code that
   * reads them must handle null.
   */
  public Boolean mIsImageUpload;

  public Boolean mIsVideoUpload;

  public Boolean mIsDocUpload;

  public Boolean mIsLoading;

  public Boolean mIsEnabled;

  public AppColors mAppColors;

  public FragmentProofUploadBinding(Object _bindingComponent, View _root,
      UploadDottedContainerBinding frontContainer, Button btnUpload,
      FrameLayout previewFrame, UploadDottedContainerBinding backContainer,
      ZoomClass zoomView, ImageView ivZoomBack,
      ConstraintLayout uploadArea, ConstraintLayout cameraArea,
      LinearLayout buttonRow, ConstraintLayout rootLayout, Button manualCapture,
      TextView tvFlag, TextView subtitleText, TextView hintText,
      TextView errorText, TextView tvSupportedType, TextView statusText,
      TextView labelText, VideoPlayerView videoPreview) {
    // The 2 tells ViewDataBinding to reserve two local observable field slots for this binding.
    super(_bindingComponent, _root, 2);
    this.frontContainer = frontContainer;
    this.btnUpload = btnUpload;
    this.previewFrame = previewFrame;
    this.backContainer = backContainer;
    this.zoomView = zoomView;
    this.ivZoomBack = ivZoomBack;
    this.uploadArea = uploadArea;
    this.cameraArea = cameraArea;
    this.buttonRow = buttonRow;
    this.rootLayout = rootLayout;
    this.manualCapture = manualCapture;
    this.tvFlag = tvFlag;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.errorText = errorText;
    this.tvSupportedType = tvSupportedType;
    this.statusText = statusText;
    this.labelText = labelText;
    this.videoPreview = videoPreview;
  }

  /**
   * Setters are abstract, so the subclass decides how a new value marks the binding dirty and
   * schedules a rebind.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);
  public MainViewModel getViewModel() { return mViewModel; }

  public abstract void setIsImageUpload(@Nullable Boolean isImageUpload);
  public Boolean getIsImageUpload() { return mIsImageUpload; }

  public abstract void setIsVideoUpload(@Nullable Boolean isVideoUpload);
  public Boolean getIsVideoUpload() { return mIsVideoUpload; }

  public abstract void setIsDocUpload(@Nullable Boolean isDocUpload);
  public Boolean getIsDocUpload() { return mIsDocUpload; }

  public abstract void setIsLoading(@Nullable Boolean isLoading);
  public Boolean getIsLoading() { return mIsLoading; }

  public abstract void setIsEnabled(@Nullable Boolean isEnabled);
  public Boolean getIsEnabled() { return mIsEnabled; }

  public abstract void setAppColors(@Nullable AppColors appColors);
  public AppColors getAppColors() { return mAppColors; }

  /**
   * Left abstract for the subclass; nothing in this class calls it.
   */
  public abstract void refreshBindings();

  @NonNull
  public static FragmentProofUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and then delegates to the four-argument overload, so all
    // inflation goes through a single path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProofUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProofUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the root view gets no layout params from a
    // container.
    return ViewDataBinding.<FragmentProofUploadBinding>inflateInternal(inflater, R.layout.fragment_proof_upload, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentProofUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The layout id given here decides which concrete binding class ViewDataBinding creates.
    return ViewDataBinding.<FragmentProofUploadBinding>inflateInternal(inflater, R.layout.fragment_proof_upload, root, attachToRoot, bindingComponent);
  }

  public static FragmentProofUploadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProofUploadBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Looks up the binding for fragment_proof_upload on the given view and casts the result to
    // this type.
    return (FragmentProofUploadBinding)bind(bindingComponent, view, R.layout.fragment_proof_upload);
  }
}
