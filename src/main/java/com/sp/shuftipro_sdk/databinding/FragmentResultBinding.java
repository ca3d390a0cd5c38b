/*
 * Exposes each view of R.layout.fragment_result as a final field and stores the AppColors,
 * MainViewModel and ResultViewModel values that the layout binds. Callers get an instance from
 * inflate or bind, which hand the layout id to ViewDataBinding and cast the result, and then
 * supply the three variables through the abstract setters. FragmentResultBindingImpl provides
 * those setters and reads the three stored fields whenever it rebinds; this class only keeps the
 * views passed to its constructor.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;
import com.sp.shuftipro_sdk.viewModels.ResultViewModel;

/**
 * Holds the views of layout R.layout.fragment_result and the three variables bound into it.
 * FragmentResultBindingImpl supplies the setters and the binding logic.
 */
public abstract class FragmentResultBinding extends ViewDataBinding {
  /**
   * Holds the last value given to setAppColors and stays null until then. When it is null, the
   * colour bindings receive 0 for every colour.
   */
  public AppColors mAppColors;

  /**
   * Holds the last value given to setMainViewModel. Its LiveData fields and its serviceList feed
   * the status, request id, link visibility and phrase-text bindings.
   */
  public MainViewModel mMainViewModel;

  /**
   * Holds the last value given to setResultViewModel. Its failedIcon, pendingIcon and successIcon
   * LiveData supply the strings loaded into the five WebView fields.
   */
  public ResultViewModel mResultViewModel;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final ConstraintLayout statusLayout;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final ConstraintLayout backgroundLayout;

  @NonNull
  public final ConstraintLayout reasonsLayout;

  /**
   * Holds a child binding, not a view. This binding forwards invalidation, pending checks, the
   * lifecycle owner and execution to it.
   */
  @NonNull
  public final DeclineReasonsLayoutBinding declineReasonsLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final TextView subTitleOneText;

  @NonNull
  public final TextView subTitleTwoText;

  @NonNull
  public final TextView titleOneText;

  @NonNull
  public final TextView titleTwoText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView subTitleThreeText;

  @NonNull
  public final TextView statusOneText;

  @NonNull
  public final TextView statusTwoText;

  @NonNull
  public final ConstraintLayout resultCard;

  @NonNull
  public final WebView webViewOne;

  @NonNull
  public final WebView webViewTwo;

  @NonNull
  public final WebView webViewThree;

  @NonNull
  public final WebView webViewFour;

  @NonNull
  public final WebView webViewFive;

  /**
   * Only stores the views it is given. The parameter order must match the slot indices that
   * FragmentResultBindingImpl reads from its bindings array; a mismatched slot would fail the cast
   * there or wire the wrong view.
   */
  public FragmentResultBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, Button primaryButton, ConstraintLayout statusLayout,
      ConstraintLayout bodyLayout, ConstraintLayout backgroundLayout,
      ConstraintLayout reasonsLayout, DeclineReasonsLayoutBinding declineReasonsLayout,
      ConstraintLayout footerLayout, TextView linkText, TextView subTitleOneText,
      TextView subTitleTwoText, TextView titleOneText, TextView titleTwoText, TextView bodyText,
      TextView subTitleThreeText, TextView statusOneText, TextView statusTwoText,
      ConstraintLayout resultCard, WebView webViewOne, WebView webViewTwo, WebView webViewThree,
      WebView webViewFour, WebView webViewFive) {
    // The 7 reserves local observable field ids 0 to 6. These are the ids that onFieldChange
    // handles and that updateLiveDataRegistration uses in the subclass.
    super(_bindingComponent, _root, 7);
    this.rootLayout = rootLayout;
    this.primaryButton = primaryButton;
    this.statusLayout = statusLayout;
    this.bodyLayout = bodyLayout;
    this.backgroundLayout = backgroundLayout;
    this.reasonsLayout = reasonsLayout;
    this.declineReasonsLayout = declineReasonsLayout;
    this.footerLayout = footerLayout;
    this.linkText = linkText;
    this.subTitleOneText = subTitleOneText;
    this.subTitleTwoText = subTitleTwoText;
    this.titleOneText = titleOneText;
    this.titleTwoText = titleTwoText;
    this.bodyText = bodyText;
    this.subTitleThreeText = subTitleThreeText;
    this.statusOneText = statusOneText;
    this.statusTwoText = statusTwoText;
    this.resultCard = resultCard;
    this.webViewOne = webViewOne;
    this.webViewTwo = webViewTwo;
    this.webViewThree = webViewThree;
    this.webViewFour = webViewFour;
    this.webViewFive = webViewFive;
  }

  public abstract void setAppColors(AppColors appColors);
  /**
   * Returns the stored field directly, so it reflects the latest setter call even before
   * executeBindings has applied it to the views.
   */
  public AppColors getAppColors() { return mAppColors; }

  public abstract void setMainViewModel(MainViewModel mainViewModel);
  public MainViewModel getMainViewModel() { return mMainViewModel; }

  public abstract void setResultViewModel(ResultViewModel resultViewModel);

  /**
   * With attachToRoot true, the inflated root is added to root. With root null, the layout params
   * declared in R.layout.fragment_result are not applied.
   */
  @NonNull
  public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a layout inflated from R.layout.fragment_result.
   */
  public static FragmentResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding. The cast holds because the
    // layout id passed here is fixed to fragment_result.
    return (FragmentResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_result, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_result, null, false, component);
  }

  @Deprecated
  public static FragmentResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the given view's layout is fragment_result.
    return (FragmentResultBinding) ViewDataBinding.bind(component, view, R.layout.fragment_result);
  }
}
