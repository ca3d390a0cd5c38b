/*
 * Holds the views of a checklist question row: its question name, description, icon, answer field,
 * chip group, image, label and outer container. It also holds three inputs that subclasses turn
 * into view state: colors, the question and a coroutine scope. Each input has an abstract setter,
 * so callers set values here and the subclass decides when the views change. The static factories
 * all pass R.layout.edd_item_checklist_field to the data-binding library, inflating a fresh row or
 * wrapping an existing root view, and the short overloads fill in DataBindingUtil's default
 * component.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleCoroutineScope;

import com.google.android.material.chip.ChipGroup;
import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.models.eddModel.Question;

/**
 * Binding for R.layout.edd_item_checklist_field. It holds a question row's views, which subclasses fill from mColors,
 * mQuestion and mLifecycleScope.
 */
public abstract class EddItemChecklistFieldBinding extends ViewDataBinding {
    @NonNull
    public final AutoCompleteTextView answerInput;
    @NonNull
    public final ChipGroup chipGroup;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView labelView;
    /**
     * Last value handed to setColors; null until set.
     */
    public AppColors mColors;
    /**
     * Scope the subclass hands to image loading for the question's description icon.
     */
    public LifecycleCoroutineScope mLifecycleScope;
    /**
     * Question whose name, description and icon URL the row shows; null until setQuestion is
     * called.
     */
    public Question mQuestion;
    @NonNull
    public final TextView questionNameView;

    public abstract void setColors(@Nullable AppColors appColors);
    public AppColors getColors() { return mColors; }

    /**
     * Implementations store the scope and schedule a rebind; the icon is reloaded with it on the
     * next pass.
     */
    public abstract void setLifecycleScope(@Nullable LifecycleCoroutineScope lifecycleCoroutineScope);

    public abstract void setQuestion(@Nullable Question question);

    /**
     * The views arrive in a fixed order that does not follow the field declarations, chip group
     * first and image view last, so a subclass must pass them in exactly this sequence.
     */
    public EddItemChecklistFieldBinding(Object _bindingComponent, View _root, ChipGroup chipGroup, ConstraintLayout container, ImageView iconView, TextView descriptionView, AutoCompleteTextView answerInput, TextView questionNameView, TextView labelView, ImageView imageView) {
        super(_bindingComponent, _root, 0);
        this.chipGroup = chipGroup;
        this.container = container;
        this.iconView = iconView;
        this.descriptionView = descriptionView;
        this.answerInput = answerInput;
        this.questionNameView = questionNameView;
        this.labelView = labelView;
        this.imageView = imageView;
    }

    /**
     * With attachToRoot false the row uses root's layout parameters but is not added to it.
     */
    @NonNull
    public static EddItemChecklistFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EddItemChecklistFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (EddItemChecklistFieldBinding) ViewDataBinding.inflateInternal(inflater, R.layout.edd_item_checklist_field, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching; the caller places the returned root view.
     */
    @NonNull
    public static EddItemChecklistFieldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EddItemChecklistFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (EddItemChecklistFieldBinding) ViewDataBinding.inflateInternal(inflater, R.layout.edd_item_checklist_field, null, false, component);
    }

    /**
     * Wraps a view that already holds this layout instead of inflating a new one.
     */
    public static EddItemChecklistFieldBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EddItemChecklistFieldBinding bind(@NonNull View view, @Nullable Object component) {
        return (EddItemChecklistFieldBinding) ViewDataBinding.bind(component, view, R.layout.edd_item_checklist_field);
    }
}
