/*
 * Themes the orientation dialog from an AppColors palette: a filled, rounded background on the
 * container and separate text colours on the title and body. setColors stores the palette, sets
 * bit 0x1 and requests a rebind. executeBindings then snapshots and clears the flags; when either
 * that bit or the invalidate-all bit 0x2 is set, it reads three colours and applies them.
 * setVariable accepts only the colors id.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.View;

public class SpOrientationDialogBindingImpl extends SpOrientationDialogBinding  {

    public SpOrientationDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are three slots: the container in 0, the body text in 1 and the title in 2,
        // matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    public SpOrientationDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.constraintLayout.setTag(null);
        this.titleTextView.setTag(null);
        this.bodyTextView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initializer with bit 0x2, so the first pass applies the palette
        // even if setColors is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setColors(com.sp.shuftipro_sdk.models.AppColors Colors) {
        this.mColors = Colors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are cleared under the setters' lock, so a setColors made during this pass
            // leaves its bit set for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sp.shuftipro_sdk.models.AppColors Colors = mColors;
        int colorsBodyTextColor = 0;
        int colorsBackGroundColor = 0;
        int colorsBodyTitleTextColor = 0;

        // Example: after setColors alone the snapshot is 0x1, and 0x1 & 0x3 = 1, so all three
        // views are redone.
        if ((dirtyFlags & 0x3L) != 0) {


                // If the palette is null, all three colours stay 0 and are still applied.
                if (Colors != null) {
                    // read colors.bodyTextColor
                    colorsBodyTextColor = Colors.getBodyTextColor();
                    // read colors.backGroundColor
                    colorsBackGroundColor = Colors.getBackGroundColor();
                    // read colors.bodyTitleTextColor
                    colorsBodyTitleTextColor = Colors.getBodyTitleTextColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // background colour is used for both border and fill, with a 20f corner radius
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomBackGround(this.constraintLayout, colorsBackGroundColor, colorsBackGroundColor, 20.0f);
            // The title takes bodyTitleTextColor and the body takes bodyTextColor.
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.titleTextView, colorsBodyTitleTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.bodyTextView, colorsBodyTextColor);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): colors
        flag 1 (0x2L): null
    flag mapping end*/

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
