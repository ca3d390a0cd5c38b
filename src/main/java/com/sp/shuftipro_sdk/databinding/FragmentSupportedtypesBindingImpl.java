/*
 * Applies colours and one phrase text to the views of FragmentSupportedtypesBinding. Each setter
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears the bits
 * under the lock and updates only what they select. Bit 0x1 stands for a new MainViewModel, 0x2
 * for new AppColors and 0x4 for a full refresh. Because no LiveData is registered, the views
 * change only through the setters or invalidateAll.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

import java.util.List;

public class FragmentSupportedtypesBindingImpl extends FragmentSupportedtypesBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The RecyclerView is the only view found by id, at slot 3. The other three views come
        // from their tags at slots 0 to 2.
        sViewsWithIds.put(R.id.w1, 3);
    }

    public FragmentSupportedtypesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a four-slot array, matching the four views passed on below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    public FragmentSupportedtypesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // Overwrites the tags that mapBindings used to find these three views. The RecyclerView
        // was found by id, so its tag is not touched here.
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks, 0x5 and 0x6, so one pass applies the colours and the
                // title phrase.
                mDirtyFlags = 0x4L;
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
        // Always false, since there are no observed fields; this matches the 0 passed to the
        // superclass constructor.
        return false;
    }

    @Override
    public final void setAppColors(AppColors AppColors) {
        this.mAppColors = AppColors;
        synchronized(this) {
            // Bit 0x2 selects mask 0x6, which updates the background and both text colours.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public final void setMainViewModel(MainViewModel MainViewModel) {
            this.mMainViewModel = MainViewModel;
        synchronized(this) {
            // Bit 0x1 selects mask 0x5, which updates the title's phrase text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainViewModel mainViewModel = mMainViewModel;
        AppColors appColors = mAppColors;
        List mainViewModelServiceList = null;
        int appColorsBackGroundColor = 0;
        int appColorsBodyTitleTextColor = 0;
        int appColorsBodySubTitleTextColor = 0;

        // serviceList stays null when there is no MainViewModel, and setPhraseText then receives
        // null.
        if ((dirtyFlags & 0x5L) != 0) {
                if (mainViewModel != null) {
                    mainViewModelServiceList = mainViewModel.serviceList;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                if (appColors != null) {
                    appColorsBackGroundColor = appColors.getBackGroundColor();
                    appColorsBodyTitleTextColor = appColors.getBodyTitleTextColor();
                    appColorsBodySubTitleTextColor = appColors.getBodySubTitleTextColor();
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // topRoundedBackground receives the AppColors object itself, which may be null, along
            // with the extracted background colour.
            BindingAdapter.topRoundedBackground(this.rootLayout, appColors, appColorsBackGroundColor);
            BindingAdapter.setCustomTextColor(this.titleText, appColorsBodyTitleTextColor);
            BindingAdapter.setCustomTextColor(this.subtitleText, appColorsBodySubTitleTextColor);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Runs after the colour block, so on a full refresh titleText gets its colour before
            // its text.
            BindingAdapter.setPhraseText(this.titleText, "3270", mainViewModelServiceList);
        }
    }
    // bit set of pending binding changes
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each id is the one the matching setter notifies.
        if (variableId == 6) {
            setAppColors((AppColors) variable);
        } else if (variableId == 61) {
            setMainViewModel((MainViewModel) variable);
        } else {
            // Other ids are not variables of this layout, so false reports that nothing was set.
            return false;
        }
        return true;
    }
}
