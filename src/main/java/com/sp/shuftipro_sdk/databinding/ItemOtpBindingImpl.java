/*
 * Applies theme colors from an AppColors object to the OTP input of the item_otp layout. The
 * constructor maps the root and the PasteAwareEditText from the inflated view, then marks
 * everything dirty. executeBindings later copies and clears the dirty bits under the lock, reads
 * the stroke, background and subtitle text colors, and passes them to the shared BindingAdapter
 * helpers. hasPendingBindings reports whether any bit is still set.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.View;

public class ItemOtpBindingImpl extends ItemOtpBinding {

    public final com.sp.shuftipro_sdk.utilities.PasteAwareEditText mboundView1;

    public ItemOtpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree into a two-slot array: slot 0 is the root
        // ConstraintLayout and slot 1 is the edit text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    public ItemOtpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        this.mboundView1 = (com.sp.shuftipro_sdk.utilities.PasteAwareEditText) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with the refresh bit and schedules
        // the first executeBindings.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit here, and executeBindings tests it through the 0x3
                // mask, so every color is reapplied.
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock means a bit set by another thread during this pass
        // is kept for the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int colorsStrokeColorGetBackGroundColor = 0;
        int colorsBackGroundColor = 0;
        com.sp.shuftipro_sdk.models.AppColors colors = mColors;
        int colorsBodySubTitleTextColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no colors object the three ints stay 0, and 0 is still handed to the
                // adapters.
                if (colors != null) {
                    // read colors.strokeColor
                    colorsStrokeColorGetBackGroundColor = colors.getStrokeColor();
                    // read colors.backGroundColor
                    colorsBackGroundColor = colors.getBackGroundColor();
                    // read colors.bodySubTitleTextColor
                    colorsBodySubTitleTextColor = colors.getBodySubTitleTextColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.mboundView1, colorsBodySubTitleTextColor);
            // The stroke color, fill color and 10f are passed together to build the edit text's
            // background.
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomBackGround(this.mboundView1, colorsStrokeColorGetBackGroundColor, colorsBackGroundColor, 10f);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout binds no variable.
        return false;
    }
}
