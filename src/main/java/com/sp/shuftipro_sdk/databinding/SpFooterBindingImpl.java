/*
 * Sets the footer's colors and the visibility of its two icon groups from a colors object and two
 * Boolean LiveData values on the view model. Setters and LiveData callbacks each set a bit in
 * mDirtyFlags and schedule a rebind. executeBindings takes the mask, reads only the inputs behind
 * the set bits and applies the results. The document value controls the first icon and the bottom
 * container. The address LiveData is read and observed only when the document value is true, so
 * the second icon and privacy web view show only when both values are true.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

public class SpFooterBindingImpl extends SpFooterBinding {

    /**
     * Two views without binding tags are placed by id into slots 6 and 7, after the six tagged
     * slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.q2, 6);
        sViewsWithIds.put(R.id.x0, 7);
    }
    /**
     * Bits: 0x1 document LiveData changed, 0x2 address LiveData changed, 0x4 colors, 0x8 view
     * model, 0x20 full invalidation. Higher bits are only ever set on the local copy inside
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    public SpFooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    /**
     * Slot order differs from the superclass parameters: the container is slot 0, the terms web
     * view slot 6 and the shield icon slot 7. Only the tagged views have their tags cleared; the
     * two views found by id keep theirs.
     */
    public SpFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (ImageView) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[2]
            , (ImageView) bindings[7]
            , (TextView) bindings[3]
            , (WebView) bindings[6]
            , (WebView) bindings[4]
            );
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.footerContainer.setTag(null);
        this.bottomContainer.setTag(null);
        this.poweredByText.setTag(null);
        this.privacyWebView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x20 is part of every mask tested in executeBindings, so this bit alone forces a full pass.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
    public final void setColors(@Nullable AppColors colors) {
        this.mColors = colors;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(@Nullable MainViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    /**
     * Local field 0 is the document LiveData and 1 is the address LiveData, matching the slots
     * passed to updateLiveDataRegistration. Returning true tells the base class the binding is
     * dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDocumentLiveData(fieldId);
            case 1 :
                return onChangeViewModelAddressLiveData(fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 signals a new LiveData value; any other id is ignored and reports no change.
     */
    private boolean onChangeViewModelDocumentLiveData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelAddressLiveData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppColors colors = mColors;
        MainViewModel viewModel = mViewModel;
        int firstIconVisibility = 0;
        int footerBackGroundColor = 0;
        int bodySubTitleTextColor = 0;

        // Mask 0x24 means colors or a full invalidation. Null colors leave both colors at 0, which
        // the adapters below still apply.
        if ((dirtyFlags & 0x24L) != 0 && colors != null) {
                // read colors.footerBackGroundColor
                footerBackGroundColor = colors.getFooterBackGroundColor();
                // read colors.bodySubTitleTextColor
                bodySubTitleTextColor = colors.getBodySubTitleTextColor();
        }
        // Starts at GONE (8), so the second group stays hidden unless both LiveData values turn
        // out true.
        int secondIconVisibility = 8;
        boolean viewModelDocumentLiveDataAndroidxDatabindingViewDataBindingSafeUnboxViewModelDocumentLiveData = false;
        boolean viewModelAddressLiveDataAndroidxDatabindingViewDataBindingSafeUnboxViewModelAddressLiveData = false;
        LiveData viewModelDocumentLiveData = null;
        LiveData viewModelAddressLiveData = null;

        // Mask 0x2b covers a document change, an address change, the view model and a full
        // invalidation. Re-registering slot 0 on each pass moves the observer to the current view
        // model's LiveData. A null view model, null LiveData or null value unboxes to false.
        if ((dirtyFlags & 0x2bL) != 0) {
                if (viewModel != null) {
                    // read ViewModel.documentLiveData
                    viewModelDocumentLiveData = viewModel.documentLiveData;
                }
                updateLiveDataRegistration(0, viewModelDocumentLiveData);

                // read ViewModel.documentLiveData.getValue()
                viewModelDocumentLiveDataAndroidxDatabindingViewDataBindingSafeUnboxViewModelDocumentLiveData = ViewDataBinding.safeUnbox(viewModelDocumentLiveData != null ? (Boolean) viewModelDocumentLiveData.getValue() : null);
            if((dirtyFlags & 0x29L) != 0) {
                if(viewModelDocumentLiveDataAndroidxDatabindingViewDataBindingSafeUnboxViewModelDocumentLiveData) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // Bit 0x800 on the local copy is what gates reading the address LiveData below, so it
            // is set only when the document value is true.
            if((dirtyFlags & 0x2bL) != 0) {
                if(viewModelDocumentLiveDataAndroidxDatabindingViewDataBindingSafeUnboxViewModelDocumentLiveData) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // With document true, the first icon and bottom container become GONE; otherwise they
            // stay at 0, which is VISIBLE.
            if ((dirtyFlags & 0x29L) != 0 && viewModelDocumentLiveDataAndroidxDatabindingViewDataBindingSafeUnboxViewModelDocumentLiveData) {
                    firstIconVisibility = 8;
            }
        }
        // The address is read, registered in slot 1 and unboxed only in the document-true case.
        // For example, document true with a null address value gives false and keeps the second
        // group hidden.
        if ((dirtyFlags & 0x800L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.addressLiveData
                    viewModelAddressLiveData = viewModel.addressLiveData;
                }
                updateLiveDataRegistration(1, viewModelAddressLiveData);

                // read ViewModel.addressLiveData.getValue()
                viewModelAddressLiveDataAndroidxDatabindingViewDataBindingSafeUnboxViewModelAddressLiveData = ViewDataBinding.safeUnbox(viewModelAddressLiveData != null ? (Boolean) viewModelAddressLiveData.getValue() : null);
        }
        // Combines the two values as a logical AND, with document false forcing the address flag
        // to false. For example, document true and address true sets visibility to 0 (shown),
        // while document true and address false keeps 8.
        if ((dirtyFlags & 0x2bL) != 0) {
                // read documentLiveData && addressLiveData
                if(!viewModelDocumentLiveDataAndroidxDatabindingViewDataBindingSafeUnboxViewModelDocumentLiveData) {
                        viewModelAddressLiveDataAndroidxDatabindingViewDataBindingSafeUnboxViewModelAddressLiveData = false;
                }
                if((dirtyFlags & 0x2bL) != 0) {
                    if(viewModelAddressLiveDataAndroidxDatabindingViewDataBindingSafeUnboxViewModelAddressLiveData) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if(viewModelAddressLiveDataAndroidxDatabindingViewDataBindingSafeUnboxViewModelAddressLiveData) {
                        secondIconVisibility = 0;
                }
        }
        else {
                secondIconVisibility = 0;
        }
        // Mask 0x29 leaves out the address bit, because the first group depends only on the
        // document value.
        if ((dirtyFlags & 0x29L) != 0) {
            this.firstIcon.setVisibility(firstIconVisibility);
            this.bottomContainer.setVisibility(firstIconVisibility);
        }
        // The privacy web view always takes the same visibility as the second icon.
        if ((dirtyFlags & 0x2bL) != 0) {
            this.secondIcon.setVisibility(secondIconVisibility);
            this.privacyWebView.setVisibility(secondIconVisibility);
        }
        if ((dirtyFlags & 0x24L) != 0) {
                BindingAdapter.setBackgroundColor(this.footerContainer, footerBackGroundColor);
                BindingAdapter.setCustomTextColor(this.poweredByText, bodySubTitleTextColor);
        }
    }

    /**
     * Returns false for any other id and leaves the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each id is the one the matching setter notifies.
        if (variableId == 6) {
            setColors((AppColors) variable);
        } else if (variableId == 61) {
            setViewModel((MainViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
