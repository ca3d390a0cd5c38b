/*
 * Binds a dialog layout to three variables: colors, an expanded flag and a view model. A bit mask
 * records which inputs changed since the last pass. Each setter stores its value, sets its own bit
 * and schedules a rebind. executeBindings later takes and clears the mask, then reapplies only the
 * view groups whose bits are set. Colors tint the icon and color the texts and container
 * background, while the expanded flag picks the phrase key for each list line, looked up in the
 * view model's service list.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

import java.util.List;

public class SpDialogPhoneEmailInstructionBindingImpl extends SpDialogPhoneEmailInstructionBinding {

    /**
     * Maps three view ids that carry no binding tag to slots 6, 7 and 8 of the bindings array, so
     * mapBindings places them after the tagged views in slots 0 to 5.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.H0, 6);
        sViewsWithIds.put(R.id.I0, 7);
        sViewsWithIds.put(R.id.J0, 8);
    }
    /**
     * Bit 0x1 marks colors, 0x2 expanded, 0x4 the view model and 0x8 a full invalidation. The
     * constructor's call to invalidateAll replaces the starting value of all ones with 0x8.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final TextView mboundView5;

    /**
     * Finds the nine views under root, tagged ones by their binding tags and the rest through
     * sViewsWithIds, and hands the array to the next constructor.
     */
    public SpDialogPhoneEmailInstructionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    /**
     * Index 0 is the container, 1 the icon, 2 the body text and 3 to 5 the three list lines.
     * Clearing the tags once the views are taken keeps them from being matched again, and
     * invalidateAll queues the first full bind.
     */
    public SpDialogPhoneEmailInstructionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            );
        this.icon.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.container.setTag(null);
        this.bodyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Setting the mask to 0x8 alone is enough for a full pass, because every group mask tested in
     * executeBindings includes that bit.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, that is, after a setter or invalidateAll and before
     * executeBindings clears the mask.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The field is written before the bit is set, so any pass that sees bit 0x1 also reads the new
     * colors. The rebind itself runs later, not inside this call.
     */
    @Override
    public final void setAppColors(@Nullable AppColors appColors) {
        this.mAppColors = appColors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Bit 0x2 affects only the three list-line phrases. A null value later unboxes to false.
     */
    @Override
    public final void setExpanded(@Nullable Boolean expanded) {
        this.mExpanded = expanded;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    /**
     * Bit 0x4 refreshes all four phrase texts, since each one looks up its key in the view model's
     * service list.
     */
    @Override
    public final void setViewModel(@Nullable MainViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    /**
     * This binding registers no observable fields, so field-change callbacks never mark it dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The mask is copied and zeroed under the lock, so a setter that runs during this pass sets
     * fresh bits and triggers another pass instead of being lost.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxExpandedT = false;
        int textColor = 0;
        int bodySubTitleTextColor = 0;
        int themeColor = 0;
        AppColors appColors = mAppColors;
        Boolean expanded = mExpanded;
        int backGroundColor = 0;
        String BODY_KEY = null;
        MainViewModel viewModel = mViewModel;
        String THIRD_LIST_POINT_INSTRUCTION_TEXT = null;
        List viewModel_serviceList = null;
        String SECOND_LIST_POINT_INSTRUCTION_TEXT = null;

        // Mask 0x9 means colors or a full invalidation. With null colors every color stays 0, and
        // the adapters below still run with that value.
        if ((dirtyFlags & 0x9L) != 0 && appColors != null) {
                // read AppColors.backGroundColor
                backGroundColor = appColors.getBackGroundColor();
                // read AppColors.bodyTitleTextColor
                textColor = appColors.getBodyTitleTextColor();
                // read AppColors.themeColor
                themeColor = appColors.getThemeColor();
                // read AppColors.bodySubTitleTextColor
                bodySubTitleTextColor = appColors.getBodySubTitleTextColor();
        }
        // Mask 0xe covers expanded, the view model and a full invalidation. A null Expanded
        // unboxes to false, which selects the second key of each pair. For example, expanded true
        // with a view model gives the first key of each pair plus that model's serviceList, while
        // a null view model leaves the list null.
        if ((dirtyFlags & 0xeL) != 0) {
                // read Expanded.booleanValue()
                androidxDatabindingViewDataBindingSafeUnboxExpandedT = ViewDataBinding.safeUnbox(expanded);
                if((dirtyFlags & 0xeL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxExpandedT) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }

                if (viewModel != null) {
                    // read ViewModel.serviceList
                    viewModel_serviceList = viewModel.serviceList;
                }

                BODY_KEY = ((androidxDatabindingViewDataBindingSafeUnboxExpandedT) ? ("3874") : ("3869"));
                THIRD_LIST_POINT_INSTRUCTION_TEXT = ((androidxDatabindingViewDataBindingSafeUnboxExpandedT) ? ("3876") : ("3871"));
                SECOND_LIST_POINT_INSTRUCTION_TEXT = ((androidxDatabindingViewDataBindingSafeUnboxExpandedT) ? ("3875") : ("3870"));
        }
        // Views are touched only when colors or a full refresh are pending. The container gets the
        // same background color for both color arguments, together with 20.0f.
        if ((dirtyFlags & 0x9L) != 0) {
            BindingAdapter.setCustomTint(this.icon, themeColor);
            BindingAdapter.setCustomTextColor(this.mboundView3, bodySubTitleTextColor);
            BindingAdapter.setCustomTextColor(this.mboundView4, bodySubTitleTextColor);
            BindingAdapter.setCustomTextColor(this.mboundView5, bodySubTitleTextColor);
            BindingAdapter.setCustomBackGround(this.container, backGroundColor, backGroundColor, 20.0f);
            BindingAdapter.setCustomTextColor(this.bodyText, textColor);
        }
        // All three list lines are re-phrased together whenever expanded or the view model
        // changes, each using the key picked above.
        if ((dirtyFlags & 0xeL) != 0) {
                BindingAdapter.setPhraseText(this.mboundView3, BODY_KEY, viewModel_serviceList);
                BindingAdapter.setPhraseText(this.mboundView4, SECOND_LIST_POINT_INSTRUCTION_TEXT, viewModel_serviceList);
                BindingAdapter.setPhraseText(this.mboundView5, THIRD_LIST_POINT_INSTRUCTION_TEXT, viewModel_serviceList);
        }
        // Mask 0xc means the view model or a full invalidation, so the body text with its fixed
        // key is refreshed on a new view model but not on an expanded change. Its list comes from
        // the 0xe block, which always runs when this one does.
        if ((dirtyFlags & 0xcL) != 0) {
                BindingAdapter.setPhraseText(this.bodyText, "478", viewModel_serviceList);
        }
    }

    /**
     * Returns false for an unknown id, so the caller can tell that the variable does not belong to
     * this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each id is the one the matching setter notifies.
        if (variableId == 6) {
            setAppColors((AppColors) variable);
        } else if (variableId == 37) {
            setExpanded((Boolean) variable);
        } else if (variableId == 61) {
            setViewModel((MainViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
