/*
 * Abstract binding for the country bottom-sheet layout. It holds the layout's five views and a
 * colors value. Its static inflate and bind methods all end in the library's inflateInternal or
 * bind with this layout's resource id, using the default binding component when none is given.
 * Subclasses supply setColors.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;

public abstract class FragmentBottomSheetDialogCountryBinding extends ViewDataBinding {

    /**
     * Not final and not marked NonNull, so it can be null until something assigns it.
     */
    public AppColors colors;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final RecyclerView countryList;
    @NonNull
    public final TextView titleText;

    /**
     * The parameter order differs from the field order, so callers must pass the views in exactly
     * this sequence. The 0 tells the base class that this binding observes no local fields.
     */
    public FragmentBottomSheetDialogCountryBinding(View root, EditText searchInput, ImageView closeButton, TextView titleText, ConstraintLayout rootLayout, RecyclerView countryList, Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.searchInput = searchInput;
        this.closeButton = closeButton;
        this.countryList = countryList;
        this.titleText = titleText;
    }

    public abstract void setColors(AppColors colors);

    @NonNull
    public static FragmentBottomSheetDialogCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and with attachToRoot false, so no parent layout params are
     * applied to the root.
     */
    @NonNull
    public static FragmentBottomSheetDialogCountryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBottomSheetDialogCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bottom_sheet_dialog_country, null, false, component);
    }

    @Deprecated
    @NonNull
    public static FragmentBottomSheetDialogCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bottom_sheet_dialog_country, root, attachToRoot, component);
    }

    /**
     * Uses the default component and casts the library's result to this type.
     */
    public static FragmentBottomSheetDialogCountryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBottomSheetDialogCountryBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentBottomSheetDialogCountryBinding) ViewDataBinding.bind(component, view, R.layout.fragment_bottom_sheet_dialog_country);
    }
}
