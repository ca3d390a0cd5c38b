/*
 * Declares the six view handles of the free-text question layout and the Question, scope and
 * colors bound to them. Its abstract setters leave storing values and refreshing views to a
 * subclass. The inflate overloads without a component fill in the default one and pass it on, and
 * the overloads that take a component call inflateInternal with R.layout.edd_item_text_field. bind
 * casts the binding found for a view already inflated from that layout.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Holds the views of R.layout.edd_item_text_field for one free-text question: an input field with title,
 * description, image and hint, plus the bound question, scope and colors.
 */
public abstract class EddItemTextFieldBinding extends ViewDataBinding {
  public final ImageView descriptionImage;

  public final TextView descriptionText;

  public final EditText inputField;

  public final TextView questionNameText;

  public final TextView hintText;

  public final LinearLayout rootLayout;

  /**
   * Stored by the subclass's setQuestion, while this class only declares it and never reads it.
   */
  public Question mQuestion;

  public LifecycleCoroutineScope mScope;

  /**
   * getColors returns this field as last stored, which is null until a subclass sets it.
   */
  public AppColors mColors;

  public EddItemTextFieldBinding(Object _bindingComponent, View _root,
      ImageView descriptionImage, TextView descriptionText, EditText inputField,
      TextView questionNameText, TextView hintText, LinearLayout rootLayout) {
    // There are no observable local fields, so no field change can trigger a rebind by itself.
    super(_bindingComponent, _root, 0);
    this.descriptionImage = descriptionImage;
    this.descriptionText = descriptionText;
    this.inputField = inputField;
    this.questionNameText = questionNameText;
    this.hintText = hintText;
    this.rootLayout = rootLayout;
  }

  public abstract void setQuestion(Question question);

  public abstract void setScope(LifecycleCoroutineScope scope);

  public abstract void setColors(AppColors colors);
  public AppColors getColors() { return mColors; }

  @NonNull
  public static EddItemTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the default component from DataBindingUtil, while the deprecated overloads take
    // one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EddItemTextFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EddItemTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view is returned detached.
    return ViewDataBinding.<EddItemTextFieldBinding>inflateInternal(inflater, R.layout.edd_item_text_field, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static EddItemTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view is returned detached and gets no layout params from a
    // root.
    return ViewDataBinding.<EddItemTextFieldBinding>inflateInternal(inflater, R.layout.edd_item_text_field, null, false, component);
  }

  /**
   * Returns the binding for a view already inflated from this layout.
   */
  public static EddItemTextFieldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EddItemTextFieldBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from R.layout.edd_item_text_field.
    return (EddItemTextFieldBinding)bind(component, view, R.layout.edd_item_text_field);
  }
}
