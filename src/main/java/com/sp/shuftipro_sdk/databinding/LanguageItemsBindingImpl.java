/*
 * Keeps the language name's text color in step with the bound AppColors. setColors, or setVariable
 * with id 6, stores the colors, sets bit 0x1 and schedules a rebind, while invalidateAll sets the
 * refresh bit 0x2. executeBindings takes and clears the bits under the lock. When either bit is
 * set, it reads the body subtitle color and hands it to BindingAdapter.setCustomTextColor.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.View;

public class LanguageItemsBindingImpl extends LanguageItemsBinding {

    public LanguageItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The two slots are the root layout and the language name TextView, in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    public LanguageItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that were used to locate these views while mapping.
        this.rootLayout.setTag(null);
        this.languageName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any pending 0x1 bit; 0x2 triggers the same
                // work, so nothing is skipped.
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
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that variable id 6 changed before the rebind is scheduled.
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
            mDirtyFlags = 0;
        }
        int colorsBodySubTitleTextColor = 0;
        com.sp.shuftipro_sdk.models.AppColors colors = mColors;

        // Mask 0x3 covers both the colors bit and the refresh bit. For example, flags of 0x1 after
        // setColors give 0x1 & 0x3 = 1, so the color is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null colors object leaves the color at 0, and that value is still applied.
                if (colors != null) {
                    // read colors.bodySubTitleTextColor
                    colorsBodySubTitleTextColor = colors.getBodySubTitleTextColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.languageName, colorsBodySubTitleTextColor);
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
            // Unknown ids return false so the caller can tell that this layout has no such
            // variable.
            return false;
        }
        return true;
    }
}
