/*
 * Applies an AppColors palette to the language bottom sheet: a text colour and stroked background
 * on the text field, a tint on the image, a top-rounded background on the container and a title
 * colour. setColors stores the palette, sets bit 0x1 and requests a rebind. executeBindings
 * snapshots and clears the flags; if either the colors bit or the invalidate-all bit 0x2 is set,
 * it re-applies all five adapter calls together. setVariable accepts only the colors id.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.sp.shuftipro_sdk.R;

public class SpLanguageBottomSheetBindingImpl extends SpLanguageBottomSheetBinding  {

    /**
     * Maps R.id.recyclerView to slot 4, so mapBindings finds the list by its id, while slots 0 to
     * 3 come from the layout's binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    public SpLanguageBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are five slots: the four themed views plus the list, which the constructor casts
        // but whose tag it leaves untouched.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    public SpLanguageBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , bindingComponent
            );
        this.editText.setTag(null);
        this.imageView.setTag(null);
        this.constraintLayout.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initializer with 0x2, so the first pass themes every view even
        // before setColors is called.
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
            // The flags are read and cleared under the setters' lock, so a setColors that arrives
            // mid-pass sets its bit again and is picked up next time.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sp.shuftipro_sdk.models.AppColors Colors = mColors;
        int colorsStrokeColor = 0;
        int colorsBodyBackGroundColor = 0;
        int colorsBackGroundColor = 0;
        int colorsBodyTitleTextColor = 0;
        int colorsBodySubTitleTextColor = 0;
        int colorsThemeColor = 0;

        // Mask 0x3 covers both bits, so any change redoes every view. For example, a snapshot of
        // 0x1 after setColors gives 0x1 & 0x3 = 1.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null palette every colour stays 0, and topRoundedBackground receives the
                // null palette itself along with a 0 colour.
                if (Colors != null) {
                    // read colors.strokeColor
                    colorsStrokeColor = Colors.getStrokeColor();
                    // read colors.bodyBackGroundColor
                    colorsBodyBackGroundColor = Colors.getBodyBackGroundColor();
                    // read colors.backGroundColor
                    colorsBackGroundColor = Colors.getBackGroundColor();
                    // read colors.bodyTitleTextColor
                    colorsBodyTitleTextColor = Colors.getBodyTitleTextColor();
                    // read colors.bodySubTitleTextColor
                    colorsBodySubTitleTextColor = Colors.getBodySubTitleTextColor();
                    // read colors.themeColor
                    colorsThemeColor = Colors.getThemeColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.editText, colorsBodySubTitleTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomBackGround(this.editText, colorsStrokeColor, colorsBodyBackGroundColor, null);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTint(this.imageView, colorsThemeColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.topRoundedBackground(this.constraintLayout, Colors, colorsBackGroundColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.titleTextView, colorsBodyTitleTextColor);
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
