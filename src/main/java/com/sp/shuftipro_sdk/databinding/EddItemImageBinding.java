/*
 * Holds the views of an image item: a frame container with a main image view and a thumbnail view.
 * Instances come from static factories that all pass R.layout.edd_item_image to the data-binding
 * library. The overloads without a component argument use DataBindingUtil's default component, and
 * those taking one are deprecated.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;

/**
 * Binding for R.layout.edd_item_image with container, imageView and thumbnailView. It declares mColors but no
 * setter for it.
 */
public abstract class EddItemImageBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView imageView;
    /**
     * Never assigned in this class, so it stays null unless written elsewhere.
     */
    public AppColors mColors;
    @NonNull
    public final ImageView thumbnailView;

    /**
     * Views arrive as container, main image, then thumbnail; the 0 means no observable fields are
     * tracked.
     */
    public EddItemImageBinding(Object _bindingComponent, View _root, FrameLayout container, ImageView imageView, ImageView thumbnailView) {
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.imageView = imageView;
        this.thumbnailView = thumbnailView;
    }

    /**
     * With attachToRoot false the item takes root's layout parameters but is not added to it.
     */
    @NonNull
    public static EddItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EddItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (EddItemImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.edd_item_image, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller places the root view.
     */
    @NonNull
    public static EddItemImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EddItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (EddItemImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.edd_item_image, null, false, component);
    }

    /**
     * Wraps an existing view instead of inflating a new one.
     */
    public static EddItemImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EddItemImageBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a layout inflated from R.layout.edd_item_image.
        return (EddItemImageBinding) ViewDataBinding.bind(component, view, R.layout.edd_item_image);
    }
}
