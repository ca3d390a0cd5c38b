/*
 * Abstract binding for the test_ids_item layout. It holds final references to the layout's views
 * and the colors variable, plus static inflate and bind entry points that all resolve to that one
 * layout resource. The constructor takes the views by position and stores each in a field;
 * TestIdsItemBindingImpl builds the view array and supplies the views in this order. How colours
 * reach the views is left to the abstract setColors.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;

public abstract class TestIdsItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout androidIdsLayout;
    @NonNull
    public final ConstraintLayout clientIDsLayout;
    @NonNull
    public final ConstraintLayout demoLayout;
    @NonNull
    public final TextView demoMode;
    @NonNull
    public final TextView demoModeDescription;
    @NonNull
    public final TextView demoModeTitle;
    @NonNull
    public final FrameLayout demoModeToggle;
    @NonNull
    public final RoundedImageView demoOneImage;
    @NonNull
    public final TextView demoText;
    @NonNull
    public final ConstraintLayout demoTextLayout;
    @NonNull
    public final RoundedImageView demoTwoImage;
    @NonNull
    public final RoundedImageView demoThreeImage;
    @NonNull
    public final RoundedImageView demoFourImage;
    @NonNull
    public final FrameLayout fadedEdgesLinearLayout;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ConstraintLayout infoLayout;
    @NonNull
    public final TextView info_en;
    public AppColors mColors;

    public TestIdsItemBinding(Object _bindingComponent, View _root,
            ConstraintLayout androidIds, ConstraintLayout clientIDs, ConstraintLayout demoMode,
            FrameLayout fadedEdgesLinearLayout, ConstraintLayout info, FrameLayout linearLayout5,
            ImageView shuftiproLogo, RoundedImageView start, RoundedImageView startRounded,
            RoundedImageView start2, RoundedImageView start3, ConstraintLayout constraintLayout,
            TextView demoMode2, TextView demoModeDescription, TextView demoModeTitle,
            TextView demoText, TextView demoText2) {
        // The 0 tells ViewDataBinding there are no local observable fields to watch, which is why
        // the Impl's onFieldChange can return false.
        super(_bindingComponent, _root, 0);
        // Fields are filled by argument position, and several parameter names differ from the
        // field they feed: demoMode goes to demoLayout, fadedEdgesLinearLayout to demoModeToggle,
        // linearLayout5 to fadedEdgesLinearLayout, constraintLayout to infoLayout and demoText2 to
        // info_en.
        this.androidIdsLayout = androidIds;
        this.clientIDsLayout = clientIDs;
        this.demoLayout = demoMode;
        this.demoMode = demoMode2;
        this.demoModeDescription = demoModeDescription;
        this.demoModeTitle = demoModeTitle;
        this.demoModeToggle = fadedEdgesLinearLayout;
        this.demoOneImage = start;
        this.demoText = demoText;
        this.demoTextLayout = info;
        this.demoTwoImage = startRounded;
        this.demoThreeImage = start2;
        this.demoFourImage = start3;
        this.fadedEdgesLinearLayout = linearLayout5;
        this.image = shuftiproLogo;
        this.infoLayout = constraintLayout;
        this.info_en = demoText2;
    }

    public abstract void setColors(@Nullable AppColors appColors);
    public AppColors getColors() { return mColors; }

    @NonNull
    public static TestIdsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Uses the default DataBindingComponent held by DataBindingUtil, which is null if none has
        // been set.
        return inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TestIdsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent,
            @Nullable Object component) {
        // inflateInternal inflates R.layout.test_ids_item and binds it; the cast holds only if
        // that layout maps to this binding class.
        return (TestIdsItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.test_ids_item, viewGroup, attachToParent, component);
    }

    @NonNull
    public static TestIdsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TestIdsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the inflated root gets no layout params from a container, and the caller
        // must attach it.
        return (TestIdsItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.test_ids_item, null, false, component);
    }

    public static TestIdsItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TestIdsItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds a view already inflated from test_ids_item rather than inflating a new one.
        return (TestIdsItemBinding)ViewDataBinding.bind(component, view, R.layout.test_ids_item);
    }
}
