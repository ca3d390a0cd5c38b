/*
 * Implements the country-selection binding: it maps the layout's tagged views once, then turns the
 * eight variables into view visibility, colours and phrase texts. Each setter records a bit in
 * mDirtyFlags under the instance lock and requests a rebind. executeBindings later takes and
 * clears those bits and updates only the views whose inputs changed, with bit 0x200 making every
 * group run. Two views depend on a pair of variables, and extra high bits record which branch a
 * value took so the second variable is read only when it matters.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

import java.util.List;

public class FragmentKybCountryBindingImpl extends FragmentKybCountryBinding {

    /**
     * Lists the views found by resource id rather than by binding tag; the value is the slot they
     * take in the bindings array.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The list view carries no binding expression, so it has no tag and must be found by id;
        // it lands in slot 16.
        sViewsWithIds.put(R.id.u1, 16);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView1;
    @NonNull
    public final ConstraintLayout mboundView4;

    public FragmentKybCountryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans the layout into a 17-slot array (indices 0 to 16) before the main constructor
        // runs, so every field can be filled from one pass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    public FragmentKybCountryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices follow the tags in the layout file, not field order; for example the root
        // ConstraintLayout is slot 0 and the primary button is slot 15.
        super(bindingComponent, root
            , (Button) bindings[15]
            , (EditText) bindings[7]
            , (EditText) bindings[10]
            , (EditText) bindings[3]
            , (LinearLayout) bindings[12]
            , (ConstraintLayout) bindings[0]
            , (ProgressBar) bindings[14]
            , (RecyclerView) bindings[16]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[13]
            );
        // Tags were only needed to find the views during mapping and are cleared afterwards. The
        // list view is not cleared because it was matched by id.
        this.primaryButton.setTag(null);
        this.searchInput.setTag(null);
        this.nameInput.setTag(null);
        this.addressInput.setTag(null);
        this.buttonContainer.setTag(null);
        this.rootLayout.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.progressBar.setTag(null);
        this.hintText.setTag(null);
        this.subtitleText.setTag(null);
        this.descriptionText.setTag(null);
        this.footerText.setTag(null);
        this.headerText.setTag(null);
        this.noteText.setTag(null);
        this.labelText.setTag(null);
        // Links the root view to this binding so it can be looked up from the view later.
        setRootTag(root);
        // Forces one complete binding pass, so every view shows its initial state even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags. Bit 0x200 is included in every mask tested
                // in executeBindings, so it alone makes every view group refresh.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work while any dirty bit remains, including the branch bits, until
        // executeBindings clears them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setBannerHidden((java.lang.Boolean) variable);
        }
        else if (11 == variableId) {
            setButtonHidden((java.lang.Boolean) variable);
        }
        else if (30 == variableId) {
            setSecondaryHidden((java.lang.Boolean) variable);
        }
        else if (27 == variableId) {
            setFieldHidden((java.lang.Boolean) variable);
        }
        else if (28 == variableId) {
            setFooterHidden((java.lang.Boolean) variable);
        }
        else if (6 == variableId) {
            setColors((AppColors) variable);
        }
        else if (61 == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else if (2 == variableId) {
            setTitleHidden((java.lang.Boolean) variable);
        }
        else {
            // Unknown ids change nothing and return false, so the caller can tell the variable
            // does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setBannerHidden(@Nullable java.lang.Boolean BannerHidden) {
        this.bannerHidden = BannerHidden;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public final void setButtonHidden(@Nullable java.lang.Boolean ButtonHidden) {
        this.buttonHidden = ButtonHidden;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public final void setSecondaryHidden(@Nullable java.lang.Boolean SecondaryHidden) {
        this.secondaryHidden = SecondaryHidden;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public final void setFieldHidden(@Nullable java.lang.Boolean FieldHidden) {
        this.fieldHidden = FieldHidden;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public final void setFooterHidden(@Nullable java.lang.Boolean FooterHidden) {
        this.footerHidden = FooterHidden;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public final void setColors(@Nullable AppColors Colors) {
        this.colors = Colors;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(@Nullable MainViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public final void setTitleHidden(@Nullable java.lang.Boolean TitleHidden) {
        this.titleHidden = TitleHidden;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(2);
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
            // Taking and clearing the bits inside the lock means a setter called during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean bannerHidden = this.bannerHidden;
        MainViewModel viewModel = this.viewModel;
        java.lang.Boolean buttonHidden = this.buttonHidden;
        java.lang.Boolean secondaryHidden = this.secondaryHidden;
        java.lang.Boolean fieldHidden = this.fieldHidden;
        java.lang.Boolean footerHidden = this.footerHidden;
        AppColors colors = this.colors;
        java.lang.Boolean titleHidden = this.titleHidden;
        boolean bannerHiddenValue = false;
        int bannerVisibility = 0;
        List viewModelServiceList = null;
        int buttonVisibility = 0;
        int buttonContainerVisibility = 0;
        int mboundView4Visibility = 0;
        int mboundView1Visibility = 0;
        boolean fieldHiddenValue = false;
        int fieldVisibility = 0;
        int bodyBackGroundColor = 0;
        int primaryBtnTextColor = 0;
        int primaryBtnBackGroundColor = 0;
        int bodyTitleTextColor = 0;
        int primaryBtnBorderColor = 0;
        int bodyTextColor = 0;
        int backGroundColor = 0;
        int strokeColor = 0;
        boolean footerHiddenValue = false;
        boolean titleHiddenValue = false;
        int subtitleVisibility = 0;
        int footerTextVisibility = 0;

        // Mask 0x301 covers banner, title and full rebind, because the footer text depends on both
        // banner and title. Changing only the title therefore still re-reads the banner value.
        if ((dirtyFlags & 0x301L) != 0) {
            // A null Boolean unboxes to false, so an unset switch behaves like false.
            bannerHiddenValue = ViewDataBinding.safeUnbox(bannerHidden);
            if ((dirtyFlags & 0x301L) != 0) {
                if (bannerHiddenValue) {
                    // High bits record which branch was taken. Only 0x800000, meaning the banner
                    // is true, is tested later, to decide whether the title value must be read.
                    dirtyFlags |= 0x800000L;
                }
                else {
                    dirtyFlags |= 0x400000L;
                }
            }
            if ((dirtyFlags & 0x201L) != 0) {
                dirtyFlags |= bannerHiddenValue ? 0x8000000L : 0x4000000L;
            }
            if ((dirtyFlags & 0x201L) != 0) {
                // True shows the name input and description text, and false or null removes them
                // from the layout with GONE. For example, setBannerHidden(true) makes both
                // visible.
                bannerVisibility = bannerHiddenValue ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0x202L) != 0) {
                // With no view model the list stays null, and that null is passed on to every
                // phrase lookup below.
                if (viewModel != null) {
                    viewModelServiceList = viewModel.serviceList;
                }
        }
        if ((dirtyFlags & 0x204L) != 0) {
            boolean buttonHiddenValue = ViewDataBinding.safeUnbox(buttonHidden);
            if ((dirtyFlags & 0x204L) != 0) {
                dirtyFlags |= buttonHiddenValue ? 0x80000L : 0x40000L;
            }
            // The two views swap. True makes the button INVISIBLE, which keeps its space, and the
            // container VISIBLE; false does the reverse.
            buttonVisibility = buttonHiddenValue ? View.INVISIBLE : View.VISIBLE;
            if ((dirtyFlags & 0x204L) != 0) {
                dirtyFlags |= !buttonHiddenValue ? 0x20000L : 0x10000L;
            }
            buttonContainerVisibility = buttonHiddenValue ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 0x208L) != 0) {
            boolean secondaryHiddenValue = ViewDataBinding.safeUnbox(secondaryHidden);
            if ((dirtyFlags & 0x208L) != 0) {
                dirtyFlags |= secondaryHiddenValue ? 0x20002000L : 0x10001000L;
            }
            // Another swap: true shows the first inner ConstraintLayout and removes the second
            // with GONE, and false does the reverse.
            mboundView4Visibility = secondaryHiddenValue ? View.GONE : View.VISIBLE;
            mboundView1Visibility = secondaryHiddenValue ? View.VISIBLE : View.GONE;
        }
        // Mask 0x260 covers field, footer and full rebind, because the subtitle depends on both
        // values. Bit 0x8000 records a true field value so the footer is read only then.
        if ((dirtyFlags & 0x260L) != 0) {
            fieldHiddenValue = ViewDataBinding.safeUnbox(fieldHidden);
            if ((dirtyFlags & 0x260L) != 0) {
                if (fieldHiddenValue) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x220L) != 0) {
                dirtyFlags |= fieldHiddenValue ? 0x2000000L : 0x1000000L;
            }
            if ((dirtyFlags & 0x220L) != 0) {
                // True shows the search input and hint text; false or null removes them.
                fieldVisibility = fieldHiddenValue ? View.VISIBLE : View.GONE;
            }
        }

        if ((dirtyFlags & 0x280L) != 0) {

                // All eight colours are read together. With a null colour set they keep their zero
                // defaults, and the adapters below still run with those zeros.
                if (colors != null) {
                    bodyBackGroundColor = colors.getBodyBackGroundColor();
                    backGroundColor = colors.getBackGroundColor();
                    strokeColor = colors.getStrokeColor();
                    bodyTextColor = colors.getBodyTextColor();
                    primaryBtnBackGroundColor = colors.getPrimaryBtnBackGroundColor();
                    primaryBtnTextColor = colors.getPrimaryBtnTextColor();
                    bodyTitleTextColor = colors.getBodyTitleTextColor();
                    primaryBtnBorderColor = colors.getPrimaryBtnBorderColor();
                }
        }
        // Set only when the field switch was true, so the footer value is skipped when the result
        // is already known to be false.
        if ((dirtyFlags & 0x8000L) != 0) {
            footerHiddenValue = ViewDataBinding.safeUnbox(footerHidden);
        }
        if ((dirtyFlags & 0x800000L) != 0) {
            titleHiddenValue = ViewDataBinding.safeUnbox(titleHidden);
        }
        if ((dirtyFlags & 0x260L) != 0) {
            // the subtitle needs both fieldHidden and footerHidden set
            if (!fieldHiddenValue) {
                // Acts as a logical AND. Field true and footer true gives VISIBLE; field false
                // forces GONE whatever the footer holds, for example field false and footer true.
                footerHiddenValue = false;
            }
            if ((dirtyFlags & 0x260L) != 0) {
                dirtyFlags |= footerHiddenValue ? 0x800L : 0x400L;
            }
            subtitleVisibility = footerHiddenValue ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // the footer text needs both bannerHidden and titleHidden set
            if (!bannerHiddenValue) {
                // Same AND for the footer text: banner true with title true shows it, and banner
                // true with title null gives GONE because null unboxes to false.
                titleHiddenValue = false;
            }
            if ((dirtyFlags & 0x301L) != 0) {
                dirtyFlags |= titleHiddenValue ? 0x200000L : 0x100000L;
            }
            footerTextVisibility = titleHiddenValue ? View.VISIBLE : View.GONE;
        }
        // Applies colours only when the colour set or a full rebind is dirty. Text inputs use the
        // stroke colour as border, but the address input's fill comes from the body background
        // rather than the general background.
        if ((dirtyFlags & 0x280L) != 0) {
            BindingAdapter.setCustomTextColor(this.primaryButton, primaryBtnTextColor);
            BindingAdapter.setCustomBackGround(this.primaryButton, primaryBtnBorderColor, primaryBtnBackGroundColor, null);
            BindingAdapter.setCustomTextColor(this.searchInput, bodyTextColor);
            BindingAdapter.setCustomBackGround(this.searchInput, strokeColor, backGroundColor, null);
            BindingAdapter.setCustomTextColor(this.nameInput, bodyTextColor);
            BindingAdapter.setCustomBackGround(this.nameInput, strokeColor, backGroundColor, null);
            BindingAdapter.setCustomTextColor(this.addressInput, bodyTextColor);
            BindingAdapter.setCustomBackGround(this.addressInput, strokeColor, bodyBackGroundColor, null);
            BindingAdapter.setCustomBackGround(this.buttonContainer, primaryBtnBorderColor, primaryBtnBackGroundColor, null);
            BindingAdapter.setBackgroundColor(this.rootLayout, backGroundColor);
            // The whole colour object is passed here, so this adapter receives null when no
            // colours are set.
            BindingAdapter.setProgressTint(this.progressBar, colors);
            BindingAdapter.setCustomTextColor(this.hintText, bodyTextColor);
            BindingAdapter.setCustomTextColor(this.descriptionText, bodyTextColor);
            BindingAdapter.setCustomTextColor(this.headerText, bodyTitleTextColor);
            BindingAdapter.setCustomTextColor(this.noteText, bodyTitleTextColor);
            BindingAdapter.setCustomTextColor(this.labelText, primaryBtnTextColor);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            this.primaryButton.setVisibility(buttonVisibility);
            this.buttonContainer.setVisibility(buttonContainerVisibility);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            // Texts are looked up by the given keys in the view model's list. The primary button
            // and the label share one key, so they always show the same phrase.
            BindingAdapter.setPhraseText(this.primaryButton, "46", viewModelServiceList);
            BindingAdapter.setPhraseText(this.hintText, "2286", viewModelServiceList);
            BindingAdapter.setPhraseText(this.subtitleText, "7645", viewModelServiceList);
            BindingAdapter.setPhraseText(this.descriptionText, "3284", viewModelServiceList);
            BindingAdapter.setPhraseText(this.footerText, "7646", viewModelServiceList);
            BindingAdapter.setPhraseText(this.noteText, "3321", viewModelServiceList);
            BindingAdapter.setPhraseText(this.labelText, "46", viewModelServiceList);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            this.searchInput.setVisibility(fieldVisibility);
            this.hintText.setVisibility(fieldVisibility);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            // Both views follow the single banner-derived value computed above.
            this.nameInput.setVisibility(bannerVisibility);
            this.descriptionText.setVisibility(bannerVisibility);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            this.mboundView1.setVisibility(mboundView1Visibility);
            this.mboundView4.setVisibility(mboundView4Visibility);
        }
        if ((dirtyFlags & 0x260L) != 0) {
            // Updated whenever either input of the AND changes, using the value combined above.
            this.subtitleText.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // Runs for banner, title or full rebind changes, matching the mask that computed the
            // value.
            this.footerText.setVisibility(footerTextVisibility);
        }
    }
    // dirty flag: one bit per variable, 0x200 requests a full rebind
    public long mDirtyFlags = -1L;
}
