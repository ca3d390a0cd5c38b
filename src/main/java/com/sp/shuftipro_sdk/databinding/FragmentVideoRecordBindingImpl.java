/*
 * Binds the video-recording screen's views to six bound values: four Boolean flags, a
 * MainViewModel and an AppColors. Each setter stores its value, sets a dirty bit in mDirtyFlags
 * and requests a rebind. executeBindings later takes the bits under the lock and applies
 * visibility, colours and phrase text only to the views whose bits are set. The included record
 * preview binding is kept in step throughout: it is invalidated, given the lifecycle owner,
 * checked for pending work and executed along with this binding.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;

import java.util.List;

public class FragmentVideoRecordBindingImpl extends FragmentVideoRecordBinding {

    /**
     * Describes the 34-slot binding array: slot 0 (the root) includes the record_preview_layout,
     * whose binding is placed in slot 18.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        sIncludes.setIncludes(0, new String[]{"record_preview_layout"}, new int[]{18}, new int[]{R.layout.record_preview_layout});
        // Maps view ids to slots 19–33 for views that have an id but no binding expression, so
        // mapBindings can still put them into the array passed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cameraLayout, 19);
        sViewsWithIds.put(R.id.focusView, 20);
        sViewsWithIds.put(R.id.previewView, 21);
        sViewsWithIds.put(R.id.previewOverlay, 22);
        sViewsWithIds.put(R.id.statusText, 23);
        sViewsWithIds.put(R.id.controlsLayout, 24);
        sViewsWithIds.put(R.id.instructionText, 25);
        sViewsWithIds.put(R.id.hintText, 26);
        sViewsWithIds.put(R.id.loadingAnimation, 27);
        sViewsWithIds.put(R.id.flashIcon, 28);
        sViewsWithIds.put(R.id.switchIcon, 29);
        sViewsWithIds.put(R.id.closeIcon, 30);
        sViewsWithIds.put(R.id.tipLayout, 31);
        sViewsWithIds.put(R.id.tipText, 32);
        sViewsWithIds.put(R.id.tipImage, 33);
    }
    // bitmask of bound variables whose views still need to be updated
    public long mDirtyFlags = -1L;

    public FragmentVideoRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 34-element array indexed by the
        // slot numbers above; the second constructor then picks views out of it by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    public FragmentVideoRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts and their order must match the superclass constructor's parameters exactly,
        // because each array index is tied to one view in the layout; a swapped index gives a
        // ClassCastException or a wrong field.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[13]
            , (com.sp.shuftipro_sdk.databinding.RecordPreviewLayoutBinding) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[10]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.view.View) bindings[22]
            , (androidx.camera.view.PreviewView) bindings[21]
            , (com.airbnb.lottie.LottieAnimationView) bindings[27]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (com.sp.shuftipro_sdk.utilities.VideoPlayerView) bindings[16]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[3]
            );
        // Views with binding expressions carry tags the framework uses to find them while mapping,
        // so they are reset to null once the views are stored in fields.
        this.backButton.setTag(null);
        // Registers the included binding as owned by this one, so later calls on this binding can
        // reach it.
        setContainedBinding(this.recordPreview);
        this.rootLayout.setTag(null);
        this.topBar.setTag(null);
        this.bottomBar.setTag(null);
        this.switchCameraView.setTag(null);
        this.closeView.setTag(null);
        this.previewFrame.setTag(null);
        this.progressFrame.setTag(null);
        this.overlayFrame.setTag(null);
        this.timerText.setTag(null);
        this.helpButton.setTag(null);
        this.guideLayout.setTag(null);
        this.messageText.setTag(null);
        this.videoPlayer.setTag(null);
        this.dotView1.setTag(null);
        this.dotView2.setTag(null);
        this.dotView3.setTag(null);
        this.dotView4.setTag(null);
        // Stores this binding on the root view so the binding can be looked up again from that
        // view.
        setRootTag(root);
        // Sets the 0x1000 bit, which every mask in executeBindings includes, so the first pass
        // fills in every bound view.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use; if none are set, the answer falls
        // through to the included binding's own pending state.
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (recordPreview.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Overwrites any partial dirty bits with 0x1000 alone; that is enough because every
            // update block tests it.
            mDirtyFlags = 0x1000L;
        }
        // The included layout is invalidated too, so it is fully rebound in the same pass through
        // executeBindingsOn.
        recordPreview.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included binding observes the same lifecycle as this one.
        recordPreview.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only observable slot 0, the included record preview binding, is handled; any other slot
        // reports no change.
        if (localFieldId != 0) {
            return false;
        }
        // any change of the included record preview binding
        if (fieldId == 0) {
            // Marks bit 0x1; returning true lets the framework schedule a rebind for this binding.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void resetState() {
    }

    @Override
    public final void setTorchEnabled(@Nullable java.lang.Boolean TorchEnabled) {
        this.recordingActive = TorchEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public final void startRecording() {
    }

    @Override
    public final void stopRecording() {
    }

    @Override
    public final void setShowPreview(@Nullable java.lang.Boolean ShowPreview) {
        this.cameraReady = ShowPreview;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public final void setMainViewModel(@Nullable com.sp.shuftipro_sdk.viewModels.MainViewModel MainViewModel) {
        this.mainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public final void setRecordingActive(@Nullable java.lang.Boolean RecordingActive) {
        this.torchEnabled = RecordingActive;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public final void setCameraReady(@Nullable java.lang.Boolean CameraReady) {
        this.showRetry = CameraReady;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public final void setAppColors(@Nullable com.sp.shuftipro_sdk.models.AppColors AppColors) {
        this.appColors = AppColors;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        int cameraReadyRootLayoutVISIBLEViewVISIBLEViewGONE = 0;
        int showPreviewBackButtonVISIBLEViewGONE = 0;
        int recordingActiveProgressFrameVISIBLEViewGONE = 0;
        int recordingActiveHelpButtonVISIBLEViewGONE = 0;
        java.lang.String mainViewModelLang = null;
        int appColorsBackGroundColorGetBackGroundColor = 0;
        int cameraReadyRecordPreviewVISIBLEViewGONE = 0;
        List mainViewModelPhraseList = null;
        int showRetryPreviewFrameVISIBLEViewGONE = 0;
        int recordingActiveVideoPlayerVISIBLEViewGONE = 0;
        int appColorsThemeColorGetThemeColor = 0;

        synchronized(this) {
            // The bits are copied and cleared in one step under the lock, so a setter that runs
            // during this pass marks its bit for the next pass instead of having it lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // The fields are read once into locals, so each view in this pass is updated from one
        // consistent set of values.
        java.lang.Boolean cameraReady = this.cameraReady;
        java.lang.Boolean showPreview = this.showPreview;
        com.sp.shuftipro_sdk.viewModels.MainViewModel mainViewModel = this.mainViewModel;
        com.sp.shuftipro_sdk.models.AppColors appColors = this.appColors;
        java.lang.Boolean torchEnabled = this.torchEnabled;
        java.lang.Boolean showRetry = this.showRetry;
        java.lang.Boolean recordingActive = this.recordingActive;

        boolean recordingActiveJavaLangObjectN = false;
        boolean showPreviewJavaLangObjectN = false;
        boolean cameraReadyJavaLangObjectN = false;
        boolean showRetryJavaLangObjectN = false;


        // Each block tests its own setter bit together with 0x1000, so a single change recomputes
        // only its own values, while a full invalidation recomputes all of them.
        if ((dirtyFlags & 0x1002L) != 0) {

            // read cameraReady
            cameraReadyJavaLangObjectN = ViewDataBinding.safeUnbox(cameraReady);
            if((dirtyFlags & 0x1002L) != 0) {
                if(cameraReadyJavaLangObjectN) {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x4000L;
                }
            }


            // rootLayout and the record preview root always get opposite visibilities, so only one
            // of the two is on screen.
            cameraReadyRootLayoutVISIBLEViewVISIBLEViewGONE = ((cameraReadyJavaLangObjectN) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            cameraReadyRecordPreviewVISIBLEViewGONE = ((cameraReadyJavaLangObjectN) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x1008L) != 0) {

            // read showPreview
            showPreviewJavaLangObjectN = ViewDataBinding.safeUnbox(showPreview);
            if((dirtyFlags & 0x1008L) != 0) {
                if(showPreviewJavaLangObjectN) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }


            showPreviewBackButtonVISIBLEViewGONE = ((showPreviewJavaLangObjectN) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x1010L) != 0) {



                // With a null model both values stay null and are still passed to the adapters
                // below.
                if (mainViewModel != null) {
                    // read mainViewModel.countryCode
                    mainViewModelLang = mainViewModel.countryCode;
                    // read mainViewModel.serviceList
                    mainViewModelPhraseList = mainViewModel.serviceList;
                }
        }
        if ((dirtyFlags & 0x1040L) != 0) {



                // With null colours both colour ints stay 0 and are applied as 0.
                if (appColors != null) {
                    // read appColors.getBackGroundColor()
                    appColorsBackGroundColorGetBackGroundColor = appColors.getBackGroundColor();
                    // read appColors.getThemeColor()
                    appColorsThemeColorGetThemeColor = appColors.getThemeColor();
                }
        }
        if ((dirtyFlags & 0x1100L) != 0) {

            // read torchEnabled
            recordingActiveJavaLangObjectN = ViewDataBinding.safeUnbox(torchEnabled);
            if((dirtyFlags & 0x1100L) != 0) {
                if(recordingActiveJavaLangObjectN) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }


            recordingActiveProgressFrameVISIBLEViewGONE = ((recordingActiveJavaLangObjectN) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x1200L) != 0) {

            // read showRetry
            showRetryJavaLangObjectN = ViewDataBinding.safeUnbox(showRetry);
            if((dirtyFlags & 0x1200L) != 0) {
                if(showRetryJavaLangObjectN) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


            showRetryPreviewFrameVISIBLEViewGONE = ((showRetryJavaLangObjectN) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x1800L) != 0) {

            // read recordingActive
            recordingActiveJavaLangObjectN = ViewDataBinding.safeUnbox(recordingActive);
            if((dirtyFlags & 0x1800L) != 0) {
                if(recordingActiveJavaLangObjectN) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }


            recordingActiveHelpButtonVISIBLEViewGONE = ((recordingActiveJavaLangObjectN) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            recordingActiveVideoPlayerVISIBLEViewGONE = ((recordingActiveJavaLangObjectN) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Views are written only after all values are computed, and only for the blocks whose bits
        // were set in this pass.
        if ((dirtyFlags & 0x1008L) != 0) {

            this.backButton.setVisibility(showPreviewBackButtonVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1002L) != 0) {

            this.recordPreview.getRoot().setVisibility(cameraReadyRecordPreviewVISIBLEViewGONE);
            this.rootLayout.setVisibility(cameraReadyRootLayoutVISIBLEViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1040L) != 0) {

            com.sp.shuftipro_sdk.adapters.BindingAdapter.setBackgroundColor(this.rootLayout, appColorsBackGroundColorGetBackGroundColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTint(this.helpButton, appColorsThemeColorGetThemeColor);
        }
        if ((dirtyFlags & 0x1200L) != 0) {

            this.topBar.setVisibility(showRetryPreviewFrameVISIBLEViewGONE);
            this.bottomBar.setVisibility(showRetryPreviewFrameVISIBLEViewGONE);
            this.switchCameraView.setVisibility(showRetryPreviewFrameVISIBLEViewGONE);
            this.closeView.setVisibility(showRetryPreviewFrameVISIBLEViewGONE);
            this.previewFrame.setVisibility(showRetryPreviewFrameVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1100L) != 0) {

            this.progressFrame.setVisibility(recordingActiveProgressFrameVISIBLEViewGONE);
            this.overlayFrame.setVisibility(recordingActiveProgressFrameVISIBLEViewGONE);
            this.dotView1.setVisibility(recordingActiveProgressFrameVISIBLEViewGONE);
            this.dotView2.setVisibility(recordingActiveProgressFrameVISIBLEViewGONE);
            this.dotView3.setVisibility(recordingActiveProgressFrameVISIBLEViewGONE);
            this.dotView4.setVisibility(recordingActiveProgressFrameVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1010L) != 0) {

            // Passes a fixed string literal together with the model's phrase list to setPhraseText
            // for timerText; messageText receives the country code through setCountryFlag.
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.timerText, "3680", mainViewModelPhraseList);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCountryFlag(this.messageText, mainViewModelLang);
        }
        if ((dirtyFlags & 0x1800L) != 0) {

            this.helpButton.setVisibility(recordingActiveHelpButtonVISIBLEViewGONE);
            this.videoPlayer.setVisibility(recordingActiveVideoPlayerVISIBLEViewGONE);
        }
        // Runs any pending work in the included binding within this same pass.
        ViewDataBinding.executeBindingsOn(this.recordPreview);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each id is the one the matching setter notifies.
        if (variableId == 60) {
            setTorchEnabled((java.lang.Boolean) variable);
        } else if (variableId == 52) {
            setShowPreview((java.lang.Boolean) variable);
        } else if (variableId == 61) {
            setMainViewModel((com.sp.shuftipro_sdk.viewModels.MainViewModel) variable);
        } else if (variableId == 53) {
            setRecordingActive((java.lang.Boolean) variable);
        } else if (variableId == 39) {
            setCameraReady((java.lang.Boolean) variable);
        } else if (variableId == 6) {
            setAppColors((com.sp.shuftipro_sdk.models.AppColors) variable);
        } else {
            return false;
        }
        return true;
    }
}
