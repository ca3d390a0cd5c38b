/*
 * Declares the binding for one supported-type item, with its three views and two variable holders,
 * plus static factories for R.layout.sp_item_supported_types. Every inflate overload passes
 * through inflateInternal, and those without a component use DataBindingUtil's default one. bind
 * wraps a view inflated elsewhere. The item model and colors reach the views only through the
 * abstract setters.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.models.IconTextModel;

/**
 * Abstract binding for one R.layout.sp_item_supported_types item. It shows an icon and a label from an IconTextModel,
 * coloured by AppColors.
 */
public abstract class SpItemSupportedTypesBinding extends ViewDataBinding {
    /**
     * Hold the values most recently given to the setters; only colors has a getter.
     */
    public AppColors mColors;
    public IconTextModel mItemModel;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ConstraintLayout itemContainer;
    @NonNull
    public final TextView labelText;

    /**
     * The 0 passed to the superclass reserves no observable slots for this binding.
     */
    public SpItemSupportedTypesBinding(Object _bindingComponent, View _root,
        @NonNull ImageView iconView,
        @NonNull ConstraintLayout itemContainer,
        @NonNull TextView labelText) {
        super(_bindingComponent, _root, 0);
        this.iconView = iconView;
        this.itemContainer = itemContainer;
        this.labelText = labelText;
    }

    public abstract void setColors(@Nullable AppColors colors);
    public AppColors getColors() { return mColors; }
    public abstract void setItemModel(@Nullable IconTextModel itemModel);

    @NonNull
    public static SpItemSupportedTypesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SpItemSupportedTypesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SpItemSupportedTypesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (SpItemSupportedTypesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.sp_item_supported_types, null, false, component);
    }
    @Deprecated
    @NonNull
    public static SpItemSupportedTypesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (SpItemSupportedTypesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.sp_item_supported_types, root, attachToRoot, component);
    }

    /**
     * Uses the default component, like the other overloads that take none.
     */
    public static SpItemSupportedTypesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SpItemSupportedTypesBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for R.layout.sp_item_supported_types and attaches it to a view that is already inflated.
        return (SpItemSupportedTypesBinding)ViewDataBinding.bind(component, view, R.layout.sp_item_supported_types);
    }
}
