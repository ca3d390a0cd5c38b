/*
 * Concrete binding that fills the parent's view fields from the inflated document layout. On each
 * binding pass it shows or hides titleText from docVisible. setDocVisible marks dirty bit 0x1,
 * notifies id 22 and requests a rebind. executeBindings later takes and clears the flags under the
 * lock and applies the visibility. The view model is stored but drives no view in this layout.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

public class AutoCaptureDocLayoutBindingImpl extends AutoCaptureDocLayoutBinding {

    /**
     * Maps view ids to their slots in the bindings array. Slots 0 and 1 are absent here, so
     * mapBindings finds those two views through the layout's binding tags instead.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.T1, 2);
        sViewsWithIds.put(R.id.U, 3);
        sViewsWithIds.put(R.id.M1, 4);
        sViewsWithIds.put(R.id.W, 5);
        sViewsWithIds.put(R.id.A1, 6);
        sViewsWithIds.put(R.id.n2, 7);
        sViewsWithIds.put(R.id.p2, 8);
        sViewsWithIds.put(R.id.o2, 9);
        sViewsWithIds.put(R.id.m2, 10);
        sViewsWithIds.put(R.id.P, 11);
        sViewsWithIds.put(R.id.Q, 12);
        sViewsWithIds.put(R.id.J1, 13);
    }

    public AutoCaptureDocLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots: the two tagged views plus the twelve ids listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    public AutoCaptureDocLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only eight of the fourteen slots become fields. For example, slot 0 (the root) becomes
        // bodyLayout and slot 1 becomes titleText.
        super(bindingComponent, root
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[11]
            , (TextView) bindings[12]
            , (FrameLayout) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (LottieAnimationView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate these two views, once they are held in
        // fields.
        this.titleText.setTag(null);
        this.bodyLayout.setTag(null);
        setRootTag(root);
        // The field initializer has already run, so this replaces the all-ones start value with
        // 0x8 and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: pending per-variable bits are folded into the
                // full-rebind bit, which every mask in executeBindings already includes.
                mDirtyFlags = 0x8L;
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
    public final void setViewModel(MainViewModel ViewModel) {
        // Only stores the reference; no dirty bit, notification or rebind request follows, so
        // nothing on screen changes.
        this.mViewModel = ViewModel;
    }
    @Override
    public final void setDocVisible(Boolean DocVisible) {
        this.mDocVisible = DocVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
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
            // Snapshot and reset happen under one lock. A setter that races with this pass either
            // lands in this snapshot or leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean docVisible = mDocVisible;
        int docVisibleViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxDocVisible = false;

        // Mask 0x9 means docVisible or full rebind. Example: a null or FALSE docVisible unboxes to
        // false, so titleText gets GONE; TRUE gives VISIBLE.
        if ((dirtyFlags & 0x9L) != 0) {
                    androidxDatabindingViewDataBindingSafeUnboxDocVisible = ViewDataBinding.safeUnbox(docVisible);
                    docVisibleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxDocVisible) ? (View.VISIBLE) : (View.GONE));
            if((dirtyFlags & 0x9L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxDocVisible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.titleText.setVisibility(docVisibleViewVISIBLEViewGONE);
        }
    }
    // dirty flags: 0x1 docVisible, 0x8 rebind everything
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each id is the one the matching setter notifies.
        if (variableId == 22) {
            // A value that is not a Boolean fails this cast with ClassCastException; any id other
            // than 22 returns false.
            setDocVisible((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }
}
