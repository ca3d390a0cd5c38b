/*
 * Holds typed references to the views of the eco points widget layout so callers can use them
 * without their own lookups. The inflate overloads inflate the layout and pass the root to bind.
 * bind looks up each required child by its ID and builds the binding only when all fourteen are
 * found. If any child is missing it throws, and the message names the first missing ID.
 */
package com.lannera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannera.android.R;

/**
 * All fields are final and are set once in the constructor, so a binding always refers to the same
 * views.
 */
public final class EcoPointsWidgetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button pointsButton;

  @NonNull
  public final LinearLayout pointsLayout;

  @NonNull
  public final ImageView pointsIcon;

  @NonNull
  public final TextView pointsLabel;

  @NonNull
  public final TextView pointsValue;

  @NonNull
  public final TextView pointsUnit;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView secondValue;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final TextView thirdValue;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  public EcoPointsWidgetBinding(@NonNull LinearLayout rootView, @NonNull Button pointsButton,
      @NonNull LinearLayout pointsLayout, @NonNull ImageView pointsIcon,
      @NonNull TextView pointsLabel, @NonNull TextView pointsValue, @NonNull TextView pointsUnit,
      @NonNull LinearLayout secondLayout, @NonNull Button secondButton,
      @NonNull TextView secondLabel, @NonNull TextView secondValue,
      @NonNull LinearLayout thirdLayout, @NonNull ImageView thirdIcon,
      @NonNull TextView thirdLabel, @NonNull TextView thirdValue) {
    this.rootView = rootView;
    this.pointsButton = pointsButton;
    this.pointsLayout = pointsLayout;
    this.pointsIcon = pointsIcon;
    this.pointsLabel = pointsLabel;
    this.pointsValue = pointsValue;
    this.pointsUnit = pointsUnit;
    this.secondLayout = secondLayout;
    this.secondButton = secondButton;
    this.secondLabel = secondLabel;
    this.secondValue = secondValue;
    this.thirdLayout = thirdLayout;
    this.thirdIcon = thirdIcon;
    this.thirdLabel = thirdLabel;
    this.thirdValue = thirdValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EcoPointsWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and the caller must add it to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EcoPointsWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching is done in one place below; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.eco_points_widget_layout, parent, false);
    if (attachToParent) {
      // The view is attached before bind runs, so lookups happen on the same root either way.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EcoPointsWidgetBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried, so after a break it names the view that was not found.
    int id;
    // Each failed lookup breaks out of this labelled block and goes to the error path below. For
    // example, if pointsIcon is absent, the checks for pointsButton and pointsLayout pass and the
    // exception names pointsIcon.
    missingId: {
      id = R.id.pointsButton;
      Button pointsButton = ViewBindings.findChildViewById(rootView, id);
      if (pointsButton == null) {
        break missingId;
      }

      id = R.id.pointsLayout;
      LinearLayout pointsLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointsLayout == null) {
        break missingId;
      }

      id = R.id.pointsIcon;
      ImageView pointsIcon = ViewBindings.findChildViewById(rootView, id);
      if (pointsIcon == null) {
        break missingId;
      }

      id = R.id.pointsLabel;
      TextView pointsLabel = ViewBindings.findChildViewById(rootView, id);
      if (pointsLabel == null) {
        break missingId;
      }

      id = R.id.pointsValue;
      TextView pointsValue = ViewBindings.findChildViewById(rootView, id);
      if (pointsValue == null) {
        break missingId;
      }

      id = R.id.pointsUnit;
      TextView pointsUnit = ViewBindings.findChildViewById(rootView, id);
      if (pointsUnit == null) {
        break missingId;
      }

      id = R.id.secondLayout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.secondButton;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.secondLabel;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.secondValue;
      TextView secondValue = ViewBindings.findChildViewById(rootView, id);
      if (secondValue == null) {
        break missingId;
      }

      id = R.id.thirdLayout;
      LinearLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.thirdIcon;
      ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.thirdLabel;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.thirdValue;
      TextView thirdValue = ViewBindings.findChildViewById(rootView, id);
      if (thirdValue == null) {
        break missingId;
      }

      // This cast requires the root of the layout to be a LinearLayout, and otherwise fails at
      // runtime.
      return new EcoPointsWidgetBinding((LinearLayout) rootView, pointsButton, pointsLayout,
          pointsIcon, pointsLabel, pointsValue, pointsUnit, secondLayout, secondButton, secondLabel,
          secondValue, thirdLayout, thirdIcon, thirdLabel, thirdValue);
    }
    // The resource entry name is looked up only on failure, so the message shows a readable name
    // rather than the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
