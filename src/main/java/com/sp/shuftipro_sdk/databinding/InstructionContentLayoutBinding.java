/*
 * Declares the abstract data-binding type for the instruction screen layout. It holds final
 * references to the step containers, seventeen instruction images, an extra third-step container,
 * the title and twenty phrase text views. It also exposes mutable public inputs (five step flags,
 * appColors and viewModel) that the concrete subclass reads when it rebinds. All static inflate
 * and bind overloads end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * instruction_content_layout resource, which produce the concrete binding and pass each located
 * view to the constructor. Callers assign the inputs, and a later rebind pushes them into the
 * views.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

/**
 * View fields are fixed at construction and never reassigned. The step flags, appColors and
 * viewModel are plain public fields with no setters, so assigning one does not by itself schedule
 * a rebind.
 */
public abstract class InstructionContentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout instructionMainLayout;

  @NonNull
  public final ConstraintLayout stepFourLayout;

  @NonNull
  public final ConstraintLayout stepThreeLayout;

  @NonNull
  public final ConstraintLayout stepTwoLayout;

  @NonNull
  public final ConstraintLayout stepOneLayout;

  @NonNull
  public final ConstraintLayout stepFiveLayout;

  @NonNull
  public final ImageView instructionImage1;

  @NonNull
  public final ImageView instructionImage2;

  @NonNull
  public final ImageView instructionImage3;

  @NonNull
  public final ImageView instructionImage4;

  @NonNull
  public final ImageView instructionImage5;

  @NonNull
  public final ImageView instructionImage6;

  @NonNull
  public final ImageView instructionImage7;

  @NonNull
  public final ImageView instructionImage8;

  @NonNull
  public final ImageView instructionImage9;

  @NonNull
  public final ImageView instructionImage10;

  @NonNull
  public final ImageView instructionImage11;

  @NonNull
  public final ImageView instructionImage12;

  @NonNull
  public final ImageView instructionImage13;

  @NonNull
  public final ImageView instructionImage14;

  @NonNull
  public final ImageView instructionImage15;

  @NonNull
  public final ImageView instructionImage16;

  @NonNull
  public final ImageView instructionImage17;

  @NonNull
  public final ConstraintLayout instructionThirdExtraImage;

  @NonNull
  public final TextView instructionTitle;

  @NonNull
  public final TextView phraseText1;

  @NonNull
  public final TextView phraseText2;

  @NonNull
  public final TextView phraseText3;

  @NonNull
  public final TextView phraseText4;

  @NonNull
  public final TextView phraseText5;

  @NonNull
  public final TextView phraseText6;

  @NonNull
  public final TextView phraseText7;

  @NonNull
  public final TextView phraseText8;

  @NonNull
  public final TextView phraseText9;

  @NonNull
  public final TextView phraseText10;

  @NonNull
  public final TextView phraseText11;

  @NonNull
  public final TextView phraseText12;

  @NonNull
  public final TextView phraseText13;

  @NonNull
  public final TextView phraseText14;

  @NonNull
  public final TextView phraseText15;

  @NonNull
  public final TextView phraseText16;

  @NonNull
  public final TextView phraseText17;

  @NonNull
  public final TextView phraseText18;

  @NonNull
  public final TextView phraseText19;

  @NonNull
  public final TextView phraseText20;

  /**
   * A null flag counts as false when bindings run, because the implementation passes it through
   * safeUnbox. The matching step layout therefore stays GONE until true is assigned and a rebind
   * happens.
   */
  public Boolean showFirstStep;

  public Boolean showSecondStep;

  public Boolean showThirdStep;

  public Boolean showFourthStep;

  public Boolean showFifthStep;

  /**
   * Supplies the title and phrase text colors. When it is null, the implementation leaves both
   * colors at 0 and passes 0 to every text view.
   */
  public AppColors appColors;

  /**
   * Its serviceList is read as the phrase list, and the whole object is handed to each image
   * adapter call. It may be null, in which case both adapters receive null data.
   */
  public MainViewModel viewModel;

  /**
   * Parameter order differs from field order: stepFourLayout and stepThreeLayout come before
   * instructionMainLayout. The caller must pass views in exactly this positional sequence, or
   * fields of the same type will silently hold the wrong views.
   */
  public InstructionContentLayoutBinding(Object _bindingComponent, View _root,
      ConstraintLayout stepFourLayout, ConstraintLayout stepThreeLayout,
      ConstraintLayout instructionMainLayout, ConstraintLayout stepTwoLayout,
      ConstraintLayout stepOneLayout,
      ConstraintLayout stepFiveLayout, ImageView instructionImage1, ImageView instructionImage2,
      ImageView instructionImage3, ImageView instructionImage4, ImageView instructionImage5,
      ImageView instructionImage6, ImageView instructionImage7, ImageView instructionImage8,
      ImageView instructionImage9, ImageView instructionImage10, ImageView instructionImage11,
      ImageView instructionImage12, ImageView instructionImage13, ImageView instructionImage14,
      ImageView instructionImage15, ImageView instructionImage16, ImageView instructionImage17,
      ConstraintLayout instructionThirdExtraImage, TextView instructionTitle, TextView phraseText1,
      TextView phraseText2, TextView phraseText3, TextView phraseText4, TextView phraseText5,
      TextView phraseText6, TextView phraseText7, TextView phraseText8, TextView phraseText9,
      TextView phraseText10, TextView phraseText11, TextView phraseText12, TextView phraseText13,
      TextView phraseText14, TextView phraseText15, TextView phraseText16, TextView phraseText17,
      TextView phraseText18, TextView phraseText19, TextView phraseText20) {
    // The trailing 0 tells the base class that no observable fields are tracked. That is why
    // onFieldChange in the implementation handles no ids.
    super(_bindingComponent, _root, 0);
    this.instructionMainLayout = instructionMainLayout;
    this.stepFourLayout = stepFourLayout;
    this.stepThreeLayout = stepThreeLayout;
    this.stepTwoLayout = stepTwoLayout;
    this.stepOneLayout = stepOneLayout;
    this.stepFiveLayout = stepFiveLayout;
    this.instructionImage1 = instructionImage1;
    this.instructionImage2 = instructionImage2;
    this.instructionImage3 = instructionImage3;
    this.instructionImage4 = instructionImage4;
    this.instructionImage5 = instructionImage5;
    this.instructionImage6 = instructionImage6;
    this.instructionImage7 = instructionImage7;
    this.instructionImage8 = instructionImage8;
    this.instructionImage9 = instructionImage9;
    this.instructionImage10 = instructionImage10;
    this.instructionImage11 = instructionImage11;
    this.instructionImage12 = instructionImage12;
    this.instructionImage13 = instructionImage13;
    this.instructionImage14 = instructionImage14;
    this.instructionImage15 = instructionImage15;
    this.instructionImage16 = instructionImage16;
    this.instructionImage17 = instructionImage17;
    this.instructionThirdExtraImage = instructionThirdExtraImage;
    this.instructionTitle = instructionTitle;
    this.phraseText1 = phraseText1;
    this.phraseText2 = phraseText2;
    this.phraseText3 = phraseText3;
    this.phraseText4 = phraseText4;
    this.phraseText5 = phraseText5;
    this.phraseText6 = phraseText6;
    this.phraseText7 = phraseText7;
    this.phraseText8 = phraseText8;
    this.phraseText9 = phraseText9;
    this.phraseText10 = phraseText10;
    this.phraseText11 = phraseText11;
    this.phraseText12 = phraseText12;
    this.phraseText13 = phraseText13;
    this.phraseText14 = phraseText14;
    this.phraseText15 = phraseText15;
    this.phraseText16 = phraseText16;
    this.phraseText17 = phraseText17;
    this.phraseText18 = phraseText18;
    this.phraseText19 = phraseText19;
    this.phraseText20 = phraseText20;
  }

  /**
   * Delegates to the four-argument form with DataBindingUtil's default component.
   */
  @NonNull
  public static InstructionContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InstructionContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties the result to instruction_content_layout. inflateInternal returns the
    // binding created for that resource, and the return type here fixes its static type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.instruction_content_layout, root, attachToRoot, component);
  }

  @NonNull
  public static InstructionContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InstructionContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attach false, so the returned root is not added to any
    // container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.instruction_content_layout, null, false, component);
  }

  /**
   * Delegates to the two-argument form with the default component.
   */
  public static InstructionContentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InstructionContentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an instruction_content_layout inflation; the cast assumes the
    // binding returned belongs to that layout.
    return (InstructionContentLayoutBinding)ViewDataBinding.bind(component, view, R.layout.instruction_content_layout);
  }
}
