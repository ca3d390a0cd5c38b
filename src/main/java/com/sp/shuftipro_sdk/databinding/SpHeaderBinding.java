/*
 * Declares the header binding's view fields and variable holders, plus static factories for
 * R.layout.sp_header. Every inflate overload goes through inflateInternal, and those without a
 * component use DataBindingUtil's default one. bind wraps a view that is already inflated.
 * SpHeaderBindingImpl implements the abstract setters for the view model and colors, storing the
 * values in mViewModel and mColors and scheduling a rebind.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

/**
 * Abstract binding for R.layout.sp_header. It holds the header title, step title, step value and progress
 * indicator, driven by colors and the view model.
 */
public abstract class SpHeaderBinding extends ViewDataBinding {
    /**
     * Last values passed to the setters. The getters return them unchanged, and they are null
     * until set.
     */
    public AppColors mColors;
    public MainViewModel mViewModel;
    @NonNull
    public final TextView headerTitle;
    @NonNull
    public final ConstraintLayout headerContainer;
    @NonNull
    public final LinearProgressIndicator progressBar;
    @NonNull
    public final TextView stepTitle;
    @NonNull
    public final TextView stepValue;

    /**
     * The 2 given to the superclass reserves the two observable slots used for the header index
     * and current service LiveData.
     */
    public SpHeaderBinding(Object _bindingComponent, View _root,
        @NonNull TextView headerTitle,
        @NonNull ConstraintLayout headerContainer,
        @NonNull LinearProgressIndicator progressBar,
        @NonNull TextView stepTitle,
        @NonNull TextView stepValue) {
        super(_bindingComponent, _root, 2);
        this.headerTitle = headerTitle;
        this.headerContainer = headerContainer;
        this.progressBar = progressBar;
        this.stepTitle = stepTitle;
        this.stepValue = stepValue;
    }

    public abstract void setViewModel(@Nullable MainViewModel viewModel);
    public MainViewModel getViewModel() { return mViewModel; }
    public abstract void setColors(@Nullable AppColors colors);
    public AppColors getColors() { return mColors; }

    /**
     * The parent may be null, and the new views join it only when attachToRoot is true.
     */
    @NonNull
    public static SpHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SpHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SpHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (SpHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.sp_header, null, false, component);
    }
    @Deprecated
    @NonNull
    public static SpHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (SpHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.sp_header, root, attachToRoot, component);
    }

    /**
     * Uses the default component, like the other overloads that take none.
     */
    public static SpHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SpHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for R.layout.sp_header and attaches it to a view that is already inflated.
        return (SpHeaderBinding)ViewDataBinding.bind(component, view, R.layout.sp_header);
    }
}
