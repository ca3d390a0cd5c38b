/*
 * Declares the typed binding for the image_view_container layout: a rounded image, an icon, a
 * container row and a label, with one bindable AppColors field. The static helpers inflate or bind
 * against R.layout.image_view_container and return the concrete binding the framework builds. That
 * binding implements setColors.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;

public abstract class ImageViewContainerBinding extends ViewDataBinding {

    /**
     * All four view fields are filled in once by the constructor from the views mapped out of the
     * layout.
     */
    @NonNull
    public final RoundedImageView roundedImage;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView label;
    /**
     * Assigned by the subclass setColors before it requests a rebind; this is the only bound value
     * in this layout.
     */
    public AppColors colors;

    public abstract void setColors(@Nullable AppColors colors);
    public ImageViewContainerBinding(Object _bindingComponent, View _root, RoundedImageView roundedImage, ImageView icon, LinearLayout container, TextView label) {
        // The 0 means no observable fields are watched, so a colour change reaches the views only
        // through setColors.
        super(_bindingComponent, _root, 0);

        this.roundedImage = roundedImage;
        this.icon = icon;
        this.container = container;
        this.label = label;

    }


    @NonNull
    public static ImageViewContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload using the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ImageViewContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ImageViewContainerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.image_view_container, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ImageViewContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ImageViewContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the caller attaches the returned root view itself.
        return (ImageViewContainerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.image_view_container, null, false, bindingComponent);
    }

    public static ImageViewContainerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImageViewContainerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an already inflated view; the framework checks the view against the layout id
        // before returning a binding.
        return (ImageViewContainerBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.image_view_container);
    }
}
