/*
 * Binds the loader screen's views to four variables: a view model, two nullable hide flags and a
 * color set. Each setter stores its value, sets one bit in mDirtyFlags and asks for a rebind, and
 * LiveData changes reach onFieldChange and set their own bits the same way. executeBindings later
 * takes and clears the bits under the lock and runs only the blocks whose mask meets a set bit. It
 * writes the results to views through BindingAdapter, then runs the three included bindings. The
 * constructor ends with invalidateAll, which sets the full-rebind bit 0x400 that every mask
 * contains, so the first pass updates every view.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.utilities.ZoomClass;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

import java.util.List;

public class FragmentLoaderBindingImpl extends FragmentLoaderBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The array has 19 binding slots. The view in slot 4 hosts decline_reasons_layout, whose
        // binding goes in slot 15, and the view in slot 7 hosts two image_view_container includes
        // bound into slots 16 and 17.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(4, 
            new String[] {"decline_reasons_layout"},
            new int[] {15},
            new int[] {R.layout.decline_reasons_layout});
        sIncludes.setIncludes(7, 
            new String[] {"image_view_container", "image_view_container"},
            new int[] {16, 17},
            new int[] {R.layout.image_view_container, R.layout.image_view_container});
        sViewsWithIds = new SparseIntArray();
        // loader_image is located by its id rather than by a tag and takes slot 18.
        sViewsWithIds.put(R.id.loader_image, 18);
    }

    public FragmentLoaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills the 19-slot array that the second
        // constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public FragmentLoaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers cast here must stay in step with sIncludes and sViewsWithIds, which put
        // the includes at 15 to 17 and loader_image at 18.
        super(bindingComponent, root
            , (Button) bindings[10]
            , (Button) bindings[14]
            , (DeclineReasonsLayoutBinding) bindings[15]
            , (ImageView) bindings[2]
            , (ImageViewContainerBinding) bindings[16]
            , (ImageViewContainerBinding) bindings[17]
            , (ZoomClass) bindings[3]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[11]
            , (ConstraintLayout) bindings[4]
            , (RecyclerView) bindings[9]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[12]
            , (TextView) bindings[5]
            , (ProgressBar) bindings[13]
            , (TextView) bindings[8]
            );
        // Clearing each tag removes the marker that mapBindings used to find the view. Included
        // layouts are registered as contained bindings instead, so their pending state is tracked
        // with this one.
        this.secondaryButton.setTag(null);
        this.primaryButton.setTag(null);
        setContainedBinding(this.declineReasonsLayout);
        this.logoImage.setTag(null);
        setContainedBinding(this.frontImageContainer);
        setContainedBinding(this.backImageContainer);
        this.zoomView.setTag(null);
        this.topContainer.setTag(null);
        this.bottomContainer.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.contentLayout.setTag(null);
        this.itemList.setTag(null);
        this.headerLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.messageText.setTag(null);
        this.statusText.setTag(null);
        this.loadingBar.setTag(null);
        this.captionText.setTag(null);
        // setRootTag ties this binding to the root view. The invalidateAll that follows runs after
        // the mDirtyFlags field initializer, so it replaces that all-ones value with 0x400.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning 0x400 rather than or-ing it drops any pending specific bits. Nothing
                // is lost, because every block's mask includes 0x400.
                mDirtyFlags = 1024L;
        }
        declineReasonsLayout.invalidateAll();
        frontImageContainer.invalidateAll();
        backImageContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // This binding's own bits are checked first under the lock, and each included binding is
        // asked only while nothing has been found pending.
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (declineReasonsLayout.hasPendingBindings()) {
            return true;
        }
        if (frontImageContainer.hasPendingBindings()) {
            return true;
        }
        if (backImageContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setProgressHidden(Boolean ProgressHidden) {
        // All four setters follow this pattern: store the value, set its bit under the lock,
        // notify the property id, then schedule a rebind. The value does not reach any view until
        // executeBindings runs.
        this.progressHidden = ProgressHidden;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(MainViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public final void setOverlayHidden(Boolean OverlayHidden) {
        this.overlayHidden = OverlayHidden;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public final void setColors(AppColors Colors) {
        this.colors = Colors;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner, so the LiveData they observe starts and stops
        // with this binding.
        super.setLifecycleOwner(lifecycleOwner);
        declineReasonsLayout.setLifecycleOwner(lifecycleOwner);
        frontImageContainer.setLifecycleOwner(lifecycleOwner);
        backImageContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot given to updateLiveDataRegistration, so slot 0 is
        // the proof list and slot 2 is the retry flag. Only fieldId 0 sets a bit; any other id
        // returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeDeclineReasons(fieldId);
            case 2 :
                return onChangeLiveData(fieldId);
            case 3 :
                return onChangeFirstImageContainer(fieldId);
            case 4 :
                return onChangeSecondImageContainer(fieldId);
        }
        return false;
    }
    /**
     * This helper sets 0x2 when fieldId is 0, and the other three helpers follow the same rule
     * with 0x4, 0x8 and 0x10.
     */
    public final boolean onChangeDeclineReasons(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLiveData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFirstImageContainer(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSecondImageContainer(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing the bits in one locked step means a setter that runs during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The fields are copied to locals once, so every block in this pass sees the same values.
        MainViewModel viewModel = this.viewModel;
        Boolean progressHidden = this.progressHidden;
        AppColors colors = this.colors;
        Boolean overlayHidden = this.overlayHidden;
        List serviceList = null;
        List proofListValue = null;
        int warningContainerVisibility = 0;
        int declineReasonsVisibility = 0;
        String warningsTitleKey = null;

        // The mask 0x421 means a full rebind, a view model change or a proof list change.
        // Registering slot 0 again moves the observer when the view model, and with it its
        // LiveData, has changed. With a null view model the list stays null.
        if ((dirtyFlags & 0x421L) != 0L) {
            LiveData proofListLiveData = null;
            if (viewModel != null) {
                proofListLiveData = viewModel.proofListLiveData;
            }
            updateLiveDataRegistration(0, proofListLiveData);
            if (proofListLiveData != null) {
                proofListValue = (List) proofListLiveData.getValue();
            }
        }
        // The mask 0x424 means a full rebind, a view model change or a retry flag change, and a
        // null LiveData or value unboxes to false. Example: retry true gives headerLayout VISIBLE,
        // the decline reasons GONE and key "3309"; false gives the reverse and key "1687".
        if ((dirtyFlags & 0x424L) != 0L) {
            LiveData retryFlagLiveData = null;
            if (viewModel != null) {
                retryFlagLiveData = viewModel.retryFlagLiveData;
                serviceList = viewModel.serviceList;
            }
            updateLiveDataRegistration(2, retryFlagLiveData);
            boolean retryFlag = ViewDataBinding.safeUnbox(retryFlagLiveData != null ? (Boolean) retryFlagLiveData.getValue() : null);
            dirtyFlags |= retryFlag ? 0x1000000L : 0x800000L;
            dirtyFlags |= retryFlag ? 0x22000L : 0x44000L;
            warningContainerVisibility = retryFlag ? View.VISIBLE : View.GONE;
            declineReasonsVisibility = retryFlag ? View.GONE : View.VISIBLE;
            warningsTitleKey = retryFlag ? "3309" : "1687";
        }

        int primaryButtonVisibility = 0;
        int userActionVisibility = 0;
        boolean primaryButtonEnabled = false;
        // Example: progressHidden true makes the primary button INVISIBLE and disabled and shows
        // bottomContainer. False or null keeps the button VISIBLE and enabled and makes
        // bottomContainer INVISIBLE, which still keeps its space.
        if ((dirtyFlags & 0x440L) != 0L) {
            boolean hidden = ViewDataBinding.safeUnbox(progressHidden);
            dirtyFlags |= hidden ? 0x10000L : 0x8000L;
            primaryButtonVisibility = hidden ? View.INVISIBLE : View.VISIBLE;
            dirtyFlags |= hidden ? 0x800L : 0x1000L;
            primaryButtonEnabled = ViewDataBinding.safeUnbox(!hidden);
            userActionVisibility = hidden ? View.VISIBLE : View.INVISIBLE;
        }

        int colorsThemeColor = 0;
        int colorsSecondaryBtnTextColor = 0;
        int colorsSecondaryBtnBorderColor = 0;
        int colorsSecondaryBtnBackGroundColor = 0;
        int colorsBodyTitleTextColor = 0;
        int colorsBodySubTitleTextColor = 0;
        int colorsPrimaryBtnTextColor = 0;
        int colorsPrimaryBtnBackGroundColor = 0;
        int colorsPrimaryBtnBorderColor = 0;
        int colorsBackGroundColor = 0;
        // With null colors every value stays 0 and is still applied, since the write block below
        // uses the same mask.
        if ((dirtyFlags & 0x500L) != 0L) {
                if (colors != null) {
                    colorsSecondaryBtnTextColor = colors.getSecondaryBtnTextColor();
                    colorsBackGroundColor = colors.getBackGroundColor();
                    colorsSecondaryBtnBorderColor = colors.getSecondaryBtnBorderColor();
                    colorsSecondaryBtnBackGroundColor = colors.getSecondaryBtnBackGroundColor();
                    colorsPrimaryBtnBackGroundColor = colors.getPrimaryBtnBackGroundColor();
                    colorsPrimaryBtnTextColor = colors.getPrimaryBtnTextColor();
                    colorsBodyTitleTextColor = colors.getBodyTitleTextColor();
                    colorsThemeColor = colors.getThemeColor();
                    colorsBodySubTitleTextColor = colors.getBodySubTitleTextColor();
                    colorsPrimaryBtnBorderColor = colors.getPrimaryBtnBorderColor();
                }
        }

        int topContainerVisibility = 0;
        int declineReasonsContainerVisibility = 0;
        // overlayHidden true shows topContainer and removes contentLayout with GONE; false or null
        // does the opposite.
        if ((dirtyFlags & 0x600L) != 0L) {
            boolean overlay = ViewDataBinding.safeUnbox(overlayHidden);
            dirtyFlags |= overlay ? 0x100000L : 0x80000L;
            topContainerVisibility = overlay ? View.VISIBLE : View.GONE;
            dirtyFlags |= overlay ? 0x200000L : 0x400000L;
            declineReasonsContainerVisibility = overlay ? View.GONE : View.VISIBLE;
        }

        // Values are written to views only from here on, each in a block whose mask also triggers
        // the step that computed it.
        if ((dirtyFlags & 0x500L) != 0L) {
                BindingAdapter.setCustomTextColor(this.secondaryButton, colorsSecondaryBtnTextColor);
                BindingAdapter.setCustomBackGround(this.secondaryButton, colorsSecondaryBtnBorderColor, colorsSecondaryBtnBackGroundColor, null);
                BindingAdapter.setCustomTextColor(this.primaryButton, colorsPrimaryBtnTextColor);
                BindingAdapter.setCustomBackGround(this.primaryButton, colorsPrimaryBtnBorderColor, colorsPrimaryBtnBackGroundColor, null);
                BindingAdapter.setCustomIconTint(this.logoImage, colorsThemeColor);
                BindingAdapter.setBackgroundColor(this.zoomView, colorsBackGroundColor);
                BindingAdapter.setCustomBackGround(this.bottomContainer, colorsPrimaryBtnBorderColor, colorsPrimaryBtnBackGroundColor, null);
                BindingAdapter.setBackgroundColor(this.contentLayout, colorsBackGroundColor);
                BindingAdapter.setBackgroundColor(this.itemList, colorsBackGroundColor);
                BindingAdapter.setBackgroundColor(this.headerLayout, colorsBackGroundColor);
                BindingAdapter.setCustomTextColor(this.messageText, colorsPrimaryBtnTextColor);
                BindingAdapter.setCustomTextColor(this.statusText, colorsBodyTitleTextColor);
                // setProgressTint receives the AppColors object itself, possibly null, rather than
                // an unpacked color.
                BindingAdapter.setProgressTint(this.loadingBar, colors);
                BindingAdapter.setCustomTextColor(this.captionText, colorsBodySubTitleTextColor);
        }
        // The mask 0x420 leaves out the retry bit, so these fixed keys are applied again only on a
        // view model change or a full rebind. serviceList is filled by the 0x424 block, whose mask
        // covers both of these bits.
        if ((dirtyFlags & 0x420L) != 0L) {
                BindingAdapter.setPhraseText(this.secondaryButton, "289", serviceList);
                BindingAdapter.setPhraseText(this.primaryButton, "553", serviceList);
                BindingAdapter.setPhraseText(this.messageText, "553", serviceList);
                BindingAdapter.setPhraseText(this.captionText, "1339", serviceList);
        }
        if ((dirtyFlags & 0x440L) != 0L) {
                this.primaryButton.setClickable(primaryButtonEnabled);
                this.primaryButton.setEnabled(primaryButtonEnabled);
                this.primaryButton.setVisibility(primaryButtonVisibility);
                this.bottomContainer.setVisibility(userActionVisibility);
        }
        if ((dirtyFlags & 0x424L) != 0L) {
                this.declineReasonsLayout.getRoot().setVisibility(declineReasonsVisibility);
                this.headerLayout.setVisibility(warningContainerVisibility);
                // statusText takes its key from the retry flag, which is why it is set in this
                // block rather than with the fixed keys.
                BindingAdapter.setPhraseText(this.statusText, warningsTitleKey, serviceList);
        }
        if ((dirtyFlags & 0x600L) != 0L) {
                this.contentLayout.setVisibility(declineReasonsContainerVisibility);
                this.topContainer.setVisibility(topContainerVisibility);
        }
        if ((dirtyFlags & 0x421L) != 0L) {
                // The list adapter receives the view model together with the proof list value, and
                // that value is null when either of them is missing.
                BindingAdapter.setDeclineReasonsML(this.itemList, proofListValue, viewModel);
        }
        // The included bindings run after this binding's views are set, each applying its own
        // pending bits.
        executeBindingsOn(declineReasonsLayout);
        executeBindingsOn(frontImageContainer);
        executeBindingsOn(backImageContainer);
    }
    /* dirty flag bits:
        0x1 viewModel.proofListLiveData, 0x2 declineReasonsLayout, 0x4 viewModel.retryFlagLiveData,
        0x8 frontImageContainer, 0x10 backImageContainer, 0x20 viewModel, 0x40 progressHidden,
        0x100 colors, 0x200 overlayHidden, 0x400 full rebind
    */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each id is the one the matching setter notifies.
        if (variableId == 11) {
            setProgressHidden((Boolean) variable);
        } else if (variableId == 61) {
            setViewModel((MainViewModel) variable);
        } else if (variableId == 58) {
            setOverlayHidden((Boolean) variable);
        } else if (variableId == 6) {
            setColors((AppColors) variable);
        } else {
            // An unknown id returns false and changes no state. A known id with a value of the
            // wrong type fails at the cast.
            return false;
        }
        return true;
    }
}
