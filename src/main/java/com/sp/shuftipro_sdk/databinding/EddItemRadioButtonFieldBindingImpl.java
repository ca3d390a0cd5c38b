/*
 * Turns a Question, a coroutine scope and AppColors into the radio-button question's views. Each
 * setter stores its value, ORs in its own dirty bit (colors 0x1, question 0x2, scope 0x8),
 * notifies the matching id and requests a rebind. executeBindings then snapshots and clears the
 * bits and recomputes only the outputs whose mask includes a set bit. Question changes drive the
 * title, the description text and the image visibility, question or scope changes rerun the image
 * load, and color changes recolor the two texts. The invalidate-all bit 0x10 is part of every
 * mask, so invalidateAll repaints everything.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.sp.shuftipro_sdk.R;

public class EddItemRadioButtonFieldBindingImpl extends EddItemRadioButtonFieldBinding  {

    /**
     * R.id.hintText fills slot 5 (hintText) and R.id.M fills slot 4 (optionGroup). Neither view has bound
     * values.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.hintText, 5);
        sViewsWithIds.put(R.id.M, 4);
    }

    public EddItemRadioButtonFieldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 is rootLayout, 1 the title, 2 the description, 3 the image, 4 optionGroup
        // and 5 hintText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    public EddItemRadioButtonFieldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Tags are cleared on the four views with bound values or the root role, while optionGroup
        // and hintText, found by id, are left untouched.
        this.descriptionImage.setTag(null);
        this.descriptionText.setTag(null);
        this.questionNameText.setTag(null);
        this.rootLayout.setTag(null);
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
        this.mQuestion = Question;
        synchronized(this) {
            // Only the flag update is locked. The field is written before it, and the views change
            // on the next executeBindings, not here.
            mDirtyFlags |= 0x2L;
        }
        // setVariable maps id 65 back to this setter.
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Override
    public final void setScope(androidx.lifecycle.LifecycleCoroutineScope Scope) {
        this.mScope = Scope;
        synchronized(this) {
            // A scope-only change sets 0x8, which matches only the 0x1a mask, so the image is
            // reloaded with the new scope while texts, colors and visibility are left alone.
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
        java.lang.String questionQuestionName = null;
        java.lang.Boolean questionIsRequired = null;
        int colorsBodyTitleTextColor = 0;
        java.lang.String questionDescription = null;
        int colorsBodySubTitleTextColor = 0;
        java.lang.String questionDescriptionImageUrl = null;
        com.sp.shuftipro_sdk.models.eddModel.Question question = mQuestion;
        androidx.lifecycle.LifecycleCoroutineScope scope = mScope;
        int questionDescriptionImageUrlViewVISIBLEViewGONE = 0;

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
            // Title, description and the required flag are read only when the question itself or
            // invalidate-all is set.
            if ((dirtyFlags & 0x12L) != 0) {
                if (question != null) {
                    // read question.description
                    questionDescription = question.getDescription();
                    // read question.questionName
                    questionQuestionName = question.getQuestionName();
                    // read question.isRequired
                    questionIsRequired = question.isRequired();
                }
            }
            if (question != null) {
                // read question.descriptionImageUrl
                questionDescriptionImageUrl = question.getDescriptionImageUrl();
            }
            // Visibility is recomputed only with the question, because a scope change cannot alter
            // the URL.
            if ((dirtyFlags & 0x12L) != 0) {
                // A null or empty URL hides the image with GONE, so it takes no space. Any other URL
                // shows it.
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

        if ((dirtyFlags & 0x12L) != 0) {
            // Visibility is set before the load, and a hidden image is still passed to
            // loadImageFromUrl with its null or empty URL.
            this.descriptionImage.setVisibility(questionDescriptionImageUrlViewVISIBLEViewGONE);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setHtmlString(this.descriptionText, questionDescription);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setHtmlStringIfRequired(this.questionNameText, questionQuestionName, questionIsRequired, null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            com.sp.shuftipro_sdk.adapters.BindingAdapter.loadImageFromUrl(this.descriptionImage, questionDescriptionImageUrl, scope);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // With colors null, both texts receive color 0.
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.descriptionText, colorsBodySubTitleTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.questionNameText, colorsBodyTitleTextColor);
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
