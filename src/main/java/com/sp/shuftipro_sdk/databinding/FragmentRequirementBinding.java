/*
 * Declares the typed holder for the requirement screen layout: final fields for its layouts,
 * lists, icons and texts, plus five bound variables whose setters are abstract. A concrete
 * subclass receives the views through the constructor and stores state in the public m fields.
 * Instances come from the static inflate and bind helpers, which use R.layout.fragment_requirement
 * and cast the result to this type. Each getter returns whatever the subclass setter last stored
 * in its field.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.models.serviceOCRModel.Steps;
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.PendingSteps;
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.VerificationData;
import com.sp.shuftipro_sdk.viewModels.RequirementViewModel;

/**
 * Abstract so that the per-variable update logic lives in a subclass. This class only fixes which
 * views and variables exist and how instances are created.
 */
public abstract class FragmentRequirementBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ConstraintLayout actionLayout;
    /**
     * Like every view field here, it is set once in the constructor and never reassigned, so
     * callers may keep the reference for the binding's lifetime.
     */
    @NonNull
    public final ConstraintLayout bodyLayout;
    @NonNull
    public final ConstraintLayout buttonLayout;
    @NonNull
    public final ConstraintLayout cardLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout emptyLayout;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ConstraintLayout infoLayout;
    @NonNull
    public final ConstraintLayout itemLayout;
    @NonNull
    public final ConstraintLayout progressLayout;
    @NonNull
    public final ConstraintLayout statusLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout stepsLayout;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final ConstraintLayout titleLayout;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final RecyclerView documentList;
    @NonNull
    public final RecyclerView optionList;
    @NonNull
    public final RecyclerView requirementList;
    @NonNull
    public final RecyclerView stepsList;
    @NonNull
    public final ImageView icon1;
    @NonNull
    public final ImageView icon2;
    @NonNull
    public final ImageView icon3;
    @NonNull
    public final ImageView icon4;
    @NonNull
    public final ImageView icon5;
    @NonNull
    public final ImageView icon6;
    @NonNull
    public final ImageView icon7;
    @NonNull
    public final ImageView icon8;
    @NonNull
    public final ImageView icon9;
    @NonNull
    public final ImageView icon10;
    @NonNull
    public final ImageView icon11;
    @NonNull
    public final ImageView icon12;
    @NonNull
    public final ImageView icon13;
    @NonNull
    public final ImageView icon14;
    @NonNull
    public final TextView text1;
    @NonNull
    public final TextView text2;
    @NonNull
    public final TextView text3;
    @NonNull
    public final TextView text4;
    @NonNull
    public final TextView text5;
    @NonNull
    public final TextView text6;
    @NonNull
    public final TextView text7;
    @NonNull
    public final TextView text8;
    @NonNull
    public final TextView text9;
    @NonNull
    public final TextView text10;
    @NonNull
    public final TextView text11;
    @NonNull
    public final TextView text12;
    @NonNull
    public final TextView text13;
    @NonNull
    public final TextView text14;
    @NonNull
    public final TextView text15;
    @NonNull
    public final TextView text16;
    @NonNull
    public final TextView text17;
    @NonNull
    public final TextView text18;
    // variables
    public AppColors mAppColors;
    /**
     * The variable fields are public so the subclass setters can write them. Here they start null,
     * which is also what the getters return before any setter call.
     */
    public VerificationData mVerificationData;
    public PendingSteps mPendingSteps;
    public Steps mSteps;
    public RequirementViewModel mViewModel;

    /**
     * Stores each view in its field in parameter order. That order is the contract with the
     * subclass, so reordering parameters without changing the caller swaps views of the same type
     * silently.
     */
    public FragmentRequirementBinding(Object _bindingComponent, View _root
        , ConstraintLayout actionLayout
        , ConstraintLayout bodyLayout
        , ConstraintLayout buttonLayout
        , ConstraintLayout cardLayout
        , ConstraintLayout contentLayout
        , ConstraintLayout emptyLayout
        , ConstraintLayout footerLayout
        , ConstraintLayout headerLayout
        , ConstraintLayout infoLayout
        , ConstraintLayout itemLayout
        , ConstraintLayout progressLayout
        , ConstraintLayout statusLayout
        , TextView titleText
        , ConstraintLayout stepsLayout
        , ScrollView scrollView
        , ConstraintLayout titleLayout
        , Button submitButton
        , RecyclerView documentList
        , RecyclerView optionList
        , RecyclerView requirementList
        , RecyclerView stepsList
        , ImageView icon1
        , ImageView icon2
        , ImageView icon3
        , ImageView icon4
        , ImageView icon5
        , ImageView icon6
        , ImageView icon7
        , ImageView icon8
        , ImageView icon9
        , ImageView icon10
        , ImageView icon11
        , ImageView icon12
        , ImageView icon13
        , ImageView icon14
        , TextView text1
        , TextView text2
        , TextView text3
        , TextView text4
        , TextView text5
        , TextView text6
        , TextView text7
        , TextView text8
        , TextView text9
        , TextView text10
        , TextView text11
        , TextView text12
        , TextView text13
        , TextView text14
        , TextView text15
        , TextView text16
        , TextView text17
        , TextView text18
    ) {
        // The 4 tells ViewDataBinding how many observable local fields the subclass may register
        // for change tracking.
        super(_bindingComponent, _root, 4);
        this.actionLayout = actionLayout;
        this.bodyLayout = bodyLayout;
        this.buttonLayout = buttonLayout;
        this.cardLayout = cardLayout;
        this.contentLayout = contentLayout;
        this.emptyLayout = emptyLayout;
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
        this.infoLayout = infoLayout;
        this.itemLayout = itemLayout;
        this.progressLayout = progressLayout;
        this.statusLayout = statusLayout;
        this.titleText = titleText;
        this.stepsLayout = stepsLayout;
        this.scrollView = scrollView;
        this.titleLayout = titleLayout;
        this.submitButton = submitButton;
        this.documentList = documentList;
        this.optionList = optionList;
        this.requirementList = requirementList;
        this.stepsList = stepsList;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.icon5 = icon5;
        this.icon6 = icon6;
        this.icon7 = icon7;
        this.icon8 = icon8;
        this.icon9 = icon9;
        this.icon10 = icon10;
        this.icon11 = icon11;
        this.icon12 = icon12;
        this.icon13 = icon13;
        this.icon14 = icon14;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
        this.text9 = text9;
        this.text10 = text10;
        this.text11 = text11;
        this.text12 = text12;
        this.text13 = text13;
        this.text14 = text14;
        this.text15 = text15;
        this.text16 = text16;
        this.text17 = text17;
        this.text18 = text18;
    }

    @NonNull
    public static FragmentRequirementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRequirementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRequirementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false means no parent layout params are applied to the
        // layout's root view.
        return (FragmentRequirementBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_requirement, null, false, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static FragmentRequirementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates R.layout.fragment_requirement and casts the result. The cast holds only when
        // that layout binds to this class.
        return (FragmentRequirementBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_requirement, root, attachToRoot, bindingComponent);
    }

    /**
     * The view must come from R.layout.fragment_requirement; otherwise the cast to this type fails.
     */
    public static FragmentRequirementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRequirementBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Reuses a view that is already inflated instead of creating a new tree, and casts the
        // binding found for it to this type.
        return (FragmentRequirementBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_requirement);
    }

    /**
     * Each setter is abstract so that its implementation decides which views a new value
     * refreshes. The getters read the stored field directly, with no lock.
     */
    public abstract void setAppColors(@Nullable AppColors AppColors);
    public AppColors getAppColors() { return mAppColors; }
    public abstract void setPendingSteps(@Nullable PendingSteps PendingSteps);
    public PendingSteps getPendingSteps() { return mPendingSteps; }
    public abstract void setSteps(@Nullable Steps Steps);
    public Steps getSteps() { return mSteps; }
    public abstract void setVerificationData(@Nullable VerificationData VerificationData);
    public VerificationData getVerificationData() { return mVerificationData; }
    public abstract void setViewModel(@Nullable RequirementViewModel ViewModel);
    public RequirementViewModel getViewModel() { return mViewModel; }

}
