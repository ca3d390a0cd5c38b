/*
 * Applies an AppColors theme to the dialog layout's two buttons, container, body text and title.
 * setColors stores the value, sets dirty bit 0x1 and requests a rebind. executeBindings then reads
 * every color and applies them through the shared binding adapters. Nothing is observed, so
 * changes arrive only through the setter or invalidateAll.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class DialogboxSpCoreBindingImpl extends DialogboxSpCoreBinding  {

    /**
     * Bit 0x1 marks colors as changed and bit 0x2 marks everything as changed. The initial
     * all-ones value is replaced by the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    /**
     * Maps five views from the inflated root, indexed by their layout positions.
     */
    public DialogboxSpCoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    
    /**
     * The slots follow the parent constructor's parameter order: primaryButton is slot 4,
     * secondaryButton slot 3, the container slot 0, the body text slot 2 and the title slot 1.
     */
    @SuppressWarnings("unchecked")
    public  DialogboxSpCoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, java.lang.Object[] bindings) {
        super(bindingComponent, root,
                (android.widget.Button) bindings[4]
                , (android.widget.Button) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.container.setTag(null);
        this.bodyText.setTag(null);
        this.bodyTitle.setTag(null);
        setRootTag(root);
        // Queues the first bind, so the dialog is themed even if setColors is never called, using
        // a color of 0 for every value.
        invalidateAll();
    }

    /**
     * Sets 0x2, which falls inside the 0x3 mask, so the next pass reapplies every color.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    /**
     * Stores the value before setting the bit, so the pass this triggers reads the new colors. The
     * id 6 passed to notifyPropertyChanged matches the id that setVariable accepts.
     */
    @Override
    public final void setColors(@Nullable com.sp.shuftipro_sdk.models.AppColors Colors) {
        this.colors = Colors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Always returns false, because the constructor registered no observed fields.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the bits under the lock, so a setColors call made during binding is kept
     * for the next pass.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int colorsPrimaryBtnBackGroundColor = 0;
        int colorsPrimaryBtnBorderColor = 0;
        int colorsSecondaryBtnTextColor = 0;
        int colorsPrimaryBtnTextColor = 0;
        int colorsBackGroundColor = 0;
        int colorsBodyTitleTextColor = 0;
        int colorsBodyTextColor = 0;
        int colorsSecondaryBtnBorderColor = 0;
        int colorsSecondaryBtnBackGroundColor = 0;
        com.sp.shuftipro_sdk.models.AppColors colors = this.colors;

        // Either bit selects the same work, since colors is the only variable. A null colors
        // object leaves every value at 0.
        if ((dirtyFlags & 0x3L) != 0) {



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
                    // read colors.bodyTextColor
                    colorsBodyTextColor = colors.getBodyTextColor();
                    // read colors.secondaryBtnBorderColor
                    colorsSecondaryBtnBorderColor = colors.getSecondaryBtnBorderColor();
                    // read colors.secondaryBtnBackGroundColor
                    colorsSecondaryBtnBackGroundColor = colors.getSecondaryBtnBackGroundColor();
                    // read colors.primaryBtnBorderColor
                    colorsPrimaryBtnBorderColor = colors.getPrimaryBtnBorderColor();
                }
        }
        // The buttons pass a null corner value, while the container passes 20.0f and uses the
        // background color for both its stroke and its fill.
        if ((dirtyFlags & 0x3L) != 0) {

                com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.primaryButton, colorsPrimaryBtnTextColor);
                com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomBackGround(this.primaryButton, colorsPrimaryBtnBorderColor, colorsPrimaryBtnBackGroundColor, null);
                com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.secondaryButton, colorsSecondaryBtnTextColor);
                com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomBackGround(this.secondaryButton, colorsSecondaryBtnBorderColor, colorsSecondaryBtnBackGroundColor, null);
                com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomBackGround(this.container, colorsBackGroundColor, colorsBackGroundColor, 20.0f);
                com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.bodyText, colorsBodyTextColor);
                com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.bodyTitle, colorsBodyTitleTextColor);
        }
    }

    /**
     * Any id other than 6 returns false without changing the binding.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each id is the one the matching setter notifies.
        if (variableId == 6) {
            setColors((com.sp.shuftipro_sdk.models.AppColors) variable);
        } else {
            return false;
        }
        return true;
    }
}
