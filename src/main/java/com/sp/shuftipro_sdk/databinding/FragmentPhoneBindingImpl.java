/*
 * Implements the fragment_phone binding: it resolves thirty-one views from the inflated layout and
 * keeps them in step with six variables. Each setter stores its value, ORs one bit into
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears the bits, derives
 * visibilities and phrase keys for just the changed inputs, and applies them through the
 * BindingAdapter helpers and setVisibility. firstStep swaps the root and bottom layouts, and
 * emailOrPhone swaps the two cards, the logo and two phrase keys. loading and errorShown toggle
 * the progress bar and the error text, colors styles most views, and serviceList supplies the
 * phrase texts.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.View;

import com.sp.shuftipro_sdk.R;

@SuppressWarnings("unchecked")
public class FragmentPhoneBindingImpl extends FragmentPhoneBinding {

    /**
     * Maps the layout ids of views found by id rather than by binding tag to slots 28 to 31, so
     * mapBindings can place them in the array.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contentLayout, 28);
        sViewsWithIds.put(R.id.hintText, 29);
        sViewsWithIds.put(R.id.tagsLayout, 30);
        sViewsWithIds.put(R.id.extraLayout, 31);
    }
    public FragmentPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 32 slots: indexes 0 to 27 hold the tagged views cast below, and 28 to 31 the id-mapped
        // ones from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, null, sViewsWithIds));
    }
    public FragmentPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.Button) bindings[26]
            , (android.widget.Button) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[29]
            , (com.google.android.flexbox.FlexboxLayout) bindings[30]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.Button) bindings[15]
            , (android.widget.ProgressBar) bindings[25]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[19]
            );
        // The divider is not a parameter of the base constructor, so it is read from slot 8 here,
        // before the tags are cleared.
        this.dividerView = (android.view.View) bindings[8];
        // Clears the binding tags of the 28 views taken from tagged slots; contentLayout, hintText
        // and tagsLayout are not touched.
        this.dividerView.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.emailInput.setTag(null);
        this.phoneInput.setTag(null);
        this.logoImage.setTag(null);
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.thirdIcon.setTag(null);
        this.fourthIcon.setTag(null);
        this.fifthIcon.setTag(null);
        this.firstCardLayout.setTag(null);
        this.secondCardLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.backgroundLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.submitButton.setTag(null);
        this.progressBar.setTag(null);
        this.descriptionText.setTag(null);
        this.stepText.setTag(null);
        this.titleLabel.setTag(null);
        this.subtitleLabel.setTag(null);
        this.noteText.setTag(null);
        this.infoText.setTag(null);
        this.helperText.setTag(null);
        this.errorText.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so it replaces the all-ones starting value with 0x80
        // alone before the first pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x80 by itself runs every block in executeBindings, because each mask there
                // includes that bit.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True while a setter or invalidateAll has marked something that executeBindings has
            // not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setFirstStep(java.lang.Boolean FirstStep) {
        // Each setter writes its field before marking its bit; the value is read only in the next
        // executeBindings, so the latest call before that pass wins.
        this.firstStep = FirstStep;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(com.sp.shuftipro_sdk.viewModels.MainViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public final void setLoading(java.lang.Boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public final void setColors(com.sp.shuftipro_sdk.models.AppColors Colors) {
        this.colors = Colors;
        synchronized(this) {
            // Colors uses bit 0x10; the full bit list sits beside mDirtyFlags.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public final void setErrorShown(java.lang.Boolean ErrorShown) {
        this.errorShown = ErrorShown;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public final void setEmailOrPhone(java.lang.Boolean EmailOrPhone) {
        this.emailOrPhone = EmailOrPhone;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Takes and clears the flags under the lock, so a setter running during this pass sets a
        // fresh bit and schedules another rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies each variable into a local once, so the whole pass works from one consistent set
        // of values.
        java.lang.Boolean firstStep = this.firstStep;
        com.sp.shuftipro_sdk.viewModels.MainViewModel viewModel = this.viewModel;
        java.lang.Boolean loading = this.loading;
        com.sp.shuftipro_sdk.models.AppColors colors = this.colors;
        java.lang.Boolean errorShown = this.errorShown;
        java.lang.Boolean emailOrPhone = this.emailOrPhone;
        // These defaults matter only for skipped blocks, and each value is written to a view only
        // under a mask whose bits also recompute it, so an unchanged input never overwrites a
        // view.
        int rootLayoutVisibility = 0;
        int bottomLayoutVisibility = 0;
        java.util.List viewModelServiceList = null;
        boolean emailOrPhoneValue = false;
        java.lang.String titleLabelPhraseKey = null;
        java.lang.String infoTextPhraseKey = null;
        int firstCardLayoutVisibility = 0;
        int secondCardLayoutVisibility = 0;
        int progressBarVisibility = 0;
        int colorsSecondaryBtnTextColor = 0;
        int colorsBackGroundColor = 0;
        int colorsStrokeColor = 0;
        int colorsSecondaryBtnBorderColor = 0;
        int colorsSecondaryBtnBackGroundColor = 0;
        int colorsPrimaryBtnBackGroundColor = 0;
        int colorsPrimaryBtnTextColor = 0;
        java.lang.Integer colorsIconColor = null;
        int colorsBodyTitleTextColor = 0;
        int colorsThemeColor = 0;
        int colorsBodySubTitleTextColor = 0;
        int colorsPrimaryBtnBorderColor = 0;
        int errorTextVisibility = 0;

        // Mask 0x81 means firstStep or everything; for example setFirstStep(true) gives
        // bottomLayout VISIBLE and rootLayout GONE, and null or false gives the reverse.
        if ((dirtyFlags & 0x81L) != 0) {
            // read safeUnbox(firstStep)
            boolean firstStepValue = androidx.databinding.ViewDataBinding.safeUnbox(firstStep);
            if((dirtyFlags & 0x81L) != 0) {
                dirtyFlags |= firstStepValue ? 8396800L : 4198400L;
            }
            bottomLayoutVisibility = firstStepValue ? android.view.View.VISIBLE : android.view.View.GONE;
            rootLayoutVisibility = firstStepValue ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Mask 0xc2 means viewModel, emailOrPhone or everything; the two phrase keys need both
        // serviceList and emailOrPhone, so a change to either recomputes them.
        if ((dirtyFlags & 0xc2L) != 0) {
            if (viewModel != null) {
                // read viewModel.serviceList
                viewModelServiceList = viewModel.serviceList;
            }
            // read safeUnbox(emailOrPhone)
            emailOrPhoneValue = androidx.databinding.ViewDataBinding.safeUnbox(emailOrPhone);
            if((dirtyFlags & 0xc2L) != 0) {
                dirtyFlags |= emailOrPhoneValue ? 2099200L : 1049600L;
            }
            // Card visibilities depend only on emailOrPhone, so they use the narrower 0xc0 mask;
            // after a view-model-only change they keep their defaults and are not applied below.
            if((dirtyFlags & 0xc0L) != 0) {
                dirtyFlags |= emailOrPhoneValue ? 655360L : 327680L;
            }
            // Picks between two fixed phrase keys for each label; with emailOrPhone null or false
            // the second key of each pair is used.
            titleLabelPhraseKey = emailOrPhoneValue ? "3590" : "7623";
            infoTextPhraseKey = emailOrPhoneValue ? "3893" : "3873";
            if ((dirtyFlags & 0xc0L) != 0) {
                // For example, emailOrPhone true hides firstCardLayout and shows secondCardLayout;
                // false does the opposite, so exactly one card is visible.
                firstCardLayoutVisibility = emailOrPhoneValue ? android.view.View.GONE : android.view.View.VISIBLE;
                secondCardLayoutVisibility = emailOrPhoneValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // Mask 0x84 means loading or everything; the progress bar is visible only while loading is
        // true, and null counts as false.
        if ((dirtyFlags & 0x84L) != 0) {
            // read safeUnbox(loading)
            boolean loadingValue = androidx.databinding.ViewDataBinding.safeUnbox(loading);
            if((dirtyFlags & 0x84L) != 0) {
                dirtyFlags |= loadingValue ? 32768L : 16384L;
            }
            progressBarVisibility = loadingValue ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Mask 0x90 means colors or everything; a null colors object leaves the int colours at 0
        // and the icon colour null, and all of these are still applied below.
        if ((dirtyFlags & 0x90L) != 0) {

                if (colors != null) {
                    // read colors.secondaryBtnTextColor
                    colorsSecondaryBtnTextColor = colors.getSecondaryBtnTextColor();
                    // read colors.backGroundColor
                    colorsBackGroundColor = colors.getBackGroundColor();
                    // read colors.strokeColor
                    colorsStrokeColor = colors.getStrokeColor();
                    // read colors.secondaryBtnBorderColor
                    colorsSecondaryBtnBorderColor = colors.getSecondaryBtnBorderColor();
                    // read colors.secondaryBtnBackGroundColor
                    colorsSecondaryBtnBackGroundColor = colors.getSecondaryBtnBackGroundColor();
                    // read colors.primaryBtnBackGroundColor
                    colorsPrimaryBtnBackGroundColor = colors.getPrimaryBtnBackGroundColor();
                    // read colors.primaryBtnTextColor
                    colorsPrimaryBtnTextColor = colors.getPrimaryBtnTextColor();
                    // read colors.iconColor
                    colorsIconColor = colors.getIconColor();
                    // read colors.bodyTitleTextColor
                    colorsBodyTitleTextColor = colors.getBodyTitleTextColor();
                    // read colors.themeColor
                    colorsThemeColor = colors.getThemeColor();
                    // read colors.bodySubTitleTextColor
                    colorsBodySubTitleTextColor = colors.getBodySubTitleTextColor();
                    // read colors.primaryBtnBorderColor
                    colorsPrimaryBtnBorderColor = colors.getPrimaryBtnBorderColor();
                }
        }
        // Mask 0xa0 means errorShown or everything; the error text is shown only when errorShown
        // is true.
        if ((dirtyFlags & 0xa0L) != 0) {
            // read safeUnbox(errorShown)
            boolean errorShownValue = androidx.databinding.ViewDataBinding.safeUnbox(errorShown);
            if((dirtyFlags & 0xa0L) != 0) {
                dirtyFlags |= errorShownValue ? 512L : 256L;
            }
            errorTextVisibility = errorShownValue ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // Buttons take text, border and fill colours from their primary or secondary button
            // theme entries, with null as the last setCustomBackGround argument.
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.primaryButton, colorsPrimaryBtnTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomBackGround(this.primaryButton, colorsPrimaryBtnBorderColor, colorsPrimaryBtnBackGroundColor, null);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.secondaryButton, colorsSecondaryBtnTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomBackGround(this.secondaryButton, colorsSecondaryBtnBorderColor, colorsSecondaryBtnBackGroundColor, null);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setBackgroundColor(this.rootLayout, colorsBackGroundColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.titleText, colorsBodySubTitleTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.emailInput, colorsBodySubTitleTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.phoneInput, colorsBodySubTitleTextColor);
            // The logo and all five icons share one tint, which is null when colors is null.
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomIconTint(this.logoImage, colorsIconColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomIconTint(this.firstIcon, colorsIconColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomIconTint(this.secondIcon, colorsIconColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomIconTint(this.thirdIcon, colorsIconColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomIconTint(this.fourthIcon, colorsIconColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomIconTint(this.fifthIcon, colorsIconColor);
            // Both cards get the stroke colour as border and the background colour as fill.
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomBackGround(this.firstCardLayout, colorsStrokeColor, colorsBackGroundColor, null);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomBackGround(this.secondCardLayout, colorsStrokeColor, colorsBackGroundColor, null);
            // The footer takes a text colour and a background in the same way as the primary and
            // submit buttons.
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.footerLayout, colorsPrimaryBtnTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomBackGround(this.footerLayout, colorsPrimaryBtnBorderColor, colorsPrimaryBtnBackGroundColor, null);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setBackgroundColor(this.backgroundLayout, colorsBackGroundColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setBackgroundColor(this.bottomLayout, colorsBackGroundColor);
            // The divider is filled with the stroke colour, which matches the card borders.
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setBackgroundColor(this.dividerView, colorsStrokeColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.submitButton, colorsPrimaryBtnTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomBackGround(this.submitButton, colorsPrimaryBtnBorderColor, colorsPrimaryBtnBackGroundColor, null);
            // Receives the whole AppColors object rather than one colour, so a null theme reaches
            // this helper as null.
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setProgressTint(this.progressBar, colors);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.descriptionText, colorsBodySubTitleTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.stepText, colorsThemeColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.titleLabel, colorsBodyTitleTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.subtitleLabel, colorsBodyTitleTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.noteText, colorsThemeColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.infoText, colorsBodySubTitleTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.helperText, colorsPrimaryBtnTextColor);
        }
        // Mask 0x82 means viewModel or everything; these keys are fixed, so only serviceList can
        // change their text, and primaryButton and helperText share a key.
        if ((dirtyFlags & 0x82L) != 0) {
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.primaryButton, "181", viewModelServiceList);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.secondaryButton, "2519", viewModelServiceList);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.submitButton, "3868", viewModelServiceList);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.descriptionText, "2338", viewModelServiceList);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.helperText, "181", viewModelServiceList);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.errorText, "3044", viewModelServiceList);
        }
        // firstStep toggles both layouts in one step, so one of the two is always GONE after this
        // pass.
        if ((dirtyFlags & 0x81L) != 0) {
            this.rootLayout.setVisibility(rootLayoutVisibility);
            this.bottomLayout.setVisibility(bottomLayoutVisibility);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // The logo is chosen from the same boolean that swaps the cards, so the two always
            // agree after a rebind.
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setEmailOrPhoneLogo(this.logoImage, emailOrPhoneValue);
            this.firstCardLayout.setVisibility(firstCardLayoutVisibility);
            this.secondCardLayout.setVisibility(secondCardLayoutVisibility);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // Applied only under 0x84, so a pass caused by another variable leaves the progress
            // bar as it was.
            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // Uses the keys chosen in the 0xc2 block, so a serviceList change re-resolves the
            // current keys and an emailOrPhone change switches the keys.
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.titleLabel, titleLabelPhraseKey, viewModelServiceList);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.infoText, infoTextPhraseKey, viewModelServiceList);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // Applied only under 0xa0, so other passes keep the error text's current visibility.
            this.errorText.setVisibility(errorTextVisibility);
        }
    }
    // dirty flag bits: 0x1 firstStep, 0x2 viewModel, 0x4 loading, 0x10 colors,
    // 0x20 errorShown, 0x40 emailOrPhone, 0x80 rebind everything
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Returns false for ids this layout does not declare, so a caller can tell the variable was
     * not taken.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each id is the one the matching setter notifies.
        if (variableId == 50) {
            setFirstStep((java.lang.Boolean) variable);
        } else if (variableId == 61) {
            setViewModel((com.sp.shuftipro_sdk.viewModels.MainViewModel) variable);
        } else if (variableId == 11) {
            setLoading((java.lang.Boolean) variable);
        } else if (variableId == 6) {
            setColors((com.sp.shuftipro_sdk.models.AppColors) variable);
        } else if (variableId == 57) {
            setErrorShown((java.lang.Boolean) variable);
        } else if (variableId == 37) {
            setEmailOrPhone((java.lang.Boolean) variable);
        } else {
            return false;
        }
        return true;
    }
}
