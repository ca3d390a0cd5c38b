/*
 * Binds the header's colors, step texts and progress bar from a colors object and two LiveData
 * values on the view model: an Integer header index and a String current service. Setters and
 * LiveData callbacks set bits in mDirtyFlags and schedule a rebind. executeBindings copies and
 * clears the mask, re-registers and reads only the LiveData whose inputs changed, then updates the
 * matching views. The progress value and step value come from the index plus the view model's
 * retry services and service list; the step title comes from the current service plus the service
 * list.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

import java.util.ArrayList;
import java.util.List;

public class SpHeaderBindingImpl extends SpHeaderBinding {

    /**
     * The single untagged view is found by id and placed in slot 5, after the five tagged slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.B1, 5);
    }
    /**
     * Bits: 0x1 header index changed, 0x2 current service changed, 0x4 view model, 0x8 colors,
     * 0x10 full invalidation. The constructor replaces the all-ones start with 0x10.
     */
    public long mDirtyFlags = -1L;

    public SpHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    /**
     * Slot 0 is the container, 1 the step title, 2 the step value, 3 the progress bar and 4 the
     * header title.
     */
    public SpHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (LinearProgressIndicator) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.headerTitle.setTag(null);
        this.headerContainer.setTag(null);
        this.progressBar.setTag(null);
        this.stepTitle.setTag(null);
        this.stepValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x10 is in every mask tested in executeBindings, so it alone triggers a full pass.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
    public final void setViewModel(@Nullable MainViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public final void setColors(@Nullable AppColors colors) {
        this.mColors = colors;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Local field 0 is the header index LiveData and 1 is the current service LiveData, the same
     * slots used in updateLiveDataRegistration.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHeaderIndexLiveData(fieldId);
            case 1 :
                return onChangeViewModelCurrentServiceLiveData(fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a new LiveData value, marks the index dirty; other ids return false.
     */
    private boolean onChangeViewModelHeaderIndexLiveData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCurrentServiceLiveData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * The mask is read and cleared under the lock, so updates that arrive mid-pass set new bits
     * and schedule another pass.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelBackGroundColor = 0;
        MainViewModel viewModel = mViewModel;
        AppColors colors = mColors;
        ArrayList viewModelRetryServices = null;
        List viewModelServiceList = null;
        int progressOnGoingColor = 0;
        int viewModelBodyTextColor = 0;
        int viewModelBodyHeadingColor = 0;
        LiveData viewModelCurrentServiceLiveData = null;
        LiveData viewModelHeaderIndexLiveData = null;
        String viewModelCurrentServiceLiveDataGetValue = null;
        int viewModelHeaderIndexLiveDataAndroidxDatabindingViewDataBindingSafeUnboxViewModelHeaderIndexLiveData = 0;

        // Mask 0x17 covers every change except colors alone. Inside it, 0x15 covers the index, the
        // view model and a full pass, and 0x16 covers the current service, the view model and a
        // full pass, so a change in one LiveData does not re-read the other.
        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.headerIndexLiveData
                    viewModelHeaderIndexLiveData = viewModel.headerIndexLiveData;
                    // read ViewModel.retryServices
                    viewModelRetryServices = viewModel.retryServices;
                }
                // Registering slot 0 here follows a swapped view model. A null view model,
                // LiveData or value gives index 0.
                updateLiveDataRegistration(0, viewModelHeaderIndexLiveData);

                // read ViewModel.headerIndexLiveData.getValue()
                viewModelHeaderIndexLiveDataAndroidxDatabindingViewDataBindingSafeUnboxViewModelHeaderIndexLiveData = ViewDataBinding.safeUnbox(viewModelHeaderIndexLiveData != null ? (Integer) viewModelHeaderIndexLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x16L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.currentServiceLiveData
                    viewModelCurrentServiceLiveData = viewModel.currentServiceLiveData;
                }
                // A null LiveData or a null value leaves the title string null.
                updateLiveDataRegistration(1, viewModelCurrentServiceLiveData);

                // read ViewModel.currentServiceLiveData.getValue()
                if (viewModelCurrentServiceLiveData != null) {
                    viewModelCurrentServiceLiveDataGetValue = (String) viewModelCurrentServiceLiveData.getValue();
                }
            }
            // The service list is read on any non-color change, because both the step value and
            // the title use it.
            if (viewModel != null) {
                // read ViewModel.serviceList
                viewModelServiceList = viewModel.serviceList;
            }
        }
        // Runs for colors or a full pass. With null colors, all four colors stay 0.
        if ((dirtyFlags & 0x18L) != 0 && colors != null) {
                // read colors.headerBackGroundColor
                viewModelBackGroundColor = colors.getHeaderBackGroundColor();
                // read colors.bodyTitleTextColor
                viewModelBodyHeadingColor = colors.getBodyTitleTextColor();
                // read colors.bodyTextColor
                viewModelBodyTextColor = colors.getBodyTextColor();
                // read colors.themeColor
                progressOnGoingColor = colors.getThemeColor();
        }
        if ((dirtyFlags & 0x18L) != 0) {
            BindingAdapter.setCustomTextColor(this.headerTitle, progressOnGoingColor);
            BindingAdapter.setBackgroundColor(this.headerContainer, viewModelBackGroundColor);
            // The progress adapter receives the colors object itself, which may be null, rather
            // than a single color.
            BindingAdapter.setProgressOnGoingColor(this.progressBar, colors);
            BindingAdapter.setCustomTextColor(this.stepTitle, viewModelBodyHeadingColor);
            BindingAdapter.setCustomTextColor(this.stepValue, viewModelBodyTextColor);
        }
        // For example, after the index LiveData posts 2, bit 0x1 is set, so 0x15 matches and both
        // the progress bar and the step value are recomputed from 2, while the title is left as
        // is.
        if ((dirtyFlags & 0x15L) != 0) {
                BindingAdapter.setProgressBarValue(this.progressBar, viewModelHeaderIndexLiveDataAndroidxDatabindingViewDataBindingSafeUnboxViewModelHeaderIndexLiveData, viewModelRetryServices);
                BindingAdapter.setStepValue(this.stepValue, viewModelHeaderIndexLiveDataAndroidxDatabindingViewDataBindingSafeUnboxViewModelHeaderIndexLiveData, viewModelRetryServices, viewModelServiceList);
        }
        if ((dirtyFlags & 0x16L) != 0) {
                BindingAdapter.setPhraseForHeader(this.stepTitle, viewModelCurrentServiceLiveDataGetValue, viewModelServiceList);
        }
    }

    /**
     * Unknown ids return false and change nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each id is the one the matching setter notifies.
        if (variableId == 61) {
            setViewModel((MainViewModel) variable);
        } else if (variableId == 6) {
            setColors((AppColors) variable);
        } else {
            return false;
        }
        return true;
    }
}
