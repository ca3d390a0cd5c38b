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

/**
 * Abstract binding for fragment_persistent_ids: a RecyclerView, three titles and the root. Colors
 * and view model are stored here for a subclass to apply.
 */
public abstract class FragmentPersistentIDsBinding extends ViewDataBinding {

    public com.sp.shuftipro_sdk.viewModels.MainViewModel mViewModel;
    public com.sp.shuftipro_sdk.models.AppColors mColors;
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final androidx.recyclerview.widget.RecyclerView pIdList;
    public final TextView title;
    public final TextView title0;
    public final TextView title1;

    public FragmentPersistentIDsBinding(Object _bindingComponent, View _root,
        androidx.constraintlayout.widget.ConstraintLayout root,
        androidx.recyclerview.widget.RecyclerView pIdList, TextView title, TextView title0,
        TextView title1) {
        // No observable local fields are registered by this base.
        super(_bindingComponent, _root, 0);
        this.root = root;
        this.pIdList = pIdList;
        this.title = title;
        this.title0 = title0;
        this.title1 = title1;
    }

    public abstract void setColors(@Nullable com.sp.shuftipro_sdk.models.AppColors Colors);

    public abstract void setViewModel(@Nullable com.sp.shuftipro_sdk.viewModels.MainViewModel ViewModel);

    @NonNull
    public static FragmentPersistentIDsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPersistentIDsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller attaches the root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentPersistentIDsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Parent null and attach false: the returned root is not in any view tree yet.
        return ViewDataBinding.<FragmentPersistentIDsBinding>inflate(inflater, R.layout.fragment_persistent_ids, null, false, component);
    }
    @Deprecated
    @NonNull
    public static FragmentPersistentIDsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentPersistentIDsBinding>inflate(inflater, R.layout.fragment_persistent_ids, root, attachToRoot, component);
    }
    /**
     * view must be the root of a fragment_persistent_ids layout.
     */
    public static FragmentPersistentIDsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPersistentIDsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from fragment_persistent_ids.
        return (FragmentPersistentIDsBinding)bind(component, view, R.layout.fragment_persistent_ids);
    }
}
