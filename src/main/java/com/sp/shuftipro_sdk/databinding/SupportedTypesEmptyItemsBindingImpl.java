/*
 * Paints the single container with a background whose stroke and fill are both the palette's theme
 * light colour, passing a null radius argument. executeBindings snapshots and clears mDirtyFlags
 * and applies the colour when bit 0x1 or 0x2 is set. The constructor's invalidateAll sets 0x2, so
 * the first pass applies it. No setter exists here, so the colour comes from whatever mColors
 * holds when the pass runs.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.View;

public class SupportedTypesEmptyItemsBindingImpl extends SupportedTypesEmptyItemsBinding  {

    public SupportedTypesEmptyItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    public SupportedTypesEmptyItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.constraintLayout.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initializer with 0x2.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and zeroed under one lock, so hasPendingBindings turns false once
            // the pass starts.
            mDirtyFlags = 0;
        }
        com.sp.shuftipro_sdk.models.AppColors Colors = mColors;
        int colorsThemeLightColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null palette gives colour 0 for both the stroke and the fill.
                if (Colors != null) {
                    // read colors.themeLightColor
                    colorsThemeLightColor = Colors.getThemeLightColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomBackGround(this.constraintLayout, colorsThemeLightColor, colorsThemeLightColor, (java.lang.Float) null);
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
        // This layout binds no variable.
        return false;
    }
}
