/*
 * Implements the frament_edd binding: setColors sets bit 0x1 and setViewModel sets bit 0x2, and
 * invalidateAll sets 0x10, which both update masks include. executeBindings takes and clears the
 * bits under the lock, reads the colour getters or the model's phrase list, and applies them
 * through the project's BindingAdapter helpers to the two buttons and the title.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

import java.util.List;

public class FramentEddBindingImpl extends FramentEddBinding  {

    /**
     * Gives slots 4–8 to views that have ids but no binding expressions, so the 9-slot array from
     * mapBindings still holds them.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bodyLayout, 4);
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.buttonContainer, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.contentLayout, 8);
    }

    // bitmask of bound variables whose views still need to be updated
    public long mDirtyFlags = -1L;

    public FramentEddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    public FramentEddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the superclass constructor's parameters; slot 0 is the root and
        // becomes footerLayout.
        super(bindingComponent, root,  (android.widget.Button) bindings[3],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[8],
                (android.widget.TextView) bindings[1],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[4],
                (android.widget.LinearLayout) bindings[6],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (android.widget.ScrollView) bindings[5],
                (android.widget.Button) bindings[2],
                (android.view.View) bindings[7]);

        // Unlike the other bound views, nextButton is left tagged with the string Next rather than
        // cleared.
        this.nextButton.setTag("Next");
        this.titleText.setTag(null);
        this.footerLayout.setTag(null);
        this.secondaryButton.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x10 is in both masks (0x11 and 0x12), so a full invalidation refreshes both the
            // colour and the text updates.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (the superclass passed 0), so there is never a field
        // change to handle.
        return false;
    }


    @Override
    public final void onDestroy() {
    }

    @Override
    public final void setViewModel(@Nullable MainViewModel ViewModel) {
        // Sets 0x2, which only the phrase-text block tests, so a new model does not re-apply the
        // colours.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public final void setColors(@Nullable AppColors Colors) {
        // Sets 0x1, which only the colour block tests.
        this.colors = Colors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        int textFooterBg  =0 ;
        int scrollViewBg =  0;
        int secondaryBtnBg  =0;
        int textColor  =0;
        int btnBorder =  0;
        int textTitle =  0;
        int secondBtnBorder  =0;
        List viewModelPhraseList = null;

        synchronized(this) {
            // The bits are copied and cleared under the lock so that a setter racing with this
            // pass marks its bit for the next pass instead.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        AppColors colors = this.colors;
        MainViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x11L) != 0) {



                // With null colours every colour int stays 0, and those zeros are still handed to
                // the adapters.
                if (colors != null) {
                    textFooterBg = colors.getPrimaryBtnBackGroundColor();
                    scrollViewBg = colors.getSecondaryBtnTextColor();
                    btnBorder = colors.getPrimaryBtnTextColor();
                    textTitle = colors.getBodyTitleTextColor();
                    secondBtnBorder = colors.getSecondaryBtnBorderColor();
                    secondaryBtnBg = colors.getSecondaryBtnBackGroundColor();
                    textColor = colors.getPrimaryBtnBorderColor();
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {



                if (viewModel != null) {
                    // read viewModel.serviceList
                    viewModelPhraseList = viewModel.serviceList;
                }
        }

        if ((dirtyFlags & 0x11L) != 0) {

            // nextButton's text colour comes from getPrimaryBtnTextColor; its background is built
            // from the primary border and primary background colours with radius 20.
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.nextButton, btnBorder);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomBackGround(this.nextButton, textColor, textFooterBg, 20.0F);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.titleText, textTitle);
            // secondaryButton takes its text colour from getSecondaryBtnTextColor and its
            // background from the secondary border and background colours, also with radius 20.
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.secondaryButton, scrollViewBg);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomBackGround(this.secondaryButton, secondBtnBorder, secondaryBtnBg, 20.0F);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Each button gets a different fixed string literal passed with the model's phrase
            // list; when there is no model the list passed is null.
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.nextButton, "46", viewModelPhraseList);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.secondaryButton, "2408", viewModelPhraseList);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each id is the one the matching setter notifies.
        if (variableId == 61) {
            setViewModel((MainViewModel) variable);
        } else if (variableId == 6) {
            setColors((AppColors) variable);
        } else {
            return false;
        }
        return true;
    }
}
