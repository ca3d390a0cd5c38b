/*
 * Binds one free-text question row of an EDD form. A colors object styles the texts and the input
 * box, a Question supplies the name, description, image URL and current answer, and a coroutine
 * scope is passed to the image loader. Each setter stores its value, raises one dirty bit under
 * the object lock and asks for a rebind. executeBindings() then takes and clears all bits at once
 * and runs only the update blocks whose masks match. Text typed into the input flows the other
 * way, through answerListener into the bound Question's answer.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleCoroutineScope;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.models.eddModel.Question;

public class EddItemTextFieldBindingImpl extends EddItemTextFieldBinding  {

    /**
     * Only hintText, which has no binding expression, is looked up by id; it fills slot 5, the
     * last of the six slots the first constructor asks mapBindings for.
     */
    public static final SparseIntArray viewIdIndexes;
    static {
        viewIdIndexes = new SparseIntArray();
        int index = 5;
        viewIdIndexes.put(R.id.hintText, index);
    }
    /**
     * Once the full-bind pass has installed it, this fires on each text change of inputField and
     * copies the text into whatever Question is bound at that moment; with no Question bound, the
     * edit is not stored anywhere.
     */
    public final InverseBindingListener answerListener = new InverseBindingListener() { // TwoWay Listener
        @Override
        public final void onChange() {
            String callBackValue = TextViewBindingAdapter.getTextString(inputField);
            Question myItem = EddItemTextFieldBindingImpl.this.mQuestion;
            if (myItem != null) { myItem.setAnswer(callBackValue); } }
    };
    /**
     * All bits start set, and the constructor's invalidateAll() call replaces them with 0x10. Bits: 0x1
     * colors, 0x2 question, 0x8 scope, 0x10 full bind.
     */
    public long dirtyFlags = -1L;
    public EddItemTextFieldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings returns a six-slot array, indexes 0 to 5, which the next constructor
        // unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdIndexes));
    }
    public EddItemTextFieldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 0 root LinearLayout, 1 question name, 2 description text, 3 description
        // image, 4 input field and 5 hint text; the base constructor's parameter order decides
        // which slot lands in which field.
        super(bindingComponent, root, (android.widget.ImageView) bindings[3], (android.widget.TextView) bindings[2], (android.widget.EditText) bindings[4], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[5], (android.widget.LinearLayout) bindings[0]
        );
        this.descriptionImage.setTag(null);
        this.descriptionText.setTag(null);
        this.inputField.setTag(null);
        this.questionNameText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll() sets only 0x10, and every update block in executeBindings() tests that bit, so the first pass
        // binds everything.
        invalidateAll();
    }

    @Override
    public final void setScope(LifecycleCoroutineScope Scope) {
        // The field is written before its flag is raised, so a executeBindings() that sees 0x8 also reads the
        // new scope.
        this.mScope = Scope;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        // 67 is the same id that setVariable routes back to setScope, and requestRebind then
        // schedules the pass that applies the 0x8 bit.
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    public final void setQuestion(Question Question) {
        // As in setScope, the field is written before its bit is raised; a null Question is
        // accepted and later leaves the row's texts null.
        this.mQuestion = Question;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Override
    public final void setColors(AppColors Colors) {
        this.mColors = Colors;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Copying and zeroing the flags in one locked step means a setter called during this pass
        // raises its bit for the next pass instead of having it wiped here.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean requiredValue = null;
        Object answerValue = null;
        int colorsBodyTitleTextColor = 0;
        androidx.lifecycle.LifecycleCoroutineScope scopeValue = this.mScope;
        int imagediVisibility = 0;
        int colorsBodyBackGroundColor = 0;
        boolean imageUrlValueNotNull = false;
        java.lang.String descriptionVal = null;
        java.lang.String questionVal = null;
        Boolean isHeadingValue = null;
        java.lang.String imagediDescriptionImageUrl = null;
        com.sp.shuftipro_sdk.models.eddModel.Question myItemValue = this.mQuestion;
        int colorsStrokeColor = 0;
        com.sp.shuftipro_sdk.models.AppColors colorsValue = this.mColors;
        int colorsBodySubTitleTextColor = 0;
        // Runs for a colors change or a full bind; with colors null, all four values stay 0 and
        // are still applied below.
        if ((dirtyFlags & 0x11L) != 0) {

            if((dirtyFlags & 0x11L) != 0) {
                if(colorsValue != null) {
                    // read colors.getBodyBackGroundColor()
                    colorsBodyBackGroundColor = colorsValue.getBodyBackGroundColor();
                    // read colors.getBodyTitleTextColor()
                    colorsBodyTitleTextColor = colorsValue.getBodyTitleTextColor();
                    // read colors.getStrokeColor()
                    colorsStrokeColor = colorsValue.getStrokeColor();
                    // read colors.getBodySubTitleTextColor()
                    colorsBodySubTitleTextColor = colorsValue.getBodySubTitleTextColor();
                }
            }
        }
        // 0x1a is 0x10 | 0x8 | 0x2, so this block runs for a full bind, a new scope or a new
        // question.
        if ((dirtyFlags & 0x1aL) != 0) {



            // These reads need a question change or a full bind; a scope-only change leaves them
            // null, which does no harm because their views are written only under the same 0x12
            // mask.
            if ((dirtyFlags & 0x12L) != 0 && myItemValue != null) {
                // read myItem.getDescription()
                descriptionVal = myItemValue.getDescription();
                // read myItem.getAnswer()
                answerValue = myItemValue.getAnswer();
                // read myItem.getQuestionName()
                questionVal = myItemValue.getQuestionName();
                // read myItem.isRequired()
                requiredValue = myItemValue.isRequired();
                // read myItem.isHeading()
                isHeadingValue = myItemValue.isHeading();
            }
            // The URL is read even on a scope-only change, because the image loader below runs in
            // that case too.
            if (myItemValue != null) {
                // read myItem.getDescriptionImageUrl()
                imagediDescriptionImageUrl = myItemValue.getDescriptionImageUrl();
            }
            // Visibility is decided only on a question change or a full bind; for example, a null
            // or "" URL gives GONE and any non-empty URL gives VISIBLE.
            if((dirtyFlags & 0x12L) != 0) {
                // read descriptionImageUrl != null and not empty
                imageUrlValueNotNull = imagediDescriptionImageUrl != null && !imagediDescriptionImageUrl.isEmpty();
                if((dirtyFlags & 0x12L) != 0) {
                    if(imageUrlValueNotNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // read descriptionImageUrl != null and not empty ? View.VISIBLE : View.GONE
                imagediVisibility = ((imageUrlValueNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.descriptionImage.setVisibility(imagediVisibility);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setHtmlString(this.descriptionText, descriptionVal);
            // The answer is passed on as a CharSequence, so getAnswer() must return one, or null,
            // for this cast to succeed.
            TextViewBindingAdapter.setText(this.inputField, (CharSequence) answerValue);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setHtmlStringIfRequired(this.questionNameText, questionVal, requiredValue, isHeadingValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A scope-only change reloads the same URL with the new scope.
            com.sp.shuftipro_sdk.adapters.BindingAdapter.loadImageFromUrl(this.descriptionImage, imagediDescriptionImageUrl, scopeValue);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.descriptionText, colorsBodySubTitleTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.inputField, colorsBodySubTitleTextColor);
            // The input box gets the stroke color and the body background, with 20.0F passed as
            // the last argument.
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomBackGround(this.inputField, colorsStrokeColor, colorsBodyBackGroundColor, 20.0F);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.questionNameText, colorsBodyTitleTextColor);
        }
        // The watcher is attached only on a full bind and later setters do not reattach it, which
        // still works because answerListener reads mQuestion at each change.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, answerListener);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        // Returns true while any change is still waiting for executeBindings().
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding registers no observed fields, so there is never a field change to handle.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each id is the one the matching setter notifies.
        if (variableId == 67) {
            setScope((LifecycleCoroutineScope) variable);
        } else if (variableId == 65) {
            setQuestion((Question) variable);
        } else if (variableId == 6) {
            setColors((AppColors) variable);
        } else {
            // An unknown id returns false, so the caller can tell that this layout has no such
            // variable.
            return false;
        }
        return true;
    }
}
