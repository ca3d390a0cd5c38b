/*
 * Concrete binding for the face layout that fills the parent's view fields from the inflated
 * views. Whenever faceVisible or a full rebind is pending, it sets titleText to VISIBLE or GONE.
 * setFaceVisible marks bit 0x2, notifies id 22 and requests a rebind. executeBindings takes and
 * clears the flags under the lock and applies them. The view model is only stored.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

public class AutoCaptureFaceLayoutBindingImpl extends AutoCaptureFaceLayoutBinding {

    /**
     * The listed ids fill slots 2 to 11. Slots 0 and 1 are missing here, so mapBindings locates
     * those views through the layout's binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.P, 2);
        sViewsWithIds.put(R.id.Q, 3);
        sViewsWithIds.put(R.id.M1, 4);
        sViewsWithIds.put(R.id.U, 5);
        sViewsWithIds.put(R.id.T, 6);
        sViewsWithIds.put(R.id.n2, 7);
        sViewsWithIds.put(R.id.p2, 8);
        sViewsWithIds.put(R.id.o2, 9);
        sViewsWithIds.put(R.id.m2, 10);
        sViewsWithIds.put(R.id.J1, 11);
    }

    public AutoCaptureFaceLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: the two tagged views plus the ten listed ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    public AutoCaptureFaceLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six of the twelve slots are kept as fields. Slot 4 must hold an AppCompatTextView, or
        // the labelText cast throws.
        super(bindingComponent, root
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[3]
            , (FrameLayout) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (AppCompatTextView) bindings[4]
            );
        // The tags used for lookup are cleared once the views are held in fields.
        this.titleText.setTag(null);
        this.bodyLayout.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x8, so the first pass applies faceVisible
        // whatever it holds.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assignment drops any separate faceVisible bit, because 0x8 is already inside the
                // 0xa mask.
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
        // Stores only: no dirty bit or rebind follows, so nothing visible changes.
        this.mViewModel = ViewModel;
    }
    @Override
    public final void setFaceVisible(Boolean FaceVisible) {
        this.mFaceVisible = FaceVisible;
        synchronized(this) {
            // Bit 0x2 here, not 0x1 as in the document binding, so the mask in executeBindings is
            // 0xa.
            mDirtyFlags |= 0x2L;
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
            // Snapshot and clear under one lock, so a setter running concurrently is not lost
            // between passes.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean faceVisible = mFaceVisible;
        int faceVisibleViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxFaceVisible = false;

        // Mask 0xa means faceVisible or full rebind. Example: right after construction the flags
        // are 0x8 and mFaceVisible is null, so safeUnbox gives false and titleText becomes GONE.
        if ((dirtyFlags & 0xaL) != 0) {
                    androidxDatabindingViewDataBindingSafeUnboxFaceVisible = ViewDataBinding.safeUnbox(faceVisible);
                    faceVisibleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxFaceVisible) ? (View.VISIBLE) : (View.GONE));
            if((dirtyFlags & 0xaL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxFaceVisible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.titleText.setVisibility(faceVisibleViewVISIBLEViewGONE);
        }
    }
    // dirty flags: 0x2 faceVisible, 0x8 rebind everything
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each id is the one the matching setter notifies.
        if (variableId == 22) {
            // A value that is not a Boolean fails the cast with ClassCastException; any id other
            // than 22 returns false.
            setFaceVisible((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }
}
