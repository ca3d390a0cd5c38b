/*
 * Declares the typed view holder for the fragment_video_record layout, with final references to
 * its views. Among them are a CameraX PreviewView, a Lottie animation view, a VideoPlayerView and
 * the included record preview layout binding. Seven variables hold the colors, the MainViewModel
 * and Boolean flags. Six of them have abstract setters, and concrete subclasses must also supply
 * resetState, startRecording and stopRecording. Instances come from the static bind and inflate
 * factories, which resolve R.layout.fragment_video_record through ViewDataBinding and pass
 * DataBindingUtil's default component when none is given.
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
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.utilities.VideoPlayerView;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

/**
 * Subclasses must implement the setters and the three recording methods; the view fields below are
 * fixed once the constructor runs.
 */
public abstract class FragmentVideoRecordBinding extends ViewDataBinding {
    /**
     * Variable fields are public and set through the abstract setters below, except showRetry,
     * which has no setter in this class.
     */
    public Boolean recordingActive;

    public Boolean torchEnabled;

    public Boolean showRetry;

    public AppColors appColors;

    public MainViewModel mainViewModel;

    public Boolean cameraReady;

    public Boolean showPreview;

    public final ImageView backButton;

    /**
     * Nested binding for the included record preview layout, with its own pending state.
     */
    public final RecordPreviewLayoutBinding recordPreview;

    public final ConstraintLayout rootLayout;

    public final View topBar;

    public final View bottomBar;

    public final View switchCameraView;

    public final View closeView;

    public final FrameLayout previewFrame;

    public final FrameLayout progressFrame;

    public final FrameLayout timerFrame;

    public final FrameLayout overlayFrame;

    public final ImageView startButton;

    public final ImageView stopButton;

    public final ImageView pauseButton;

    public final TextView timerText;

    public final ImageView helpButton;

    public final LinearLayout controlsLayout;

    public final ConstraintLayout guideLayout;

    public final ConstraintLayout instructionLayout;

    public final View dimView;

    /**
     * CameraX view that displays the camera preview stream.
     */
    public final PreviewView cameraPreview;

    public final LottieAnimationView loadingAnimation;

    public final TextView titleText;

    public final TextView messageText;

    public final TextView statusText;

    public final TextView counterText;

    public final VideoPlayerView videoPlayer;

    public final View dotView1;

    public final View dotView2;

    public final View dotView3;

    public final View dotView4;

    public FragmentVideoRecordBinding(Object obj, View view, ImageView imageView, RecordPreviewLayoutBinding recordPreviewLayoutBinding, ConstraintLayout constraintLayout, View view2, View view3, View view4, View view5, FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, FrameLayout frameLayout4, ImageView imageView2, ImageView imageView3, ImageView imageView4, TextView textView, ImageView imageView5, LinearLayout linearLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, View view6, PreviewView previewView, LottieAnimationView lottieAnimationView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, VideoPlayerView videoPlayerView, View view7, View view8, View view9, View view10) {
        // The 1 is how many observable local fields ViewDataBinding tracks for this binding.
        super(obj, view, 1);
        this.backButton = imageView;
        this.recordPreview = recordPreviewLayoutBinding;
        this.rootLayout = constraintLayout;
        this.topBar = view2;
        this.bottomBar = view3;
        this.switchCameraView = view4;
        this.closeView = view5;
        this.previewFrame = frameLayout;
        this.progressFrame = frameLayout2;
        this.timerFrame = frameLayout3;
        this.overlayFrame = frameLayout4;
        this.startButton = imageView2;
        this.stopButton = imageView3;
        this.pauseButton = imageView4;
        this.timerText = textView;
        this.helpButton = imageView5;
        this.controlsLayout = linearLayout;
        this.guideLayout = constraintLayout2;
        this.instructionLayout = constraintLayout3;
        this.dimView = view6;
        this.cameraPreview = previewView;
        this.loadingAnimation = lottieAnimationView;
        this.titleText = textView2;
        this.messageText = textView3;
        this.statusText = textView4;
        this.counterText = textView5;
        this.videoPlayer = videoPlayerView;
        this.dotView1 = view7;
        this.dotView2 = view8;
        this.dotView3 = view9;
        this.dotView4 = view10;
    }

    /**
     * Binds an existing view by delegating to the deprecated overload with the default component.
     */
    public static FragmentVideoRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates into an optional parent; the boolean decides whether the new root is attached.
     */
    @NonNull
    public static FragmentVideoRecordBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Abstract here, so each concrete subclass decides what resetting covers.
     */
    public abstract void resetState();

    public abstract void setAppColors(AppColors appColors);

    public abstract void setCameraReady(Boolean bool);

    public abstract void setMainViewModel(MainViewModel mainViewModel);

    public abstract void setRecordingActive(Boolean bool);

    public abstract void setShowPreview(Boolean bool);

    public abstract void setTorchEnabled(Boolean bool);

    /**
     * startRecording and stopRecording are declared only; this class gives them no order or
     * behavior.
     */
    public abstract void startRecording();

    public abstract void stopRecording();

    @Deprecated
    public static FragmentVideoRecordBinding bind(@NonNull View view, @Nullable Object obj) {
        // The cast assumes the view was inflated from fragment_video_record.
        return (FragmentVideoRecordBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_video_record);
    }

    /**
     * All inflate overloads funnel into inflateInternal with this layout id.
     */
    @Deprecated
    @NonNull
    public static FragmentVideoRecordBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (FragmentVideoRecordBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_video_record, viewGroup, z, obj);
    }

    @NonNull
    public static FragmentVideoRecordBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and no attach, using the default component.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentVideoRecordBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // A null parent and false attach flag return a detached root view.
        return (FragmentVideoRecordBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_video_record, null, false, obj);
    }
}
