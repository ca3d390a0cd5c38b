/*
 * Declares the twelve view handles of the capture preview layout and its colors, view-model and
 * isReady variables. Each variable has a getter that returns the stored value and an abstract
 * setter that the subclass implements to schedule a rebind. Every inflate and bind overload ends
 * in ViewDataBinding with R.layout.capture_preview_layout; the overloads without a component first
 * supply DataBindingUtil's default one. The views exist as soon as a binding is returned, while
 * all three variables start null until their setters run.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

/**
 * Abstract binding for layout R.layout.capture_preview_layout. The subclass rebinds on each of the three variables:
 * colors, viewModel and isReady.
 */
public abstract class CapturePreviewLayoutBinding extends ViewDataBinding {
  /**
   * Null until setColors runs; with null, the subclass binds zero for every color and passes null
   * to the progress tint.
   */
  public AppColors mColors;

  /**
   * Supplies the service list that the subclass passes to each phrase lookup; a null view model
   * leaves that list null.
   */
  public MainViewModel mViewModel;

  /**
   * Boxed, so it can be null; the subclass reads null as false.
   */
  public Boolean mIsReady;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Typed as a plain View, so any view class in the layout fits this slot.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView bodySubtitle;

  @NonNull
  public final TextView bodyTitle;

  /**
   * The subclass sets no attribute on this view, nor on actionsLayout; both are only exposed as
   * handles.
   */
  @NonNull
  public final RecyclerView recyclerView;

  public CapturePreviewLayoutBinding(Object _bindingComponent, View _root,
      Button primaryButton, Button secondaryButton, LinearLayout buttonRow, ProgressBar progressBar,
      TextView footerText, ConstraintLayout containerLayout, LinearLayout actionsLayout,
      ConstraintLayout rootLayout, View divider, TextView bodySubtitle, TextView bodyTitle,
      RecyclerView recyclerView) {
    // Zero observed local fields: the three setters are the only source of rebinds.
    super(_bindingComponent, _root, 0);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.buttonRow = buttonRow;
    this.progressBar = progressBar;
    this.footerText = footerText;
    this.containerLayout = containerLayout;
    this.actionsLayout = actionsLayout;
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.bodySubtitle = bodySubtitle;
    this.bodyTitle = bodyTitle;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);
  public MainViewModel getViewModel() { return mViewModel; }

  public abstract void setIsReady(@Nullable Boolean isReady);
  /**
   * Returns the boxed value as stored, so callers must handle null.
   */
  public Boolean getIsReady() { return mIsReady; }

  public abstract void setColors(@Nullable AppColors colors);
  public AppColors getColors() { return mColors; }

  @NonNull
  public static CapturePreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CapturePreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CapturePreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate and bind path names R.layout.capture_preview_layout, so they must change together.
    return ViewDataBinding.<CapturePreviewLayoutBinding>inflateInternal(inflater, R.layout.capture_preview_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CapturePreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CapturePreviewLayoutBinding>inflateInternal(inflater, R.layout.capture_preview_layout, null, false, component);
  }

  /**
   * Expects a view already inflated from R.layout.capture_preview_layout; the default component is
   * filled in before delegating.
   */
  public static CapturePreviewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CapturePreviewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (CapturePreviewLayoutBinding)bind(component, view, R.layout.capture_preview_layout);
  }
}
