/*
 * Declares the typed binding for the frament_edd layout: it holds the layout's views as final
 * fields, plus the colours and view model to bind. The static inflate and bind helpers create the
 * binding by passing R.layout.frament_edd to the framework, which builds the concrete subclass.
 * That subclass implements the abstract setters.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

public abstract class FramentEddBinding extends ViewDataBinding {


    /**
     * The view fields are assigned once in the constructor from views the framework mapped out of
     * the inflated layout.
     */
    @NonNull
    public final Button nextButton;
    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout bodyLayout;

    @NonNull
    public final LinearLayout buttonContainer;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final Button secondaryButton;
    /**
     * Public and not final; the subclass setters assign these fields before they request a rebind.
     */
    public AppColors colors;
    public MainViewModel viewModel;

    public abstract void setViewModel(@Nullable MainViewModel viewModel);
    public abstract void setColors(@Nullable AppColors colors);
    public abstract void onDestroy();
    /**
     * The 0 passed to the superclass means no observable fields are registered, which matches the
     * subclass's onFieldChange always returning false.
     */
    public FramentEddBinding(Object _bindingComponent, View _root, Button nextButton, ConstraintLayout contentLayout, TextView titleText, ConstraintLayout bodyLayout, LinearLayout buttonContainer, ConstraintLayout footerLayout, ScrollView scrollView,  Button secondaryButton, View divider) {
        super(_bindingComponent, _root, 0);

        this.nextButton = nextButton;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.bodyLayout = bodyLayout;
        this.buttonContainer = buttonContainer;
        this.footerLayout = footerLayout;
        this.scrollView = scrollView;
        this.secondaryButton = secondaryButton;
        this.divider = divider;

    }


    @NonNull
    public static FramentEddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FramentEddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal returns the binding the framework creates for this layout id; the cast
        // relies on that binding being of this type.
        return (FramentEddBinding) ViewDataBinding.inflateInternal(inflater, R.layout.frament_edd, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FramentEddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FramentEddBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, so the caller must add the root view to a
        // parent itself.
        return (FramentEddBinding) ViewDataBinding.inflateInternal(inflater, R.layout.frament_edd, null, false, bindingComponent);
    }

    public static FramentEddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FramentEddBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that is already inflated; the framework checks it against
        // R.layout.frament_edd before returning a binding.
        return (FramentEddBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.frament_edd);
    }
}
