/*
 * Pushes an IconTextModel's text and icon, and an AppColors palette's tint and text colour, onto
 * one list item's icon and label views. Each setter stores its value, sets its own bit in
 * mDirtyFlags and asks for a rebind. executeBindings later snapshots and clears the bits, then
 * re-applies only the views whose inputs changed. The constructor, through invalidateAll, sets a
 * third bit that both masks match, so the first pass applies every value, even null ones.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.View;

public class SpItemSupportedTypesBindingImpl extends SpItemSupportedTypesBinding  {

    public SpItemSupportedTypesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a three-slot array with the layout's bound views; the next constructor
        // casts slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    public SpItemSupportedTypesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.iconView.setTag(null);
        this.itemContainer.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field initializer with only bit 0x4, marking both view groups for
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public void setItemModel(com.sp.shuftipro_sdk.models.IconTextModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized(this) {
            // executeBindings tests bit 0x1 with the 0x5 mask, so a model change redoes only the
            // icon and label.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setColors(com.sp.shuftipro_sdk.models.AppColors Colors) {
        this.mColors = Colors;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
            dirtyFlags = mDirtyFlags;
            // Setters change the flags under this same lock, so one that runs during this pass
            // sets its bit again for the next pass and is not lost.
            mDirtyFlags = 0;
        }
        java.lang.String itemModelValue = null;
        com.sp.shuftipro_sdk.models.IconTextModel ItemModel = mItemModel;
        com.sp.shuftipro_sdk.models.AppColors Colors = mColors;
        int androidxDatabindingViewDataBindingSafeUnboxItemModelIcon = 0;
        int colorsBodySubTitleTextColor = 0;
        java.lang.Integer colorsIconColor = null;

        // Example: after only setColors the snapshot is 0x2, and 0x2 & 0x5 is 0, so the model is
        // not read. After invalidateAll it is 0x4, which matches both masks.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null model the label gets null text and the icon adapter gets 0.
                if (ItemModel != null) {
                    // read itemModel.value
                    itemModelValue = ItemModel.getValue();
                    // read itemModel.icon
                    androidxDatabindingViewDataBindingSafeUnboxItemModelIcon = ItemModel.getIcon();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // A null palette leaves the icon tint null and the text colour 0.
                if (Colors != null) {
                    // read colors.bodySubTitleTextColor
                    colorsBodySubTitleTextColor = Colors.getBodySubTitleTextColor();
                    // read colors.iconColor
                    colorsIconColor = Colors.getIconColor();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.sp.shuftipro_sdk.adapters.BindingAdapter.loadImageFromUrl(this.iconView, androidxDatabindingViewDataBindingSafeUnboxItemModelIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, itemModelValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomIconTint(this.iconView, colorsIconColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.labelText, colorsBodySubTitleTextColor);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemModel
        flag 1 (0x2L): colors
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each id is the one the matching setter notifies.
        if (variableId == 63) {
            setItemModel((com.sp.shuftipro_sdk.models.IconTextModel) variable);
        } else if (variableId == 6) {
            setColors((com.sp.shuftipro_sdk.models.AppColors) variable);
        } else {
            return false;
        }
        return true;
    }
}
