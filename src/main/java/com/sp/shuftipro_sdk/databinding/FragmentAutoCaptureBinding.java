/*
 * Declares the auto-capture screen's views, three nested bindings for included layouts, and its
 * variables: a view model, nine show flags and colors. All of these variables are object
 * references, null until set. Most setters are abstract and left to a subclass, while four option
 * flags have concrete setters that only store the value. Every static inflate and bind method ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_auto_capture
 * and casts the result. The overloads without a component use DataBindingUtil's default component.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.autoML.GraphicOverlay;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.utilities.ZoomClass;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

/**
 * Abstract binding for the auto-capture screen, layout R.layout.fragment_auto_capture. It holds the camera preview,
 * overlay, guide images, capture controls and status texts, plus the show flags, colors and view
 * model that the generated subclass binds.
 */
public abstract class FragmentAutoCaptureBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backgroundImage;

    /**
     * This is a nested binding for an included layout, not a view; its own views are reached
     * through it, and docLayout and faceLayout work the same way.
     */
    @NonNull
    public final CapturePreviewLayoutBinding capturePreview;

    @NonNull
    public final FrameLayout cameraContainer;

    @NonNull
    public final GraphicOverlay graphicOverlay;

    @NonNull
    public final ImageView topImage;

    @NonNull
    public final ImageView middleImage;

    @NonNull
    public final ImageView bottomImage;

    @NonNull
    public final TextView instructionText;

    @NonNull
    public final ZoomClass zoomControl;

    @NonNull
    public final ImageView flashButton;

    @NonNull
    public final LinearLayout docLayoutHolder;

    @NonNull
    public final AutoCaptureDocLayoutBinding docLayout;

    @NonNull
    public final AutoCaptureFaceLayoutBinding faceLayout;

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final View dividerView;

    @NonNull
    public final PreviewView cameraPreview;

    @NonNull
    public final ConstraintLayout overlayLayout;

    @NonNull
    public final ImageView captureButton;

    @NonNull
    public final View focusView;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView countdownText;

    @NonNull
    public final TextView footerText;

    /**
     * The flags are Boolean objects rather than booleans, so each has three states: true, false,
     * and null before any setter runs.
     */
    public MainViewModel mViewModel;
    public Boolean mShowFaceGuide;
    public Boolean mShowDocumentGuide;
    public Boolean mShowFlashButton;
    public Boolean mShowCaptureButton;
    public Boolean mShowSwitchCameraButton;
    public Boolean mShowProgressBar;
    public Boolean mShowAutoCapture;
    public Boolean mShowLoading;
    public Boolean mShowHelpText;
    public AppColors mColors;

    public FragmentAutoCaptureBinding(Object _bindingComponent, View _root,
            ImageView backgroundImage, CapturePreviewLayoutBinding capturePreview, FrameLayout cameraContainer, GraphicOverlay graphicOverlay, ImageView topImage, ImageView middleImage,
            ImageView bottomImage, TextView instructionText, ZoomClass zoomControl, ImageView flashButton, LinearLayout docLayoutHolder, AutoCaptureDocLayoutBinding docLayout,
            AutoCaptureFaceLayoutBinding faceLayout, LinearLayout bottomBar, ConstraintLayout mainLayout, View dividerView, PreviewView cameraPreview, ConstraintLayout overlayLayout,
            ImageView captureButton, View focusView, LottieAnimationView loadingAnimation, TextView statusText, TextView messageText, TextView countdownText, TextView footerText) {
        // The 4 passed to super is the number of local observable fields this binding tracks,
        // where the upload-file row passes 0.
        super(_bindingComponent, _root, 4);
        this.backgroundImage = backgroundImage;
        this.capturePreview = capturePreview;
        this.cameraContainer = cameraContainer;
        this.graphicOverlay = graphicOverlay;
        this.topImage = topImage;
        this.middleImage = middleImage;
        this.bottomImage = bottomImage;
        this.instructionText = instructionText;
        this.zoomControl = zoomControl;
        this.flashButton = flashButton;
        this.docLayoutHolder = docLayoutHolder;
        this.docLayout = docLayout;
        this.faceLayout = faceLayout;
        this.bottomBar = bottomBar;
        this.mainLayout = mainLayout;
        this.dividerView = dividerView;
        this.cameraPreview = cameraPreview;
        this.overlayLayout = overlayLayout;
        this.captureButton = captureButton;
        this.focusView = focusView;
        this.loadingAnimation = loadingAnimation;
        this.statusText = statusText;
        this.messageText = messageText;
        this.countdownText = countdownText;
        this.footerText = footerText;
    }

    /**
     * Abstract, while the getter below only returns mViewModel, so it reflects a value only if the
     * implementation stores it in that field.
     */
    public abstract void setViewModel(@Nullable MainViewModel ViewModel);
    public MainViewModel getViewModel() { return mViewModel; }
    public abstract void setShowFaceGuide(@Nullable Boolean ShowFaceGuide);
    public Boolean getShowFaceGuide() { return mShowFaceGuide; }
    /**
     * Returns the flag as stored; its abstract setter is declared further down.
     */
    public Boolean getShowFlashButton() { return mShowFlashButton; }
    /**
     * Read by the capture screen and set by nothing in the SDK (null until set); no view depends on
     * them.
     */
    public Boolean mCropEnabled;
    public Boolean mIsFrameResizable;
    public Boolean mUseFaceBitmap;
    public Boolean mUseLatestFrame;
    /**
     * These setters only store the value, with no notifyPropertyChanged or requestRebind after it,
     * so setting them refreshes no view and leaves the pending-binding state unchanged.
     */
    public void setCropEnabled(@Nullable Boolean CropEnabled) { mCropEnabled = CropEnabled; }
    public Boolean getCropEnabled() { return mCropEnabled; }
    public void setIsFrameResizable(@Nullable Boolean IsFrameResizable) { mIsFrameResizable = IsFrameResizable; }
    public Boolean getIsFrameResizable() { return mIsFrameResizable; }
    public void setUseFaceBitmap(@Nullable Boolean UseFaceBitmap) { mUseFaceBitmap = UseFaceBitmap; }
    public Boolean getUseFaceBitmap() { return mUseFaceBitmap; }
    public void setUseLatestFrame(@Nullable Boolean UseLatestFrame) { mUseLatestFrame = UseLatestFrame; }
    public Boolean getUseLatestFrame() { return mUseLatestFrame; }
    public abstract void setShowFlashButton(@Nullable Boolean ShowFlashButton);
    public abstract void setShowCaptureButton(@Nullable Boolean ShowCaptureButton);
    public Boolean getShowCaptureButton() { return mShowCaptureButton; }
    public abstract void setShowSwitchCameraButton(@Nullable Boolean
                                                           ShowSwitchCameraButton);
    public Boolean getShowSwitchCameraButton() { return mShowSwitchCameraButton; }
    public abstract void setShowProgressBar(@Nullable Boolean ShowProgressBar);
    public Boolean getShowProgressBar() { return mShowProgressBar; }
    public abstract void setShowAutoCapture(@Nullable Boolean ShowAutoCapture);
    public Boolean getShowAutoCapture() { return mShowAutoCapture; }
    public abstract void setShowLoading(@Nullable Boolean ShowLoading);
    public abstract void setShowHelpText(@Nullable Boolean ShowHelpText);
    /**
     * Abstract, and no field or flag in this class corresponds to it.
     */
    public abstract void resetDetection();
    public abstract void setColors(@Nullable AppColors Colors);
    public AppColors getColors() { return mColors; }

    @NonNull
    public static FragmentAutoCaptureBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates with no parent and no attachment, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAutoCaptureBinding inflate(@NonNull final LayoutInflater inflater,
                                                     @Nullable final ViewGroup root, final boolean attachToRoot) {
        // A non-null root supplies layout params, and attachToRoot true also adds the inflated
        // view to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAutoCaptureBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot,
            @Nullable final Object component) {
        // The cast throws if R.layout.fragment_auto_capture does not yield this binding type.
        return (FragmentAutoCaptureBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_auto_capture, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentAutoCaptureBinding inflate(@NonNull final LayoutInflater inflater,
                                                     @Nullable final Object component) {
        // Behaves like the four-argument form with no parent and attachToRoot false.
        return (FragmentAutoCaptureBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_auto_capture, null, false, component);
    }
    public static FragmentAutoCaptureBinding bind(@NonNull final View view) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAutoCaptureBinding bind(@NonNull final View view,
                                                  @Nullable final Object component) {
        // The cast throws if the view was not inflated from R.layout.fragment_auto_capture.
        return (FragmentAutoCaptureBinding)ViewDataBinding.bind(component, view, R.layout.fragment_auto_capture);
    }
}
