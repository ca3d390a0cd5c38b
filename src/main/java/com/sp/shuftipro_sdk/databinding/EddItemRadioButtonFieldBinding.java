/*
 * Declares the six view handles and the three bound values of the radio-button question layout,
 * while EddItemRadioButtonFieldBindingImpl does the dirty tracking and binding. A caller gets an
 * instance through an inflate overload, which inflates R.layout.edd_item_radio_button_field, or
 * through bind on a view already inflated from it. It then supplies a Question, a
 * LifecycleCoroutineScope and AppColors with the setters. Each setter stores its value in the
 * matching m-field, and the views pick it up on the next binding pass.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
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
 * Holds the views of R.layout.edd_item_radio_button_field for one radio-button question, plus the question, scope and colors
 * fed to them. The setters are implemented by the subclass.
 */
public abstract class EddItemRadioButtonFieldBinding extends ViewDataBinding {
  public final ImageView descriptionImage;

  public final TextView descriptionText;

  public final TextView questionNameText;

  public final RadioGroup optionGroup;

  public final TextView hintText;

  public final LinearLayout rootLayout;

  /**
   * This is read only during a binding pass, and the subclass checks it for null before reading
   * its fields.
   */
  public Question mQuestion;

  /**
   * It is handed, together with the description image URL, to BindingAdapter.loadImageFromUrl.
   */
  public LifecycleCoroutineScope mScope;

  public AppColors mColors;

  public EddItemRadioButtonFieldBinding(Object _bindingComponent, View _root,
      ImageView descriptionImage, TextView descriptionText, TextView questionNameText,
      RadioGroup optionGroup, TextView hintText, LinearLayout rootLayout) {
    // The 0 is the number of observable local fields, which fits the subclass's onFieldChange
    // always returning false.
    super(_bindingComponent, _root, 0);
    this.descriptionImage = descriptionImage;
    this.descriptionText = descriptionText;
    this.questionNameText = questionNameText;
    this.optionGroup = optionGroup;
    this.hintText = hintText;
    this.rootLayout = rootLayout;
  }

  public abstract void setQuestion(Question question);

  public abstract void setScope(LifecycleCoroutineScope scope);

  public abstract void setColors(AppColors colors);
  public AppColors getColors() { return mColors; }

  @NonNull
  public static EddItemRadioButtonFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the default component from DataBindingUtil, while the deprecated overloads take
    // one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EddItemRadioButtonFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EddItemRadioButtonFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view is returned detached.
    return ViewDataBinding.<EddItemRadioButtonFieldBinding>inflateInternal(inflater, R.layout.edd_item_radio_button_field, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static EddItemRadioButtonFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EddItemRadioButtonFieldBinding>inflateInternal(inflater, R.layout.edd_item_radio_button_field, null, false, component);
  }

  /**
   * Returns the binding for a view already inflated from this layout.
   */
  public static EddItemRadioButtonFieldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EddItemRadioButtonFieldBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from R.layout.edd_item_radio_button_field.
    return (EddItemRadioButtonFieldBinding)bind(component, view, R.layout.edd_item_radio_button_field);
  }
}
