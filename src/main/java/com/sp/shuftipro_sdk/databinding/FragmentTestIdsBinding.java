/*
 * Declares the typed view holder for the fragment_test_ids layout: final references to its views,
 * five bindable variables and the abstract setters a concrete subclass must supply. The static
 * bind and inflate methods resolve R.layout.fragment_test_ids through ViewDataBinding. The shorter
 * forms pass DataBindingUtil's default component to the deprecated forms that take one explicitly.
 * Callers get an instance from these factories, then push AppColors, the MainViewModel and the
 * Boolean flags through the setters. The included capture preview layout is held as its own nested
 * binding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.utilities.ZoomClass;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

/**
 * The variable fields below are only written by the subclass setters and are read when bindings
 * execute; the view fields are fixed once the constructor runs.
 */
public abstract class FragmentTestIdsBinding extends ViewDataBinding {
    /**
     * Public and without a getter, unlike showCapturePreview and zoomVisible, which are protected
     * and read through getters below.
     */
    public Boolean zoomEnabled;

    protected Boolean showCapturePreview;

    protected Boolean zoomVisible;

    public AppColors appColors;

    public MainViewModel mainViewModel;

    /**
     * Separate binding object for the included layout, so it keeps its own pending state, which
     * the subclass must flush and invalidate alongside its own.
     */
    public final CapturePreviewLayoutBinding capturePreviewLayout;

    public final ConstraintLayout contentLayout;

    public final View dividerView;

    public final View secondDividerView;

    public final ImageView iconImage;

    public final ImageView themeImage;

    public final ZoomClass zoomView;

    public final ImageView zoomImage;

    public final LinearLayout linearLayout;

    public final LinearLayout secondLinearLayout;

    public final ConstraintLayout rootLayout;

    public final View strokeView;

    public final TextView titleText;

    public final LinearLayout detailsLayout;

    public final RecyclerView recyclerView;

    public final TextView subtitleText;

    public final TextView highlightText;

    public final TextView descriptionText;

    public final TextView labelText;

    public final TextView secondLabelText;

    public FragmentTestIdsBinding(Object obj, View view, CapturePreviewLayoutBinding capturePreviewLayoutBinding, ConstraintLayout constraintLayout, View view2, View view3, ImageView imageView, ImageView imageView2, ZoomClass zoomClass, ImageView imageView3, LinearLayout linearLayout, LinearLayout linearLayout2, ConstraintLayout constraintLayout2, View view4, TextView textView, LinearLayout linearLayout3, RecyclerView recyclerView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        // The 1 is how many observable local fields ViewDataBinding tracks here; the subclass uses
        // local field id 0 for the included capture preview binding.
        super(obj, view, 1);
        this.capturePreviewLayout = capturePreviewLayoutBinding;
        this.contentLayout = constraintLayout;
        this.dividerView = view2;
        this.secondDividerView = view3;
        this.iconImage = imageView;
        this.themeImage = imageView2;
        this.zoomView = zoomClass;
        this.zoomImage = imageView3;
        this.linearLayout = linearLayout;
        this.secondLinearLayout = linearLayout2;
        this.rootLayout = constraintLayout2;
        this.strokeView = view4;
        this.titleText = textView;
        this.detailsLayout = linearLayout3;
        this.recyclerView = recyclerView;
        this.subtitleText = textView2;
        this.highlightText = textView3;
        this.descriptionText = textView4;
        this.labelText = textView5;
        this.secondLabelText = textView6;
    }

    /**
     * Binds an already inflated view by delegating to the deprecated overload with the default
     * component.
     */
    public static FragmentTestIdsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout into an optional parent; the boolean decides whether the new root is
     * attached to it.
     */
    @NonNull
    public static FragmentTestIdsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Subclass implementations store the value, mark it dirty and request a rebind.
     */
    public abstract void setAppColors(AppColors appColors);

    public abstract void setMainViewModel(MainViewModel mainViewModel);

    public abstract void setShowCapturePreview(Boolean bool);
    /**
     * Returns the last value set, or null if the setter has not been called.
     */
    public Boolean getShowCapturePreview() { return showCapturePreview; }

    public abstract void setZoomEnabled(Boolean bool);

    public abstract void setZoomVisible(Boolean bool);
    public Boolean getZoomVisible() { return zoomVisible; }

    /**
     * The cast assumes the view was inflated from fragment_test_ids; the component object is
     * handed to ViewDataBinding unchanged.
     */
    @Deprecated
    public static FragmentTestIdsBinding bind(@NonNull View view, @Nullable Object obj) {
        return (FragmentTestIdsBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_test_ids);
    }

    /**
     * All inflate overloads funnel into inflateInternal with this layout id.
     */
    @Deprecated
    @NonNull
    public static FragmentTestIdsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (FragmentTestIdsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_test_ids, viewGroup, z, obj);
    }

    /**
     * Inflates with no parent and no attach, using the default component.
     */
    @NonNull
    public static FragmentTestIdsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTestIdsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // A null parent and false attach flag make the root a detached view.
        return (FragmentTestIdsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_test_ids, null, false, obj);
    }
}
