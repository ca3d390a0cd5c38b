/*
 * Holds typed references to the views of the instruction bottom-sheet layout that the screen
 * drives, plus the variables that decide how those views look, and offers static methods that
 * inflate that layout or wrap an already inflated one. The setters are abstract;
 * InstructionBottomSheetBindingImpl implements them by storing the value, marking it dirty and
 * scheduling a rebind that pushes colors, section visibility, images and phrase text into the
 * fields declared here. A caller inflates or binds first, then sets appColors, viewModel,
 * documentMode and the show flags in any order; nothing is written to the views until the pending
 * binding pass runs.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

/**
 * Abstract so that the subclass supplies the setters and the binding pass; every view field is
 * public final and assigned exactly once, in the constructor.
 */
public abstract class InstructionBottomSheetBinding extends ViewDataBinding {
  /**
   * The section containers are shown or hidden by the show flags; thirdSection has no flag of its
   * own and ends up visible only when the fourth and fifth flags are both false or null.
   */
  public final ConstraintLayout firstSection;

  public final ConstraintLayout sixthSection;

  public final ConstraintLayout fourthSection;

  public final ConstraintLayout secondSection;

  public final ConstraintLayout fifthSection;

  /**
   * Root view of the layout; it receives the top-rounded background built from the app colors.
   */
  public final CoordinatorLayout bottomSheetLayout;

  public final ImageView instructionImage1;

  public final ImageView instructionImage10;

  public final ImageView instructionImage11;

  public final ImageView instructionImage12;

  public final ImageView instructionImage13;

  public final ImageView instructionImage14;

  public final ImageView instructionImage15;

  public final ImageView instructionImage16;

  public final ImageView instructionImage17;

  public final ImageView instructionImage18;

  public final ImageView instructionImage2;

  public final ImageView instructionImage3;

  public final ImageView instructionImage4;

  public final ImageView instructionImage5;

  public final ImageView instructionImage6;

  public final ImageView instructionImage7;

  public final ImageView instructionImage8;

  public final ImageView instructionImage9;

  /**
   * Toggled opposite to sixthSection, so exactly one of the two is visible after each pass that
   * touches the sixth flag.
   */
  public final ConstraintLayout sixthSectionExtra;

  public final TextView instructionText1;

  public final TextView instructionText10;

  public final TextView instructionText11;

  public final TextView instructionText12;

  public final TextView instructionText13;

  public final TextView instructionText14;

  public final TextView instructionText15;

  public final TextView instructionText16;

  public final TextView instructionText17;

  public final TextView instructionText18;

  public final TextView instructionText19;

  public final TextView instructionText2;

  public final TextView instructionText20;

  public final ConstraintLayout thirdSection;

  public final TextView instructionText21;

  public final TextView instructionText22;

  public final TextView instructionText3;

  public final TextView instructionText4;

  public final TextView instructionText5;

  public final TextView instructionText6;

  public final TextView instructionText7;

  public final TextView instructionText8;

  public final TextView instructionText9;

  /**
   * Last value given to setAppColors, or null until then; while it is null the colors applied to
   * the views stay 0.
   */
  public AppColors mAppColors;

  /**
   * The Boolean variables may be null; the binding pass unboxes null as false, so an unset show
   * flag hides its section and an unset document mode selects the non-document phrase keys.
   */
  public Boolean mDocumentMode;

  public Boolean mShowFifth;

  public Boolean mShowFirst;

  public Boolean mShowFourth;

  public Boolean mShowSecond;

  public Boolean mShowSixth;

  /**
   * Source of serviceList, which every phrase lookup receives, and of referenceId, shown in
   * instructionText1; with a null view model both are passed on as null.
   */
  public MainViewModel mViewModel;

