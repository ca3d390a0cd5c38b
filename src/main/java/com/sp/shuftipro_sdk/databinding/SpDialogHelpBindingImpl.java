/*
 * Concrete binding for the help dialog that pushes theme colors and translated phrases into its
 * views. Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits and redoes only the groups of view updates
 * whose mask they hit. Bit 0x1 marks colors, 0x2 verification data and 0x4 a full refresh from
 * invalidateAll, so colors run under mask 0x5 and text under mask 0x6. The setters and the binding
 * pass share the flags, so every read or write of them is synchronized on this.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sp.shuftipro_sdk.R;

public class SpDialogHelpBindingImpl extends SpDialogHelpBinding {

    /**
     * Lets mapBindings find the view with id t1 by its id and store it in slot 11 of the bindings
     * array. The constructor passes that slot on as optionGroup.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.t1, 11);
    }

    public SpDialogHelpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array: one slot per indexed view, 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    public SpDialogHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These casts must match the slots mapBindings filled: slot 0 holds the root layout and
        // slot 11 the group found by id.
        super(bindingComponent, root
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioGroup) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that located these views during mapping. optionGroup is not in this list
        // because it was found by its id.
        this.actionButton.setTag(null);
        this.subtitleText.setTag(null);
        this.inputField.setTag(null);
        this.logoImage.setTag(null);
        this.radioOption1.setTag(null);
        this.radioOption2.setTag(null);
        this.radioOption3.setTag(null);
        this.radioOption4.setTag(null);
        this.rootLayout.setTag(null);
        this.captionText.setTag(null);
        this.titleText.setTag(null);
        // Records this binding on the root view, which is what the static bind lookup reads back.
        setRootTag(root);
        // Replaces the all-ones initial flags with the single refresh bit and schedules the first
        // pass. Every view then gets its colors and text once, even before any setter runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already falls in both masks 0x5 and
                // 0x6, so earlier bits add nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one left by a setter whose rebind has not
            // run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 6 and 15 are the same ids the two setters pass to notifyPropertyChanged. An unknown
        // id returns false and changes nothing, while a value of the wrong type for a known id
        // fails the cast.
        boolean variableSet = true;
        if (6 == variableId) {
            setAppColors((com.sp.shuftipro_sdk.models.AppColors) variable);
        }
        else if (15 == variableId) {
            setVerificationData((com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.VerificationData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setAppColors(@Nullable com.sp.shuftipro_sdk.models.AppColors AppColors) {
        // Null is accepted; the next pass then sends 0 for every color.
        this.mAppColors = AppColors;
        synchronized(this) {
            // Sets only bit 0x1, so a colors-only change skips the phrase lookups: 0x1 & 0x6 is 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public final void setVerificationData(@Nullable com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.VerificationData VerificationData) {
        // If the data is null, or its getData returns null, the next pass hands a null
        // translations list to every phrase setter.
        this.mVerificationData = VerificationData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step keeps a setter that runs during this
            // pass from being lost: it sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep this pass on one value of each input, even if a setter replaces the
        // field meanwhile.
        com.sp.shuftipro_sdk.models.AppColors appColors = mAppColors;
        com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.VerificationData verificationData = mVerificationData;
        java.util.List<com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.Translations> verificationDataDataTranslations = null;
        // Every color starts at 0 and stays 0 when appColors is null, so a null color set still
        // reaches the adapters, as zeros.
        int roleBtnTxtColorAppColorsButtonTextColor = 0;
        int roleBtnTxtColorAppColorsBodySubTitleTextColor = 0;
        int roleIneditTxtColorAppColorsBodySubTitleTextColor = 0;
        int roleIconTintColorAppColorsThemeColor = 0;
        int roleCheckTxtAppColorsThemeColorAppColorsBodySubTitleTextColor = 0;
        int roleCheckTxtAppColorsThemeColorAppColorsBodySubTitleTextColor1 = 0;
        int roleCheckTxtAppColorsThemeColorAppColorsBodySubTitleTextColor2 = 0;
        int roleCheckTxtAppColorsThemeColorAppColorsBodySubTitleTextColor3 = 0;
        int roleColorAppColorsBackGroundColorAppColorsBackGroundColor = 0;
        int roleCaptionTxtAppColorsBodySubTitleTextColor = 0;
        int roleHeadTxtColorAppColorsBodyTitleTextColor = 0;
        com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.Data verificationDataData = null;

        // Example: after setAppColors alone, dirtyFlags is 0x1, and 0x1 & 0x5 is 1. This block
        // runs, while the 0x6 blocks are skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                if (appColors != null) {
                    // read appColors.buttonTextColor
                    roleBtnTxtColorAppColorsButtonTextColor = appColors.getButtonTextColor();
                    // read appColors.bodySubTitleTextColor
                    roleBtnTxtColorAppColorsBodySubTitleTextColor = appColors.getBodySubTitleTextColor();
                    // read appColors.bodySubTitleTextColor
                    roleIneditTxtColorAppColorsBodySubTitleTextColor = appColors.getBodySubTitleTextColor();
                    // read appColors.themeColor
                    roleIconTintColorAppColorsThemeColor = appColors.getThemeColor();
                    // read appColors.themeColor
                    roleCheckTxtAppColorsThemeColorAppColorsBodySubTitleTextColor = appColors.getThemeColor();
                    // read appColors.bodySubTitleTextColor
                    roleCheckTxtAppColorsThemeColorAppColorsBodySubTitleTextColor1 = appColors.getBodySubTitleTextColor();
                    // read appColors.themeColor
                    roleCheckTxtAppColorsThemeColorAppColorsBodySubTitleTextColor2 = appColors.getThemeColor();
                    // read appColors.bodySubTitleTextColor
                    roleCheckTxtAppColorsThemeColorAppColorsBodySubTitleTextColor3 = appColors.getBodySubTitleTextColor();
                    // read appColors.backGroundColor
                    roleColorAppColorsBackGroundColorAppColorsBackGroundColor = appColors.getBackGroundColor();
                    // read appColors.bodySubTitleTextColor
                    roleCaptionTxtAppColorsBodySubTitleTextColor = appColors.getBodySubTitleTextColor();
                    // read appColors.bodyTitleTextColor
                    roleHeadTxtColorAppColorsBodyTitleTextColor = appColors.getBodyTitleTextColor();
                }
        }
        // Walks from verificationData to its data to the translations, stopping at the first null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (verificationData != null) {
                    // read verificationData.data
                    verificationDataData = verificationData.getData();
                }


                if (verificationDataData != null) {
                    // read verificationData.data.translations
                    verificationDataDataTranslations = verificationDataData.getTranslations();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // actionButton gets the button text color. subtitleText, inputField and captionText
            // get the body subtitle color, and titleText gets the body title color.
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.actionButton, roleBtnTxtColorAppColorsButtonTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.subtitleText, roleBtnTxtColorAppColorsBodySubTitleTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.inputField, roleIneditTxtColorAppColorsBodySubTitleTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTint(this.logoImage, roleIconTintColorAppColorsThemeColor);
            // Each radio option gets the theme color and the body subtitle color as a pair.
            // Options 1 and 3 use one copy of the pair and options 2 and 4 another, but both
            // copies hold the same two values.
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColorLink(this.radioOption1, roleCheckTxtAppColorsThemeColorAppColorsBodySubTitleTextColor, roleCheckTxtAppColorsThemeColorAppColorsBodySubTitleTextColor1);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColorLink(this.radioOption2, roleCheckTxtAppColorsThemeColorAppColorsBodySubTitleTextColor2, roleCheckTxtAppColorsThemeColorAppColorsBodySubTitleTextColor3);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColorLink(this.radioOption3, roleCheckTxtAppColorsThemeColorAppColorsBodySubTitleTextColor, roleCheckTxtAppColorsThemeColorAppColorsBodySubTitleTextColor1);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColorLink(this.radioOption4, roleCheckTxtAppColorsThemeColorAppColorsBodySubTitleTextColor2, roleCheckTxtAppColorsThemeColorAppColorsBodySubTitleTextColor3);
            // Both color arguments are the same backGroundColor, followed by a fixed 20.0f.
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomBackGround(this.rootLayout, roleColorAppColorsBackGroundColorAppColorsBackGroundColor, roleColorAppColorsBackGroundColorAppColorsBackGroundColor, 20.0f);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.captionText, roleCaptionTxtAppColorsBodySubTitleTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.titleText, roleHeadTxtColorAppColorsBodyTitleTextColor);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Each view gets its own fixed phrase key and the same translations list. subtitleText
            // gets no phrase from this binding.
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.actionButton, "93", verificationDataDataTranslations);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.inputField, "3353", verificationDataDataTranslations);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.radioOption1, "3063", verificationDataDataTranslations);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.radioOption2, "3064", verificationDataDataTranslations);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.radioOption3, "3065", verificationDataDataTranslations);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.radioOption4, "2187", verificationDataDataTranslations);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.captionText, "3351", verificationDataDataTranslations);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.titleText, "3350", verificationDataDataTranslations);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appColors
        flag 1 (0x2L): verificationData
        flag 2 (0x4L): null
    flag mapping end*/
}
