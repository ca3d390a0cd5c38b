/*
 * Concrete binding that colors the OTP instruction dialog and fills its texts with translated
 * phrases, choosing one phrase by the expanded flag. Each setter marks a bit in mDirtyFlags and
 * requests a rebind: 0x1 colors, 0x2 expanded, 0x4 view model, and 0x8 for a full refresh.
 * executeBindings takes and clears the bits and runs three groups of updates by mask. Mask 0x9
 * covers colors, 0xe the text that depends on expanded, and 0xc the two fixed phrases. The
 * translation list comes from the view model's serviceList field.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sp.shuftipro_sdk.R;

public class SpDialogOtpInstructionBindingImpl extends SpDialogOtpInstructionBinding {

    /**
     * mapBindings fills an 8-slot array. The views with ids H0 and I0 go into slots 6 and 7 by
     * their ids, while slots 0 to 5 hold the views passed to the superclass and mboundView4.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.H0, 6);
        sViewsWithIds.put(R.id.I0, 7);
    }
    /**
     * The text view in slot 4 has no field in the base class. It shows the phrase that switches
     * with expanded.
     */
    public final android.widget.TextView mboundView4;

    public SpDialogOtpInstructionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    public SpDialogOtpInstructionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.icon.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.container.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.tertiaryText.setTag(null);
        setRootTag(root);
        // Sets only the full-refresh bit, so the first pass updates every view group.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 falls in all three masks 0x9, 0xe and 0xc, so this one bit is enough to redo
                // everything.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 6, 37 and 61 match the ids each setter passes to notifyPropertyChanged. Any other id
        // returns false.
        boolean variableSet = true;
        if (6 == variableId) {
            setAppColors((com.sp.shuftipro_sdk.models.AppColors) variable);
        }
        else if (37 == variableId) {
            setExpanded((java.lang.Boolean) variable);
        }
        else if (61 == variableId) {
            setViewModel((com.sp.shuftipro_sdk.viewModels.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setExpanded(@Nullable Boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            // Bit 0x2 hits only mask 0xe. setExpanded(true) alone re-sets the text of mboundView4
            // but leaves the colors and the two fixed phrases untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public final void setAppColors(@Nullable com.sp.shuftipro_sdk.models.AppColors AppColors) {
        this.mAppColors = AppColors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(@Nullable com.sp.shuftipro_sdk.viewModels.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 hits both 0xe and 0xc, because the expanded text and the fixed phrases all
            // read their translations from the view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags in one locked step keeps the bit of a concurrent
            // setter for the next pass.
            mDirtyFlags = 0;
        }
        com.sp.shuftipro_sdk.models.AppColors appColors = mAppColors;
        java.lang.Boolean expanded = mExpanded;
        com.sp.shuftipro_sdk.viewModels.MainViewModel viewModel = mViewModel;
        java.lang.String expandedPhraseId = null;
        // Colors default to 0 and stay 0 when appColors is null.
        int roleIconTintColorAppColorsThemeColor = 0;
        int roleBodyTxtAppColorsBodySubTitleTextColor = 0;
        int roleTitleColorAppColorsBodyTitleTextColor = 0;
        int roleBodyTxtAppColorsBodySubTitleTextColor1 = 0;
        int roleBodyTxtAppColorsBodySubTitleTextColor2 = 0;
        int roleFontAppColorsBackGroundColorAppColorsBackGroundColor = 0;
        java.util.List viewModelTranslations = null;
        boolean safeUnboxExpanded = false;

        if ((dirtyFlags & 0x9L) != 0) {



                if (appColors != null) {
                    // read appColors.themeColor
                    roleIconTintColorAppColorsThemeColor = appColors.getThemeColor();
                    // read appColors.bodySubTitleTextColor
                    roleBodyTxtAppColorsBodySubTitleTextColor = appColors.getBodySubTitleTextColor();
                    // read appColors.bodyTitleTextColor
                    roleTitleColorAppColorsBodyTitleTextColor = appColors.getBodyTitleTextColor();
                    // read appColors.bodySubTitleTextColor
                    roleBodyTxtAppColorsBodySubTitleTextColor1 = appColors.getBodySubTitleTextColor();
                    // read appColors.bodySubTitleTextColor
                    roleBodyTxtAppColorsBodySubTitleTextColor2 = appColors.getBodySubTitleTextColor();
                    // read appColors.backGroundColor
                    roleFontAppColorsBackGroundColorAppColorsBackGroundColor = appColors.getBackGroundColor();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
                // read ((expanded) == (null)) ? (false) : (expanded)
                safeUnboxExpanded = safeUnbox(expanded);
            if((dirtyFlags & 0xeL) != 0) {
                if(safeUnboxExpanded) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // With a null view model the translations list stays null, and it is still passed
                // to setPhraseText.
                if (viewModel != null) {
                    // read viewModel.serviceList
                    viewModelTranslations = viewModel.serviceList;
                }
                // Example: expanded true gives key "3879"; false or null gives "3883".
                expandedPhraseId = ((safeUnboxExpanded) ? ("3879") : ("3883"));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // icon takes the theme color, container the background color and secondaryText the
            // body title color. mboundView4, primaryText and tertiaryText take the body subtitle
            // color.
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTint(this.icon, roleIconTintColorAppColorsThemeColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.mboundView4, roleBodyTxtAppColorsBodySubTitleTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomBackGround(this.container, roleFontAppColorsBackGroundColorAppColorsBackGroundColor, roleFontAppColorsBackGroundColorAppColorsBackGroundColor, 20.0f);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.primaryText, roleBodyTxtAppColorsBodySubTitleTextColor1);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.secondaryText, roleTitleColorAppColorsBodyTitleTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.tertiaryText, roleBodyTxtAppColorsBodySubTitleTextColor2);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.mboundView4, expandedPhraseId, viewModelTranslations);
        }
        // Runs for a view model change or a full refresh. tertiaryText gets no phrase from this
        // binding.
        if ((dirtyFlags & 0xcL) != 0) {

            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.primaryText, "3878", viewModelTranslations);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.secondaryText, "3877", viewModelTranslations);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appColors
        flag 1 (0x2L): expanded
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): expanded ? "3879" : "3883", false branch
        flag 5 (0x20L): expanded ? "3879" : "3883", true branch
    flag mapping end*/
}
