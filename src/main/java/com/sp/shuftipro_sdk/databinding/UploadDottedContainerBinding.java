package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.utilities.VideoPlayerView;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

public abstract class UploadDottedContainerBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout dottedLayout;
    @NonNull
    public final ImageView cameraButton;
    @NonNull
    public final ImageView galleryButton;
    @NonNull
    public final RoundedImageView previewImage;
    @NonNull
    public final LinearLayout topButtonsLayout;
    @NonNull
    public final LinearLayout topButtonsLayoutIDCopy;
    @NonNull
    public final TextView uploadText;
    @NonNull
    public final VideoPlayerView videoPlayerY;
    public AppColors mColors;
    public MainViewModel mViewModel;
    public Boolean mShowDottedBorder;
    public Boolean mShowUploadButton;

    public UploadDottedContainerBinding(Object _bindingComponent, View _root,
            ConstraintLayout dottedLayout, ImageView imageView, ImageView images,
            RoundedImageView previewImage, LinearLayout linearLayout, LinearLayout linearLayout2,
            TextView button, VideoPlayerView videoPlayer) {
        super(_bindingComponent, _root, 0);
        this.dottedLayout = dottedLayout;
        this.cameraButton = imageView;
        this.galleryButton = images;
        this.previewImage = previewImage;
        this.topButtonsLayout = linearLayout;
        this.topButtonsLayoutIDCopy = linearLayout2;
        this.uploadText = button;
        this.videoPlayerY = videoPlayer;
    }

    public abstract void setColors(@Nullable AppColors appColors);

    public abstract void setViewModel(@Nullable MainViewModel mainViewModel);

    public abstract void setShowDottedBorder(@Nullable Boolean showDottedBorder);

    public abstract void setShowUploadButton(@Nullable Boolean showUploadButton);

    @NonNull
    public static UploadDottedContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UploadDottedContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent,
            @Nullable Object component) {
        return (UploadDottedContainerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.h0, viewGroup, attachToParent, component);
    }

    @NonNull
    public static UploadDottedContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UploadDottedContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (UploadDottedContainerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.h0, null, false, component);
    }

    public static UploadDottedContainerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UploadDottedContainerBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (UploadDottedContainerBinding)ViewDataBinding.bind(component, view, R.layout.h0);
    }
}
