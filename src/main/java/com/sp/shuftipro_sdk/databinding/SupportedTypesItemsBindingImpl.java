/*
 * Binds colours to one row of the supported-types list. A caller hands in an AppColors through
 * setColors or setVariable; that sets a dirty bit and asks for a rebind. executeBindings later
 * reads the colours and passes them to six views through BindingAdapter. The constructor finds the
 * views with mapBindings and stores them through the superclass constructor, then calls
 * invalidateAll so the first pass always runs. mDirtyFlags is the state shared by the setter,
 * invalidation and the binding pass, and each method reads and writes it under the instance lock.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.View;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.adapters.BindingAdapter;

public class SupportedTypesItemsBindingImpl extends SupportedTypesItemsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views are found by id rather than by binding tag, and each id maps to a slot in the
     * bindings array. R.id.F1 fills slot 6 and R.id.I1 fills slot 7, which the second constructor
     * passes on as the LinearLayout and the plain View.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.F1, 6);
        sViewsWithIds.put(R.id.I1, 7);
    }

    public SupportedTypesItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 is the slot count: slots 0 to 5 are tagged views of the layout, and slots 6 and 7 come
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public SupportedTypesItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tags that mapBindings used to find these six views; the views in
        // slots 6 and 7 were found by id and are not touched here.
        this.frameLayout.setTag(null);
        this.iconImageView.setTag(null);
        this.arrowImageView.setTag(null);
        this.constraintLayout.setTag(null);
        this.subtitleTextView.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending colors bit is replaced by 0x2.
                // executeBindings tests the mask 0x3, so either bit alone causes a full pass.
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
    public final void setColors(com.sp.shuftipro_sdk.models.AppColors Colors) {
        this.mColors = Colors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer colorsIconColor = null;
        int colorsBodySubTitleTextColor = 0;
        int colorsThemeLightColor = 0;
        int colorsThemeBackGroundColor = 0;
        int colorsBodyTitleTextColor = 0;
        int colorsThemeColor = 0;
        com.sp.shuftipro_sdk.models.AppColors colors = mColors;

        if ((dirtyFlags & 0x3L) != 0) {
            // With colors null, every int stays 0 and the icon colour stays null, and those
            // defaults are still applied below.
            if (colors != null) {
                // read colors.iconColor
                colorsIconColor = colors.getIconColor();
                // read colors.bodyTitleTextColor
                colorsBodyTitleTextColor = colors.getBodyTitleTextColor();
                // read colors.themeLightColor
                colorsThemeLightColor = colors.getThemeLightColor();
                // read colors.themeBackGroundColor
                colorsThemeBackGroundColor = colors.getThemeBackGroundColor();
                // read colors.bodySubTitleTextColor
                colorsBodySubTitleTextColor = colors.getBodySubTitleTextColor();
                // read colors.themeColor
                colorsThemeColor = colors.getThemeColor();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapter.setCustomBackGround(this.frameLayout, colorsThemeBackGroundColor, colorsThemeBackGroundColor, null);
            BindingAdapter.setCustomIconTint(this.iconImageView, colorsIconColor);
            BindingAdapter.setCustomTint(this.arrowImageView, colorsThemeColor);
            BindingAdapter.setCustomBackGround(this.constraintLayout, colorsThemeLightColor, colorsThemeLightColor, null);
            BindingAdapter.setCustomTextColor(this.subtitleTextView, colorsBodySubTitleTextColor);
            BindingAdapter.setCustomTextColor(this.titleTextView, colorsBodyTitleTextColor);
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
