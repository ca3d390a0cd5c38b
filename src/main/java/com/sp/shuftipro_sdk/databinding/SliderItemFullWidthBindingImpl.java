/*
 * Concrete binding for slider_item_full_width with no variables. The constructor places the root
 * in slot 0 and five views found by id in slots 1 to 5, clears the root tag, records the binding
 * on the root and sets the invalidate-all bit. executeBindings only clears mDirtyFlags, so a
 * rebind changes no view.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sp.shuftipro_sdk.R;

public class SliderItemFullWidthBindingImpl extends SliderItemFullWidthBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Uses the same id-to-slot table as SliderItemBindingImpl. The array length of 6 passed to
        // mapBindings must exceed the highest slot, 5.
        sViewsWithIds.put(R.id.slide, 1);
        sViewsWithIds.put(R.id.slideTitle, 2);
        sViewsWithIds.put(R.id.slideDescription0, 3);
        sViewsWithIds.put(R.id.slideDescription1, 4);
        sViewsWithIds.put(R.id.slideDescription2, 5);
    }

    public SliderItemFullWidthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    public SliderItemFullWidthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, invalidate-all.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id, and no value is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clears the pending state so hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
