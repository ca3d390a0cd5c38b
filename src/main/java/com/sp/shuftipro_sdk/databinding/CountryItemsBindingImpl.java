/*
 * Concrete binding for country_items that pushes AppColors.getBodyTextColor() onto bodyText.
 * setColors stores the value, sets bit 0x1 in mDirtyFlags and requests a rebind. Later,
 * executeBindings copies and clears the flags under the lock and applies the color if bit 0x1 or
 * 0x2 is set. The constructor calls invalidateAll, which sets bit 0x2, so the first pass always
 * runs even if setColors is never called.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;

public class CountryItemsBindingImpl extends CountryItemsBinding {

    /**
     * Maps title_text to slot 2 of the bindings array, so mapBindings finds that view by id.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_text, 2);
    }

    public CountryItemsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 3 is the array length, giving slots 0 to 2, which the constructor below casts into
        // the three view fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    public CountryItemsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags the layout used to locate these views so later lookups do not treat them
        // as binding markers.
        this.rootLayout.setTag(null);
        this.bodyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with the bit that forces a full rebind.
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

    @Override
    public final void setColors(AppColors Colors) {
        this.mColors = Colors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The 6 is the same id that setVariable accepts for colors.
        notifyPropertyChanged(6);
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
            // Clearing inside the lock lets a setColors call made during this pass set a fresh bit
            // for the next pass.
            mDirtyFlags = 0;
        }
        AppColors Colors = mColors;
        // If no colors were set, this 0 is what setCustomTextColor receives.
        int colorsBodyTextColor = 0;

        // Mask 0x3 covers both bits: after setColors(c) the flags are 0x1, and 0x1 & 0x3 is
        // nonzero, so the color is read and applied.
        if ((dirtyFlags & 0x3L) != 0) {



                if (Colors != null) {
                    // read colors.bodyTextColor
                    colorsBodyTextColor = Colors.getBodyTextColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.bodyText, colorsBodyTextColor);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): colors
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each id is the one the matching setter notifies.
        if (variableId == 6) {
            setColors((AppColors) variable);
        } else {
            // Returning false tells the caller that this binding has no variable with that id.
            return false;
        }
        return true;
    }
}
