/*
 * Binds the proof-upload screen to seven variables: the doc, image and video upload flags,
 * loading, enabled, a MainViewModel and AppColors. It also binds two included
 * upload_dotted_container bindings. Each setter stores its value, ORs one bit into mDirtyFlags and
 * asks for a rebind. executeBindings later takes and clears those bits under the object lock and
 * only touches views whose mask overlaps them. Bit 0x800 means a full refresh and is in every mask
 * but one, so the invalidateAll call at the end of construction refreshes everything once. The two
 * included bindings are invalidated, given the lifecycle owner, checked for pending work and
 * executed together with this one.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.utilities.VideoPlayerView;
import com.sp.shuftipro_sdk.utilities.ZoomClass;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

import java.util.List;

public class FragmentProofUploadBindingImpl extends FragmentProofUploadBinding  {

    /**
     * Tells mapBindings about included layouts: the view at index 2 hosts two
     * upload_dotted_container includes, whose bindings land at indices 19 and 20 of the 26-slot
     * array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to fixed slots 21 to 25 of the same array, so
     * mapBindings can find them by id instead of by tag.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(
            2, new String[]{"upload_dotted_container", "upload_dotted_container"},
            new int[]{19, 20},
            new int[]{R.layout.upload_dotted_container, R.layout.upload_dotted_container});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.H1, 21);
        sViewsWithIds.put(R.id.C0, 22);
        sViewsWithIds.put(R.id.D0, 23);
        sViewsWithIds.put(R.id.g2, 24);
        sViewsWithIds.put(R.id.S, 25);
    }
    // views
    public final ConstraintLayout mboundView2;
    public final ImageView mboundView6;
    public final View mboundView8;
    // variables
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree once and fills a 26-slot array, indexed by binding tag
     * or by the id table above, then hands it to the main constructor.
     */
    public FragmentProofUploadBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type. A layout whose slots hold other view types fails here with
     * ClassCastException.
     */
    public FragmentProofUploadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (UploadDottedContainerBinding) bindings[20]
            , (Button) bindings[13]
            , (FrameLayout) bindings[5]
            , (UploadDottedContainerBinding) bindings[19]
            , (ZoomClass) bindings[17]
            , (ImageView) bindings[18]
            , (ConstraintLayout) bindings[15]
            , (ConstraintLayout) bindings[1]
            , (LinearLayout) bindings[22]
            , (ConstraintLayout) bindings[0]
            , (Button) bindings[14]
            , (TextView) bindings[3]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (VideoPlayerView) bindings[16]
            );
        // Registers the included binding as a child so its changes and rebinds are tied to this
        // binding. The same is done for both containers.
        setContainedBinding(this.frontContainer);
        // The tags were only needed to locate views during mapBindings, so they are cleared on
        // each bound view.
        this.btnUpload.setTag(null);
        this.previewFrame.setTag(null);
        setContainedBinding(this.backContainer);
        // zoomView keeps a fixed string tag instead of being cleared, so any check of its tag sees
        // this value from the first frame on.
        this.zoomView.setTag("touch_listener_applied");
        this.ivZoomBack.setTag(null);
        this.uploadArea.setTag(null);
        this.cameraArea.setTag(null);
        this.rootLayout.setTag(null);
        this.manualCapture.setTag(null);
        this.mboundView2 = (ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (View) bindings[8];
        this.mboundView8.setTag(null);
        this.tvFlag.setTag(null);
        this.subtitleText.setTag(null);
        this.hintText.setTag(null);
        this.errorText.setTag(null);
        this.tvSupportedType.setTag(null);
        this.statusText.setTag(null);
        this.labelText.setTag(null);
        this.videoPreview.setTag(null);
        // Stores this binding on the root view so a later bind on the same view finds it.
        // invalidateAll then schedules the first full pass, which replaces the initial -1 flags.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2048L;
        }
        backContainer.invalidateAll();
        frontContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (backContainer.hasPendingBindings()) {
            return true;
        }
        if (frontContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // local field 0 sets dirty bit 0x1, local field 1 sets dirty bit 0x2
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            UploadDottedContainerBinding binding = (UploadDottedContainerBinding) object;
            return onChangeSecondContainer(fieldId);
        }
        UploadDottedContainerBinding binding = (UploadDottedContainerBinding) object;
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Same rule as local field 0 but for local field 1: only field id 0 marks it dirty, using bit
     * 0x2.
     */
    public boolean onChangeSecondContainer(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        backContainer.setLifecycleOwner(lifecycleOwner);
        frontContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setIsDocUpload(Boolean IsDocUpload) {
        this.mIsDocUpload = IsDocUpload;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setIsLoading(Boolean IsLoading) {
        // Bit 0x8 joins 0x200 and 0x800 in mask 0xa08, the mask that sets subtitleText and
        // errorText visibility.
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setViewModel(MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public void setAppColors(AppColors AppColors) {
        this.mAppColors = AppColors;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setIsVideoUpload(Boolean IsVideoUpload) {
        // Bit 0x100 feeds mask 0x900, which sets zoom ability and the zoomView and videoPreview
        // visibility.
        this.mIsVideoUpload = IsVideoUpload;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public void setIsImageUpload(Boolean IsImageUpload) {
        this.mIsImageUpload = IsImageUpload;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setIsEnabled(Boolean IsEnabled) {
        // Bit 0x40 feeds only mask 0x840, which sets the visibility of cameraArea, uploadArea and
        // ivZoomBack.
        this.mIsEnabled = IsEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    // this layout does not bind this variable
    @Override
    public void refreshBindings() {
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final Boolean isDocUpload = this.mIsDocUpload;
        final Boolean isLoading = this.mIsLoading;
        MainViewModel viewModel = this.mViewModel;
        Boolean isEnabled = this.mIsEnabled;
        AppColors appColors = this.mAppColors;
        Boolean isVideoUpload = this.mIsVideoUpload;
        Boolean isImageUpload = this.mIsImageUpload;

        // Each value is computed and applied under the same mask, so these defaults only reach a
        // view when a skipped branch shares its mask. The exception is isImageUploadBoolean, which
        // is read under a separate condition.
        boolean isDocUploadBoolean = false;
        boolean isLoadingBoolean = false;
        String viewModelCountryCode = null;
        List viewModelPhrases = null;
        boolean isEnabledBoolean = false;
        int isEnabledViewVISIBLEViewGONE = 0;
        int isEnabledViewGONEViewVISIBLE = 0;
        boolean isVideoUploadBoolean = false;
        int isVideoUploadViewVISIBLEViewGONE = 0;
        int notIsVideoUploadViewVISIBLEViewGONE = 0;
        boolean zoomEnabled = false;
        boolean isImageUploadBoolean = false;
        int labelTextVisibility = 0;
        int loadingTextVisibility = 0;
        int appColorsSecondaryBtnTextColor = 0;
        int appColorsBackGroundColor = 0;
        int appColorsStrokeColor = 0;
        int appColorsSecondaryBtnBorderColor = 0;
        int appColorsSecondaryBtnBackGroundColor = 0;
        int appColorsPrimaryBtnBackGroundColor = 0;
        int appColorsPrimaryBtnTextColor = 0;
        Integer appColorsIconColor = null;
        int appColorsBodyTitleTextColor = 0;
        int appColorsThemeLightColor = 0;
        int appColorsThemeColor = 0;
        int appColorsCardBackgroundColor = 0;
        int appColorsBodySubTitleTextColor = 0;
        int appColorsPrimaryBtnBorderColor = 0;

        // safeUnbox turns a null Boolean into false, so an unset flag acts as false. Of the two
        // bits set here, 0x1000 (the false case) is the one later checked before reading
        // isImageUpload.
        if ((dirtyFlags & 0xa04L) != 0) {
            // read isDocUpload
            isDocUploadBoolean = ViewDataBinding.safeUnbox(isDocUpload);
            if((dirtyFlags & 0xa04L) != 0) {
                if(isDocUploadBoolean) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // Same treatment for isLoading. Its false case sets 0x4000000, the other bit the
        // isImageUpload read checks.
        if ((dirtyFlags & 0xa08L) != 0) {
            // read isLoading
            isLoadingBoolean = ViewDataBinding.safeUnbox(isLoading);
            if((dirtyFlags & 0xa08L) != 0) {
                if(isLoadingBoolean) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
        }
        // With a null viewModel, the country code and phrase list stay null and are still passed
        // to the adapters.
        if ((dirtyFlags & 0x810L) != 0) {
                if (viewModel != null) {
                    viewModelCountryCode = viewModel.countryCode;
                    viewModelPhrases = viewModel.serviceList;
                }
        }
        if ((dirtyFlags & 0x840L) != 0) {
            // read isEnabled
            isEnabledBoolean = ViewDataBinding.safeUnbox(isEnabled);
            if((dirtyFlags & 0x840L) != 0) {
                if(isEnabledBoolean) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            // cameraArea gets this visibility, while ivZoomBack and uploadArea get the opposite
            // one, so exactly one side is shown.
            isEnabledViewVISIBLEViewGONE = isEnabledBoolean ? View.VISIBLE : View.GONE;
            if((dirtyFlags & 0x840L) != 0) {
                if(!isEnabledBoolean) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            isEnabledViewGONEViewVISIBLE = isEnabledBoolean ? View.GONE : View.VISIBLE;
        }
        // With null appColors, every color stays 0 and iconColor stays null, and these values are
        // still applied below.
        if ((dirtyFlags & 0x880L) != 0) {

                if (appColors != null) {
                    // read appColors.secondaryBtnTextColor
                    appColorsSecondaryBtnTextColor = appColors.getSecondaryBtnTextColor();
                    // read appColors.backGroundColor
                    appColorsBackGroundColor = appColors.getBackGroundColor();
                    // read appColors.strokeColor
                    appColorsStrokeColor = appColors.getStrokeColor();
                    // read appColors.secondaryBtnBorderColor
                    appColorsSecondaryBtnBorderColor = appColors.getSecondaryBtnBorderColor();
                    // read appColors.secondaryBtnBackGroundColor
                    appColorsSecondaryBtnBackGroundColor = appColors.getSecondaryBtnBackGroundColor();
                    // read appColors.primaryBtnBackGroundColor
                    appColorsPrimaryBtnBackGroundColor = appColors.getPrimaryBtnBackGroundColor();
                    // read appColors.primaryBtnTextColor
                    appColorsPrimaryBtnTextColor = appColors.getPrimaryBtnTextColor();
                    // read appColors.iconColor
                    appColorsIconColor = appColors.getIconColor();
                    // read appColors.bodyTitleTextColor
                    appColorsBodyTitleTextColor = appColors.getBodyTitleTextColor();
                    // read appColors.themeLightColor
                    appColorsThemeLightColor = appColors.getThemeLightColor();
                    // read appColors.themeColor
                    appColorsThemeColor = appColors.getThemeColor();
                    // read appColors.cardBackgroundColor
                    appColorsCardBackgroundColor = appColors.getCardBackgroundColor();
                    // read appColors.bodySubTitleTextColor
                    appColorsBodySubTitleTextColor = appColors.getBodySubTitleTextColor();
                    // read appColors.primaryBtnBorderColor
                    appColorsPrimaryBtnBorderColor = appColors.getPrimaryBtnBorderColor();
                }
        }
        if ((dirtyFlags & 0x900L) != 0) {
            // read isVideoUpload
            isVideoUploadBoolean = ViewDataBinding.safeUnbox(isVideoUpload);
            if((dirtyFlags & 0x900L) != 0) {
                if(isVideoUploadBoolean) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            // zoomView and videoPreview always get opposite visibility. Zoom is enabled only when
            // isVideoUpload is false, and null counts as false.
            isVideoUploadViewVISIBLEViewGONE = isVideoUploadBoolean ? View.VISIBLE : View.GONE;
            boolean notIsVideoUpload = !isVideoUploadBoolean;
            if((dirtyFlags & 0x900L) != 0) {
                if(!isVideoUploadBoolean) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            notIsVideoUploadViewVISIBLEViewGONE = !isVideoUploadBoolean ? View.VISIBLE : View.GONE;
            zoomEnabled = ViewDataBinding.safeUnbox(notIsVideoUpload);
        }
        // isImageUpload is read only when isDocUpload or isLoading came out false in this pass.
        // Example: with both true, neither bit is set, so isImageUploadBoolean stays false, yet
        // both ORs below still give true. With isDocUpload true and isLoading false, 0x4000000 is
        // set and the value is read.
        if ((dirtyFlags & 0x4001000L) != 0) {
            // read isImageUpload
            isImageUploadBoolean = ViewDataBinding.safeUnbox(isImageUpload);
        }
        // Example: isDocUpload false and isImageUpload null give false, so labelText becomes GONE.
        if ((dirtyFlags & 0xa04L) != 0) {
            // isDocUpload || isImageUpload
            boolean showLabelText = isDocUploadBoolean ? true : isImageUploadBoolean;
            if((dirtyFlags & 0xa04L) != 0) {
                if(showLabelText) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            labelTextVisibility = showLabelText ? View.VISIBLE : View.GONE;
        }
        // subtitleText and errorText share one visibility: shown while loading or for image
        // uploads, and GONE when both are false or null.
        if ((dirtyFlags & 0xa08L) != 0) {
            // isLoading || isImageUpload
            boolean showLoadingTexts = isLoadingBoolean ? true : isImageUploadBoolean;
            if((dirtyFlags & 0xa08L) != 0) {
                if(showLoadingTexts) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            loadingTextVisibility = showLoadingTexts ? View.VISIBLE : View.GONE;
        }

        // Runs when appColors changed or on a full refresh. previewFrame is the only background
        // call given 50.0f as its last argument; the others pass null.
        if ((dirtyFlags & 0x880L) != 0) {
            BindingAdapter.setCustomTextColor(this.btnUpload, appColorsPrimaryBtnTextColor);
            BindingAdapter.setCustomBackGround(this.btnUpload, appColorsPrimaryBtnBorderColor, appColorsPrimaryBtnBackGroundColor, null);
            BindingAdapter.setCustomBackGround(this.previewFrame, appColorsThemeLightColor, appColorsThemeLightColor, 50.0f);
            BindingAdapter.setBackgroundColor(this.zoomView, appColorsBackGroundColor);
            BindingAdapter.setCustomTint(this.ivZoomBack, appColorsThemeColor);
            BindingAdapter.setBackgroundColor(this.uploadArea, appColorsBackGroundColor);
            BindingAdapter.setBackgroundColor(this.cameraArea, appColorsBackGroundColor);
            BindingAdapter.setBackgroundColor(this.rootLayout, appColorsBackGroundColor);
            BindingAdapter.setCustomTextColor(this.manualCapture, appColorsSecondaryBtnTextColor);
            BindingAdapter.setCustomBackGround(this.manualCapture, appColorsSecondaryBtnBorderColor, appColorsSecondaryBtnBackGroundColor, null);
            BindingAdapter.setBackgroundColor(this.mboundView2, appColorsBackGroundColor);
            BindingAdapter.setCustomIconTint(this.mboundView6, appColorsIconColor);
            BindingAdapter.setBackgroundColor(this.mboundView8, appColorsThemeLightColor);
            BindingAdapter.setCustomDrawableTint(this.tvFlag, appColorsIconColor);
            BindingAdapter.setCustomBackGround(this.tvFlag, appColorsThemeLightColor, appColorsThemeLightColor, null);
            BindingAdapter.setCustomDrawableTint(this.subtitleText, appColorsIconColor);
            BindingAdapter.setCustomTextColor(this.subtitleText, appColorsBodySubTitleTextColor);
            BindingAdapter.setCustomBackGround(this.subtitleText, appColorsStrokeColor, appColorsCardBackgroundColor, null);
            BindingAdapter.setCustomTextColor(this.hintText, appColorsBodySubTitleTextColor);
            BindingAdapter.setCustomDrawableTint(this.errorText, appColorsIconColor);
            BindingAdapter.setCustomTextColor(this.errorText, appColorsBodySubTitleTextColor);
            BindingAdapter.setCustomBackGround(this.errorText, appColorsStrokeColor, appColorsCardBackgroundColor, null);
            BindingAdapter.setCustomDrawableTint(this.tvSupportedType, appColorsIconColor);
            BindingAdapter.setCustomTextColor(this.tvSupportedType, appColorsBodyTitleTextColor);
            BindingAdapter.setCustomBackGround(this.tvSupportedType, appColorsThemeLightColor, appColorsThemeLightColor, null);
            BindingAdapter.setCustomTextColor(this.statusText, appColorsBodyTitleTextColor);
            BindingAdapter.setCustomDrawableTint(this.labelText, appColorsIconColor);
            BindingAdapter.setCustomTextColor(this.labelText, appColorsBodySubTitleTextColor);
            BindingAdapter.setCustomBackGround(this.labelText, appColorsStrokeColor, appColorsCardBackgroundColor, null);
        }
        // Each string here is a fixed phrase key handed over together with viewModel.serviceList. A
        // null list is passed through as it is.
        if ((dirtyFlags & 0x810L) != 0) {
            BindingAdapter.setPhraseText(this.btnUpload, "101", viewModelPhrases);
            BindingAdapter.setCountryFlag(this.tvFlag, viewModelCountryCode);
            BindingAdapter.setPhraseText(this.subtitleText, "3565", viewModelPhrases);
            BindingAdapter.setPhraseText(this.hintText, "7393", viewModelPhrases);
            BindingAdapter.setPhraseText(this.errorText, "3391", viewModelPhrases);
            BindingAdapter.setPhraseText(this.labelText, "3564", viewModelPhrases);
        }
        if ((dirtyFlags & 0x900L) != 0) {
            // isZoomAbleView gets true exactly when zoomView is made visible, and it runs before
            // the visibility change.
            BindingAdapter.isZoomAbleView(this.zoomView, zoomEnabled);
            this.zoomView.setVisibility(notIsVideoUploadViewVISIBLEViewGONE);
            this.videoPreview.setVisibility(isVideoUploadViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x840L) != 0) {
            this.ivZoomBack.setVisibility(isEnabledViewGONEViewVISIBLE);
            this.uploadArea.setVisibility(isEnabledViewGONEViewVISIBLE);
            this.cameraArea.setVisibility(isEnabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa08L) != 0) {
            this.subtitleText.setVisibility(loadingTextVisibility);
            this.errorText.setVisibility(loadingTextVisibility);
        }
        if ((dirtyFlags & 0xa04L) != 0) {
            this.labelText.setVisibility(labelTextVisibility);
        }
        // Mask 0x800 is set only by invalidateAll, so these two player settings are applied on the
        // first pass and after each invalidateAll, never by a setter alone.
        if ((dirtyFlags & 0x800L) != 0) {
            this.videoPreview.setShowControls(true);
            this.videoPreview.setFitToView(true);
        }
        // Both containers are executed after this layout's own views on every pass, whichever bits
        // were dirty.
        executeBindingsOn(backContainer);
        executeBindingsOn(frontContainer);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each id is the one the matching setter notifies.
        if (variableId == 56) {
            setIsDocUpload((Boolean) variable);
        } else if (variableId == 44) {
            setIsLoading((Boolean) variable);
        } else if (variableId == 61) {
            setViewModel((MainViewModel) variable);
        } else if (variableId == 6) {
            setAppColors((AppColors) variable);
        } else if (variableId == 68) {
            setIsVideoUpload((Boolean) variable);
        } else if (variableId == 18) {
            setIsImageUpload((Boolean) variable);
        } else if (variableId == 72) {
            setIsEnabled((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }
}
