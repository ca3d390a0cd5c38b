/*
 * Turns the three variables of FragmentResultBinding into view updates. These are status-message
 * styling on five layouts, colours on the texts and the button, phrase text from the service list,
 * the request id, link visibility, and icon strings in five WebViews. Setters and LiveData
 * callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under the object lock and touches only the views whose mask matches. The
 * included decline reasons binding is invalidated, checked, given the lifecycle owner and executed
 * together with this one.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;
import com.sp.shuftipro_sdk.viewModels.ResultViewModel;

import java.util.List;

public class FragmentResultBindingImpl extends FragmentResultBinding {

    /**
     * Describes the one included layout. Slot 2 (footerLayout) contains decline_reasons_layout,
     * whose binding is placed in slot 22.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are 27 slots in all: 0 to 22 are passed to the superclass constructor, and a0, c0,
        // D1 and b0 below take slots 23 to 26 by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(2, new String[]{"decline_reasons_layout"}, new int[]{22}, new int[]{R.layout.decline_reasons_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.a0, 23);
        sViewsWithIds.put(R.id.c0, 24);
        sViewsWithIds.put(R.id.D1, 25);
        sViewsWithIds.put(R.id.b0, 26);
    }

    public FragmentResultBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root once and fills an array of 27 entries, placing each tagged
        // view, the included binding and each listed id at its slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    public FragmentResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order is fixed by the layout. For example, slot 0 becomes bodyLayout and slot
        // 22 becomes the included binding rather than a View.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[16]
            , (Button) bindings[21]
            , (ConstraintLayout) bindings[12]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[8]
            , (DeclineReasonsLayoutBinding) bindings[22]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[20]
            , (TextView) bindings[15]
            , (TextView) bindings[11]
            , (TextView) bindings[4]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[14]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            , (ConstraintLayout) bindings[5]
            , (WebView) bindings[3]
            , (WebView) bindings[17]
            , (WebView) bindings[13]
            , (WebView) bindings[9]
            , (WebView) bindings[6]
            );
        // mapBindings found these views by their tags. Each tag is now overwritten with null or an
        // empty string, so the lookup tags do not stay on the views.
        this.primaryButton.setTag(null);
        this.rootLayout.setTag("");
        this.statusLayout.setTag("");
        this.bodyLayout.setTag(null);
        this.backgroundLayout.setTag(null);
        this.reasonsLayout.setTag("");
        // Makes the included binding a child of this one. invalidateAll, hasPendingBindings,
        // setLifecycleOwner and executeBindings each pass through to it.
        setContainedBinding(this.declineReasonsLayout);
        this.footerLayout.setTag("");
        this.linkText.setTag(null);
        this.subTitleOneText.setTag(null);
        this.subTitleThreeText.setTag(null);
        this.subTitleTwoText.setTag(null);
        this.titleOneText.setTag(null);
        this.titleTwoText.setTag(null);
        this.bodyText.setTag(null);
        this.resultCard.setTag("");
        this.statusOneText.setTag(null);
        this.statusTwoText.setTag(null);
        this.webViewFive.setTag(null);
        this.webViewFour.setTag(null);
        this.webViewOne.setTag(null);
        this.webViewThree.setTag(null);
        this.webViewTwo.setTag(null);
        // Stores this binding on the root view, where DataBindingUtil.getBinding can find it.
        setRootTag(root);
        // The constructor ends by marking everything dirty, so the first executeBindings fills
        // every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x800 is the full-refresh bit. Every mask in executeBindings includes it, so one
                // pass updates all views and redoes every LiveData registration. Assigning it
                // rather than OR-ing drops the narrower bits, which 0x800 already covers.
                mDirtyFlags = 0x800L;
        }
        // Marks the included binding dirty as well, so a single rebind refreshes both bindings.
        declineReasonsLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work. The child binding is checked after
            // the lock is released.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (declineReasonsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that executeBindings passed to updateLiveDataRegistration for the
        // LiveData that changed. Each case reacts only when fieldId is 0 and otherwise returns
        // false.
        switch (localFieldId) {
            case 0 :
                // Field 0 is statusMessageLiveData. Bit 0x1 falls only in mask 0x881, so just the
                // five setResult calls rerun.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                // Field 1 is registered to failedIcon in executeBindings. Its bit 0x2 matches mask
                // 0xc02 and reloads webViewOne, webViewTwo and webViewThree.
                return onChangeResultViewModelTitle(fieldId);
            case 2 :
                // Field 2 is pendingIcon. Bit 0x4 matches mask 0xc04 and reloads webViewFour.
                return onChangeResultViewModelDescription(fieldId);
            case 3 :
                // Field 3 is successIcon. Bit 0x8 matches mask 0xc08 and reloads webViewFive.
                return onChangeResultViewModelStatus(fieldId);
            case 4 :
                // Field 4 is requestIdLiveData. Bit 0x10 matches mask 0x890 and resets bodyText.
                return onChangeMainViewModelBodyText(fieldId);
            case 5 :
                return onChangeDeclineReasons(fieldId);
            case 6 :
                // Field 6 is documentLiveData. Bit 0x40 matches mask 0x8c0 and recomputes the
                // visibility of linkText.
                return onChangeMainViewModelVisibility(fieldId);
        }
        return false;
    }
    public final boolean onChangeResultViewModelTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeResultViewModelDescription(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeResultViewModelStatus(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMainViewModelBodyText(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDeclineReasons(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMainViewModelVisibility(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The LiveData registrations are observed against this owner, so it must be set for
        // LiveData-driven views to follow later changes. The same owner goes to the included
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        declineReasonsLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setAppColors(AppColors AppColors) {
        // The field is written outside the lock; only the dirty bit is guarded. Bit 0x200 meets
        // mask 0xa00, so the next pass recolours the button, the background, the link and every
        // text view.
        this.mAppColors = AppColors;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Id 6 is the same id that setVariable maps to AppColors.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public final void setMainViewModel(MainViewModel MainViewModel) {
            this.mMainViewModel = MainViewModel;
        synchronized(this) {
            // Bit 0x80 lies in masks 0x881, 0x890, 0x880 and 0x8c0. A new MainViewModel therefore
            // re-registers its three LiveData fields and rereads serviceList on the next pass.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public final void setResultViewModel(ResultViewModel ResultViewModel) {
        this.mResultViewModel = ResultViewModel;
        synchronized(this) {
            // Bit 0x400 lies in masks 0xc02, 0xc04 and 0xc08, so all five WebViews reload from the
            // new ResultViewModel.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a change during this pass sets
        // fresh bits and leads to another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are copied once into locals, so a setter running mid-pass cannot mix two
        // values in one pass. The locals below default to null or 0 when a source is missing.
        MainViewModel mainViewModel = mMainViewModel;
        AppColors appColors = mAppColors;
        ResultViewModel resultViewModel = mResultViewModel;
        String mainViewModelStatusMessageLiveDataGetValue = null;
        String mainViewModelRequestIdLiveDataGetValue = null;
        List mainViewModelServiceList = null;
        int mainViewModelVisibilityViewGONEViewVISIBLE = 0;
        int appColorsBackGroundColor = 0;
        int appColorsColorWhite = 0;
        int appColorsPrimaryBtnBorderColor = 0;
        int appColorsBodyTextColor = 0;
        int appColorsPrimaryBtnBackGroundColor = 0;
        int appColorsPrimaryBtnTextColor = 0;
        int appColorsThemeColor = 0;
        int appColorsBodySubTitleTextColor = 0;
        int appColorsBodyTitleTextColor = 0;
        int appColorsResultStatusTextColor = 0;
        String resultViewModelFailedIconGetValue = null;
        String resultViewModelPendingIconGetValue = null;
        String resultViewModelSuccessIconGetValue = null;

        // 0x8d1 is the union of the four MainViewModel masks below (0x881, 0x890, 0x880, 0x8c0),
        // so this whole block is skipped when none of them is dirty.
        if ((dirtyFlags & 0x8d1L) != 0) {
            if ((dirtyFlags & 0x881L) != 0) {
                    LiveData mainViewModelStatusMessageLiveData = null;
                    if (mainViewModel != null) {
                        mainViewModelStatusMessageLiveData = mainViewModel.statusMessageLiveData;
                    }
                    // Registering a null LiveData, when there is no view model, drops the observer
                    // for field 0. A non-null LiveData makes later changes arrive as onFieldChange
                    // case 0.
                    updateLiveDataRegistration(0, mainViewModelStatusMessageLiveData);

                    if (mainViewModelStatusMessageLiveData != null) {
                        mainViewModelStatusMessageLiveDataGetValue = (String) mainViewModelStatusMessageLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x890L) != 0) {
                    LiveData mainViewModelRequestIdLiveData = null;
                    if (mainViewModel != null) {
                        mainViewModelRequestIdLiveData = mainViewModel.requestIdLiveData;
                    }
                    updateLiveDataRegistration(4, mainViewModelRequestIdLiveData);

                    if (mainViewModelRequestIdLiveData != null) {
                        mainViewModelRequestIdLiveDataGetValue = (String) mainViewModelRequestIdLiveData.getValue();
                    }
            }
            // serviceList is a plain field, not LiveData. It is reread only when the view model is
            // replaced or everything is invalidated, never on a LiveData change.
            if ((dirtyFlags & 0x880L) != 0 && mainViewModel != null) {
                    mainViewModelServiceList = mainViewModel.serviceList;
            }
            if ((dirtyFlags & 0x8c0L) != 0) {
                    LiveData mainViewModelVisibility = null;
                    if (mainViewModel != null) {
                        mainViewModelVisibility = mainViewModel.documentLiveData;
                    }
                    updateLiveDataRegistration(6, mainViewModelVisibility);

                    // safeUnbox turns a missing view model, a missing LiveData or a null value
                    // into false. A null value thus gives VISIBLE, and true gives GONE.
                    boolean mainViewModelVisibilityGetValueBoolean = safeUnbox(mainViewModelVisibility != null ? (Boolean) mainViewModelVisibility.getValue() : null);

                if((dirtyFlags & 0x8c0L) != 0) {
                    if(mainViewModelVisibilityGetValueBoolean) {
                            // These branch bits change only the local copy; mDirtyFlags was
                            // already cleared above.
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                    // the link text is hidden while the document value is true
                    mainViewModelVisibilityViewGONEViewVISIBLE = ((mainViewModelVisibilityGetValueBoolean) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // Runs on bit 0x200 or 0x800. With appColors null, every colour stays 0 and 0 is still
        // passed to the adapters below.
        if ((dirtyFlags & 0xa00L) != 0) {
                if (appColors != null) {
                    appColorsBackGroundColor = appColors.getBackGroundColor();
                    appColorsColorWhite = appColors.getColorWhite();
                    appColorsBodyTextColor = appColors.getBodyTextColor();
                    appColorsResultStatusTextColor = appColors.getResultStatusTextColor();
                    appColorsPrimaryBtnBackGroundColor = appColors.getPrimaryBtnBackGroundColor();
                    appColorsPrimaryBtnTextColor = appColors.getPrimaryBtnTextColor();
                    appColorsBodyTitleTextColor = appColors.getBodyTitleTextColor();
                    appColorsThemeColor = appColors.getThemeColor();
                    appColorsBodySubTitleTextColor = appColors.getBodySubTitleTextColor();
                    appColorsPrimaryBtnBorderColor = appColors.getPrimaryBtnBorderColor();
                }
        }
        // 0xc0e is the union of the three icon masks. Each icon block runs on its own LiveData
        // bit, a new ResultViewModel (0x400) or a full refresh.
        if ((dirtyFlags & 0xc0eL) != 0) {
            if ((dirtyFlags & 0xc02L) != 0) {
                    LiveData resultViewModelFailedIcon = null;
                    if (resultViewModel != null) {
                        resultViewModelFailedIcon = resultViewModel.failedIcon;
                    }
                    updateLiveDataRegistration(1, resultViewModelFailedIcon);

                    if (resultViewModelFailedIcon != null) {
                        resultViewModelFailedIconGetValue = (String) resultViewModelFailedIcon.getValue();
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                    LiveData resultViewModelPendingIcon = null;
                    if (resultViewModel != null) {
                        resultViewModelPendingIcon = resultViewModel.pendingIcon;
                    }
                    updateLiveDataRegistration(2, resultViewModelPendingIcon);

                    if (resultViewModelPendingIcon != null) {
                        resultViewModelPendingIconGetValue = (String) resultViewModelPendingIcon.getValue();
                    }
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                    LiveData resultViewModelSuccessIcon = null;
                    if (resultViewModel != null) {
                        resultViewModelSuccessIcon = resultViewModel.successIcon;
                    }
                    updateLiveDataRegistration(3, resultViewModelSuccessIcon);

                    if (resultViewModelSuccessIcon != null) {
                        resultViewModelSuccessIconGetValue = (String) resultViewModelSuccessIcon.getValue();
                    }
            }
        }

        if ((dirtyFlags & 0x881L) != 0) {
            // The same status message string goes to five layouts. It stays null when there is no
            // view model or no value yet.
            BindingAdapter.setResult(this.rootLayout, mainViewModelStatusMessageLiveDataGetValue);
            BindingAdapter.setResult(this.statusLayout, mainViewModelStatusMessageLiveDataGetValue);
            BindingAdapter.setResult(this.reasonsLayout, mainViewModelStatusMessageLiveDataGetValue);
            BindingAdapter.setResult(this.footerLayout, mainViewModelStatusMessageLiveDataGetValue);
            BindingAdapter.setResult(this.resultCard, mainViewModelStatusMessageLiveDataGetValue);
        }
        if ((dirtyFlags & 0xa00L) != 0) {
            BindingAdapter.setCustomTextColor(this.primaryButton, appColorsPrimaryBtnTextColor);
            // Border and background colours are passed separately. The two status texts below use
            // colorWhite for both.
            BindingAdapter.setCustomBackGround(this.primaryButton, appColorsPrimaryBtnBorderColor, appColorsPrimaryBtnBackGroundColor, null);
            BindingAdapter.setBackgroundColor(this.backgroundLayout, appColorsBackGroundColor);
            BindingAdapter.setCustomTextColorLink(this.linkText, appColorsThemeColor, appColorsBodyTextColor);
            BindingAdapter.setCustomTextColor(this.subTitleOneText, appColorsBodySubTitleTextColor);
            BindingAdapter.setCustomTextColor(this.subTitleTwoText, appColorsBodySubTitleTextColor);
            BindingAdapter.setCustomTextColor(this.titleOneText, appColorsBodyTitleTextColor);
            BindingAdapter.setCustomTextColor(this.titleTwoText, appColorsBodyTitleTextColor);
            BindingAdapter.setCustomTextColor(this.bodyText, appColorsBodySubTitleTextColor);
            BindingAdapter.setCustomTextColor(this.subTitleThreeText, appColorsBodySubTitleTextColor);
            BindingAdapter.setCustomTextColor(this.statusOneText, appColorsResultStatusTextColor);
            BindingAdapter.setCustomBackGround(this.statusOneText, appColorsColorWhite, appColorsColorWhite, null);
            BindingAdapter.setCustomTextColor(this.statusTwoText, appColorsResultStatusTextColor);
            BindingAdapter.setCustomBackGround(this.statusTwoText, appColorsColorWhite, appColorsColorWhite, null);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            // Each view gets a fixed key together with the whole service list. When there is no
            // MainViewModel, null is passed as the list.
            BindingAdapter.setPhraseText(this.primaryButton, "420", mainViewModelServiceList);
            BindingAdapter.setPhraseText(this.subTitleTwoText, "211", mainViewModelServiceList);
            BindingAdapter.setPhraseText(this.titleOneText, "7626", mainViewModelServiceList);
            BindingAdapter.setPhraseText(this.titleTwoText, "75", mainViewModelServiceList);
            BindingAdapter.setPhraseText(this.subTitleThreeText, "465", mainViewModelServiceList);
            BindingAdapter.setPhraseText(this.statusOneText, "7621", mainViewModelServiceList);
            BindingAdapter.setPhraseText(this.statusTwoText, "352", mainViewModelServiceList);
        }
        if ((dirtyFlags & 0x8c0L) != 0) {
            this.linkText.setVisibility(mainViewModelVisibilityViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x890L) != 0) {
            // Shows the request id value, which is null when the view model or its value is
            // missing.
            BindingAdapter.setCustomText(this.bodyText, mainViewModelRequestIdLiveDataGetValue);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            // The failed icon string goes to three WebViews, while the pending and success icons
            // go to one WebView each.
            BindingAdapter.loadUrlString(this.webViewOne, resultViewModelFailedIconGetValue);
            BindingAdapter.loadUrlString(this.webViewTwo, resultViewModelFailedIconGetValue);
            BindingAdapter.loadUrlString(this.webViewThree, resultViewModelFailedIconGetValue);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            BindingAdapter.loadUrlString(this.webViewFour, resultViewModelPendingIconGetValue);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            BindingAdapter.loadUrlString(this.webViewFive, resultViewModelSuccessIconGetValue);
        }
        // The included binding runs its own pending work last, after this layout's views are
        // updated.
        executeBindingsOn(declineReasonsLayout);
    }
    // bit set of pending binding changes
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each id is the one the matching setter notifies.
        if (variableId == 6) {
            // A non-null value of another type fails this cast with ClassCastException.
            setAppColors((AppColors) variable);
        } else if (variableId == 61) {
            setMainViewModel((MainViewModel) variable);
        } else if (variableId == 75) {
            setResultViewModel((ResultViewModel) variable);
        } else {
            // Any other id is not a variable of this layout, so false reports that nothing was
            // set.
            return false;
        }
        return true;
    }
}
