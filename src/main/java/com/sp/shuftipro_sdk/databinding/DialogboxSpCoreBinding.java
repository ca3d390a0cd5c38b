/*
 * Declares the view references and the inflate and bind entry points for the dialogbox_sp_core
 * dialog layout: two buttons, a container and two text views. Subclasses supply setColors. The
 * static factories use the default binding component and delegate to ViewDataBinding, which
 * creates the concrete binding for the layout.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;

public abstract class DialogboxSpCoreBinding extends ViewDataBinding {
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView bodyText;
    @NonNull
    public final TextView bodyTitle;
    /**
     * The colors most recently passed to setColors; the subclass stores into it and reads it when
     * binding.
     */
    public AppColors colors;

    /**
     * The final 0 tells ViewDataBinding that this layout observes no local fields, so no LiveData
     * or observable registrations exist.
     */
    public DialogboxSpCoreBinding(Object _bindingComponent, View _root,
         Button primaryButton, Button secondaryButton, ConstraintLayout container, TextView bodyText, TextView bodyTitle) {
        super(_bindingComponent, _root, 0);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.container = container;
        this.bodyText = bodyText;
        this.bodyTitle = bodyTitle;
    }

    public abstract void setColors(@Nullable AppColors Colors);

    /**
     * Inflates without a parent and without attaching, so the caller must add the returned root
     * view itself.
     */
    @NonNull
    public static DialogboxSpCoreBinding inflate(@NonNull LayoutInflater inflater) {
        Object object = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, object);
    }

    @NonNull
    @Deprecated
    public static DialogboxSpCoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogboxSpCoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialogbox_sp_core, null, false, component);
    }

    /**
     * When root is given and attachToRoot is true, the inflated layout is added to root; otherwise
     * root only supplies layout parameters.
     */
    @NonNull
    public static DialogboxSpCoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        Object object = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, object);
    }

    @NonNull
    @Deprecated
    public static DialogboxSpCoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogboxSpCoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialogbox_sp_core, root, attachToRoot, component);
    }

    /**
     * Binds an already inflated view. The view must come from the dialogbox_sp_core layout,
     * because the cast expects this binding type.
     */
    public static DialogboxSpCoreBinding bind(@NonNull View view) {
        Object object = DataBindingUtil.getDefaultComponent();
        return bind(view, object);
    }

    @Deprecated
    public static DialogboxSpCoreBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogboxSpCoreBinding) ViewDataBinding.bind(component, view, R.layout.dialogbox_sp_core);
    }
}
