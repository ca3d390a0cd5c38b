/*
 * Declares the upload-file row's bound views and its three variables, and leaves the setters
 * abstract so a subclass decides how a new value reaches the views. Every static inflate and bind
 * method ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout and
 * casts the result. The overloads without a component pass DataBindingUtil's default component.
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
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.models.eddModel.Question;

/**
 * Base binding for the upload-file question row. It holds the views of layout R.layout.edd_item_upload_file and the
 * colors, question and scope variables that the generated subclass binds.
 */
public abstract class EddItemUploadFileBinding extends ViewDataBinding {
    public final ImageView descriptionImage;

    public final TextView descriptionText;

    public final TextView firstActionText;

    public final ImageView iconImage;

    public final TextView secondActionText;

    public final TextView thirdActionText;

    public final TextView titleText;

    public final ConstraintLayout rootLayout;

    /**
     * These are written by the subclass setters; only colors has a getter here, and it returns the
     * last value set, or null.
     */
    public AppColors mColors;
    public Question mQuestion;

    public LifecycleCoroutineScope mScope;

    /**
     * The parameter order differs from the field order, so callers must pass views by position,
     * not by declaration order. The 0 passed to super is the number of local observable fields, so
     * this binding watches no observable objects.
     */
    public EddItemUploadFileBinding(Object _bindingComponent, View _root,
            final ConstraintLayout rootLayout, final ImageView descriptionImage,
            final TextView descriptionText, final TextView titleText,
            final TextView hintText, final RecyclerView optionsList, final TextView firstActionText,
            final TextView secondActionText, final TextView thirdActionText,
            final ImageView iconImage) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.descriptionImage = descriptionImage;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
        this.hintText = hintText;
        this.optionsList = optionsList;
        this.firstActionText = firstActionText;
        this.secondActionText = secondActionText;
        this.thirdActionText = thirdActionText;
        this.iconImage = iconImage;
    }

    /**
     * Although declared after the constructor, these final fields are still assigned inside it.
     */
    public final TextView hintText;

    public final RecyclerView optionsList;

    /**
     * Abstract here, so the subclass decides when and how the views refresh after a new value.
     */
    public abstract void setColors(@Nullable AppColors Colors);
    public AppColors getColors() { return mColors; }
    public abstract void setQuestion(@Nullable Question Question);

    public abstract void setScope(@Nullable LifecycleCoroutineScope Scope);

    @NonNull
    public static EddItemUploadFileBinding inflate(@NonNull final LayoutInflater inflater) {
        // With no parent and attachToRoot false, the returned root gets no layout params from a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EddItemUploadFileBinding inflate(@NonNull final LayoutInflater inflater,
                                                 @Nullable final ViewGroup root, final boolean attachToRoot) {
        // A non-null root supplies layout params, and attachToRoot true also adds the inflated
        // view to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EddItemUploadFileBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot,
            @Nullable final Object component) {
        // The cast throws if R.layout.edd_item_upload_file does not yield this binding type.
        return (EddItemUploadFileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.edd_item_upload_file, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static EddItemUploadFileBinding inflate(@NonNull final LayoutInflater inflater,
                                                   @Nullable final Object component) {
        return (EddItemUploadFileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.edd_item_upload_file, null, false, component);
    }
    public static EddItemUploadFileBinding bind(@NonNull final View view) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EddItemUploadFileBinding bind(@NonNull final View view,
                                                @Nullable final Object component) {
        // The cast throws if the view was not inflated from R.layout.edd_item_upload_file.
        return (EddItemUploadFileBinding)ViewDataBinding.bind(component, view, R.layout.edd_item_upload_file);
    }
}
