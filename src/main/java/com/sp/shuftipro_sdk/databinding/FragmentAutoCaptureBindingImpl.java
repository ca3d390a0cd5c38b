/*
 * Keeps the auto-capture screen's views in step with ten inputs: nine Boolean flags, an AppColors
 * value and a MainViewModel, plus three included layout bindings. Each setter stores its value,
 * sets one bit in mDirtyFlags under the lock on this object, notifies a property id and asks for a
 * rebind. executeBindings takes and clears those bits, derives visibilities, colors and texts, and
 * writes only the views whose mask meets a set bit. It then runs the included doc, face and
 * preview bindings. invalidateAll sets 0x80000, which every mask contains, so one call forces a
 * full pass.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.autoML.GraphicOverlay;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.utilities.ZoomClass;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

import java.util.List;

/**
 * Binds the auto-capture fragment's views to its Boolean flags, colors and view model. Each input
 * owns one dirty bit, and executeBindings() rewrites only the views whose mask contains a set bit.
 */
public class FragmentAutoCaptureBindingImpl extends FragmentAutoCaptureBinding {

    /**
     * Slot table for mapBindings. Index 0, the root, holds the three included layouts in slots 15,
     * 16 and 17, with their layout resources in the same order. 29 is the total slot count, the
     * same count passed to mapBindings in the constructor, and 28 is the highest index read there.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(0, new String[]{"auto_capture_doc_layout", "auto_capture_face_layout", "capture_preview_layout"},
            new int[]{15, 16, 17},
            new int[]{R.layout.auto_capture_doc_layout, R.layout.auto_capture_face_layout, R.layout.capture_preview_layout});
        // Views that carry ids but no binding tags are mapped here to slots 18 to 28, so
        // mapBindings can still place them in the array; each of those slots appears exactly once.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.U, 18);
        sViewsWithIds.put(R.id.Z1, 19);
        sViewsWithIds.put(R.id.T1, 20);
        sViewsWithIds.put(R.id.b, 21);
        sViewsWithIds.put(R.id.c1, 22);
        sViewsWithIds.put(R.id.e1, 23);
        sViewsWithIds.put(R.id.A1, 24);
        sViewsWithIds.put(R.id.F, 25);
        sViewsWithIds.put(R.id.f1, 26);
        sViewsWithIds.put(R.id.g1, 27);
        sViewsWithIds.put(R.id.y1, 28);
    }
    // pending-change bits consumed by executeBindings()
    public long mDirtyFlags = -1L;
    /**
     * Only ever cleared by this class, in invalidateAll and executeBindings, yet
     * hasPendingBindings still reports work while it is non-zero. Its -1 start value lasts only
     * until the constructor calls invalidateAll.
     */
    public long mExtraDirtyFlags = -1L;