  public InstructionBottomSheetBinding(Object _bindingComponent, View _root,
      ConstraintLayout firstSection, ConstraintLayout sixthSection, ConstraintLayout fourthSection,
      ConstraintLayout secondSection, ConstraintLayout fifthSection,
      CoordinatorLayout bottomSheetLayout, ImageView instructionImage1, ImageView instructionImage2,
      ImageView instructionImage3, ImageView instructionImage4, ImageView instructionImage5,
      ImageView instructionImage6, ImageView instructionImage7, ImageView instructionImage8,
      ImageView instructionImage9, ImageView instructionImage10, ImageView instructionImage11,
      ImageView instructionImage12, ImageView instructionImage13, ImageView instructionImage14,
      ImageView instructionImage15, ImageView instructionImage16, ImageView instructionImage17,
      ImageView instructionImage18, ConstraintLayout sixthSectionExtra, TextView instructionText1,
      TextView instructionText2, TextView instructionText3, TextView instructionText4,
      TextView instructionText5, TextView instructionText6, TextView instructionText7,
      TextView instructionText8, TextView instructionText9, TextView instructionText10,
      TextView instructionText11, TextView instructionText12, TextView instructionText13,
      TextView instructionText14, TextView instructionText15, TextView instructionText16,
      TextView instructionText17, TextView instructionText18, TextView instructionText19,
      TextView instructionText20, ConstraintLayout thirdSection, TextView instructionText21,
      TextView instructionText22) {
    // The 0 tells the base class that no observable fields are tracked, which is why the
    // implementation's onFieldChange always returns false.
    super(_bindingComponent, _root, 0);
    // Each argument is stored by name, so a caller must pass views in the parameter order, which
    // differs from the field declaration order above.
    this.firstSection = firstSection;
    this.sixthSection = sixthSection;
    this.fourthSection = fourthSection;
    this.secondSection = secondSection;
    this.fifthSection = fifthSection;
    this.bottomSheetLayout = bottomSheetLayout;
    this.instructionImage1 = instructionImage1;
    this.instructionImage10 = instructionImage10;
    this.instructionImage11 = instructionImage11;
    this.instructionImage12 = instructionImage12;
    this.instructionImage13 = instructionImage13;
    this.instructionImage14 = instructionImage14;
    this.instructionImage15 = instructionImage15;
    this.instructionImage16 = instructionImage16;
    this.instructionImage17 = instructionImage17;
    this.instructionImage18 = instructionImage18;
    this.instructionImage2 = instructionImage2;
    this.instructionImage3 = instructionImage3;
    this.instructionImage4 = instructionImage4;
    this.instructionImage5 = instructionImage5;
    this.instructionImage6 = instructionImage6;
    this.instructionImage7 = instructionImage7;
    this.instructionImage8 = instructionImage8;
    this.instructionImage9 = instructionImage9;
    this.sixthSectionExtra = sixthSectionExtra;
    this.instructionText1 = instructionText1;
    this.instructionText10 = instructionText10;
    this.instructionText11 = instructionText11;
    this.instructionText12 = instructionText12;
    this.instructionText13 = instructionText13;
    this.instructionText14 = instructionText14;
    this.instructionText15 = instructionText15;
    this.instructionText16 = instructionText16;
    this.instructionText17 = instructionText17;
    this.instructionText18 = instructionText18;
    this.instructionText19 = instructionText19;
    this.instructionText2 = instructionText2;
    this.instructionText20 = instructionText20;
    this.thirdSection = thirdSection;
    this.instructionText21 = instructionText21;
    this.instructionText22 = instructionText22;
    this.instructionText3 = instructionText3;
    this.instructionText4 = instructionText4;
    this.instructionText5 = instructionText5;
    this.instructionText6 = instructionText6;
    this.instructionText7 = instructionText7;
    this.instructionText8 = instructionText8;
    this.instructionText9 = instructionText9;
  }

  public abstract void setAppColors(AppColors appColors);
  /**
   * Returns whatever the last setter call stored, without triggering a rebind.
   */
  public AppColors getAppColors() { return mAppColors; }

  /**
   * Each setter is implemented to mark only its own variable dirty, so only the views that depend
   * on it are rewritten on the next pass.
   */
  public abstract void setDocumentMode(Boolean documentMode);

  public abstract void setShowFifth(Boolean showFifth);

  public abstract void setShowFirst(Boolean showFirst);

  public abstract void setShowFourth(Boolean showFourth);

  public abstract void setShowSecond(Boolean showSecond);

  public abstract void setShowSixth(Boolean showSixth);

  public abstract void setViewModel(MainViewModel viewModel);
  public MainViewModel getViewModel() { return mViewModel; }

  @NonNull
  public static InstructionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InstructionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of the R.layout.instruction_bottom_sheet layout, because the binding looks up its views
   * from it.
   */
  public static InstructionBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InstructionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated; the base class creates the matching binding
    // implementation from it and maps its views.
    return ViewDataBinding.<InstructionBottomSheetBinding>inflateInternal(inflater, R.layout.instruction_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static InstructionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root's layout parameters from the XML are not applied until the view
    // is added to a container.
    return ViewDataBinding.<InstructionBottomSheetBinding>inflateInternal(inflater, R.layout.instruction_bottom_sheet, null, false, component);
  }

  @Deprecated
  public static InstructionBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.instruction_bottom_sheet.
    return (InstructionBottomSheetBinding)bind(component, view, R.layout.instruction_bottom_sheet);
  }
}
