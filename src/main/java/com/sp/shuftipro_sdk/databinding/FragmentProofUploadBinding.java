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

/**
 * Holds the views of fragment_proof_upload, including two nested UploadDottedContainerBinding
 * objects. The m-prefixed fields hold the last values passed to the setters.
 */
public abstract class FragmentProofUploadBinding extends ViewDataBinding {
  @NonNull
  public final UploadDottedContainerBinding frontUploadContainer;

  @NonNull
  public final Button proceedButton;

  @NonNull
  public final FrameLayout reviewContainer;

  @NonNull
  public final UploadDottedContainerBinding selfieUploadContainer;

  @NonNull
  public final ZoomClass selfiePreviewContainer;

  @NonNull
  public final ImageView selfiePreviewImage;

  @NonNull
  public final ConstraintLayout uploadContainer;

  @NonNull
  public final ConstraintLayout uploadContainerFr;

  @NonNull
  public final LinearLayout uploadFileLayout;

  @NonNull
  public final ConstraintLayout uploadFilesLayout;

  @NonNull
  public final Button uploadNow;

  @NonNull
  public final TextView uploadPhotoText;

  @NonNull
  public final TextView uploadSubTitleFr;

  @NonNull
  public final TextView uploadSubTitleText;

  @NonNull
  public final TextView uploadTitleFr;

  @NonNull
  public final TextView uploadTitleText;

  @NonNull
  public final TextView uploadedImageCounter;

  @NonNull
  public final TextView uploadedTitle;

  @NonNull
  public final VideoPlayerView videoView;

  public MainViewModel mViewModel;

  /**
   * The upload flags, mIsLoading and mIsEnabled are nullable Boolean. For each one, null is a
   * value separate from false.
   */
  public Boolean mIsImageUpload;

  public Boolean mIsVideoUpload;

  public Boolean mIsDocUpload;

  public Boolean mIsLoading;

  public Boolean mIsEnabled;

  public AppColors mAppColors;

  public FragmentProofUploadBinding(Object _bindingComponent, View _root,
      UploadDottedContainerBinding frontUploadContainer, Button proceedButton,
      FrameLayout reviewContainer, UploadDottedContainerBinding selfieUploadContainer,
      ZoomClass selfiePreviewContainer, ImageView selfiePreviewImage,
      ConstraintLayout uploadContainer, ConstraintLayout uploadContainerFr,
      LinearLayout uploadFileLayout, ConstraintLayout uploadFilesLayout, Button uploadNow,
      TextView uploadPhotoText, TextView uploadSubTitleFr, TextView uploadSubTitleText,
      TextView uploadTitleFr, TextView uploadTitleText, TextView uploadedImageCounter,
      TextView uploadedTitle, VideoPlayerView videoView) {
    // The 2 reserves two observable local-field slots in the base binding, where the proof
    // selection binding reserves none.
    super(_bindingComponent, _root, 2);
    this.frontUploadContainer = frontUploadContainer;
    this.proceedButton = proceedButton;
    this.reviewContainer = reviewContainer;
    this.selfieUploadContainer = selfieUploadContainer;
    this.selfiePreviewContainer = selfiePreviewContainer;
    this.selfiePreviewImage = selfiePreviewImage;
    this.uploadContainer = uploadContainer;
    this.uploadContainerFr = uploadContainerFr;
    this.uploadFileLayout = uploadFileLayout;
    this.uploadFilesLayout = uploadFilesLayout;
    this.uploadNow = uploadNow;
    this.uploadPhotoText = uploadPhotoText;
    this.uploadSubTitleFr = uploadSubTitleFr;
    this.uploadSubTitleText = uploadSubTitleText;
    this.uploadTitleFr = uploadTitleFr;
    this.uploadTitleText = uploadTitleText;
    this.uploadedImageCounter = uploadedImageCounter;
    this.uploadedTitle = uploadedTitle;
    this.videoView = videoView;
  }

  /**
   * Each setter accepts null. How a null value is shown is left to the concrete class.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  public abstract void setIsImageUpload(@Nullable Boolean isImageUpload);

  public abstract void setIsVideoUpload(@Nullable Boolean isVideoUpload);

  public abstract void setIsDocUpload(@Nullable Boolean isDocUpload);

  public abstract void setIsLoading(@Nullable Boolean isLoading);

  public abstract void setIsEnabled(@Nullable Boolean isEnabled);

  public abstract void setAppColors(@Nullable AppColors appColors);

  public abstract void refreshBindings();

  @NonNull
  public static FragmentProofUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProofUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so no container's layout params apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProofUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same null parent and no attach as the one-argument inflate. Only the binding component
    // differs.
    return ViewDataBinding.<FragmentProofUploadBinding>inflateInternal(inflater, R.layout.fragment_proof_upload, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentProofUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentProofUploadBinding>inflateInternal(inflater, R.layout.fragment_proof_upload, root, attachToRoot, bindingComponent);
  }

  public static FragmentProofUploadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProofUploadBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The lookup is keyed by R.layout.fragment_proof_upload, so view has to come from that layout
    // for the cast to hold.
    return (FragmentProofUploadBinding)bind(bindingComponent, view, R.layout.fragment_proof_upload);
  }
}
