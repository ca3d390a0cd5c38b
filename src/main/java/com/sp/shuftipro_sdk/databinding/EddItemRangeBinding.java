/*
 * Declares the view handles of the range question layout and the Question, scope and colors bound
 * to them, while EddItemRangeBindingImpl does the dirty tracking and binding. Instances come from
 * the inflate overloads, which inflate R.layout.edd_item_range, or from bind on an existing view.
 * Callers then push values through the three setters, which take effect on the next binding pass.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleCoroutineScope;

import com.google.android.material.slider.Slider;
import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.models.eddModel.Question;

/**
 * Holds the views of R.layout.edd_item_range for one range question: a Material Slider with start and end
 * labels, plus title, description, image and hint.
 */
public abstract class EddItemRangeBinding extends ViewDataBinding {
  /**
   * Its current value and its lower bound both come from the question's startRange, and its upper
   * bound comes from endRange.
   */
  public final Slider slider;

  public final ImageView descriptionImage;

  public final TextView descriptionText;

  public final TextView questionNameText;

  public final TextView hintText;

  /**
   * Shows startRange as plain text, and endRangeText does the same for endRange.
   */
  public final TextView startRangeText;

  public final TextView endRangeText;

  /**
   * A null question leaves the slider at 0 with bounds 0 to 0 and makes both range labels read
   * "null".
   */
  public Question mQuestion;

  public LifecycleCoroutineScope mScope;

  public AppColors mColors;

  public EddItemRangeBinding(Object _bindingComponent, View _root,
      Slider slider, ImageView descriptionImage, TextView descriptionText,
      TextView questionNameText, TextView hintText, TextView startRangeText, TextView endRangeText) {
    // There are no observable local fields, which matches the subclass's onFieldChange always
    // returning false.
    super(_bindingComponent, _root, 0);
    this.slider = slider;
    this.descriptionImage = descriptionImage;
    this.descriptionText = descriptionText;
    this.questionNameText = questionNameText;
    this.hintText = hintText;
    this.startRangeText = startRangeText;
    this.endRangeText = endRangeText;
  }

  public abstract void setQuestion(Question question);

  public abstract void setScope(LifecycleCoroutineScope scope);

  public abstract void setColors(AppColors colors);
  public AppColors getColors() { return mColors; }

  @NonNull
  public static EddItemRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the default component from DataBindingUtil, while the deprecated overloads take
    // one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EddItemRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EddItemRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view is returned detached.
    return ViewDataBinding.<EddItemRangeBinding>inflateInternal(inflater, R.layout.edd_item_range, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static EddItemRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EddItemRangeBinding>inflateInternal(inflater, R.layout.edd_item_range, null, false, component);
  }

  /**
   * Returns the binding for a view already inflated from this layout.
   */
  public static EddItemRangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EddItemRangeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from R.layout.edd_item_range.
    return (EddItemRangeBinding)bind(component, view, R.layout.edd_item_range);
  }
}
