/*
 * Applies the colour scheme and view-model data of the record preview layout to its views, and
 * tracks what changed in the bit field mDirtyFlags. Each setter stores its value, sets its bit and
 * requests a rebind. executeBindings later copies and clears the bits under the object lock, then
 * applies only the groups whose own bit or the invalidate-all bit is set. The colour group
 * restyles both buttons, the content background and both texts. The view-model group passes
 * serviceList to both buttons for their phrase text.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sp.shuftipro_sdk.R;

public class RecordPreviewLayoutBindingImpl extends RecordPreviewLayoutBinding {

    /**
     * Maps view ids to binding slots 6 to 8 so mapBindings can place views that are found by id.
     * Slots 0 to 5 are filled from the view tags that the constructor later clears.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recordDetectCard, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.buttonLayout, 8);
    }

    public RecordPreviewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the length of the slot array, indices 0 to 8, which covers both the tagged views
        // and the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    public RecordPreviewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the tag indices. The list (id recyclerView) at slot 7 is passed
        // as recyclerView.
        super(bindingComponent, root
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        // Clears the tags that mapBindings used to put these views into their slots.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.contentLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with only the invalidate-all bit. That bit is
        // enough for the first executeBindings to apply both groups.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 8L is bit 3, and both group masks, 0x9 and 0xa, include it.
                mDirtyFlags = 8L;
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
        boolean variableSet = true;
        // 6 and 61 are the ids that setColors and setViewModel pass to notifyPropertyChanged. Any
        // other id returns false and the variable is ignored.
        if (6 == variableId) {
            setColors((com.sp.shuftipro_sdk.models.AppColors) variable);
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
    public final void setColors(@Nullable com.sp.shuftipro_sdk.models.AppColors Colors) {
        this.mColors = Colors;
        synchronized(this) {
            // Bit 0x1 marks the colour group. notifyPropertyChanged informs this binding's
            // listeners, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(@Nullable com.sp.shuftipro_sdk.viewModels.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting under the lock means a setter that runs during the apply pass sets
        // fresh bits and asks for another rebind, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int colorsPrimaryBtnBackGroundColor = 0;
        int colorsSecondaryBtnTextColor = 0;
        int colorsPrimaryBtnTextColor = 0;
        int colorsBackGroundColor = 0;
        java.util.List viewModelServiceList = null;
        com.sp.shuftipro_sdk.models.AppColors colors = mColors;
        int colorsBodyTitleTextColor = 0;
        int colorsBodySubTitleTextColor = 0;
        int colorsSecondaryBtnBorderColor = 0;
        int colorsPrimaryBtnBorderColor = 0;
        com.sp.shuftipro_sdk.viewModels.MainViewModel viewModel = mViewModel;
        int colorsSecondaryBtnBackGroundColor = 0;

        // Mask 0x9 is colours (0x1) or invalidate-all (0x8). For example, after setViewModel alone
        // the flags are 0x2, and 0x2 & 0x9 is 0, so the colours are not reapplied.
        if ((dirtyFlags & 0x9L) != 0) {



                // With null colors every colour stays 0 and is still applied below, because the
                // apply step checks only the flags.
                if (colors != null) {
                    // read colors.primaryBtnBackGroundColor
                    colorsPrimaryBtnBackGroundColor = colors.getPrimaryBtnBackGroundColor();
                    // read colors.secondaryBtnTextColor
                    colorsSecondaryBtnTextColor = colors.getSecondaryBtnTextColor();
                    // read colors.primaryBtnTextColor
                    colorsPrimaryBtnTextColor = colors.getPrimaryBtnTextColor();
                    // read colors.backGroundColor
                    colorsBackGroundColor = colors.getBackGroundColor();
                    // read colors.bodyTitleTextColor
                    colorsBodyTitleTextColor = colors.getBodyTitleTextColor();
                    // read colors.bodySubTitleTextColor
                    colorsBodySubTitleTextColor = colors.getBodySubTitleTextColor();
                    // read colors.secondaryBtnBorderColor
                    colorsSecondaryBtnBorderColor = colors.getSecondaryBtnBorderColor();
                    // read colors.primaryBtnBorderColor
                    colorsPrimaryBtnBorderColor = colors.getPrimaryBtnBorderColor();
                    // read colors.secondaryBtnBackGroundColor
                    colorsSecondaryBtnBackGroundColor = colors.getSecondaryBtnBackGroundColor();
                }
        }
        // Mask 0xa is viewModel (0x2) or invalidate-all (0x8). A null viewModel leaves the list
        // null, and the null list is still passed on.
        if ((dirtyFlags & 0xaL) != 0) {



                if (viewModel != null) {
                    // read viewModel.serviceList
                    viewModelServiceList = viewModel.serviceList;
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Each button gets its border and background colour together in one
            // setCustomBackGround call.
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.primaryButton, colorsPrimaryBtnTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomBackGround(this.primaryButton, colorsPrimaryBtnBorderColor, colorsPrimaryBtnBackGroundColor, null);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.secondaryButton, colorsSecondaryBtnTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomBackGround(this.secondaryButton, colorsSecondaryBtnBorderColor, colorsSecondaryBtnBackGroundColor, null);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setBackgroundColor(this.contentLayout, colorsBackGroundColor);
                    com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.subtitleText, colorsBodySubTitleTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.titleText, colorsBodyTitleTextColor);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Both buttons receive the same serviceList, each with a different fixed key string.
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.primaryButton, "1221", viewModelServiceList);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.secondaryButton, "36", viewModelServiceList);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): colors
        flag 1 (0x2L): viewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
