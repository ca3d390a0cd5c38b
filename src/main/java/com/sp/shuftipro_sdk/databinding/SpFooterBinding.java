/*
 * Declares the footer binding's public view fields and variable holders, plus static factories
 * that build the concrete binding for R.layout.sp_footer. Every inflate overload ends in
 * inflateInternal, and the forms without a component fill in DataBindingUtil's default one. bind
 * attaches to a view inflated elsewhere. Callers then pass colors and a view model through the
 * abstract setters, which SpFooterBindingImpl implements by storing them in mColors and mViewModel
 * and scheduling a rebind.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

/**
 * Abstract binding for R.layout.sp_footer. It holds the footer views and the colors and viewModel
 * variables, and SpFooterBindingImpl implements the setters.
 */
public abstract class SpFooterBinding extends ViewDataBinding {
    /**
     * Hold the last values given to the setters. The getters return them as they stand, and they
     * are null until set.
     */
    public AppColors mColors;
    public MainViewModel mViewModel;
    @NonNull
    public final ImageView firstIcon;
    @NonNull
    public final ImageView secondIcon;
    @NonNull
    public final ConstraintLayout footerContainer;
    @NonNull
    public final ConstraintLayout bottomContainer;
    @NonNull
    public final ImageView shieldIcon;
    @NonNull
    public final TextView poweredByText;
    @NonNull
    public final WebView termsWebView;
    @NonNull
    public final WebView privacyWebView;

    /**
     * The subclass has already found the views. The 2 passed to the superclass reserves two
     * observable slots, which the implementation uses for the document and address LiveData.
     */
    public SpFooterBinding(Object _bindingComponent, View _root,
        @NonNull ImageView firstIcon,
        @NonNull ImageView secondIcon,
        @NonNull ConstraintLayout footerContainer,
        @NonNull ConstraintLayout bottomContainer,
        @NonNull ImageView shieldIcon,
        @NonNull TextView poweredByText,
        @NonNull WebView termsWebView,
        @NonNull WebView privacyWebView) {
        super(_bindingComponent, _root, 2);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.footerContainer = footerContainer;
        this.bottomContainer = bottomContainer;
        this.shieldIcon = shieldIcon;
        this.poweredByText = poweredByText;
        this.termsWebView = termsWebView;
        this.privacyWebView = privacyWebView;
    }

    public abstract void setColors(@Nullable AppColors colors);
    public AppColors getColors() { return mColors; }
    public abstract void setViewModel(@Nullable MainViewModel viewModel);
    public MainViewModel getViewModel() { return mViewModel; }

    /**
     * The parent may be null, and the new views join it only when attachToRoot is true.
     */
    @NonNull
    public static SpFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SpFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SpFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent and false means the caller must add the returned root to a view
        // hierarchy itself.
        return (SpFooterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.sp_footer, null, false, component);
    }
    @Deprecated
    @NonNull
    public static SpFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (SpFooterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.sp_footer, root, attachToRoot, component);
    }

    /**
     * Same lookup as the two-argument bind, using DataBindingUtil's default component.
     */
    public static SpFooterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SpFooterBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for R.layout.sp_footer and attaches it to a view that is already inflated.
        return (SpFooterBinding)ViewDataBinding.bind(component, view, R.layout.sp_footer);
    }
}
