/*
 * Declares the binding for the language bottom sheet layout: public final references to its text
 * field, image, title, container and list views, plus the AppColors it is themed with. The static
 * inflate and bind overloads all end in ViewDataBinding.inflateInternal or bind for
 * R.layout.sp_language_bottom_sheet and cast the result to this type. The non-deprecated overloads
 * supply DataBindingUtil's default component. The concrete subclass implements setColors and does
 * the view updates.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;

public abstract class SpLanguageBottomSheetBinding extends ViewDataBinding {
  public final EditText editText;

  public final ImageView imageView;

  public final ConstraintLayout constraintLayout;

  public final RecyclerView recyclerView;

  public final TextView titleTextView;

  public AppColors mColors;

  /**
   * Takes the root first and the binding component last, unlike the other bindings here. It hands
   * them to ViewDataBinding in that class's component-then-root order, and the 0 is the count of
   * observable local fields.
   */
  public SpLanguageBottomSheetBinding(View _root, EditText editText, ImageView imageView,
      TextView titleTextView, ConstraintLayout constraintLayout, RecyclerView recyclerView,
      Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.editText = editText;
    this.imageView = imageView;
    this.constraintLayout = constraintLayout;
    this.recyclerView = recyclerView;
    this.titleTextView = titleTextView;
  }

  /**
   * The implementation stores the palette in mColors, sets a dirty bit and schedules a rebind.
   */
  public abstract void setColors(AppColors colors);
  public AppColors getColors() { return mColors; }

  @NonNull
  public static SpLanguageBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the parent and attach flag, so with attachToRoot true the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SpLanguageBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SpLanguageBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the inflated view is returned unattached.
    return (SpLanguageBottomSheetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.sp_language_bottom_sheet, null, false, component);
  }

  @Deprecated
  @NonNull
  public static SpLanguageBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SpLanguageBottomSheetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.sp_language_bottom_sheet, root, attachToRoot, component);
  }

  public static SpLanguageBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpLanguageBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SpLanguageBottomSheetBinding)bind(component, view, R.layout.sp_language_bottom_sheet);
  }
}
