/*
 * Tints the see-documentation icon with the theme colour. setVariable stores an AppColors, sets
 * dirty bit 0x1 and requests a rebind; executeBindings later applies colors.getThemeColor() to the
 * image through BindingAdapter. The constructor maps four view slots and keeps slots 0 and 1 as
 * the container and the icon. It then invalidates so the first pass always runs.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.View;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.adapters.BindingAdapter;

public class TestIdsItemSeeDocumentationBindingImpl extends TestIdsItemSeeDocumentationBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // R.id.U1 and R.id.R1 fill slots 2 and 3 of the bindings array, but neither is passed to
        // the superclass.
        sViewsWithIds.put(R.id.U1, 2);
        sViewsWithIds.put(R.id.R1, 3);
    }

    public TestIdsItemSeeDocumentationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public TestIdsItemSeeDocumentationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.image.setTag(null);
        this.seeDocumentationLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces a pending colors bit with 0x2; both bits sit under the 0x3 mask, so the
                // next pass repaints.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int colorsThemeColor = 0;
        com.sp.shuftipro_sdk.models.AppColors colors = mColors;

        if ((dirtyFlags & 0x3L) != 0) {
            // With colors unset, the tint argument stays 0.
            if (colors != null) {
                // read colors.themeColor
                colorsThemeColor = colors.getThemeColor();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapter.setCustomTint(this.image, colorsThemeColor);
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
        // This layout binds the colors variable.
        if (variableId == 6) {
            // Writes mColors directly and, unlike setColors in the sibling bindings, calls no
            // notifyPropertyChanged, so only the rebind follows.
            this.mColors = (com.sp.shuftipro_sdk.models.AppColors) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            requestRebind();
            return true;
        }
        // Any other id is declined, which tells the caller this layout has no such variable.
        return false;
    }
}
