/*
 * Binds a five-view layout to a MainViewModel and an AppColors theme. Each setter stores its
 * value, ORs one dirty bit and asks for a rebind. executeBindings then takes and clears those bits
 * under the lock and reads only the inputs whose bits are set. It applies them through the
 * BindingAdapter helpers: colours style the list and the three labels, and the view model's
 * serviceList fills the first label's phrase text.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.View;

@SuppressWarnings("unchecked")
public class FragmentPersistentIDsBindingImpl extends FragmentPersistentIDsBinding {

    public FragmentPersistentIDsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers the layout's bound views into a five-slot array; no id map is
        // passed, and each index is the slot the next constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    public FragmentPersistentIDsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the binding tags that let mapBindings find these views, so the tags are free
        // again once the views are held in fields.
        this.rootLayout.setTag(null);
        this.idsList.setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.thirdLabel.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings styles every view, even though
        // neither variable has been set yet.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x4 alone is enough, because both masks in
                // executeBindings include it.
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
    public final void setViewModel(com.sp.shuftipro_sdk.viewModels.MainViewModel ViewModel) {
        // The value is only read back in executeBindings, so several setter calls before a rebind
        // end up in one pass that uses the latest values.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public final void setColors(com.sp.shuftipro_sdk.models.AppColors Colors) {
        this.mColors = Colors;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Takes and clears the flags in one locked step, so a setter that runs during this pass
        // sets a fresh bit and schedules another rebind rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sp.shuftipro_sdk.viewModels.MainViewModel viewModel = this.mViewModel;
        java.util.List viewModelServiceList = null;
        com.sp.shuftipro_sdk.models.AppColors colors = this.mColors;
        int colorsBackGroundColor = 0;
        int colorsBodyTitleTextColor = 0;
        int colorsStrokeColor = 0;
        int colorsBodySubTitleTextColor = 0;
        int colorsThemeColor = 0;

        // Mask 0x5 means viewModel or everything; with a null view model serviceList stays null
        // and is still handed to setPhraseText.
        if ((dirtyFlags & 0x5L) != 0) {

                if (viewModel != null) {
                    // read viewModel.serviceList
                    viewModelServiceList = viewModel.serviceList;
                }
        }
        // Mask 0x6 means colors or everything; a null colors object leaves every colour at 0, and
        // those zeros are still applied below.
        if ((dirtyFlags & 0x6L) != 0) {

                if (colors != null) {
                    // read colors.backGroundColor
                    colorsBackGroundColor = colors.getBackGroundColor();
                    // read colors.bodyTitleTextColor
                    colorsBodyTitleTextColor = colors.getBodyTitleTextColor();
                    // read colors.strokeColor
                    colorsStrokeColor = colors.getStrokeColor();
                    // read colors.bodySubTitleTextColor
                    colorsBodySubTitleTextColor = colors.getBodySubTitleTextColor();
                    // read colors.themeColor
                    colorsThemeColor = colors.getThemeColor();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The list gets a stroke and fill from the theme plus a fixed 10.0f last argument; the
            // labels take title, subtitle and theme text colours.
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomBackGround(this.idsList, colorsStrokeColor, colorsBackGroundColor, 10.0f);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.firstLabel, colorsBodyTitleTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.secondLabel, colorsBodySubTitleTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.thirdLabel, colorsThemeColor);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Looks up the first label's text in serviceList under a fixed phrase key.
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.firstLabel, "3526", viewModelServiceList);
        }
    }
    // dirty flag bits: 0x1 viewModel, 0x2 colors, 0x4 rebind everything
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Returns false for an id this layout does not declare, so the caller can tell the variable
     * was not taken.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each id is the one the matching setter notifies.
        if (variableId == 61) {
            setViewModel((com.sp.shuftipro_sdk.viewModels.MainViewModel) variable);
        } else if (variableId == 6) {
            setColors((com.sp.shuftipro_sdk.models.AppColors) variable);
        } else {
            return false;
        }
        return true;
    }
}
