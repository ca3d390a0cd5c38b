/*
 * Holds the views of one dropdown row, a check box inside a linear container, together with the
 * AppColors value used to style them, and leaves storing that value and rebinding to a concrete
 * subclass through setColors. Every static factory ends in the data-binding library with
 * R.layout.dropdown_item, either inflating a new row or wrapping an existing view. The overloads
 * without a component argument supply DataBindingUtil's default component, and those taking one
 * are deprecated.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;

/**
 * Binding for layout R.layout.dropdown_item. It exposes the checkBox and container views, and subclasses apply
 * mColors to them.
 */
public abstract class DropdownItemBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final LinearLayout container;
    /**
     * Last colors handed to setColors; it stays null until then, and getColors returns it
     * unchanged.
     */
    public AppColors mColors;

    /**
     * Implementations record the value and ask for a rebind, so the views change on the next
     * binding pass and not during this call.
     */
    public abstract void setColors(@Nullable AppColors appColors);
    public AppColors getColors() { return mColors; }

    /**
     * Takes views already found in the inflated layout; the 0 tells the base class there are no
     * observable fields to track.
     */
    public DropdownItemBinding(Object _bindingComponent, View _root, CheckBox checkBox, LinearLayout container) {
        super(_bindingComponent, _root, 0);
        this.checkBox = checkBox;
        this.container = container;
    }

    /**
     * When attachToRoot is false the row is built against root's layout parameters but not added
     * to it, so the caller must add it.
     */
    @NonNull
    public static DropdownItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DropdownItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DropdownItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dropdown_item, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching; the caller places the returned root view
     * itself.
     */
    @NonNull
    public static DropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DropdownItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DropdownItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dropdown_item, null, false, component);
    }

    /**
     * Wraps an already inflated view instead of creating a new one.
     */
    public static DropdownItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DropdownItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a layout inflated from R.layout.dropdown_item.
        return (DropdownItemBinding) ViewDataBinding.bind(component, view, R.layout.dropdown_item);
    }
}
