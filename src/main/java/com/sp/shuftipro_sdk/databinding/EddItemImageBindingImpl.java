/*
 * Paints an image item with the colors held in mColors: the FrameLayout container gets a text
 * color and a stroked background, and the ImageView gets a tint, each applied through the SDK's
 * BindingAdapter. The constructor maps four views from the root ConstraintLayout, clears their
 * binding tags and calls invalidateAll, so the first executeBindings pass runs the color step even
 * before any colors exist. executeBindings takes and clears the dirty bits under the object lock
 * and reruns the color step whenever the colors bit 0x1 or the invalidate-all bit 0x2 is set.
 * setVariable accepts no id.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sp.shuftipro_sdk.R;

public class EddItemImageBindingImpl extends EddItemImageBinding  {

    /**
     * Only R.id.j0 is found by id. It fills slot 3, which the constructor passes as the
     * superclass's second ImageView, and it gets no bound values.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.j0, 3);
    }

    public EddItemImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the root ConstraintLayout, 1 is container, 2 is imageView and 3 is the
        // j0 view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    public EddItemImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.container.setTag(null);
        this.imageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, since 0x2 alone already passes the 0x3 test in
                // executeBindings.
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
        // Copying and clearing in one locked step means a change made during this pass raises
        // fresh bits for another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sp.shuftipro_sdk.models.AppColors colors = mColors;
        int colorsBodyBackGroundColor = 0;
        int colorsStrokeColor = 0;
        int colorsBodySubTitleTextColor = 0;
        int colorsThemeColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // With colors null, all four values stay 0 and are still applied, so the views get
                // color 0 rather than keeping their earlier colors.
                if (colors != null) {
                    // read colors.bodyBackGroundColor
                    colorsBodyBackGroundColor = colors.getBodyBackGroundColor();
                    // read colors.strokeColor
                    colorsStrokeColor = colors.getStrokeColor();
                    // read colors.bodySubTitleTextColor
                    colorsBodySubTitleTextColor = colors.getBodySubTitleTextColor();
                    // read colors.themeColor
                    colorsThemeColor = colors.getThemeColor();
                }

                com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.container, colorsBodySubTitleTextColor);
                com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomBackGround(this.container, colorsStrokeColor, colorsBodyBackGroundColor, 20.0f);
                com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTint(this.imageView, colorsThemeColor);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: colors
        0x2L: invalidate all
    */

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout binds no variable.
        return false;
    }
}
