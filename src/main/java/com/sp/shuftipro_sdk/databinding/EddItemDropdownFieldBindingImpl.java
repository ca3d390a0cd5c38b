/*
 * Binds a dropdown question row in both directions. Setters store colors, question or scope, set
 * dirty bits 1, 2 or 8 and request a rebind, and invalidateAll sets bit 16. executeBindings takes
 * and clears the bits under the lock. It then shows the question's texts, answer and icon
 * visibility (mask 18), loads the icon with the current scope (mask 26) and applies colors (mask
 * 17). Only on a full pass (bit 16) does it install a text watcher. That watcher runs the inverse
 * listener, which copies each edit of the answer field into the current question through
 * setAnswer.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleCoroutineScope;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.models.eddModel.Question;

public class EddItemDropdownFieldBindingImpl extends EddItemDropdownFieldBinding {
    /**
     * Created once per binding; it reads mQuestion at call time, so an edit reaches whichever
     * question is bound when the edit happens.
     */
    public final InverseBindingListener eddItemDropdownFieldAnswerInputAndroidTextAttrChanged;
    // Bit flags of the bound variables whose bindings still have to be executed
    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // hintText is located by id at index 5; the constructor stores no field for it.
        sViewsWithIds.put(R.id.hintText, 5);
    }

    public EddItemDropdownFieldBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: indexes 0 to 4 come from tagged views and 5 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    public EddItemDropdownFieldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[3], (TextView) bindings[2], (AutoCompleteTextView) bindings[4], (TextView) bindings[1]);
        // Writes the text typed into the answer field back to the bound question
        this.eddItemDropdownFieldAnswerInputAndroidTextAttrChanged = new InverseBindingListener() {
            @Override // androidx.databinding.InverseBindingListener
            public final void onChange() {
                // Reads the field's current text as a String.
                String answerInputJavaLangStringTrimmed0 = TextViewBindingAdapter.getTextString(EddItemDropdownFieldBindingImpl.this.answerInput);
                Question nullQuestion = EddItemDropdownFieldBindingImpl.this.mQuestion;
                // With no question bound the typed text is not stored anywhere.
                if (nullQuestion != null) {
                    nullQuestion.setAnswer(answerInputJavaLangStringTrimmed0);
                }
            }
        };
        this.mDirtyFlags = -1L;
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
            // Bit 16 alone passes masks 16, 17, 18 and 26, so every binding group runs, including
            // installation of the text watcher.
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
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override // com.sp.shuftipro_sdk.databinding.EddItemDropdownFieldBinding
    public final void setQuestion(@Nullable Question Question) {
        this.mQuestion = Question;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // 65 must match the id setVariable routes to setQuestion.
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override // com.sp.shuftipro_sdk.databinding.EddItemDropdownFieldBinding
    public final void setLifecycleScope(@Nullable LifecycleCoroutineScope LifecycleScope) {
        this.mLifecycleScope = LifecycleScope;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override // com.sp.shuftipro_sdk.databinding.EddItemDropdownFieldBinding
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
        boolean nullDescriptionImageUrlIsEmpty1;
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
        Object nullQuestionAnswer = null;
        String nullQuestionQuestionName = null;
        Boolean nullQuestionIsRequired = null;
        int nullDescriptionImageUrlIsEmpty1Visi2 = 0;
        // Null colors leave all four values at 0, which are still applied below.
        if ((dirtyFlags & 17) != 0 && colorsClass != null) {
            colorsClassBodyBackGroundColor = colorsClass.getBodyBackGroundColor();
            colorsClassBodyTitleTextColor = colorsClass.getBodyTitleTextColor();
            colorsClassBodySubTitleTextColor = colorsClass.getBodySubTitleTextColor();
            colorsClassStrokeColor = colorsClass.getStrokeColor();
        }
        if ((dirtyFlags & 26) != 0) {
            if ((dirtyFlags & 18) != 0 && nullQuestion != null) {
                nullQuestionDescription = nullQuestion.getDescription();
                // The answer is read only on a question change or a full pass; setAnswer from the
                // watcher sets no dirty bit here, so typing never makes a rebind overwrite the
                // field.
                nullQuestionAnswer = nullQuestion.getAnswer();
                nullQuestionQuestionName = nullQuestion.getQuestionName();
                nullQuestionIsRequired = nullQuestion.isRequired();
            }
            if (nullQuestion != null) {
                // Read on a scope change too; e.g. setLifecycleScope alone gives flags 8, which
                // passes mask 26 but not 18 or 17, so only the image load below runs.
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
                    nullDescriptionImageUrlIsEmpty1Visi2 = 0;
                } else {
                    nullDescriptionImageUrlIsEmpty1Visi2 = 8;
                }
            } else {
                nullDescriptionImageUrlIsEmpty1 = false;
            }
        } else {
            nullDescriptionImageUrlIsEmpty1 = false;
        }
        if ((dirtyFlags & 18) != 0) {
            this.iconView.setVisibility(nullDescriptionImageUrlIsEmpty1Visi2);
            BindingAdapter.setHtmlString(this.descriptionView, nullQuestionDescription);
            // getAnswer's value must be a CharSequence or null for this cast to succeed;
            // TextViewBindingAdapter.setText leaves the field alone when the text is unchanged, so
            // the caret and the watcher are not disturbed.
            TextViewBindingAdapter.setText(this.answerInput, (CharSequence) nullQuestionAnswer);
            BindingAdapter.setHtmlStringIfRequired(this.questionNameView, nullQuestionQuestionName, nullQuestionIsRequired, null);
        }
        if ((dirtyFlags & 26) != 0) {
            BindingAdapter.loadImageFromUrl(this.iconView, nullQuestionDescriptionImageUrl, nullLifecycleScope);
        }
        if ((dirtyFlags & 17) != 0) {
            BindingAdapter.setCustomTextColor(this.descriptionView, colorsClassBodySubTitleTextColor);
            BindingAdapter.setCustomTextColor(this.answerInput, colorsClassBodySubTitleTextColor);
            // The rounded stroke background goes on the answer field, not on a container, with
            // 20.0f as the last argument.
            BindingAdapter.setCustomBackGround(this.answerInput, colorsClassStrokeColor, colorsClassBodyBackGroundColor, 20.0f);
            BindingAdapter.setCustomTextColor(this.questionNameView, colorsClassBodyTitleTextColor);
        }
        if ((dirtyFlags & 16) != 0) {
            // Installed only on a full pass, so the watcher is attached once after construction
            // rather than on every question change; the three nulls mean no before, on or after
            // callbacks besides the inverse listener.
            TextViewBindingAdapter.setTextWatcher(this.answerInput, null, null, null, this.eddItemDropdownFieldAnswerInputAndroidTextAttrChanged);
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
