/*
 * Binds one checklist question row. Each setter stores its value, sets a dirty bit (colors 1,
 * question 2, scope 8) and requests a rebind, while invalidateAll sets bit 16 alone.
 * executeBindings takes and clears the bits under the lock and then tests masks that all include
 * bit 16. Mask 17 restyles the container and text colors, 18 refreshes the icon's visibility, the
 * description and the question name, and 26 reloads the icon through
 * BindingAdapter.loadImageFromUrl with the current scope. The chip group, image view and label are
 * located but never written here.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleCoroutineScope;

import com.google.android.material.chip.ChipGroup;
import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.models.eddModel.Question;

public class EddItemChecklistFieldBindingImpl extends EddItemChecklistFieldBinding {
    // Bit flags of the bound variables whose bindings still have to be executed
    public long mDirtyFlags;
    /**
     * Maps three view ids to binding indexes 6 to 8, so mapBindings finds those views by id rather
     * than by binding tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.i, 6);
        sViewsWithIds.put(R.id.m0, 7);
        sViewsWithIds.put(R.id.hintText, 8);
    }

    public EddItemChecklistFieldBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 9 slots: indexes 0 to 5 come from tagged views and 6 to 8 from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    public EddItemChecklistFieldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 6 (R.id.i) is the chip group, 7 (R.id.m0) the image view and 8 (R.id.hintText) the
        // label; index 0, a LinearLayout, has no field and only has its tag cleared below.
        super(bindingComponent, root, (ChipGroup) bindings[6], (ConstraintLayout) bindings[4], (ImageView) bindings[3], (TextView) bindings[2], (AutoCompleteTextView) bindings[5], (TextView) bindings[1], (TextView) bindings[8], (ImageView) bindings[7]);
        this.mDirtyFlags = -1L;
        this.container.setTag(null);
        this.iconView.setTag(null);
        this.descriptionView.setTag(null);
        this.answerInput.setTag(null);
        this.questionNameView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone satisfies masks 17, 18 and 26, so this forces every group of bindings
            // to run.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never needs a rebind.
        return false;
    }

    @Override // com.sp.shuftipro_sdk.databinding.EddItemChecklistFieldBinding
    public final void setQuestion(@Nullable Question Question) {
        this.mQuestion = Question;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // 65 must match the id setVariable routes to setQuestion.
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override // com.sp.shuftipro_sdk.databinding.EddItemChecklistFieldBinding
    public final void setLifecycleScope(@Nullable LifecycleCoroutineScope LifecycleScope) {
        this.mLifecycleScope = LifecycleScope;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override // com.sp.shuftipro_sdk.databinding.EddItemChecklistFieldBinding
    public final void setColors(@Nullable AppColors Colors) {
        this.mColors = Colors;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Clearing under the lock lets a setter called during this pass set its bit for
            // another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AppColors colorsClass = this.mColors;
        Question nullQuestion = this.mQuestion;
        LifecycleCoroutineScope nullLifecycleScope = this.mLifecycleScope;
        int colorsClassBodyBackGroundColor = 0;
        int colorsClassBodyTitleTextColor = 0;
        int colorsClassBodySubTitleTextColor = 0;
        int colorsClassStrokeColor = 0;
        String nullQuestionDescription = null;
        String nullQuestionDescriptionImageUrl = null;
        Boolean nullQuestionGetIsRequire2 = null;
        int nullQuestion8Visibility1 = 0;
        boolean nullDescriptionImageUrlIsEmpty1 = false;
        String nullQuestionQuestionName = null;
        // When colors are null the four colors stay 0 and are still applied below.
        if ((dirtyFlags & 17) != 0 && colorsClass != null) {
            colorsClassBodyBackGroundColor = colorsClass.getBodyBackGroundColor();
            colorsClassBodyTitleTextColor = colorsClass.getBodyTitleTextColor();
            colorsClassBodySubTitleTextColor = colorsClass.getBodySubTitleTextColor();
            colorsClassStrokeColor = colorsClass.getStrokeColor();
        }
        if ((dirtyFlags & 26) != 0) {
            // Question texts are read only on a question change or a full pass; with a null
            // question they stay null and are bound as null.
            if ((dirtyFlags & 18) != 0 && nullQuestion != null) {
                nullQuestionDescription = nullQuestion.getDescription();
                nullQuestionGetIsRequire2 = nullQuestion.isRequired();
                nullQuestionQuestionName = nullQuestion.getQuestionName();
            }
            // The URL is read on a scope change too, so a new scope reloads the same image:
            // setLifecycleScope alone gives flags 8, and 8 & 26 is nonzero but 8 & 18 and 8 & 17
            // are zero, so only the image load runs.
            if (nullQuestion != null) {
                nullQuestionDescriptionImageUrl = nullQuestion.getDescriptionImageUrl();
            }
            if ((dirtyFlags & 18) != 0) {
                // A null or empty URL hides the icon (8, GONE). Any other URL keeps it visible (0).
                nullDescriptionImageUrlIsEmpty1 = nullQuestionDescriptionImageUrl != null && !nullQuestionDescriptionImageUrl.isEmpty();
                if ((dirtyFlags & 18) != 0) {
                    if (nullDescriptionImageUrlIsEmpty1) {
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                }
                if (nullDescriptionImageUrlIsEmpty1) {
                    nullQuestion8Visibility1 = 0;
                } else {
                    nullQuestion8Visibility1 = 8;
                }
            }
        }
        if ((dirtyFlags & 17) != 0) {
            // The container's background uses the stroke and body background colors, with 20.0f
            // passed as the last argument.
            BindingAdapter.setCustomBackGround(this.container, colorsClassStrokeColor, colorsClassBodyBackGroundColor, 20.0f);
            BindingAdapter.setCustomTextColor(this.descriptionView, colorsClassBodySubTitleTextColor);
            BindingAdapter.setCustomTextColor(this.answerInput, colorsClassBodySubTitleTextColor);
            BindingAdapter.setCustomTextColor(this.questionNameView, colorsClassBodyTitleTextColor);
        }
        if ((dirtyFlags & 18) != 0) {
            this.iconView.setVisibility(nullQuestion8Visibility1);
            BindingAdapter.setHtmlString(this.descriptionView, nullQuestionDescription);
            // The required flag is null when no question is set; the last argument is passed as
            // null.
            BindingAdapter.setHtmlStringIfRequired(this.questionNameView, nullQuestionQuestionName, nullQuestionGetIsRequire2, null);
        }
        if ((dirtyFlags & 26) != 0) {
            // Runs after the visibility update, so a hidden icon still receives the load call with
            // its null or empty URL.
            BindingAdapter.loadImageFromUrl(this.iconView, nullQuestionDescriptionImageUrl, nullLifecycleScope);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each id is the one the matching setter notifies.
        if (variableId == 65) {
            setQuestion((Question) variable);
        } else if (variableId == 67) {
            setLifecycleScope((LifecycleCoroutineScope) variable);
        } else if (variableId == 6) {
            setColors((AppColors) variable);
        } else {
            // Unknown ids return false so the caller knows the variable was not applied.
            return false;
        }
        return true;
    }
}
