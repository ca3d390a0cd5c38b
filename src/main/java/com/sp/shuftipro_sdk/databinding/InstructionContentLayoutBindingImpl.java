/*
 * Locates every view of the instruction layout once, then copies the step flags, colors and
 * view-model data into them whenever a rebind runs. The constructor fills a 52-slot array with
 * mapBindings and hands chosen slots to the base constructor. It then clears the lookup tags and
 * calls invalidateAll, which sets bit 0x100 and requests a rebind. executeBindings snapshots and
 * clears mDirtyFlags under the object lock, then reads and applies each input only when its mask
 * bit is set. Every mask tested contains 0x100, so a full invalidation refreshes every view.
 * Nothing shown sets a narrower bit, so changes to the public input fields reach the views on the
 * next invalidateAll.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sp.shuftipro_sdk.R;

public class InstructionContentLayoutBindingImpl extends InstructionContentLayoutBinding {
  @Nullable
  public static final SparseIntArray viewIdIndexMap;
  static {
    viewIdIndexMap = new SparseIntArray();
    viewIdIndexMap.put(R.id.instruction_frame_layout, 45);
    viewIdIndexMap.put(R.id.instruction_phrases_layout, 46);
    viewIdIndexMap.put(R.id.instruction_steps_layout, 47);
    viewIdIndexMap.put(R.id.instruction_container_layout, 48);
    viewIdIndexMap.put(R.id.instruction_image_view, 49);
    viewIdIndexMap.put(R.id.instruction_images_layout, 50);
    viewIdIndexMap.put(R.id.instruction_icon_view, 51);
  }

  public InstructionContentLayoutBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 52 must exceed both the largest slot in viewIdIndexMap (51) and the largest index
    // cast below (44), or mapBindings would write outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 52, null, viewIdIndexMap));
  }
  public InstructionContentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's parameter order, not slot order. For example, slot
    // 19 becomes stepFourLayout, slot 20 stepThreeLayout and slot 0 (the root)
    // instructionMainLayout as the third argument. Slots 0 to 44 are each used exactly once. A
    // wrong index fails with ClassCastException if the types differ, or silently swaps two views
    // if they match.
    super(bindingComponent, root
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (android.widget.ImageView) bindings[27]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.ImageView) bindings[25]
        , (android.widget.ImageView) bindings[23]
        , (android.widget.ImageView) bindings[33]
        , (android.widget.ImageView) bindings[35]
        , (android.widget.ImageView) bindings[38]
        , (android.widget.ImageView) bindings[42]
        , (android.widget.ImageView) bindings[40]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.ImageView) bindings[15]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
        , (android.widget.TextView) bindings[30]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[34]
        , (android.widget.TextView) bindings[36]
        , (android.widget.TextView) bindings[39]
        , (android.widget.TextView) bindings[43]
        , (android.widget.TextView) bindings[41]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[31]
        , (android.widget.TextView) bindings[32]
        , (android.widget.TextView) bindings[44]
        );
    // Clears the plain tags on every bound view, including the root, once the views have been
    // found.
    this.instructionMainLayout.setTag(null);
    this.stepFourLayout.setTag(null);
    this.stepThreeLayout.setTag(null);
    this.stepTwoLayout.setTag(null);
    this.stepOneLayout.setTag(null);
    this.stepFiveLayout.setTag(null);
    this.instructionImage1.setTag(null);
    this.instructionImage2.setTag(null);
    this.instructionImage3.setTag(null);
    this.instructionImage4.setTag(null);
    this.instructionImage5.setTag(null);
    this.instructionImage6.setTag(null);
    this.instructionImage7.setTag(null);
    this.instructionImage8.setTag(null);
    this.instructionImage9.setTag(null);
    this.instructionImage10.setTag(null);
    this.instructionImage11.setTag(null);
    this.instructionImage12.setTag(null);
    this.instructionImage13.setTag(null);
    this.instructionImage14.setTag(null);
    this.instructionImage15.setTag(null);
    this.instructionImage16.setTag(null);
    this.instructionImage17.setTag(null);
    this.instructionThirdExtraImage.setTag(null);
    this.instructionTitle.setTag(null);
    this.phraseText1.setTag(null);
    this.phraseText2.setTag(null);
    this.phraseText3.setTag(null);
    this.phraseText4.setTag(null);
    this.phraseText5.setTag(null);
    this.phraseText6.setTag(null);
    this.phraseText7.setTag(null);
    this.phraseText8.setTag(null);
    this.phraseText9.setTag(null);
    this.phraseText10.setTag(null);
    this.phraseText11.setTag(null);
    this.phraseText12.setTag(null);
    this.phraseText13.setTag(null);
    this.phraseText14.setTag(null);
    this.phraseText15.setTag(null);
    this.phraseText16.setTag(null);
    this.phraseText17.setTag(null);
    this.phraseText18.setTag(null);
    this.phraseText19.setTag(null);
    this.phraseText20.setTag(null);
    // Registers this binding on the root view so later lookups through that view reach this
    // instance.
    setRootTag(root);
    // Marks everything dirty and requests the first rebind, so views get their initial state
    // before any input is assigned. At that point all five step flags are null, so every step
    // layout ends up GONE and instructionThirdExtraImage VISIBLE.
    invalidateAll();
  }

  /**
   * mDirtyFlags starts with all bits set by its field initializer, which runs before the
   * constructor body. The constructor's call here then narrows it to 0x100.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, replacing any pending bits. This loses nothing, because 0x100
        // is part of every mask executeBindings tests.
        mDirtyFlags = 0x100L;
    }
    // Asks the base class to schedule executeBindings for all views.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the flags under the same lock that executeBindings uses. The result is true from
    // construction until the first executeBindings clears the bits.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Rejects every variable id and stores nothing. The step flags, appColors and viewModel can only
   * be changed by assigning the public fields, followed by invalidateAll for the views to update.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return false;
  }

  /**
   * No observable fields are registered, so every change notification is reported as unhandled.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        default :
            return false;
    }
  }

  @Override
  public void executeBindings() {
    // Snapshot and reset happen together under the lock. An invalidateAll arriving while the rest
    // of this method runs sets fresh bits and leads to another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Each input field is copied to a local once, so the whole pass uses one set of values even if
    // a field is reassigned meanwhile.
    boolean androidxDatabindingViewDataBindingSafeUnboxShowFirstStep = false;
    java.lang.Boolean showFirstStep = this.showFirstStep;
    java.util.List viewModelPhrases = null;
    java.lang.String viewModelInstructionTitle = null;
    com.sp.shuftipro_sdk.viewModels.MainViewModel viewModel = this.viewModel;
    com.sp.shuftipro_sdk.models.AppColors appColors = this.appColors;
    boolean androidxDatabindingViewDataBindingSafeUnboxShowFourthStep = false;
    java.lang.Boolean showSecondStep = this.showSecondStep;
    int getBodyTitleTextColorAppColors = 0;
    java.lang.Boolean showFifthStep = this.showFifthStep;
    int getBodySubTitleTextColorAppColors = 0;
    boolean androidxDatabindingViewDataBindingSafeUnboxShowSecondStep = false;
    java.lang.Boolean showFourthStep = this.showFourthStep;
    boolean androidxDatabindingViewDataBindingSafeUnboxShowFifthStep = false;
    boolean androidxDatabindingViewDataBindingSafeUnboxShowThirdStep = false;
    java.lang.Boolean showThirdStep = this.showThirdStep;

    // Mask 0x102 selects the colors. If appColors is null, both colors stay 0 and
    // setCustomTextColor below receives 0.
    if ((dirtyFlags & 0x102L) != 0) {



            if (appColors != null) {
                // read appColors.bodyTitleTextColor
                getBodyTitleTextColorAppColors = appColors.getBodyTitleTextColor();
                // read appColors.bodySubTitleTextColor
                getBodySubTitleTextColorAppColors = appColors.getBodySubTitleTextColor();
            }
    }
    // safeUnbox turns a null Boolean into false. For example, showFirstStep null yields false, and
    // stepOneLayout is set to GONE below.
    if ((dirtyFlags & 0x104L) != 0) {



            // read androidx.databinding.ViewDataBinding.safeUnbox(showFirstStep)
            androidxDatabindingViewDataBindingSafeUnboxShowFirstStep = androidx.databinding.ViewDataBinding.safeUnbox(showFirstStep);
    }
    // Mask 0x108 covers the view model. If viewModel is null, viewModelPhrases stays null, and
    // that null is what every setPhraseText call receives.
    if ((dirtyFlags & 0x108L) != 0) {



            if (viewModel != null) {
                // read viewModel.serviceList
                viewModelPhrases = viewModel.serviceList;
            }
    }
    if ((dirtyFlags & 0x140L) != 0) {



            // read androidx.databinding.ViewDataBinding.safeUnbox(showFourthStep)
            androidxDatabindingViewDataBindingSafeUnboxShowFourthStep = androidx.databinding.ViewDataBinding.safeUnbox(showFourthStep);
    }
    if ((dirtyFlags & 0x110L) != 0) {



            // read androidx.databinding.ViewDataBinding.safeUnbox(showSecondStep)
            androidxDatabindingViewDataBindingSafeUnboxShowSecondStep = androidx.databinding.ViewDataBinding.safeUnbox(showSecondStep);
    }
    if ((dirtyFlags & 0x180L) != 0) {



            // read androidx.databinding.ViewDataBinding.safeUnbox(showFifthStep)
            androidxDatabindingViewDataBindingSafeUnboxShowFifthStep = androidx.databinding.ViewDataBinding.safeUnbox(showFifthStep);
    }
    if ((dirtyFlags & 0x120L) != 0) {



            // read androidx.databinding.ViewDataBinding.safeUnbox(showThirdStep)
            androidxDatabindingViewDataBindingSafeUnboxShowThirdStep = androidx.databinding.ViewDataBinding.safeUnbox(showThirdStep);
            // These ORs change only the local dirtyFlags copy: 0x40000 and 0x800 when the third
            // step is shown, 0x20000 and 0x1000 when it is hidden. mDirtyFlags is left at zero.
            if((dirtyFlags & 0x120L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShowThirdStep) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x1000L;
                }
            }
    }

        // Each step layout maps true to VISIBLE and false to GONE, so a hidden step takes no space
        // in its parent.
        if ((dirtyFlags & 0x140L) != 0) {

            this.stepFourLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowFourthStep ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // One flag drives two views here, so both are updated under the same mask in a single
        // step.
        if ((dirtyFlags & 0x120L) != 0) {

            this.stepThreeLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowThirdStep ? android.view.View.VISIBLE : android.view.View.GONE);
            // the extra image is shown only while the third step is hidden
            this.instructionThirdExtraImage.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowThirdStep ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x110L) != 0) {

            this.stepTwoLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowSecondStep ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x104L) != 0) {

            this.stepOneLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowFirstStep ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            this.stepFiveLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowFifthStep ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // Images and phrase texts refresh together under the view-model mask. The number given to
        // setInstructionImages and the string given to setPhraseText are fixed per view, and many
        // repeat. For example, instructionImage2, 5, 7, 12 and 15 all get 1, and phraseText18 and
        // phraseText19 get the same string.
        if ((dirtyFlags & 0x108L) != 0) {

            com.sp.shuftipro_sdk.adapters.BindingAdapter.setInstructionImages(this.instructionImage1, 4, viewModel);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setInstructionImages(this.instructionImage2, 1, viewModel);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setInstructionImages(this.instructionImage3, 3, viewModel);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setInstructionImages(this.instructionImage4, 2, viewModel);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setInstructionImages(this.instructionImage5, 1, viewModel);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setInstructionImages(this.instructionImage6, 2, viewModel);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setInstructionImages(this.instructionImage7, 1, viewModel);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setInstructionImages(this.instructionImage8, 3, viewModel);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setInstructionImages(this.instructionImage9, 2, viewModel);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setInstructionImages(this.instructionImage10, 5, viewModel);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setInstructionImages(this.instructionImage11, 4, viewModel);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setInstructionImages(this.instructionImage12, 1, viewModel);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setInstructionImages(this.instructionImage13, 3, viewModel);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setInstructionImages(this.instructionImage14, 2, viewModel);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setInstructionImages(this.instructionImage15, 1, viewModel);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setInstructionImages(this.instructionImage16, 3, viewModel);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setInstructionImages(this.instructionImage17, 2, viewModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.instructionTitle, viewModelInstructionTitle);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.phraseText1, "3592", viewModelPhrases);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.phraseText2, "2797", viewModelPhrases);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.phraseText3, "3468", viewModelPhrases);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.phraseText4, "7620", viewModelPhrases);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.phraseText5, "2797", viewModelPhrases);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.phraseText6, "2799", viewModelPhrases);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.phraseText7, "2499", viewModelPhrases);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.phraseText8, "3469", viewModelPhrases);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.phraseText9, "3469", viewModelPhrases);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.phraseText10, "3592", viewModelPhrases);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.phraseText11, "3468", viewModelPhrases);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.phraseText12, "2797", viewModelPhrases);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.phraseText13, "3469", viewModelPhrases);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.phraseText14, "7620", viewModelPhrases);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.phraseText15, "2963", viewModelPhrases);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.phraseText16, "2965", viewModelPhrases);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.phraseText17, "2964", viewModelPhrases);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.phraseText18, "42", viewModelPhrases);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.phraseText19, "42", viewModelPhrases);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.phraseText20, "2104", viewModelPhrases);
        }
        // The title takes the body-title color and every phrase text the body-subtitle color. The
        // calls run in string order of the field names (1, 10, 11 and so on), which does not
        // matter because each call touches only its own view.
        if ((dirtyFlags & 0x102L) != 0) {

            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.instructionTitle, getBodyTitleTextColorAppColors);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.phraseText1, getBodySubTitleTextColorAppColors);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.phraseText10, getBodySubTitleTextColorAppColors);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.phraseText11, getBodySubTitleTextColorAppColors);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.phraseText12, getBodySubTitleTextColorAppColors);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.phraseText13, getBodySubTitleTextColorAppColors);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.phraseText14, getBodySubTitleTextColorAppColors);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.phraseText15, getBodySubTitleTextColorAppColors);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.phraseText16, getBodySubTitleTextColorAppColors);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.phraseText17, getBodySubTitleTextColorAppColors);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.phraseText18, getBodySubTitleTextColorAppColors);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.phraseText19, getBodySubTitleTextColorAppColors);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.phraseText2, getBodySubTitleTextColorAppColors);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.phraseText20, getBodySubTitleTextColorAppColors);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.phraseText3, getBodySubTitleTextColorAppColors);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.phraseText4, getBodySubTitleTextColorAppColors);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.phraseText5, getBodySubTitleTextColorAppColors);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.phraseText6, getBodySubTitleTextColorAppColors);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.phraseText7, getBodySubTitleTextColorAppColors);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.phraseText8, getBodySubTitleTextColorAppColors);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.phraseText9, getBodySubTitleTextColorAppColors);
        }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
