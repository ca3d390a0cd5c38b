/*
 * Implements the image container binding: setColors stores the colours and sets bit 0x2, and
 * invalidateAll sets 0x4, both inside the 0x6 mask. executeBindings takes and clears the bits
 * under the lock, reads the stroke, card background and title colours, and applies them to the
 * container background and the label text.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;

public class ImageViewContainerBindingImpl extends ImageViewContainerBinding  {

    /**
     * Slots 2–4 hold views that have ids but no expressions; the root row (slot 0) and the label
     * (slot 1) are the bound views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageFrame, 2);
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.roundedImage, 4);
    }

    // bitmask of bound variables whose views still need to be updated
    public long mDirtyFlags = -1L;

    public ImageViewContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    public ImageViewContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array order must match the superclass parameters: roundedImage, icon, container and
        // label.
        super(bindingComponent, root,  (com.makeramen.roundedimageview.RoundedImageView) bindings[4],
                (android.widget.ImageView) bindings[3],
                (android.widget.LinearLayout) bindings[0],
                (android.widget.TextView) bindings[1]);

        // Only the container and the label carry binding tags, so only those two are cleared.
        this.container.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x4 lies inside the single 0x6 mask, so the first pass after construction applies
            // the colours even before setColors is called.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setColors(@Nullable AppColors Colors) {
        this.colors = Colors;
        synchronized(this) {
            // Sets 0x2, also inside 0x6; setColors(null) still triggers a pass that applies zero
            // colours.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        int colorTextTitle = 0;
        int textColor = 0;
        int colorCardBg = 0;

        synchronized(this) {
            // Copy and clear under the lock, so a setColors call during this pass is kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        AppColors colors = this.colors;

        if ((dirtyFlags & 0x6L) != 0) {



                // When colours are null all three ints stay 0, which the adapters then apply as 0.
                if (colors != null) {
                    // read colors.getStrokeColor()
                    textColor = colors.getStrokeColor();
                    // read colors.getBodyTitleTextColor()
                    colorTextTitle = colors.getBodyTitleTextColor();
                    colorCardBg = colors.getCardBackgroundColor();
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {

            // The container's background is built from the stroke colour and the card background
            // colour with radius 15; the label's text colour comes from getBodyTitleTextColor.
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomBackGround(this.container, textColor, colorCardBg, 15.0F);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.label, colorTextTitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each id is the one the matching setter notifies.
        if (variableId == 6) {
            setColors((AppColors) variable);
        } else {
            return false;
        }
        return true;
    }
}
