/*
 * Implements the instruction bottom-sheet binding by recording which variables changed in a bit
 * mask and applying only the affected view updates in executeBindings. Each setter stores its
 * value, ORs its own bit into mDirtyFlags under the object lock, notifies listeners and schedules
 * a rebind; invalidateAll sets a bit that every update block tests, forcing a full refresh.
 * executeBindings snapshots and clears the mask, derives colors, visibilities and phrase keys from
 * the stored variables, then hands them to the project's BindingAdapter methods. The third
 * section's visibility is derived from the fourth and fifth flags together, so those two bits
 * share a block.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;

public class InstructionBottomSheetBindingImpl extends InstructionBottomSheetBinding {
  /**
   * Maps layout ids of views that have no field here to slots 48 through 56 of the array
   * mapBindings fills; slots 0 to 47 hold the tagged views the constructor casts into fields.
   */
  public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

  static {
    VIEW_INDEXES.put(R.id.k0, 48);
    VIEW_INDEXES.put(R.id.l, 49);
    VIEW_INDEXES.put(R.id.l0, 50);
    VIEW_INDEXES.put(R.id.E1, 51);
    VIEW_INDEXES.put(R.id.C1, 52);
    VIEW_INDEXES.put(R.id.j, 53);
    VIEW_INDEXES.put(R.id.u0, 54);
    VIEW_INDEXES.put(R.id.f0, 55);
    VIEW_INDEXES.put(R.id.t0, 56);
  }

  /**
   * Bit 0x2 is appColors, 0x4 documentMode, 0x8 showSecond, 0x10 viewModel, 0x20 showFourth, 0x40
   * showSixth, 0x80 showFirst, 0x100 showFifth, and 0x200 means refresh everything; starting at -1
   * leaves every bit set until the constructor's invalidateAll replaces it with 0x200.
   */
  public long mDirtyFlags = -1L;

  public InstructionBottomSheetBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // 57 is the slot count: 48 tagged views in slots 0 to 47 plus the 9 id-mapped entries of
    // VIEW_INDEXES in slots 48 to 56.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 57, null, VIEW_INDEXES));
  }

  public InstructionBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot numbers come from the layout's binding tags, not from field names; for example slot 0
    // is the root CoordinatorLayout and slot 1 becomes instructionImage10, so reordering either
    // side breaks the casts.
    super(bindingComponent, root, (androidx.constraintlayout.widget.ConstraintLayout) bindings[21], (androidx.constraintlayout.widget.ConstraintLayout) bindings[22], (androidx.constraintlayout.widget.ConstraintLayout) bindings[39], (androidx.constraintlayout.widget.ConstraintLayout) bindings[3], (androidx.constraintlayout.widget.ConstraintLayout) bindings[14], (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0], (android.widget.ImageView) bindings[29], (android.widget.ImageView) bindings[23], (android.widget.ImageView) bindings[27], (android.widget.ImageView) bindings[25], (android.widget.ImageView) bindings[35], (android.widget.ImageView) bindings[37], (android.widget.ImageView) bindings[40], (android.widget.ImageView) bindings[44], (android.widget.ImageView) bindings[42], (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[12], (android.widget.ImageView) bindings[10], (android.widget.ImageView) bindings[4], (android.widget.ImageView) bindings[8], (android.widget.ImageView) bindings[6], (android.widget.ImageView) bindings[15], (android.widget.ImageView) bindings[19], (android.widget.ImageView) bindings[17], (androidx.constraintlayout.widget.ConstraintLayout) bindings[31], (android.widget.TextView) bindings[32], (android.widget.TextView) bindings[30], (android.widget.TextView) bindings[24], (android.widget.TextView) bindings[28], (android.widget.TextView) bindings[26], (android.widget.TextView) bindings[36], (android.widget.TextView) bindings[38], (android.widget.TextView) bindings[41], (android.widget.TextView) bindings[45], (android.widget.TextView) bindings[43], (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[20], (android.widget.TextView) bindings[18], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[33], (androidx.constraintlayout.widget.ConstraintLayout) bindings[46], (android.widget.TextView) bindings[34], (android.widget.TextView) bindings[47]
        );
    // The binding tags have served their purpose once mapBindings has located the views, so they
    // are cleared here.
    this.firstSection.setTag(null);
    this.sixthSection.setTag(null);
    this.fourthSection.setTag(null);
    this.secondSection.setTag(null);
    this.fifthSection.setTag(null);
    this.bottomSheetLayout.setTag(null);
    this.instructionImage1.setTag(null);
    this.instructionImage10.setTag(null);
    this.instructionImage11.setTag(null);
    this.instructionImage12.setTag(null);
    this.instructionImage13.setTag(null);
    this.instructionImage14.setTag(null);
    this.instructionImage15.setTag(null);
    this.instructionImage16.setTag(null);
    this.instructionImage17.setTag(null);
    this.instructionImage18.setTag(null);
    this.instructionImage2.setTag(null);
    this.instructionImage3.setTag(null);
    this.instructionImage4.setTag(null);
    this.instructionImage5.setTag(null);
    this.instructionImage6.setTag(null);
    this.instructionImage7.setTag(null);
    this.instructionImage8.setTag(null);
    this.instructionImage9.setTag(null);
    this.sixthSectionExtra.setTag(null);
    this.instructionText1.setTag(null);
    this.instructionText10.setTag(null);
    this.instructionText11.setTag(null);
    this.instructionText12.setTag(null);
    this.instructionText13.setTag(null);
    this.instructionText14.setTag(null);
    this.instructionText15.setTag(null);
    this.instructionText16.setTag(null);
    this.instructionText17.setTag(null);
    this.instructionText18.setTag(null);
    this.instructionText19.setTag(null);
    this.instructionText2.setTag(null);
    this.instructionText20.setTag(null);
    this.thirdSection.setTag(null);
    this.instructionText21.setTag(null);
    this.instructionText22.setTag(null);
    this.instructionText3.setTag(null);
    this.instructionText4.setTag(null);
    this.instructionText5.setTag(null);
    this.instructionText6.setTag(null);
    this.instructionText7.setTag(null);
    this.instructionText8.setTag(null);
    this.instructionText9.setTag(null);
    // Stores this binding on the root view, which is how a later bind on that view returns this
    // instance instead of creating a new one.
    setRootTag(root);
    // Marks everything dirty and schedules the first pass, so the views get their initial colors,
    // visibility and text even before any setter is called; unset variables bind as null or false
    // at that point.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs: 0x200 is part of every update mask (0x202, 0x214, 0x208 and so
      // on), so any other pending bit is already covered.
      mDirtyFlags = 512L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true from any setter or invalidateAll until executeBindings has copied and cleared
      // the mask.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  // Variable ids are the ones each setter passes to notifyPropertyChanged.
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Returns false for an id this layout does not declare, which lets a generic caller try
    // several bindings; a value of the wrong type for a known id fails with a ClassCastException
    // at the cast.
    boolean variableSet = true;
    if (6 == variableId) {
      setAppColors((com.sp.shuftipro_sdk.models.AppColors) variable);
    }
    else if (26 == variableId) {
      setDocumentMode((java.lang.Boolean) variable);
    }
    else if (21 == variableId) {
      setShowSixth((java.lang.Boolean) variable);
    }
    else if (40 == variableId) {
      setShowFifth((java.lang.Boolean) variable);
    }
    else if (35 == variableId) {
      setShowSecond((java.lang.Boolean) variable);
    }
    else if (16 == variableId) {
      setShowFirst((java.lang.Boolean) variable);
    }
    else if (61 == variableId) {
      setViewModel((com.sp.shuftipro_sdk.viewModels.MainViewModel) variable);
    }
    else if (29 == variableId) {
      setShowFourth((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setAppColors(com.sp.shuftipro_sdk.models.AppColors AppColors) {
    // Store first, then mark dirty under the lock, so a pass that snapshots the mask after this
    // point also sees the new value; bit 0x2 triggers only the color block.
    this.mAppColors = AppColors;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Id 6 is the same id setVariable maps to this setter, so listeners registered for that id are
    // told.
    notifyPropertyChanged(6);
    // Only schedules a pass; several setters called together end up in one executeBindings with
    // their bits OR'd into the mask.
    super.requestRebind();
  }
  @Override
  public final void setDocumentMode(java.lang.Boolean DocumentMode) {
    // Bit 0x4 reaches the mode block (mask 0x214), which switches four phrase keys and the
    // argument passed to setInstructionText.
    this.mDocumentMode = DocumentMode;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }
  @Override
  public final void setShowSixth(java.lang.Boolean ShowSixth) {
    // Bit 0x40 updates both sixthSection and sixthSectionExtra, since the same flag drives them in
    // opposite directions.
    this.mShowSixth = ShowSixth;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }
  @Override
  public final void setShowFifth(java.lang.Boolean ShowFifth) {
    // Bit 0x100 re-evaluates fifthSection and, through mask 0x320, thirdSection as well.
    this.mShowFifth = ShowFifth;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(40);
    super.requestRebind();
  }
  @Override
  public final void setShowSecond(java.lang.Boolean ShowSecond) {
    this.mShowSecond = ShowSecond;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(35);
    super.requestRebind();
  }
  @Override
  public final void setShowFirst(java.lang.Boolean ShowFirst) {
    this.mShowFirst = ShowFirst;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }
  @Override
  public final void setViewModel(com.sp.shuftipro_sdk.viewModels.MainViewModel ViewModel) {
    // Bit 0x10 is in masks 0x210 and 0x214, so a new view model refreshes images, fixed phrases,
    // referenceId and the mode-dependent phrases, since all of them read from it.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(61);
    super.requestRebind();
  }
  @Override
  public final void setShowFourth(java.lang.Boolean ShowFourth) {
    // Bit 0x20 updates fourthSection and, through mask 0x320, thirdSection, whose visibility also
    // depends on this flag.
    this.mShowFourth = ShowFourth;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable field is tracked, so changes made inside AppColors or MainViewModel after they
    // are set are picked up only when a setter or invalidateAll marks them dirty again.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The mask is copied and zeroed under the lock, so a setter that runs during this pass sets
      // a fresh bit and schedules another pass rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Fields are read once into locals so every block in this pass works from the same values.
    com.sp.shuftipro_sdk.models.AppColors appColors = mAppColors;
    java.lang.Boolean documentMode = mDocumentMode;
    java.lang.Boolean showSecond = mShowSecond;
    com.sp.shuftipro_sdk.viewModels.MainViewModel viewModel = mViewModel;
    java.lang.Boolean showFourth = mShowFourth;
    java.lang.Boolean showSixth = mShowSixth;
    java.lang.Boolean showFirst = mShowFirst;
    java.lang.Boolean showFifth = mShowFifth;
    // Defaults used when a block is skipped or its source is null.
    int appColorsBodyTextColor = 0;
    int appColorsBodyTitleTextColor = 0;
    int appColorsBodySubTitleTextColor = 0;
    int appColorsBackGroundColor = 0;
    int appColorsResultStatusTextColor = 0;
    int appColorsThemeColor = 0;
    java.lang.String instructionText13Phrase = null;
    java.lang.String instructionText3Phrase = null;
    java.lang.String instructionText8Phrase = null;
    java.lang.String instructionText16Phrase = null;
    java.util.List serviceList = null;
    boolean documentModeToBoolean = false;
    boolean notDocumentMode = false;
    java.lang.String referenceId = null;
    boolean showSecondViewShowSecond = false;
    int showSecondViewShowSecondViewGONEViewVISIBLE = 0;
    boolean showFourthViewShowFourth = false;
    int showFourthViewShowFourthViewGONEViewVISIBLE = 0;
    boolean showSixthViewShowSixth = false;
    int showSixthViewShowSixthViewVISIBLEViewGONE = 0;
    int showSixthViewShowSixthViewVISIBLEViewGONE1 = 0;
    boolean showFirstViewShowFirst = false;
    int showFirstViewShowFirstViewGONEViewVISIBLE = 0;
    boolean showFifthViewShowFifth = false;
    boolean thirdSectionVisible = false;
    int thirdSectionConstraintLayoutGONEConstraintLayoutVISIBLE = 0;
    int showFifthViewShowFifthViewGONEViewVISIBLE = 0;

    // Runs for appColors or a full refresh; with a null appColors all six colors stay 0, and the
    // adapters below still receive those zeros.
    if ((dirtyFlags & 0x202L) != 0) {

                if (appColors != null) {
                    appColorsBodyTextColor = appColors.getBodyTextColor();
                    appColorsBodyTitleTextColor = appColors.getBodyTitleTextColor();
                    appColorsBodySubTitleTextColor = appColors.getBodySubTitleTextColor();
                    appColorsBackGroundColor = appColors.getBackGroundColor();
                    appColorsResultStatusTextColor = appColors.getResultStatusTextColor();
                    appColorsThemeColor = appColors.getThemeColor();
                }
    }
    if ((dirtyFlags & 0x214L) != 0) {

                // Null unboxes to false, so an unset document mode takes the second key of each
                // pair below.
                documentModeToBoolean = ViewDataBinding.safeUnbox(documentMode);
                if((dirtyFlags & 0x214L) != 0) {
                    if(documentModeToBoolean) {
                            // These bits are added to the local copy only, after mDirtyFlags was
                            // cleared, so they affect just the checks later in this pass.
                            dirtyFlags |= 10738073600L;
                    }
                    else {
                            dirtyFlags |= 5369036800L;
                    }
                }
        if (viewModel != null) {
            // Read here because the phrase calls in the 0x214 block need the list even when only
            // documentMode changed.
            serviceList = viewModel.serviceList;
        }
                // phrase keys that depend on the document mode
                instructionText13Phrase = documentModeToBoolean ? "2797" : "7396";
                // Worked case: a null documentMode gives false, so instructionText3 uses key
                // "7398" and instructionText13 uses "7396"; with true both use "2797".
                instructionText3Phrase = documentModeToBoolean ? "2797" : "7398";
                instructionText8Phrase = documentModeToBoolean ? "2499" : "7399";
                instructionText16Phrase = documentModeToBoolean ? "2963" : "7397";
        // Inverse of the mode, passed to setInstructionText for instructionText19; a null mode
        // therefore passes true.
        notDocumentMode = ViewDataBinding.safeUnbox(!documentModeToBoolean);
    }
    if ((dirtyFlags & 0x210L) != 0) {

        // With a null view model referenceId stays null and instructionText1 is set to null text.
        if (viewModel != null) {
            referenceId = viewModel.referenceId;
        }
    }
    if ((dirtyFlags & 0x208L) != 0) {

                // A null showSecond unboxes to false and hides the section with GONE, which also
                // removes it from the layout.
                showSecondViewShowSecond = ViewDataBinding.safeUnbox(showSecond);
                if((dirtyFlags & 0x208L) != 0) {
                    if(showSecondViewShowSecond) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                showSecondViewShowSecondViewGONEViewVISIBLE = ViewDataBinding.safeUnbox(showSecond) ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x220L) != 0) {

                // Same pattern as the second section: a null showFourth hides fourthSection.
                showFourthViewShowFourth = ViewDataBinding.safeUnbox(showFourth);
                if((dirtyFlags & 0x220L) != 0) {
                    if(showFourthViewShowFourth) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                showFourthViewShowFourthViewGONEViewVISIBLE = ViewDataBinding.safeUnbox(showFourth) ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x240L) != 0) {

                // Both sixth-section values come from one unboxing, so the pair can never be
                // visible or hidden together.
                showSixthViewShowSixth = ViewDataBinding.safeUnbox(showSixth);
                if((dirtyFlags & 0x240L) != 0) {
                    if(showSixthViewShowSixth) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                if((dirtyFlags & 0x240L) != 0) {
                    if(showSixthViewShowSixth) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                showSixthViewShowSixthViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(showSixth) ? View.VISIBLE : View.GONE;
                // the extra part of the sixth section is shown only while the sixth section is hidden
                showSixthViewShowSixthViewVISIBLEViewGONE1 = ViewDataBinding.safeUnbox(showSixth) ? View.GONE : View.VISIBLE;
    }
    if ((dirtyFlags & 0x280L) != 0) {

                showFirstViewShowFirst = ViewDataBinding.safeUnbox(showFirst);
                if((dirtyFlags & 0x280L) != 0) {
                    if(showFirstViewShowFirst) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                showFirstViewShowFirstViewGONEViewVISIBLE = ViewDataBinding.safeUnbox(showFirst) ? View.VISIBLE : View.GONE;
    }
    // Runs when either the fourth or fifth flag changes because thirdSection depends on both; the
    // nested 0x300 checks add bits only when the fifth flag itself is dirty.
    if ((dirtyFlags & 0x320L) != 0) {

                showFifthViewShowFifth = ViewDataBinding.safeUnbox(showFifth);
                if((dirtyFlags & 0x320L) != 0) {
                    if(showFifthViewShowFifth) {
                        if ((dirtyFlags & 0x300L) != 0) {
                            dirtyFlags |= 0x20000000L;
                        }
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                        if ((dirtyFlags & 0x300L) != 0) {
                            dirtyFlags |= 0x10000000L;
                        }
                            // Setting 0x200000 when the fifth flag is false is what makes the next
                            // block compute thirdSectionVisible from the fourth flag.
                            dirtyFlags |= 0x200000L;
                    }
                }
                showFifthViewShowFifthViewGONEViewVISIBLE = ViewDataBinding.safeUnbox(showFifth) ? View.VISIBLE : View.GONE;
    }

    // set only while the fifth section is hidden
    if ((dirtyFlags & 0x200000L) != 0) {

        // Worked case: fourth null with fifth false gives true here; fourth true gives false.
        thirdSectionVisible = ViewDataBinding.safeUnbox(showFourth) ? false : true;
                if((dirtyFlags & 0x220L) != 0) {
                    if(showFourthViewShowFourth) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
    }
    if ((dirtyFlags & 0x320L) != 0) {

        // the third section is shown only when neither the fourth nor the fifth section is
        if (showFifthViewShowFifth) {
            thirdSectionVisible = false;
        }
                if((dirtyFlags & 0x320L) != 0) {
                    if(thirdSectionVisible) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                // Worked case: setShowFourth(false) and setShowFifth(false) give VISIBLE; setting
                // either to true gives GONE.
                thirdSectionConstraintLayoutGONEConstraintLayoutVISIBLE = thirdSectionVisible ? View.VISIBLE : View.GONE;
    }
    // Each visibility is written only when its own flag or the full-refresh bit is dirty, so
    // untouched sections keep their current state.
    if ((dirtyFlags & 0x280L) != 0) {

        this.firstSection.setVisibility(showFirstViewShowFirstViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0x240L) != 0) {

        this.sixthSection.setVisibility(showSixthViewShowSixthViewVISIBLEViewGONE);
        this.sixthSectionExtra.setVisibility(showSixthViewShowSixthViewVISIBLEViewGONE1);
    }
    if ((dirtyFlags & 0x220L) != 0) {

        this.fourthSection.setVisibility(showFourthViewShowFourthViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0x208L) != 0) {

        this.secondSection.setVisibility(showSecondViewShowSecondViewGONEViewVISIBLE);
    }
        if ((dirtyFlags & 0x320L) != 0) {

            this.thirdSection.setVisibility(thirdSectionConstraintLayoutGONEConstraintLayoutVISIBLE);
        }
    // fifthSection uses mask 0x300, so a change to only the fourth flag rewrites thirdSection but
    // leaves fifthSection alone.
    if ((dirtyFlags & 0x300L) != 0) {

        this.fifthSection.setVisibility(showFifthViewShowFifthViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0x202L) != 0) {

        // The background adapter receives the whole AppColors object, possibly null, as well as
        // the extracted background color.
        com.sp.shuftipro_sdk.adapters.BindingAdapter.topRoundedBackground(this.bottomSheetLayout, appColors, appColorsBackGroundColor);
        // Only instructionImage10 is tinted with the theme color; the other images get their
        // content from setInstructionImages in the view-model block.
        com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTint(this.instructionImage10, appColorsThemeColor);
        // instructionText1 and instructionText19 take the title color, instructionText20 the body
        // color, instructionText22 the result-status color and the other texts the subtitle color.
        com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.instructionText1, appColorsBodyTitleTextColor);
        com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.instructionText2, appColorsBodySubTitleTextColor);
        com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.instructionText3, appColorsBodySubTitleTextColor);
        com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.instructionText4, appColorsBodySubTitleTextColor);
        com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.instructionText5, appColorsBodySubTitleTextColor);
        com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.instructionText6, appColorsBodySubTitleTextColor);
        com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.instructionText7, appColorsBodySubTitleTextColor);
        com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.instructionText8, appColorsBodySubTitleTextColor);
        com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.instructionText9, appColorsBodySubTitleTextColor);
        com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.instructionText10, appColorsBodySubTitleTextColor);
        com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.instructionText11, appColorsBodySubTitleTextColor);
        com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.instructionText12, appColorsBodySubTitleTextColor);
        com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.instructionText13, appColorsBodySubTitleTextColor);
        com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.instructionText14, appColorsBodySubTitleTextColor);
        com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.instructionText15, appColorsBodySubTitleTextColor);
        com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.instructionText16, appColorsBodySubTitleTextColor);
        com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.instructionText17, appColorsBodySubTitleTextColor);
        com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.instructionText18, appColorsBodySubTitleTextColor);
        com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.instructionText19, appColorsBodyTitleTextColor);
        com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.instructionText20, appColorsBodyTextColor);
        com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.instructionText21, appColorsBodySubTitleTextColor);
        com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.instructionText22, appColorsResultStatusTextColor);
    }
    // Images, referenceId and the fixed-key phrases depend only on the view model, so they are
    // rewritten only for bit 0x10 or a full refresh, not when colors or flags change.
    if ((dirtyFlags & 0x210L) != 0) {

        // Every image gets the same view model with its own integer argument; what that argument
        // selects is decided inside setInstructionImages.
        com.sp.shuftipro_sdk.adapters.BindingAdapter.setInstructionImages(this.instructionImage1, 4, viewModel);
        com.sp.shuftipro_sdk.adapters.BindingAdapter.setInstructionImages(this.instructionImage2, 1, viewModel);
        com.sp.shuftipro_sdk.adapters.BindingAdapter.setInstructionImages(this.instructionImage3, 3, viewModel);
        com.sp.shuftipro_sdk.adapters.BindingAdapter.setInstructionImages(this.instructionImage4, 2, viewModel);
        com.sp.shuftipro_sdk.adapters.BindingAdapter.setInstructionImages(this.instructionImage5, 1, viewModel);
        com.sp.shuftipro_sdk.adapters.BindingAdapter.setInstructionImages(this.instructionImage6, 2, viewModel);
        com.sp.shuftipro_sdk.adapters.BindingAdapter.setInstructionImages(this.instructionImage7, 1, viewModel);
        com.sp.shuftipro_sdk.adapters.BindingAdapter.setInstructionImages(this.instructionImage8, 3, viewModel);
        com.sp.shuftipro_sdk.adapters.BindingAdapter.setInstructionImages(this.instructionImage9, 2, viewModel);
        com.sp.shuftipro_sdk.adapters.BindingAdapter.setInstructionImages(this.instructionImage11, 5, viewModel);
        com.sp.shuftipro_sdk.adapters.BindingAdapter.setInstructionImages(this.instructionImage12, 4, viewModel);
        com.sp.shuftipro_sdk.adapters.BindingAdapter.setInstructionImages(this.instructionImage13, 1, viewModel);
        com.sp.shuftipro_sdk.adapters.BindingAdapter.setInstructionImages(this.instructionImage14, 3, viewModel);
        com.sp.shuftipro_sdk.adapters.BindingAdapter.setInstructionImages(this.instructionImage15, 2, viewModel);
        com.sp.shuftipro_sdk.adapters.BindingAdapter.setInstructionImages(this.instructionImage16, 1, viewModel);
        com.sp.shuftipro_sdk.adapters.BindingAdapter.setInstructionImages(this.instructionImage17, 3, viewModel);
        com.sp.shuftipro_sdk.adapters.BindingAdapter.setInstructionImages(this.instructionImage18, 2, viewModel);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.instructionText1, referenceId);
        // Each fixed key is looked up together with serviceList, which is null when the view model
        // is null.
        com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.instructionText2, "3592", serviceList);
        com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.instructionText4, "3468", serviceList);
        com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.instructionText5, "7620", serviceList);
        com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.instructionText6, "7617", serviceList);
        com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.instructionText7, "7622", serviceList);
        com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.instructionText9, "7619", serviceList);
        com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.instructionText10, "3469", serviceList);
        com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.instructionText11, "3592", serviceList);
        com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.instructionText12, "3468", serviceList);
        com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.instructionText14, "3469", serviceList);
        com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.instructionText15, "7620", serviceList);
        com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.instructionText17, "2965", serviceList);
        com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.instructionText18, "2964", serviceList);
        com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.instructionText20, "42:", serviceList);
        com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.instructionText21, "7616", serviceList);
        com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.instructionText22, "7618", serviceList);
    }
    // These four phrases and instructionText19 are rewritten when the mode or the view model
    // changes, since their key or argument comes from the mode and their lookup from the view
    // model.
    if ((dirtyFlags & 0x214L) != 0) {

        com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.instructionText3, instructionText3Phrase, serviceList);
        com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.instructionText8, instructionText8Phrase, serviceList);
        com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.instructionText13, instructionText13Phrase, serviceList);
        com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.instructionText16, instructionText16Phrase, serviceList);
        // Receives the view model and the inverted mode, so with document mode false or null this
        // call gets true.
        com.sp.shuftipro_sdk.adapters.BindingAdapter.setInstructionText(this.instructionText19, viewModel, notDocumentMode);
    }
  }
}
