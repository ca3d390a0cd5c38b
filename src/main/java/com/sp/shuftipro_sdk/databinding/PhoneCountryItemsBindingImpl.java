/*
 * Colors the three country text views from the bound AppColors. setColors stores the object, sets
 * bit 0x1, notifies id 6 and schedules a rebind, and invalidateAll sets 0x2 for a full refresh.
 * executeBindings snapshots and clears the bits under the lock. If either bit is set, it applies
 * the body subtitle color to the code, name and dial views; a null colors object gives color 0.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.View;

public class PhoneCountryItemsBindingImpl extends PhoneCountryItemsBinding {

    public PhoneCountryItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 root, 1 dial code, 2 country code and 3 country name, matching the casts
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    public PhoneCountryItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.countryCode.setTag(null);
        this.countryName.setTag(null);
        this.dialCode.setTag(null);
        setRootTag(root);
        // Overrides the all-ones field default with the refresh bit and schedules the first pass.
        invalidateAll();
    }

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

    @Override
    public final void setColors(@androidx.annotation.Nullable com.sp.shuftipro_sdk.models.AppColors Colors) {
        this.mColors = Colors;
        synchronized(this) {
            // OR-ing keeps a pending refresh bit instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can require a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int colorsBodySubTitleTextColor = 0;
        com.sp.shuftipro_sdk.models.AppColors colors = mColors;

        // After only setColors the flags are 0x1, and 0x1 & 0x3 is nonzero, so the color is read.
        if ((dirtyFlags & 0x3L) != 0) {



                if (colors != null) {
                    // read colors.bodySubTitleTextColor
                    colorsBodySubTitleTextColor = colors.getBodySubTitleTextColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three views share one color value, read once above.
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.countryCode, colorsBodySubTitleTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.countryName, colorsBodySubTitleTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.dialCode, colorsBodySubTitleTextColor);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each id is the one the matching setter notifies.
        if (variableId == 6) {
            setColors((com.sp.shuftipro_sdk.models.AppColors) variable);
        } else {
            // Any id other than 6 is rejected with false.
            return false;
        }
        return true;
    }
}