    /**
     * Walks the root view once and fills a 29-entry array, then hands that array to the array
     * constructor.
     */
    public FragmentAutoCaptureBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast picks a slot by index, and the casts must follow the superclass constructor's
     * parameter order. A view in an unexpected slot fails here with ClassCastException.
     */
    public FragmentAutoCaptureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[12]
            , (CapturePreviewLayoutBinding) bindings[17]
            , (FrameLayout) bindings[18]
            , (GraphicOverlay) bindings[11]
            , (ImageView) bindings[8]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (TextView) bindings[1]
            , (ZoomClass) bindings[13]
            , (ImageView) bindings[14]
            , (LinearLayout) bindings[2]
            , (AutoCaptureDocLayoutBinding) bindings[15]
            , (AutoCaptureFaceLayoutBinding) bindings[16]
            , (LinearLayout) bindings[4]
            , (ConstraintLayout) bindings[9]
            , (View) bindings[27]
            , (PreviewView) bindings[26]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[10]
            , (View) bindings[28]
            , (LottieAnimationView) bindings[24]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[20]
            , (TextView) bindings[19]
            );
        // Clears the tags that mapBindings read to find each bound view.
        this.backgroundImage.setTag(null);
        // Registers each included binding as contained in this one, so its rebind requests are
        // handled through this parent.
        setContainedBinding(this.capturePreview);
        this.graphicOverlay.setTag(null);
        this.middleImage.setTag(null);
        this.topImage.setTag(null);
        this.bottomImage.setTag(null);
        this.instructionText.setTag(null);
        // zoomControl is the one bound view whose tag is set to a fixed marker string instead of
        // being cleared.
        this.zoomControl.setTag("touch_listener_applied");
        this.flashButton.setTag(null);
        this.docLayoutHolder.setTag(null);
        setContainedBinding(this.docLayout);
        setContainedBinding(this.faceLayout);
        this.bottomBar.setTag(null);
        this.mainLayout.setTag(null);
        this.overlayLayout.setTag(null);
        this.captureButton.setTag(null);
        this.statusText.setTag(null);
        this.messageText.setTag(null);
        // invalidateAll() runs last because it calls invalidateAll() on docLayout, faceLayout and capturePreview, which
        // exist only after the superclass constructor has assigned them.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x80000 is part of every mask tested in executeBindings, so the next pass recomputes and
     * rewrites every view. The three included bindings are invalidated as well, and a single
     * rebind request covers all of them.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 524288L;
            mExtraDirtyFlags = 0L;
        }
        this.docLayout.invalidateAll();
        this.faceLayout.invalidateAll();
        this.capturePreview.invalidateAll();
        requestRebind();
    }

    /**
     * Reads its own bits under the lock, then releases the lock before asking the included
     * bindings in doc, face, preview order. The first source with pending work ends the check.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L || mExtraDirtyFlags != 0L) {
                return true;
            }
        }
        if (docLayout.hasPendingBindings()) {
            return true;
        }
        if (faceLayout.hasPendingBindings()) {
            return true;
        }
        if (capturePreview.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Passes the same owner to the three included bindings, so any LiveData they observe follows
     * the same lifecycle as this binding.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        docLayout.setLifecycleOwner(lifecycleOwner);
        faceLayout.setLifecycleOwner(lifecycleOwner);
        capturePreview.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot an observed object was registered in. fieldId 0 is the library's id
     * for the whole object changing, and it is the only field id any case reacts to. A change
     * reported for a single property therefore returns false and marks nothing.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch(localFieldId) {
            case 0 :
                // face layout binding
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeCapturePreview(fieldId);
            case 2 :
                return onChangeDocLayout(fieldId);
            case 3 :
                // Id 3 must match the id passed to updateLiveDataRegistration for resetDetection
                // in executeBindings().
                return onChangeViewModelResetDetection(fieldId);
        }
        return false;
    }
    /**
     * Bit 0x2 records that the included preview binding changed; 0x4 in onChangeDocLayout does the
     * same for the doc layout.
     */
    public final boolean onChangeCapturePreview(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeDocLayout(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8 falls inside mask 0x85008, so a change of the observed reset value makes the next
     * pass recompute mainLayout's visibility.
     */
    public final boolean onChangeViewModelResetDetection(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Each setter stores its value outside the lock, sets only its own bit under it, notifies its
     * property id and requests a rebind; the views change later, in executeBindings. For example,
     * 0x4000 lies in the masks for graphicOverlay, the top and bottom images, backgroundImage,
     * middleImage, captureButton, preview and zoom, docLayoutHolder, bottomBar and mainLayout, so
     * all of them are recomputed.
     */
    @Override
    public final void setShowAutoCapture(Boolean showAutoCapture) {
        this.mShowAutoCapture = showAutoCapture;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    /**
     * Bit 0x100 appears only in mask 0xc4100, so this value affects bottomBar alone.
     */
    @Override
    public final void setShowProgressBar(Boolean showProgressBar) {
        this.mShowProgressBar = showProgressBar;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    /**
     * Bit 0x800 appears only in mask 0x84800, which drives docLayoutHolder.
     */
    @Override
    public final void setShowLoading(Boolean showLoading) {
        this.mShowLoading = showLoading;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    /**
     * Bit 0x200 appears only in mask 0x80200. A null colors value leaves both colors at 0 in the
     * next pass.
     */
    @Override
    public final void setColors(AppColors colors) {
        this.mColors = colors;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Bit 0x400 appears only in mask 0xc0400, which sets the visibility of the docLayout and
     * faceLayout roots.
     */
    @Override
    public final void setShowFlashButton(Boolean showFlashButton) {
        this.mShowFlashButton = showFlashButton;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    /**
     * Bit 0x20000 reaches captureButton through mask 0xa4000 and also enters the auto-capture
     * block through 0xb5038.
     */
    @Override
    public final void setShowHelpText(Boolean showHelpText) {
        this.mShowHelpText = showHelpText;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    /**
     * Bit 0x40000 lies in masks 0xc4100 and 0xc0400, so it updates bottomBar and both included
     * layout roots.
     */
    @Override
    public final void setShowCaptureButton(Boolean showCaptureButton) {
        this.mShowCaptureButton = showCaptureButton;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    /**
     * Bit 0x10000 lies in masks 0x94000 and 0x90000. These cover the visibility of the preview,
     * zoomControl and flashButton, and whether zoomControl is zoomable.
     */
    @Override
    public final void setShowSwitchCameraButton(Boolean showSwitchCameraButton) {
        this.mShowSwitchCameraButton = showSwitchCameraButton;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    /**
     * Bit 0x1000 lies in mask 0x81000, which rereads serviceList and countryCode, and in 0x85008,
     * which recomputes mainLayout.
     */
    @Override
    public final void setViewModel(MainViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    /**
     * Bit 0x20 lies in mask 0x84020, used for middleImage; the face-guide value itself is read
     * only while auto capture is on.
     */
    @Override
    public final void setShowFaceGuide(Boolean showFaceGuide) {
        this.mShowFaceGuide = showFaceGuide;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /**
     * Has an empty body: nothing is stored, no bit is set and no rebind is requested.
     */
    @Override
    public final void resetDetection() {}

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Takes and clears the pending bits in one locked step, so a setter that runs during this
        // pass marks a fresh rebind instead of being lost. The field values below are read
        // afterwards, without the lock.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            mExtraDirtyFlags = 0L;
        }
        Boolean showDocumentGuide = mShowDocumentGuide;
        Boolean showFaceGuide = mShowFaceGuide;
        Boolean showProgressBar = mShowProgressBar;
        AppColors colors = mColors;
        Boolean showFlashButton = mShowFlashButton;
        Boolean showLoading = mShowLoading;
        MainViewModel viewModel = mViewModel;
        Boolean showAutoCapture = mShowAutoCapture;
        Boolean showSwitchCameraButton = mShowSwitchCameraButton;
        Boolean showHelpText = mShowHelpText;
        Boolean showCaptureButton = mShowCaptureButton;

        // Bits above 0x80000 that this method sets are local markers recording which branch a
        // condition took. They gate later reads of other inputs and never reach mDirtyFlags. Here
        // 0x200000 marks a shown progress bar, which makes the capture-button value be read at the
        // 0x200000 check even when only showProgressBar changed.
        long progressBarFlags = dirtyFlags & 0xc4100L;
        boolean progressBarShown;
        if (progressBarFlags != 0L) {
            progressBarShown = ViewDataBinding.safeUnbox(showProgressBar);
            if (progressBarFlags != 0L) {
                if (progressBarShown) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
        } else {
            progressBarShown = false;
        }
        int themeColor;
        int backGroundColor;
        // A null colors object leaves both ints at 0, and those zeros are still handed to the
        // color adapters further down.
        if ((dirtyFlags & 0x80200L) != 0L && colors != null) {
            backGroundColor = colors.getBackGroundColor();
            themeColor = colors.getThemeColor();
        } else {
            themeColor = 0;
            backGroundColor = 0;
        }
        // Marker 0x2000000000000000 records a shown loading flag and forces showAutoCapture to be
        // read later. Example: only setShowLoading(true) was called, so dirtyFlags is 0x800. The
        // auto-capture block is skipped because 0x800 lies outside 0xb5038, and the later check
        // rereads that flag, so docLayoutHolder still depends on both values.
        long loadingFlags = dirtyFlags & 0x84800L;
        boolean loadingShown;
        if (loadingFlags != 0L) {
            loadingShown = ViewDataBinding.safeUnbox(showLoading);
            if (loadingFlags != 0L) {
                if (loadingShown) {
                    dirtyFlags |= 0x2000000000000000L;
                } else {
                    dirtyFlags |= 0x1000000000000000L;
                }
            }
        } else {
            loadingShown = false;
        }
        List phrases;
        String flagCode;
        // serviceList and countryCode are read straight from the view model; a null view model
        // passes null to the text and flag adapters.
        if ((dirtyFlags & 0x81000L) != 0L && viewModel != null) {
            phrases = viewModel.serviceList;
            flagCode = viewModel.countryCode;
        } else {
            phrases = null;
            flagCode = null;
        }
        int autoCaptureFlag;
        boolean autoCaptureHidden;
        int autoCaptureVisibility;
        boolean autoCaptureShown;
        // safeUnbox maps a null Boolean to false, so an unset flag counts as off. The sub-blocks
        // set marker bits only while auto capture is on: 0x2000000 enables the reset lookup,
        // 0x2000000000 the document-guide read, 0x8000000000000 the help-text read and
        // 0x200000000000000 the face-guide read.
        if ((dirtyFlags & 0xb5038L) != 0L) {
            autoCaptureShown = ViewDataBinding.safeUnbox(showAutoCapture);
            if ((dirtyFlags & 0x85008L) != 0L) {
                if (autoCaptureShown) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 0xa4030L) != 0L) {
                if (autoCaptureShown) {
                    autoCaptureFlag = 1;
                } else {
                    autoCaptureFlag = 0;
                }
                if ((dirtyFlags & 0x84010L) != 0L) {
                    if (autoCaptureFlag != 0) {
                        dirtyFlags |= 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }
                if ((dirtyFlags & 0xa4000L) != 0L) {
                    dirtyFlags |= autoCaptureFlag != 0 ? 2251799813685248L : 1125899906842624L;
                }
                if ((dirtyFlags & 0x84000L) != 0L) {
                    dirtyFlags |= autoCaptureFlag != 0 ? 9007199254740992L : 4503599627370496L;
                }
                if ((dirtyFlags & 0x84020L) != 0L) {
                    dirtyFlags |= autoCaptureFlag != 0 ? 144115188075855872L : 72057594037927936L;
                }
                // GONE (8) when auto capture is off, otherwise VISIBLE (0); this single value goes
                // to graphicOverlay, topImage, bottomImage and instructionText.
                autoCaptureVisibility = (dirtyFlags & 0x84000L) != 0L && autoCaptureFlag == 0 ? 8 : 0;
            } else {
                autoCaptureFlag = 0;
                autoCaptureVisibility = 0;
            }
            // When auto capture is off, marker 0x8080000000 makes the switch-camera flag be read,
            // so preview and zoom visibility can be derived from it.
            long previewFlags = dirtyFlags & 0x94000L;
            if (previewFlags != 0L) {
                autoCaptureHidden = !autoCaptureShown;
                if (previewFlags != 0L) {
                    dirtyFlags |= !autoCaptureShown ? 551903297536L : 275951648768L;
                }
            } else {
                autoCaptureHidden = false;
            }
        } else {
            autoCaptureFlag = 0;
            autoCaptureVisibility = 0;
            autoCaptureShown = false;
            autoCaptureHidden = false;
        }
        boolean switchCameraShown;
        if ((dirtyFlags & 0x90000L) != 0L) {
            switchCameraShown = ViewDataBinding.safeUnbox(showSwitchCameraButton);
        } else {
            switchCameraShown = false;
        }
        // A shown capture button sets 0x800200000000, which lets the flash flag be read. When the
        // button is hidden the flash value is never read, and both included layout roots end up
        // GONE.
        long captureButtonFlags = dirtyFlags & 0xc0400L;
        boolean captureButtonShown;
        if (captureButtonFlags != 0L) {
            captureButtonShown = ViewDataBinding.safeUnbox(showCaptureButton);
            if (captureButtonFlags != 0L) {
                if (captureButtonShown) {
                    dirtyFlags |= 0x800200000000L;
                } else {
                    dirtyFlags |= 0x400100000000L;
                }
            }
        } else {
            captureButtonShown = false;
        }
        boolean documentGuideShown;
        if ((dirtyFlags & 0x2000000000L) != 0L) {
            documentGuideShown = ViewDataBinding.safeUnbox(showDocumentGuide);
        } else {
            documentGuideShown = false;
        }
        long faceGuideFlags = dirtyFlags & 0x200000000000000L;
        int faceGuideVisibility;
        if (faceGuideFlags != 0L) {
            boolean faceGuideShown = ViewDataBinding.safeUnbox(showFaceGuide);
            if (faceGuideFlags != 0L) {
                dirtyFlags |= faceGuideShown ? 8796093022208L : 4398046511104L;
            }
            // A hidden face guide yields INVISIBLE (4) rather than GONE.
            if (!faceGuideShown) {
                faceGuideVisibility = 4;
            } else {
                faceGuideVisibility = 0;
            }
        } else {
            faceGuideVisibility = 0;
        }
        if ((dirtyFlags & 0x2000000000000000L) != 0L) {
            autoCaptureShown = ViewDataBinding.safeUnbox(showAutoCapture);
            if ((dirtyFlags & 0x85008L) != 0L) {
                if (autoCaptureShown) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
        }
        boolean previewShown;
        // Reached only through marker 0x8080000000, that is, with auto capture off; previewShown
        // is then the inverse of the switch-camera flag.
        if ((dirtyFlags & 0x8080000000L) != 0L) {
            switchCameraShown = ViewDataBinding.safeUnbox(showSwitchCameraButton);
            if ((dirtyFlags & 0x80000000L) != 0L) {
                previewShown = !switchCameraShown;
            } else {
                previewShown = false;
            }
        } else {
            previewShown = false;
        }
        boolean helpTextShown;
        if ((dirtyFlags & 0x8000000000000L) != 0L) {
            helpTextShown = ViewDataBinding.safeUnbox(showHelpText);
        } else {
            helpTextShown = false;
        }
        // Rereads the capture-button flag when the progress bar is shown, because the earlier read
        // is skipped unless the invalidate bit, showCaptureButton or showFlashButton changed.
        if ((dirtyFlags & 0x200000L) != 0L) {
            captureButtonShown = ViewDataBinding.safeUnbox(showCaptureButton);
            if ((dirtyFlags & 0xc0400L) != 0L) {
                if (captureButtonShown) {
                    dirtyFlags |= 0x800200000000L;
                } else {
                    dirtyFlags |= 0x400100000000L;
                }
            }
        }
        // progressAndCaptureShown is true only when both flags are on. Marker 0x20000000 then
        // forces showAutoCapture to be read for bottomBar.
        long progressCaptureFlags = dirtyFlags & 0xc4100L;
        boolean progressAndCaptureShown;
        if (progressCaptureFlags != 0L) {
            if (progressBarShown) {
                progressAndCaptureShown = captureButtonShown;
            } else {
                progressAndCaptureShown = false;
            }
            if (progressCaptureFlags != 0L) {
                dirtyFlags |= progressAndCaptureShown ? 536870912L : 268435456L;
            }
        } else {
            progressAndCaptureShown = false;
        }
        // Example with auto capture off: switch camera on gives a GONE preview and VISIBLE
        // zoomControl and flashButton, while switch camera off gives a VISIBLE preview and both of
        // those GONE. With auto capture on, all three are GONE.
        long zoomFlags = dirtyFlags & 0x94000L;
        int previewVisibility;
        int zoomVisibility;
        if (zoomFlags != 0L) {
            if (!autoCaptureHidden) {
                previewShown = false;
            }
            boolean zoomShown;
            if (autoCaptureHidden) {
                zoomShown = switchCameraShown;
            } else {
                zoomShown = false;
            }
            if (zoomFlags != 0L) {
                dirtyFlags |= previewShown ? 35184372088832L : 17592186044416L;
            }
            if ((dirtyFlags & 0x94000L) != 0L) {
                dirtyFlags |= zoomShown ? 134217728L : 67108864L;
            }
            previewVisibility = previewShown ? 0 : 8;
            if (zoomShown) {
                zoomVisibility = 0;
            } else {
                zoomVisibility = 8;
            }
        } else {
            previewVisibility = 0;
            zoomVisibility = 0;
        }
        // backgroundImage is VISIBLE only when auto capture and the document guide are both on;
        // otherwise it is GONE.
        long documentGuideFlags = dirtyFlags & 0x84010L;
        int documentGuideVisibility;
        if (documentGuideFlags != 0L) {
            if (autoCaptureFlag == 0) {
                documentGuideShown = false;
            }
            if (documentGuideFlags != 0L) {
                dirtyFlags |= documentGuideShown ? 36028797018963968L : 18014398509481984L;
            }
            if (!documentGuideShown) {
                documentGuideVisibility = 8;
            } else {
                documentGuideVisibility = 0;
            }
        } else {
            documentGuideVisibility = 0;
        }
        // VISIBLE only when auto capture and the help-text flag are both on; this result is
        // applied to captureButton below.
        long helpTextFlags = dirtyFlags & 0xa4000L;
        int helpTextVisibility;
        if (helpTextFlags != 0L) {
            if (autoCaptureFlag == 0) {
                helpTextShown = false;
            }
            if (helpTextFlags != 0L) {
                dirtyFlags |= helpTextShown ? 34359738368L : 17179869184L;
            }
            if (!helpTextShown) {
                helpTextVisibility = 8;
            } else {
                helpTextVisibility = 0;
            }
        } else {
            helpTextVisibility = 0;
        }
        // Example: auto capture on with the face guide off gives 4, so middleImage keeps its
        // space. Auto capture off gives GONE (8) whatever the face guide says. On a mask miss the
        // value is 0 and is never applied.
        int faceGuideImageVisibility = (dirtyFlags & 0x84020L) != 0L ? autoCaptureFlag != 0 ? faceGuideVisibility : 8 : 0;
        long loadingVisibilityFlags = dirtyFlags & 0x84800L;
        int loadingVisibility;
        // docLayoutHolder is VISIBLE only when loading and auto capture are both on.
        if (loadingVisibilityFlags != 0L) {
            boolean loadingDuringAutoCapture;
            if (loadingShown) {
                loadingDuringAutoCapture = autoCaptureShown;
            } else {
                loadingDuringAutoCapture = false;
            }
            if (loadingVisibilityFlags != 0L) {
                dirtyFlags |= loadingDuringAutoCapture ? 2199023255552L : 1099511627776L;
            }
            if (!loadingDuringAutoCapture) {
                loadingVisibility = 8;
            } else {
                loadingVisibility = 0;
            }
        } else {
            loadingVisibility = 0;
        }
        boolean flashShown;
        boolean flashHidden;
        if ((dirtyFlags & 0x800200000000L) != 0L) {
            flashShown = ViewDataBinding.safeUnbox(showFlashButton);
            if ((dirtyFlags & 0x800000000000L) != 0L) {
                flashHidden = !flashShown;
            } else {
                flashHidden = false;
            }
        } else {
            flashShown = false;
            flashHidden = false;
        }
        // Rereads auto capture when the progress-and-capture marker is set, since the auto-capture
        // block may have been skipped. Example: with only showCaptureButton changed, dirtyFlags is
        // 0x40000, which lies outside 0xb5038, so this is where showAutoCapture is read.
        if ((dirtyFlags & 0x20000000L) != 0L) {
            autoCaptureShown = ViewDataBinding.safeUnbox(showAutoCapture);
            if ((dirtyFlags & 0x85008L) != 0L) {
                if (autoCaptureShown) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
        }
        // bottomBar is VISIBLE only when the progress bar, the capture button and auto capture are
        // all on; any null flag counts as off and gives GONE.
        long bottomBarFlags = dirtyFlags & 0xc4100L;
        int bottomBarVisibility;
        if (bottomBarFlags != 0L) {
            boolean bottomBarShown;
            if (progressAndCaptureShown) {
                bottomBarShown = autoCaptureShown;
            } else {
                bottomBarShown = false;
            }
            if (bottomBarFlags != 0L) {
                dirtyFlags |= bottomBarShown ? 8388608L : 4194304L;
            }
            if (!bottomBarShown) {
                bottomBarVisibility = 8;
            } else {
                bottomBarVisibility = 0;
            }
        } else {
            bottomBarVisibility = 0;
        }
        // Example: capture on and flash on gives docLayout VISIBLE and faceLayout GONE; capture on
        // with flash off swaps them; capture off makes both GONE.
        long layoutFlags = dirtyFlags & 0xc0400L;
        int docLayoutVisibility;
        int faceLayoutVisibility;
        if (layoutFlags != 0L) {
            if (!captureButtonShown) {
                flashShown = false;
            }
            if (!captureButtonShown) {
                flashHidden = false;
            }
            if (layoutFlags != 0L) {
                dirtyFlags |= flashShown ? 576460752303423488L : 288230376151711744L;
            }
            if ((dirtyFlags & 0xc0400L) != 0L) {
                dirtyFlags |= flashHidden ? 562949953421312L : 281474976710656L;
            }
            docLayoutVisibility = flashShown ? 0 : 8;
            faceLayoutVisibility = flashHidden ? 0 : 8;
        } else {
            docLayoutVisibility = 0;
            faceLayoutVisibility = 0;
        }
        boolean resetInactive;
        // Bit 0x2000000 is set only when auto capture is on. The view model holds no reset flag, so
        // slot 3 observes nothing and resetInactive stays true.
        if ((dirtyFlags & 0x2000000L) != 0L) {
            LiveData resetDetection = null;
            updateLiveDataRegistration(3, resetDetection);
            resetInactive = !ViewDataBinding.safeUnbox(resetDetection != null ? (Boolean) resetDetection.getValue() : null);
        } else {
            resetInactive = false;
        }
        // While the reset value reads as not set, mainLayout follows auto capture: auto capture on
        // gives VISIBLE, and off forces resetInactive to false, which gives GONE.
        long mainLayoutFlags = dirtyFlags & 0x85008L;
        int mainLayoutVisibility;
        if (mainLayoutFlags != 0L) {
            if (!autoCaptureShown) {
                resetInactive = false;
            }
            if (mainLayoutFlags != 0L) {
                dirtyFlags |= resetInactive ? Long.MIN_VALUE : 4611686018427387904L;
            }
            if (!resetInactive) {
                mainLayoutVisibility = 8;
            } else {
                mainLayoutVisibility = 0;
            }
        } else {
            mainLayoutVisibility = 0;
        }
        // Each write below uses the same mask that computed its value, so a view is touched only
        // when one of its inputs, or the invalidate bit, changed.
        if ((dirtyFlags & 0x84010L) != 0L) {
            this.backgroundImage.setVisibility(documentGuideVisibility);
        }
        if ((dirtyFlags & 0x94000L) != 0L) {
            this.capturePreview.getRoot().setVisibility(previewVisibility);
            this.zoomControl.setVisibility(zoomVisibility);
            this.flashButton.setVisibility(zoomVisibility);
        }
        if ((dirtyFlags & 0x84000L) != 0L) {
            this.graphicOverlay.setVisibility(autoCaptureVisibility);
            this.topImage.setVisibility(autoCaptureVisibility);
            this.bottomImage.setVisibility(autoCaptureVisibility);
            this.instructionText.setVisibility(autoCaptureVisibility);
        }
        if ((dirtyFlags & 0x84020L) != 0L) {
            this.middleImage.setVisibility(faceGuideImageVisibility);
        }
        // The quoted keys are passed as they stand to the phrase adapter, together with the phrase
        // list, which may be null.
        if ((dirtyFlags & 0x81000L) != 0L) {
            BindingAdapter.setPhraseText(this.instructionText, "3680", phrases);
            BindingAdapter.setPhraseText(this.statusText, "3385", phrases);
            BindingAdapter.setCountryFlag(this.messageText, flagCode);
        }
        if ((dirtyFlags & 0x80200L) != 0L) {
            BindingAdapter.setBackgroundColor(this.zoomControl, backGroundColor);
            BindingAdapter.setCustomTint(this.flashButton, themeColor);
            BindingAdapter.setBackgroundColor(this.overlayLayout, backGroundColor);
        }
        if ((dirtyFlags & 0x90000L) != 0L) {
            // isZoomAbleView receives the raw switch-camera flag, not the zoomShown result used
            // for visibility.
            BindingAdapter.isZoomAbleView(this.zoomControl, switchCameraShown);
        }
        if ((dirtyFlags & 0x84800L) != 0L) {
            this.docLayoutHolder.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0xc0400L) != 0L) {
            this.docLayout.getRoot().setVisibility(docLayoutVisibility);
            this.faceLayout.getRoot().setVisibility(faceLayoutVisibility);
        }
        if ((dirtyFlags & 0xc4100L) != 0L) {
            this.bottomBar.setVisibility(bottomBarVisibility);
        }
        if ((dirtyFlags & 0x85008L) != 0L) {
            this.mainLayout.setVisibility(mainLayoutVisibility);
        }
        if ((dirtyFlags & 0xa4000L) != 0L) {
            this.captureButton.setVisibility(helpTextVisibility);
        }
        // The included bindings run their own pending work only after this binding's views are
        // written, in doc, face, preview order.
        ViewDataBinding.executeBindingsOn(this.docLayout);
        ViewDataBinding.executeBindingsOn(this.faceLayout);
        ViewDataBinding.executeBindingsOn(this.capturePreview);
    }

    /**
     * An unknown id returns false and changes nothing. A value of the wrong type fails at its cast
     * with ClassCastException, while null is accepted for every id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each id is the one the matching setter notifies.
        if (variableId == 70) {
            setShowAutoCapture((Boolean) variable);
        } else if (variableId == 73) {
            setShowProgressBar((Boolean) variable);
        } else if (variableId == 71) {
            setShowLoading((Boolean) variable);
        } else if (variableId == 6) {
            setColors((AppColors) variable);
        } else if (variableId == 19) {
            setShowFlashButton((Boolean) variable);
        } else if (variableId == 33) {
            setShowHelpText((Boolean) variable);
        } else if (variableId == 20) {
            setShowCaptureButton((Boolean) variable);
        } else if (variableId == 59) {
            setShowSwitchCameraButton((Boolean) variable);
        } else if (variableId == 61) {
            setViewModel((MainViewModel) variable);
        } else if (variableId == 10) {
            setShowFaceGuide((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }
}
