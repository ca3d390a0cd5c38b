/*
 * Declares the typed fields for the persistent IDs layout: a root ConstraintLayout, a RecyclerView
 * and three labels, plus stored colors and a view model whose abstract setters a subclass
 * implements. The inflate and bind factories follow the pattern in FragmentOcrFormBinding.
 * Overloads without a component use DataBindingUtil's default and forward to the deprecated ones,
 * which inflate or bind fragment_persistent_i_ds.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;

public abstract class FragmentPersistentIDsBinding extends ViewDataBinding {

    public com.sp.shuftipro_sdk.viewModels.MainViewModel mViewModel;
    public com.sp.shuftipro_sdk.models.AppColors mColors;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.recyclerview.widget.RecyclerView idsList;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView thirdLabel;

    /**
     * The three TextView parameters share a type, so swapping them still compiles but assigns each
     * label to the wrong field.
     */
    public FragmentPersistentIDsBinding(Object _bindingComponent, View _root,
        androidx.constraintlayout.widget.ConstraintLayout rootLayout,
        androidx.recyclerview.widget.RecyclerView idsList, TextView firstLabel, TextView secondLabel,
        TextView thirdLabel) {
        // The 0 reserves no slots for observed fields.
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.idsList = idsList;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
    }

    public abstract void setColors(@Nullable com.sp.shuftipro_sdk.models.AppColors Colors);
    /**
     * The getters return the stored fields, which are null until something assigns them.
     */
    public com.sp.shuftipro_sdk.models.AppColors getColors() { return mColors; }

    public abstract void setViewModel(@Nullable com.sp.shuftipro_sdk.viewModels.MainViewModel ViewModel);
    public com.sp.shuftipro_sdk.viewModels.MainViewModel getViewModel() { return mViewModel; }

    @NonNull
    public static FragmentPersistentIDsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPersistentIDsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentPersistentIDsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentPersistentIDsBinding>inflateInternal(inflater, R.layout.fragment_persistent_i_ds, null, false, component);
    }
    @Deprecated
    @NonNull
    public static FragmentPersistentIDsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentPersistentIDsBinding>inflateInternal(inflater, R.layout.fragment_persistent_i_ds, root, attachToRoot, component);
    }
    public static FragmentPersistentIDsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPersistentIDsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that the view was inflated from this layout.
        return (FragmentPersistentIDsBinding)bind(component, view, R.layout.fragment_persistent_i_ds);
    }
}
