/*
 * Static inflate and bind factories turn R.layout.fragment_eidv into a binding whose single field
 * is the WebView. The overloads without a component fill in DataBindingUtil's default component
 * and forward to the deprecated ones, which inflate or bind the layout and cast the result.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;

/**
 * Abstract binding for layout R.layout.fragment_eidv, whose only view is a WebView. It has no bindable
 * variables.
 */
public abstract class FragmentEidvBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  public FragmentEidvBinding(Object _bindingComponent, View _root,
      WebView webView) {
    // The 0 means no local observers, since nothing in this layout is watched.
    super(_bindingComponent, _root, 0);
    this.webView = webView;
  }

  @NonNull
  public static FragmentEidvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEidvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEidvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal is given this layout id, so the binding it returns is of this type and the
    // cast is valid.
    return ViewDataBinding.<FragmentEidvBinding>inflateInternal(inflater, R.layout.fragment_eidv, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentEidvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEidvBinding>inflateInternal(inflater, R.layout.fragment_eidv, null, false, component);
  }

  /**
   * The view is expected to be the WebView root of R.layout.fragment_eidv.
   */
  public static FragmentEidvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEidvBinding bind(@NonNull View view, @Nullable Object component) {
    // bind builds the binding for this layout id on the given view, and the cast depends on that
    // id.
    return (FragmentEidvBinding)bind(component, view, R.layout.fragment_eidv);
  }
}
