/*
 * Concrete binding for decline_reason_cross that applies AppColors.getBodySubTitleTextColor() to
 * bodySubTitleText. setColors records the value, sets bit 0x1 and requests a rebind.
 * executeBindings swaps out the flags under the lock and applies the color whenever bit 0x1 or 0x2
 * is set. The constructor calls invalidateAll, which sets 0x2, so the first pass runs even before
 * any colors arrive, using color 0 in that case.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;

public class DeclineReasonCrossBindingImpl extends DeclineReasonCrossBinding {

    /**
     * leading_view and trailing_view are located by id into slots 2 and 3; the root and subtitle
     * are located by tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.leading_view, 2);
        sViewsWithIds.put(R.id.trailing_view, 3);
    }

    public DeclineReasonCrossBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 4 sizes the array for slots 0 to 3; only slots 0 and 1 are cast and passed to the
        // parent constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    public DeclineReasonCrossBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Removes the binding tags from these views once they have been located.
        this.rootLayout.setTag(null);
        this.bodySubTitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with the bit that means rebind everything.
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
            // OR-ing keeps any bit that is already pending, such as 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // The 6 matches the id that setVariable routes to setColors.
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
            // Resetting while holding the lock means a setter called during this pass marks work
            // for the next pass.
            mDirtyFlags = 0;
        }
        // Remains 0 when mColors is null, and that 0 is passed to setCustomTextColor.
        int colorsBodySubTitleTextColor = 0;
        AppColors Colors = mColors;

        // For example, flags of 0x2 from the constructor give 0x2 & 0x3 = 0x2, so the color is
        // applied on the first pass.
        if ((dirtyFlags & 0x3L) != 0) {



                if (Colors != null) {
                    // read colors.bodySubTitleTextColor
                    colorsBodySubTitleTextColor = Colors.getBodySubTitleTextColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.bodySubTitleText, colorsBodySubTitleTextColor);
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
            // Any id other than 6 is rejected with false.
            return false;
        }
        return true;
    }
}
