/*
 * Concrete binding for the capture preview. It maps thirteen inflated views, keeps twelve as
 * fields, and turns colors, isReady and the view model's service list into view state. Each setter
 * sets its own dirty bit (viewModel 0x1, isReady 0x2, colors 0x8), notifies its id and requests a
 * rebind. executeBindings then reads and clears the flags under the lock and runs only the groups
 * whose mask matches. isReady drives visibility, enabled state and the primary button's phrase
 * key; colors drive text and background colors through BindingAdapter; the service list goes to
 * every phrase lookup.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

public class CapturePreviewLayoutBindingImpl extends CapturePreviewLayoutBinding {

    /**
     * Only three views are found by id, in slots 10 to 12; slots 0 through 9 come from the
     * layout's binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.E0, 10);
        sViewsWithIds.put(R.id.l2, 11);
        sViewsWithIds.put(R.id.H, 12);
    }

    public CapturePreviewLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots in all: the ten tagged views plus the three ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    public CapturePreviewLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 10 is mapped but not passed to the parent constructor, so twelve views become
        // fields.
        super(bindingComponent, root
            , (Button) bindings[4]
            , (Button) bindings[8]
            , (LinearLayout) bindings[5]
            , (ProgressBar) bindings[7]
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[1]
            , (LinearLayout) bindings[12]
            , (ConstraintLayout) bindings[0]
            , (View) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (RecyclerView) bindings[11]
            );
        // The ten tag-located views have their lookup tags cleared; actionsLayout and recyclerView
        // were found by id and are skipped.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.buttonRow.setTag(null);
        this.progressBar.setTag(null);
        this.footerText.setTag(null);
        this.containerLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.divider.setTag(null);
        this.bodySubtitle.setTag(null);
        this.bodyTitle.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x10, which every mask in executeBindings
        // includes, so the first pass sets all bound attributes.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 drops the per-variable bits, which is harmless because 0x10 alone
                // reaches every group.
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
    public final void setViewModel(MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // This layout marks the view model dirty, so replacing it re-runs the three phrase
            // lookups that read its service list.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public final void setIsReady(Boolean IsReady) {
        this.mIsReady = IsReady;
        synchronized(this) {
            // isReady has bit 0x2; 0x4 is never set by any setter here.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public final void setColors(AppColors Colors) {
        this.mColors = Colors;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset happen together under the lock, so concurrent setters either land
            // in this pass or leave bits for the next.
            mDirtyFlags = 0;
        }
        MainViewModel viewModel = mViewModel;
        Boolean isReady = mIsReady;
        AppColors colors = mColors;
        int androidxDatabindingViewDataBindingSafeUnboxColorsGetSecondaryBtnTextColor = 0;
        int androidxDatabindingViewDataBindingSafeUnboxColorsGetBackGroundColor = 0;
        int androidxDatabindingViewDataBindingSafeUnboxColorsGetSecondaryBtnBorderColor = 0;
        int androidxDatabindingViewDataBindingSafeUnboxColorsGetSecondaryBtnBackGroundColor = 0;
        // These defaults are what gets bound when a source is null: zero for every color, false
        // for isReady, and null for the service list.
        List viewModelServiceList = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsReady = false;
        int primaryBtnBackGroundColor = 0;
        boolean isReadyFalseIsReady = false;
        int primaryBtnTextColor = 0;
        int primaryBtnBorderColor = 0;
        int androidxDatabindingViewDataBindingSafeUnboxColorsGetBodyTitleTextColor = 0;
        int androidxDatabindingViewDataBindingSafeUnboxColorsGetBodySubTitleTextColor = 0;
        String divAndroidxDatabindingViewDataBindingSafeUnboxIsReadyIs12210 = null;
        int androidxDatabindingViewDataBindingSafeUnboxIsReadyViewINVISIBLEViewVISIBLE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxIsReadyViewVISIBLEViewGONE = 0;

        // Mask 0x13 means viewModel, isReady or full rebind. The service list and isReady are read
        // together because the primary button's phrase depends on both.
        if ((dirtyFlags & 0x13L) != 0) {
                if (viewModel != null) {
                    // A null view model leaves the list null for every phrase lookup below.
                    viewModelServiceList = viewModel.serviceList;
                }
                androidxDatabindingViewDataBindingSafeUnboxIsReady = ViewDataBinding.safeUnbox(isReady);
                if((dirtyFlags & 0x12L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxIsReady) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x12L) != 0) {
                    if(!androidxDatabindingViewDataBindingSafeUnboxIsReady) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x13L) != 0) {
                    if(!androidxDatabindingViewDataBindingSafeUnboxIsReady) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // Example: a TRUE isReady makes buttonRow and divider VISIBLE and the primary
                // button INVISIBLE and disabled. A null or FALSE isReady makes them GONE and the
                // primary button VISIBLE and enabled.
                if ((dirtyFlags & 0x12L) != 0) {
                    // safeUnbox of a primitive returns it unchanged, so this is simply the
                    // negation of isReady.
                    isReadyFalseIsReady = ViewDataBinding.safeUnbox(!androidxDatabindingViewDataBindingSafeUnboxIsReady);
                    androidxDatabindingViewDataBindingSafeUnboxIsReadyViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsReady) ? (View.VISIBLE) : (View.GONE));
                    androidxDatabindingViewDataBindingSafeUnboxIsReadyViewINVISIBLEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsReady) ? (View.INVISIBLE) : (View.VISIBLE));
                }
                // Computed on every pass through this block, even one started only by a view-model
                // change, so the primary key always follows the current isReady: "1221" when not
                // ready, an empty string when ready.
                divAndroidxDatabindingViewDataBindingSafeUnboxIsReadyIs12210 = ((!androidxDatabindingViewDataBindingSafeUnboxIsReady) ? ("1221") : (""));
        }
        // Mask 0x18 means colors or full rebind. If colors is null, every color stays 0 and those
        // zeros are still applied below.
        if ((dirtyFlags & 0x18L) != 0) {
                if (colors != null) {
                    androidxDatabindingViewDataBindingSafeUnboxColorsGetSecondaryBtnTextColor = colors.getSecondaryBtnTextColor();
                    androidxDatabindingViewDataBindingSafeUnboxColorsGetBackGroundColor = colors.getBackGroundColor();
                    androidxDatabindingViewDataBindingSafeUnboxColorsGetSecondaryBtnBorderColor = colors.getSecondaryBtnBorderColor();
                    androidxDatabindingViewDataBindingSafeUnboxColorsGetSecondaryBtnBackGroundColor = colors.getSecondaryBtnBackGroundColor();
                    primaryBtnBackGroundColor = colors.getPrimaryBtnBackGroundColor();
                    primaryBtnTextColor = colors.getPrimaryBtnTextColor();
                    androidxDatabindingViewDataBindingSafeUnboxColorsGetBodyTitleTextColor = colors.getBodyTitleTextColor();
                    androidxDatabindingViewDataBindingSafeUnboxColorsGetBodySubTitleTextColor = colors.getBodySubTitleTextColor();
                    primaryBtnBorderColor = colors.getPrimaryBtnBorderColor();
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Enabled is the inverse of isReady, and hiding uses INVISIBLE rather than GONE, so
            // the button keeps its space in the layout.
            this.primaryButton.setEnabled(isReadyFalseIsReady);
            this.primaryButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsReadyViewINVISIBLEViewVISIBLE);
            this.buttonRow.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsReadyViewVISIBLEViewGONE);
            this.divider.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsReadyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            BindingAdapter.setCustomTextColor(this.primaryButton, primaryBtnTextColor);
            BindingAdapter.setCustomBackGround(this.primaryButton, primaryBtnBorderColor, primaryBtnBackGroundColor, null);
            BindingAdapter.setCustomTextColor(this.secondaryButton, androidxDatabindingViewDataBindingSafeUnboxColorsGetSecondaryBtnTextColor);
            BindingAdapter.setCustomBackGround(this.secondaryButton, androidxDatabindingViewDataBindingSafeUnboxColorsGetSecondaryBtnBorderColor, androidxDatabindingViewDataBindingSafeUnboxColorsGetSecondaryBtnBackGroundColor, null);
            // buttonRow and footerText reuse the primary button's text color, and buttonRow also
            // its border and background colors; they have no colors of their own.
            BindingAdapter.setCustomTextColor(this.buttonRow, primaryBtnTextColor);
            BindingAdapter.setCustomBackGround(this.buttonRow, primaryBtnBorderColor, primaryBtnBackGroundColor, null);
            // Receives the whole AppColors object, which may be null, rather than a single color.
            BindingAdapter.setProgressTint(this.progressBar, colors);
            BindingAdapter.setCustomTextColor(this.footerText, primaryBtnTextColor);
            BindingAdapter.setBackgroundColor(this.containerLayout, androidxDatabindingViewDataBindingSafeUnboxColorsGetBackGroundColor);
            BindingAdapter.setCustomTextColor(this.bodySubtitle, androidxDatabindingViewDataBindingSafeUnboxColorsGetBodySubTitleTextColor);
            BindingAdapter.setCustomTextColor(this.bodyTitle, androidxDatabindingViewDataBindingSafeUnboxColorsGetBodyTitleTextColor);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // Runs when viewModel, isReady or a full rebind is pending, using the key chosen
            // above.
            BindingAdapter.setPhraseText(this.primaryButton, divAndroidxDatabindingViewDataBindingSafeUnboxIsReadyIs12210, viewModelServiceList);
        }
        // Mask 0x11 means viewModel or full rebind. These two keys are fixed literals, so only a
        // new service list can change their text.
        if ((dirtyFlags & 0x11L) != 0) {
            BindingAdapter.setPhraseText(this.secondaryButton, "36", viewModelServiceList);
            BindingAdapter.setPhraseText(this.footerText, "1221", viewModelServiceList);
        }
    }
    // dirty flags: 0x1 viewModel, 0x2 isReady, 0x8 colors, 0x10 rebind everything
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each id is the one the matching setter notifies.
        if (variableId == 61) {
            // Each cast throws ClassCastException if the value has another type; unknown ids
            // return false.
            setViewModel((MainViewModel) variable);
        } else if (variableId == 11) {
            setIsReady((Boolean) variable);
        } else if (variableId == 6) {
            setColors((AppColors) variable);
        } else {
            return false;
        }
        return true;
    }
}
