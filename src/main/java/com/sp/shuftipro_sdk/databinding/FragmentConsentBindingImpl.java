/*
 * Concrete consent screen binding. It fills eleven slots from the inflated tree, one of them the
 * included footer's binding, and repaints views when the colors, the view model or the
 * verification data change. Each setter stores its value, ORs one bit into mDirtyFlags under a
 * lock, notifies the property id and requests a rebind. executeBindings takes the bits, reads only
 * the sources whose bits are set and pushes values through BindingAdapter helpers, and the
 * footer's invalidation, pending check, lifecycle owner and binding pass are forwarded to it. The
 * bits are 0x1 footer change, 0x4 colors, 0x8 view model, 0x10 verification data and 0x40 full
 * refresh.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.Data;
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.Translations;
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.VerificationData;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

import java.util.ArrayList;
import java.util.List;

public class FragmentConsentBindingImpl extends FragmentConsentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eleven binding slots in total. The root (slot 0) includes layout "sp_footer"
        // (R.layout.sp_footer), whose binding lands in slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Slot 0 is the root, and setIncludes records that the root contains one include of
        // sp_footer whose binding goes into slot 9.
        sIncludes.setIncludes(0, 
            new String[] {"sp_footer"},
            new int[] {9},
            new int[] {R.layout.sp_footer});
        sViewsWithIds = new SparseIntArray();
        // R.id.Q1 is located by id and stored in slot 10, which the constructor casts to a
        // TextView.
        sViewsWithIds.put(R.id.Q1, 10);
    }

    public FragmentConsentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public FragmentConsentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the argument order, and each index must match the mapping
        // above; for example, slot 9 must hold the SpFooterBinding that the include produced.
        super(bindingComponent, root
            , (MaterialCheckBox) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (SpFooterBinding) bindings[9]
            , (ImageView) bindings[4]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        this.consentCheckBox.setTag(null);
        this.containerLayout.setTag(null);
        // The footer is a binding, not a View, so instead of having a tag cleared it is registered
        // as a binding contained by this one.
        setContainedBinding(this.footerBinding);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.cardLayout.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.footnoteText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // One bit, 0x40, is enough for a full refresh, because each mask in
                // executeBindings (0x44, 0x48 and 0x50) includes it.
                mDirtyFlags = 0x40L;
        }
        // The footer keeps its own dirty flags, so it has to be invalidated separately.
        footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the footer counts too, so a caller that waits on this binding also waits
        // for the footer.
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setColors(AppColors Colors) {
        this.mColors = Colors;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // The ids 61 here and 15 below are the property ids that setVariable maps back to these
        // setters.
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public final void setVerificationData(VerificationData VerificationData) {
        this.mVerificationData = VerificationData;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public final void refreshUi() {}

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the footer's own observers follow the same lifecycle as this
        // binding.
        footerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the footer binding; any other id returns false, which asks for
                // no rebind.
                return onChangeFooterBinding((SpFooterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFooterBinding(SpFooterBinding FooterBinding, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true to ask for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are taken and cleared in one locked step, so setter calls made during this
            // pass stay flagged for the next pass.
            mDirtyFlags = 0;
        }
        AppColors colors = mColors;
        MainViewModel viewModel = mViewModel;
        VerificationData verificationData = mVerificationData;
        int colorsBackGroundColor = 0;
        // The icon color is a boxed Integer and stays null when colors is null, unlike the int
        // colors, which fall back to 0.
        Integer colorsIconColor = null;
        int colorsBodyTitleTextColor = 0;
        int colorsThemeColor = 0;
        int colorsStrokeColor = 0;
        int colorsBodyTextColor = 0;
        int colorsCardBackgroundColor = 0;
        int colorsBodySubTitleTextColor = 0;
        List viewModelServiceList = null;
        Data verificationDataData = null;
        java.util.List<Translations> verificationDataDataTranslations = null;

        if ((dirtyFlags & 0x44L) != 0) {
                if (colors != null) {
                    colorsBackGroundColor = colors.getBackGroundColor();
                    colorsIconColor = colors.getIconColor();
                    colorsBodyTitleTextColor = colors.getBodyTitleTextColor();
                    colorsThemeColor = colors.getThemeColor();
                    colorsStrokeColor = colors.getStrokeColor();
                    colorsBodyTextColor = colors.getBodyTextColor();
                    colorsCardBackgroundColor = colors.getCardBackgroundColor();
                    colorsBodySubTitleTextColor = colors.getBodySubTitleTextColor();
                }
        }

        // Example: after setViewModel alone, dirtyFlags is 0x8, and 0x8 & 0x48 is nonzero while
        // 0x8 & 0x44 and 0x8 & 0x50 are both 0, so only descriptionText's phrase is updated.
        if ((dirtyFlags & 0x48L) != 0) {
                if (viewModel != null) {
                    viewModelServiceList = viewModel.serviceList;
                }
        }

        // A null verificationData and a null data object both leave the translations list null,
        // and setPhraseText then receives that null.
        if ((dirtyFlags & 0x50L) != 0) {
                if (verificationData != null) {
                    verificationDataData = verificationData.getData();
                }
                if (verificationDataData != null) {
                    verificationDataDataTranslations = verificationDataData.getTranslations();
                }
        }

        if ((dirtyFlags & 0x44L) != 0) {
                // This block runs only when colors or a full refresh is flagged; with null colors
                // the views receive 0 for each color and a null icon tint.
                BindingAdapter.setCustomTextColorLink(this.consentCheckBox, colorsThemeColor, colorsBodyTextColor);
                BindingAdapter.topRoundedBackground(this.containerLayout, colors, colorsBackGroundColor);
                BindingAdapter.setCustomIconTint(this.leftIcon, colorsIconColor);
                BindingAdapter.setCustomIconTint(this.rightIcon, colorsIconColor);
                BindingAdapter.setCustomBackGround(this.cardLayout, colorsStrokeColor, colorsCardBackgroundColor, 10.0F);
                BindingAdapter.setCustomTextColorLink(this.titleText, colorsThemeColor, colorsBodySubTitleTextColor);
                BindingAdapter.setCustomTextColor(this.descriptionText, colorsBodySubTitleTextColor);
                BindingAdapter.setCustomTextColor(this.footnoteText, colorsBodyTitleTextColor);
                BindingAdapter.setCustomTextColor(this.actionText, colorsBodySubTitleTextColor);
        }
        if ((dirtyFlags & 0x48L) != 0) {
                // descriptionText gets its color in the block above and its phrase here from the
                // service list, and the two run independently under different masks.
                BindingAdapter.setPhraseText(this.descriptionText, "7464", viewModelServiceList);
        }
        if ((dirtyFlags & 0x50L) != 0) {
                BindingAdapter.setPhraseText(this.footnoteText, "1199", verificationDataDataTranslations);
        }
        // The footer's pending bindings run at the end of every pass, whatever bits were set here.
        ViewDataBinding.executeBindingsOn(footerBinding);
    }

    /**
     * This field is declared after the methods but initialized before the constructor body runs,
     * so the constructor's invalidateAll replaces the all-ones value with 0x40.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each id is the one the matching setter notifies.
        if (variableId == 6) {
            setColors((AppColors) variable);
        } else if (variableId == 61) {
            setViewModel((MainViewModel) variable);
        } else if (variableId == 15) {
            setVerificationData((VerificationData) variable);
        } else {
            return false;
        }
        return true;
    }
}
