/*
 * Builds the view binding for the requirement screen and keeps its dirty-flag bookkeeping. The
 * first constructor collects the 53 tagged views with mapBindings and passes them to the second.
 * The second hands them to the base class in its parameter order, clears the tags, attaches the
 * binding to the root and marks it dirty. The rebind that follows ends in executeBindings, which
 * only clears the flag. mDirtyFlags is shared by invalidateAll, hasPendingBindings and
 * executeBindings, and every access to it happens under the object's lock.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.models.serviceOCRModel.Steps;
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.PendingSteps;
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.VerificationData;
import com.sp.shuftipro_sdk.viewModels.RequirementViewModel;

/**
 * Binding of fragment_requirement. Every view is found by its binding tag: bodyLayout is the root
 * (slot 0) and the others take slots 1 to 52 in the order of the base constructor. The layout
 * binds no expression, so the setters only keep their values for the screen to read.
 */
public class FragmentRequirementBindingImpl extends FragmentRequirementBinding {

    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true until the constructor's
     * invalidateAll sets the flag to 1 and the first executeBindings sets it to 0.
     */
    public long mDirtyFlags = -1L;

    public FragmentRequirementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 53 is the number of binding slots (0 to 52) filled by mapBindings; the two nulls mean
        // the layout has no included bindings and no views mapped by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, null, null));
    }

    public FragmentRequirementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's parameter order, not the slot order: slot 1
        // goes first and the root, slot 0, goes second. A wrong type or position would throw
        // ClassCastException or wire a field to the wrong view.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[11]
            , (TextView) bindings[12]
            , (ConstraintLayout) bindings[13]
            , (ScrollView) bindings[14]
            , (ConstraintLayout) bindings[15]
            , (Button) bindings[16]
            , (RecyclerView) bindings[17]
            , (RecyclerView) bindings[18]
            , (RecyclerView) bindings[19]
            , (RecyclerView) bindings[20]
            , (ImageView) bindings[21]
            , (ImageView) bindings[22]
            , (ImageView) bindings[23]
            , (ImageView) bindings[24]
            , (ImageView) bindings[25]
            , (ImageView) bindings[26]
            , (ImageView) bindings[27]
            , (ImageView) bindings[28]
            , (ImageView) bindings[29]
            , (ImageView) bindings[30]
            , (ImageView) bindings[31]
            , (ImageView) bindings[32]
            , (ImageView) bindings[33]
            , (ImageView) bindings[34]
            , (TextView) bindings[35]
            , (TextView) bindings[36]
            , (TextView) bindings[37]
            , (TextView) bindings[38]
            , (TextView) bindings[39]
            , (TextView) bindings[40]
            , (TextView) bindings[41]
            , (TextView) bindings[42]
            , (TextView) bindings[43]
            , (TextView) bindings[44]
            , (TextView) bindings[45]
            , (TextView) bindings[46]
            , (TextView) bindings[47]
            , (TextView) bindings[48]
            , (TextView) bindings[49]
            , (TextView) bindings[50]
            , (TextView) bindings[51]
            , (TextView) bindings[52]
            );
        // The tags were only needed to find the views; once every slot is assigned they are
        // cleared so that they do not linger on the views.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        // Stores this binding on the root view so that the data-binding library can find it from
        // that view later.
        setRootTag(root);
        // Marks the binding dirty and schedules one rebind, so that executeBindings runs once
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value counts as pending; 1 is the only bit this binding ever sets.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Routes the layout's variable ids: 6 goes to setAppColors and 75 to setViewModel. Any other
     * id returns false, which tells the caller this layout does not declare that variable. Pending
     * steps, steps and verification data can only be set through their own setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 6) {
            setAppColors((AppColors) variable);
        } else if (variableId == 75) {
            setViewModel((RequirementViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * None of the setters marks a flag or requests a rebind; each only stores its value in the
     * base-class field.
     */
    @Override
    public void setAppColors(@Nullable AppColors appColors) {
        this.mAppColors = appColors;
    }

    @Override
    public void setPendingSteps(@Nullable PendingSteps pendingSteps) {
        this.mPendingSteps = pendingSteps;
    }

    @Override
    public void setSteps(@Nullable Steps steps) {
        this.mSteps = steps;
    }

    @Override
    public void setVerificationData(@Nullable VerificationData verificationData) {
        this.mVerificationData = verificationData;
    }

    @Override
    public void setViewModel(@Nullable RequirementViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    /**
     * The binding observes no fields, so a change never causes a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No view is written here; running a rebind only resets the pending state.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
