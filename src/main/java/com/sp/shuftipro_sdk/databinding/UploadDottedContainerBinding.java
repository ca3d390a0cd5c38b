/*
 * Abstract binding for the upload_dotted_container layout. It has eight view references, four
 * layout variables (colors, viewModel, showDottedBorder and showUploadButton) and static inflate
 * and bind methods for that one layout resource. The variable setters are abstract, so storing a
 * value and rebinding are left to a subclass; the getters simply return the public m-fields. Views
 * arrive by position through the constructor.
 */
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
    public final ConstraintLayout containerLayout;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final RoundedImageView previewImage;
    @NonNull
    public final LinearLayout leftPanel;
    @NonNull
    public final LinearLayout mainContainer;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final VideoPlayerView videoPreview;
    /**
     * The four m-fields start null and are public, so any code can read or overwrite them, and a
     * direct write schedules no rebind.
     */
    public AppColors mColors;
    public MainViewModel mViewModel;
    /**
     * Boxed Boolean, so null is a possible value distinct from false.
     */
    public Boolean mShowDottedBorder;
    public Boolean mShowUploadButton;

    public UploadDottedContainerBinding(Object _bindingComponent, View _root,
            ConstraintLayout containerLayout, ImageView imageView, ImageView images,
            RoundedImageView previewImage, LinearLayout linearLayout, LinearLayout linearLayout2,
            TextView button, VideoPlayerView videoPreview) {
        // 0 tells ViewDataBinding there are no local observable fields to register.
        super(_bindingComponent, _root, 0);
        this.containerLayout = containerLayout;
        // Parameter names differ from the fields: imageView and images become leftIcon and
        // rightIcon, linearLayout and linearLayout2 become leftPanel and mainContainer, and
        // button, a TextView, becomes messageText.
        this.leftIcon = imageView;
        this.rightIcon = images;
        this.previewImage = previewImage;
        this.leftPanel = linearLayout;
        this.mainContainer = linearLayout2;
        this.messageText = button;
        this.videoPreview = videoPreview;
    }

    public abstract void setColors(@Nullable AppColors appColors);
    public AppColors getColors() { return mColors; }

    public abstract void setViewModel(@Nullable MainViewModel mainViewModel);
    public MainViewModel getViewModel() { return mViewModel; }

    public abstract void setShowDottedBorder(@Nullable Boolean showDottedBorder);
    public Boolean getShowDottedBorder() { return mShowDottedBorder; }

    public abstract void setShowUploadButton(@Nullable Boolean showUploadButton);

    @NonNull
    public static UploadDottedContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Uses the default DataBindingComponent registered with DataBindingUtil.
        return inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UploadDottedContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent,
            @Nullable Object component) {
        // inflateInternal inflates R.layout.upload_dotted_container and returns its binding; the
        // cast assumes that layout maps to this class.
        return (UploadDottedContainerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.upload_dotted_container, viewGroup, attachToParent, component);
    }

    @NonNull
    public static UploadDottedContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UploadDottedContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent container and no attachment; the caller adds the root view itself.
        return (UploadDottedContainerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.upload_dotted_container, null, false, component);
    }

    public static UploadDottedContainerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UploadDottedContainerBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds a view already inflated from upload_dotted_container instead of inflating a new
        // one.
        return (UploadDottedContainerBinding)ViewDataBinding.bind(component, view, R.layout.upload_dotted_container);
    }
}
