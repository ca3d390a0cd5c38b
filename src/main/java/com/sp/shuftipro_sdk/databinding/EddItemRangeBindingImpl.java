/*
 * Turns a Question, a coroutine scope and AppColors into the range question's views. Each setter
 * stores its value, ORs in its dirty bit (colors 0x1, question 0x2, scope 0x8), notifies the
 * matching id and requests a rebind. executeBindings snapshots and clears the bits, then
 * recomputes only the outputs whose mask holds a set bit. Question changes set the slider's value
 * and bounds, the range labels, the title, the description and the image visibility. Question or
 * scope changes rerun the image load, and color changes recolor four texts.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.sp.shuftipro_sdk.R;

public class EddItemRangeBindingImpl extends EddItemRangeBinding  {

    /**
     * R.id.hintText fills slot 7, hintText, which has no bound values.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.hintText, 7);
    }

    public EddItemRangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots: 0 is the root LinearLayout, 1 the title, 2 the description, 3 the image, 4
        // the start label, 5 the slider, 6 the end label and 7 hintText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    public EddItemRangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.slider.Slider) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Tags are cleared on every view except hintText, the only one found by id.
        this.slider.setTag(null);
        this.descriptionImage.setTag(null);
        this.descriptionText.setTag(null);
        this.questionNameText.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.startRangeText.setTag(null);
        this.endRangeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing is enough because 0x10 is in every mask tested in
                // executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setQuestion(com.sp.shuftipro_sdk.models.eddModel.Question Question) {
        // Only the flag update is locked, and the views change on the next executeBindings, not
        // here.
        this.mQuestion = Question;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // setVariable maps id 65 back to this setter, and 67 and 6 play the same role for scope
        // and colors.
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Override
    public final void setScope(androidx.lifecycle.LifecycleCoroutineScope Scope) {
        this.mScope = Scope;
        synchronized(this) {
            // A scope-only change sets 0x8, which matches only the 0x1a mask, so the image is
            // reloaded with the new scope while the slider, texts and visibility are left alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    public final void setColors(com.sp.shuftipro_sdk.models.AppColors Colors) {
        this.mColors = Colors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a setter called during this pass raises
        // fresh bits and a new request rather than being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sp.shuftipro_sdk.models.AppColors colors = mColors;
        java.lang.String questionStartRangeToString = null;
        java.lang.Boolean questionIsRequired = null;
        java.lang.String questionDescription = null;
        java.lang.String questionQuestionName = null;
        java.lang.String questionDescriptionImageUrl = null;
        int colorsBodyTitleTextColor = 0;
        int colorsBodySubTitleTextColor = 0;
        java.lang.Integer questionEndRange = null;
        com.sp.shuftipro_sdk.models.eddModel.Question question = mQuestion;
        androidx.lifecycle.LifecycleCoroutineScope scope = mScope;
        int questionDescriptionImageUrlViewVISIBLEViewGONE = 0;
        java.lang.Integer questionStartRange = null;
        int safeUnboxQuestionStartRange = 0;
        int safeUnboxQuestionEndRange = 0;
        java.lang.String questionEndRangeToString = null;

        // 0x11 means colors or invalidate-all.
        if ((dirtyFlags & 0x11L) != 0) {
                if (colors != null) {
                    // read colors.bodyTitleTextColor
                    colorsBodyTitleTextColor = colors.getBodyTitleTextColor();
                    // read colors.bodySubTitleTextColor
                    colorsBodySubTitleTextColor = colors.getBodySubTitleTextColor();
                }
        }
        // 0x1a means question, scope or invalidate-all. The URL must be read even on a scope-only
        // change because the reload needs it.
        if ((dirtyFlags & 0x1aL) != 0) {
            // Example: startRange 10 and endRange 50 give a slider value of 10.0, bounds of 10 to
            // 50, and labels "10" and "50". A null range becomes 0 for the slider through
            // safeUnbox but "null" for its label through string concatenation.
            if ((dirtyFlags & 0x12L) != 0) {
                if (question != null) {
                    // read question.description
                    questionDescription = question.getDescription();
                    // read question.questionName
                    questionQuestionName = question.getQuestionName();
                    // read question.isRequired
                    questionIsRequired = question.isRequired();
                    // read question.startRange
                    questionStartRange = question.getStartRange();
                    // read question.endRange
                    questionEndRange = question.getEndRange();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(question.startRange)
                safeUnboxQuestionStartRange = androidx.databinding.ViewDataBinding.safeUnbox(questionStartRange);
                // read ("") + (question.startRange)
                questionStartRangeToString = "" + questionStartRange;
                // read androidx.databinding.ViewDataBinding.safeUnbox(question.endRange)
                safeUnboxQuestionEndRange = androidx.databinding.ViewDataBinding.safeUnbox(questionEndRange);
                // read ("") + (question.endRange)
                questionEndRangeToString = "" + questionEndRange;
            }
            // This is read under the wider mask because loadImageFromUrl also needs it when only
            // the scope changed.
            if (question != null) {
                // read question.descriptionImageUrl
                questionDescriptionImageUrl = question.getDescriptionImageUrl();
            }
            // Visibility is recomputed only with the question, because a scope change cannot alter
            // the URL.
            if ((dirtyFlags & 0x12L) != 0) {
                // A null or empty URL hides the image with GONE. Any other URL shows it.
                boolean questionDescriptionImageUrlJavaLangObjectNull = questionDescriptionImageUrl != null && !questionDescriptionImageUrl.isEmpty();
                if (questionDescriptionImageUrlJavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }

                // read question.descriptionImageUrl != null and not empty ? View.VISIBLE : View.GONE
                questionDescriptionImageUrlViewVISIBLEViewGONE = questionDescriptionImageUrlJavaLangObjectNull ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }

        // Value, lower bound and upper bound are written together from the same snapshot. The
        // thumb starts at the lower bound because value and valueFrom share sliderStartValue.
        if ((dirtyFlags & 0x12L) != 0) {
            // The int is widened to float, the type Slider uses for its values.
            float sliderStartValue = safeUnboxQuestionStartRange;
            this.slider.setValue(sliderStartValue);
            this.slider.setValueFrom(sliderStartValue);
            this.slider.setValueTo(safeUnboxQuestionEndRange);
            this.descriptionImage.setVisibility(questionDescriptionImageUrlViewVISIBLEViewGONE);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setHtmlString(this.descriptionText, questionDescription);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setHtmlStringIfRequired(this.questionNameText, questionQuestionName, questionIsRequired, null);
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startRangeText, questionStartRangeToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endRangeText, questionEndRangeToString);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // This runs on scope-only changes too, with the URL read under the 0x1a mask.
            com.sp.shuftipro_sdk.adapters.BindingAdapter.loadImageFromUrl(this.descriptionImage, questionDescriptionImageUrl, scope);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.descriptionText, colorsBodySubTitleTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.questionNameText, colorsBodyTitleTextColor);
            // The two range labels share the description's subtitle color, while only the title
            // uses bodyTitleTextColor.
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.startRangeText, colorsBodySubTitleTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.endRangeText, colorsBodySubTitleTextColor);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: colors
        0x2L: question
        0x8L: scope
        0x10L: invalidate all
        0x20L: question.descriptionImageUrl == null or empty
        0x40L: question.descriptionImageUrl != null and not empty
    */

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each id is the one the matching setter notifies.
        if (variableId == 65) {
            // A value of the wrong type fails this cast with ClassCastException.
            setQuestion((com.sp.shuftipro_sdk.models.eddModel.Question) variable);
        } else if (variableId == 67) {
            setScope((androidx.lifecycle.LifecycleCoroutineScope) variable);
        } else if (variableId == 6) {
            setColors((com.sp.shuftipro_sdk.models.AppColors) variable);
        } else {
            // Any other id is reported as unhandled.
            return false;
        }
        return true;
    }
}
