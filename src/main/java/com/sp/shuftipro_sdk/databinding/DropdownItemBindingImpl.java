/*
 * Styles a dropdown row's check box from an AppColors value. setColors stores the value, sets
 * dirty bit 1 and requests a rebind, while invalidateAll sets bit 2 instead. executeBindings takes
 * and clears the bits under the lock, then, if either bit is set, hands the theme and subtitle
 * colors to BindingAdapter.setCustomTextColorLink. The bound value is read only inside
 * executeBindings, so a pass always uses the latest value set.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.models.AppColors;

public class DropdownItemBindingImpl extends DropdownItemBinding {
    // Bit flags of the bound variables whose bindings still have to be executed
    public long mDirtyFlags;

    public DropdownItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the two layout views into an array of size 2; the next constructor
        // reads the container from index 0 and the check box from index 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    public DropdownItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CheckBox) bindings[1], (LinearLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        // Clears the tags used to find these views, now that they are held in fields.
        this.checkBox.setTag(null);
        this.container.setTag(null);
        // Stores this binding on the root view so a later bind call on the same view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than adding to them: bit 2 alone still passes the mask 3
            // test in executeBindings, so a full pass runs.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever calls for a rebind.
        return false;
    }

    @Override // com.sp.shuftipro_sdk.databinding.DropdownItemBinding
    public final void setColors(@Nullable AppColors Colors) {
        this.mColors = Colors;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock lets a setter that runs during this
            // pass set its bit again for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AppColors colorsClass = this.mColors;
        int colorsClassBodySubTitleTextColor = 0;
        int colorsClassThemeColor = 0;
        // With colors null both values stay 0; e.g. setColors(null) gives flags 1, 1 & 3 is
        // nonzero, and the adapter receives 0 for both colors.
        if ((dirtyFlags & 3) != 0 && colorsClass != null) {
            colorsClassBodySubTitleTextColor = colorsClass.getBodySubTitleTextColor();
            colorsClassThemeColor = colorsClass.getThemeColor();
        }
        if ((dirtyFlags & 3) != 0) {
            // The theme color goes first and the subtitle color second.
            BindingAdapter.setCustomTextColorLink(this.checkBox, colorsClassThemeColor, colorsClassBodySubTitleTextColor);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each id is the one the matching setter notifies.
        if (variableId == 6) {
            setColors((AppColors) variable);
        } else {
            // Any other id is not a variable of this layout, and false tells the caller it was not
            // applied.
            return false;
        }
        return true;
    }
}
