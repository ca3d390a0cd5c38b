/*
 * Holds a dropdown question row's question name, description, icon and editable answer field. It
 * also holds the colors, question and coroutine scope that a subclass turns into view state
 * through abstract setters. Callers set values here and the subclass decides when the views
 * change. All static factories hand R.layout.edd_item_dropdown_field to the data-binding library,
 * inflating a new row or wrapping an existing view, with the short overloads filling in
 * DataBindingUtil's default component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleCoroutineScope;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.models.eddModel.Question;

/**
 * Binding for R.layout.edd_item_dropdown_field. It holds a question name, a description, an icon and an editable answer
 * field, filled from mColors, mQuestion and mLifecycleScope.
 */
public abstract class EddItemDropdownFieldBinding extends ViewDataBinding {
    /**
     * Editable answer field; the subclass both shows the question's answer here and writes typed
     * text back to the question.
     */
    @NonNull
    public final AutoCompleteTextView answerInput;
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final ImageView iconView;
    /**
     * Last value handed to setColors; null until set.
     */
    public AppColors mColors;
    /**
     * Scope the subclass passes with the icon URL to image loading.
     */
    public LifecycleCoroutineScope mLifecycleScope;
    /**
     * Question the row shows and whose answer the subclass updates as the user types; null until
     * set.
     */
    public Question mQuestion;
    @NonNull
    public final TextView questionNameView;

    public abstract void setColors(@Nullable AppColors appColors);
    public AppColors getColors() { return mColors; }

    public abstract void setLifecycleScope(@Nullable LifecycleCoroutineScope lifecycleCoroutineScope);

    public abstract void setQuestion(@Nullable Question question);

    /**
     * Views arrive as icon, description, answer field, then question name; a subclass must pass
     * them in exactly this order.
     */
    public EddItemDropdownFieldBinding(Object _bindingComponent, View _root, ImageView iconView, TextView descriptionView, AutoCompleteTextView answerInput, TextView questionNameView) {
        super(_bindingComponent, _root, 0);
        this.iconView = iconView;
        this.descriptionView = descriptionView;
        this.answerInput = answerInput;
        this.questionNameView = questionNameView;
    }

    /**
     * With attachToRoot false the row takes root's layout parameters but is not added to it.
     */
    @NonNull
    public static EddItemDropdownFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EddItemDropdownFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (EddItemDropdownFieldBinding) ViewDataBinding.inflateInternal(inflater, R.layout.edd_item_dropdown_field, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller places the returned root view.
     */
    @NonNull
    public static EddItemDropdownFieldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EddItemDropdownFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (EddItemDropdownFieldBinding) ViewDataBinding.inflateInternal(inflater, R.layout.edd_item_dropdown_field, null, false, component);
    }

    /**
     * Wraps a view that already holds this layout instead of inflating a new one.
     */
    public static EddItemDropdownFieldBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EddItemDropdownFieldBinding bind(@NonNull View view, @Nullable Object component) {
        return (EddItemDropdownFieldBinding) ViewDataBinding.bind(component, view, R.layout.edd_item_dropdown_field);
    }
}
