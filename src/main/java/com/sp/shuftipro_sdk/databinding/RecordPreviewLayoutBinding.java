/*
 * Exposes the views of the record_preview_layout layout as typed fields and holds its two bound
 * values, a MainViewModel and an AppColors. Callers get an instance through inflate, which builds
 * the view tree, or through bind, which wraps an existing one. Both ask ViewDataBinding for the
 * binding registered for R.layout.record_preview_layout and cast it to this type. Callers then
 * call setViewModel and setColors, whose subclass versions store the value in mViewModel or
 * mColors and schedule a rebind.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

public abstract class RecordPreviewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This field and mColors are written by the subclass setters, which also mark them dirty.
   * Assigning either field directly records no change, so the views are not updated.
   */
  public MainViewModel mViewModel;

  public AppColors mColors;

  public RecordPreviewLayoutBinding(Object _bindingComponent, View _root,
      Button primaryButton, Button secondaryButton, ConstraintLayout contentLayout,
      LinearLayout buttonLayout, ConstraintLayout rootLayout, TextView subtitleText,
      TextView titleText, RecyclerView recyclerView) {
    // The 0 means no observable fields are registered, which matches the empty onFieldChange in
    // the implementation.
    super(_bindingComponent, _root, 0);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.contentLayout = contentLayout;
    this.buttonLayout = buttonLayout;
    this.rootLayout = rootLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);
  public MainViewModel getViewModel() { return mViewModel; }

  public abstract void setColors(@Nullable AppColors colors);
  public AppColors getColors() { return mColors; }

  /**
   * Fills in DataBindingUtil's default component and forwards to the four-argument overload. root
   * may be null. With attachToRoot false, the view is inflated against root's layout params but
   * not added to it.
   */
  @NonNull
  public static RecordPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecordPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast depends on R.layout.record_preview_layout resolving to a subclass of this type. The
    // same layout id must be used here and in bind.
    return (RecordPreviewLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.record_preview_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RecordPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (RecordPreviewLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.record_preview_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static RecordPreviewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecordPreviewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecordPreviewLayoutBinding)bind(component, view, R.layout.record_preview_layout);
  }
}
