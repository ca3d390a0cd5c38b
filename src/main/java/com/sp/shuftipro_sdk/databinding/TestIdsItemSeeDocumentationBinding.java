/*
 * Abstract binding for the test_ids_item_see_documentation layout. It holds the layout's icon and
 * container views and a colors field, with static inflate and bind methods that all target that
 * one layout resource. Unlike the other bindings here, it declares no setColors or getColors, so
 * the Impl's setVariable is the only shown way to set mColors.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;

public abstract class TestIdsItemSeeDocumentationBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    @NonNull
    public final ConstraintLayout seeDocumentationLayout;
    /**
     * Read by executeBindings in the Impl, and written in the shown code only by that class's
     * setVariable.
     */
    public AppColors mColors;

    public TestIdsItemSeeDocumentationBinding(Object _bindingComponent, View _root,
            ImageView image, ConstraintLayout seeDocumentation) {
        // 0 observable local fields, so nothing here is watched for field changes.
        super(_bindingComponent, _root, 0);
        this.image = image;
        this.seeDocumentationLayout = seeDocumentation;
    }

    @NonNull
    public static TestIdsItemSeeDocumentationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Delegates with the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TestIdsItemSeeDocumentationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent,
            @Nullable Object component) {
        return (TestIdsItemSeeDocumentationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.test_ids_item_see_documentation, viewGroup, attachToParent, component);
    }

    @NonNull
    public static TestIdsItemSeeDocumentationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TestIdsItemSeeDocumentationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and attachToParent false, leaving attachment to the caller.
        return (TestIdsItemSeeDocumentationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.test_ids_item_see_documentation, null, false, component);
    }

    public static TestIdsItemSeeDocumentationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TestIdsItemSeeDocumentationBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds an existing view; the cast assumes its layout is test_ids_item_see_documentation.
        return (TestIdsItemSeeDocumentationBinding)ViewDataBinding.bind(component, view, R.layout.test_ids_item_see_documentation);
    }
}
