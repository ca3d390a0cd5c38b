/*
 * Binds the upload-file question row. Colors style a dotted container background, the title and
 * description texts, three action texts and an icon. The Question supplies the title, the
 * description and an optional image that is loaded through the bound coroutine scope. Setters and
 * flag handling follow the text-field row: store the value, raise a bit under the lock, notify and
 * request a rebind, after which executeBindings() takes all bits at once. Unlike that row, this
 * one has no input and no two-way listener, so the 0x10 bit only forces every block to run.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleCoroutineScope;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.models.eddModel.Question;

public class EddItemUploadFileBindingImpl extends EddItemUploadFileBinding  {

    /**
     * Four ids without expressions take slots 9 through 12, after the nine bound views at 0–8. For
     * example, R.id.i0 gets 9 and R.id.hintText gets 12.
     */
    public static final SparseIntArray viewIdIndexes;
    static {
        viewIdIndexes = new SparseIntArray();
        int index = 9;
        viewIdIndexes.put(R.id.i0, index);
        index++;
        viewIdIndexes.put(R.id.g2, index);
        index++;
        viewIdIndexes.put(R.id.x1, index);
        index++;
        viewIdIndexes.put(R.id.hintText, index);
    }
    /**
     * Same bits as the text-field row: 0x1 colors, 0x2 question, 0x8 scope, 0x10 full bind. The
     * constructor's invalidateAll() replaces the initial -1.
     */
    public long dirtyFlags = -1L;
    public EddItemUploadFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Thirteen slots, indexes 0 to 12, matching the highest index in viewIdIndexes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIdIndexes));
    }
    public EddItemUploadFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 0 a LinearLayout held by no field (its tag is cleared through the array
        // below), 1 title, 2 description text, 3 description image, 4 rootLayout, 5 icon, 6 second
        // action, 7 third action and 8 first action. Slot 11, the R.id.x1 view, becomes
        // optionsList as a RecyclerView, and slot 12 becomes hintText. Slots 9 and 10 are filled
        // but not passed on.
        super(bindingComponent, root, (androidx.constraintlayout.widget.ConstraintLayout) bindings[4], (android.widget.ImageView) bindings[3], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[12], (androidx.recyclerview.widget.RecyclerView) bindings[11], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[7], (android.widget.ImageView) bindings[5]
        );
        this.rootLayout.setTag(null);
        this.descriptionImage.setTag(null);
        this.descriptionText.setTag(null);
        this.titleText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.firstActionText.setTag(null);
        this.secondActionText.setTag(null);
        this.thirdActionText.setTag(null);
        this.iconImage.setTag(null);
        setRootTag(root);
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
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    public final void setQuestion(Question Question) {
        // A null Question is accepted, and executeBindings() then leaves the title and description
        // null.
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
        // Copying and zeroing in one locked step keeps a setter called mid-pass from losing its
        // bit.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean requiredValue = null;
        java.lang.String descriptionVal = null;
        java.lang.String questionVal = null;
        int colorsBodyTitleTextColor = 0;
        androidx.lifecycle.LifecycleCoroutineScope scopeValue = this.mScope;
        int imagediVisibility = 0;
        int colorsBodyBackGroundColor = 0;
        boolean imageUrlValueNotNull = false;
        com.sp.shuftipro_sdk.models.eddModel.Question myItemValue = this.mQuestion;
        // The int colors default to 0, but the icon color is an Integer that stays null when no
        // colors are set, and that null reaches the three tint calls below.
        java.lang.Integer colorsIconColor = null;
        int colorsStrokeColor = 0;
        com.sp.shuftipro_sdk.models.AppColors colorsValue = this.mColors;
        int colorsBodySubTitleTextColor = 0;
        java.lang.String imagediDescriptionImageUrl = null;
        // Runs for a colors change or a full bind.
        if ((dirtyFlags & 0x11L) != 0) {



            if((dirtyFlags & 0x11L) != 0) {
                if(colorsValue != null) {
                    // read colors.getBodyBackGroundColor()
                    colorsBodyBackGroundColor = colorsValue.getBodyBackGroundColor();
                    // read colors.getIconColor()
                    colorsIconColor = colorsValue.getIconColor();
                    // read colors.getBodyTitleTextColor()
                    colorsBodyTitleTextColor = colorsValue.getBodyTitleTextColor();
                    // read colors.getStrokeColor()
                    colorsStrokeColor = colorsValue.getStrokeColor();
                    // read colors.getBodySubTitleTextColor()
                    colorsBodySubTitleTextColor = colorsValue.getBodySubTitleTextColor();
                }
            }
        }
        // 0x1a covers a full bind, a scope change and a question change.
        if ((dirtyFlags & 0x1aL) != 0) {



            // Only the name, the description and the required flag are read; this row uses no
            // answer or heading value.
            if ((dirtyFlags & 0x12L) != 0 && myItemValue != null) {
                // read myItem.getDescription()
                descriptionVal = myItemValue.getDescription();
                // read myItem.getQuestionName()
                questionVal = myItemValue.getQuestionName();
                // read myItem.isRequired()
                requiredValue = myItemValue.isRequired();
            }
            // Read on any of the three changes, because the image loader below also runs on a
            // scope-only change.
            if (myItemValue != null) {
                // read myItem.getDescriptionImageUrl()
                imagediDescriptionImageUrl = myItemValue.getDescriptionImageUrl();
            }
            // Only a question change or a full bind recomputes visibility: a null or "" URL hides
            // the image with GONE, and any other string shows it.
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
        if ((dirtyFlags & 0x11L) != 0) {

            // The dotted background receives the whole colors object, which is null when no colors
            // were set.
            com.sp.shuftipro_sdk.adapters.BindingAdapter.customDottedRectangleBackground(this.rootLayout, colorsValue);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.descriptionText, colorsBodySubTitleTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.titleText, colorsBodyTitleTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.firstActionText, colorsBodySubTitleTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomDrawableTint(this.firstActionText, colorsIconColor);
            // The last argument is null here, where the text-field row passes 20.0F for its input
            // box; secondActionText gets only a text color, with no tint or background.
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomBackGround(this.firstActionText, colorsStrokeColor, colorsBodyBackGroundColor, null);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.secondActionText, colorsBodySubTitleTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.thirdActionText, colorsBodySubTitleTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomDrawableTint(this.thirdActionText, colorsIconColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomBackGround(this.thirdActionText, colorsStrokeColor, colorsBodyBackGroundColor, null);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomIconTint(this.iconImage, colorsIconColor);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.descriptionImage.setVisibility(imagediVisibility);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setHtmlString(this.descriptionText, descriptionVal);
            // The heading argument is null because this row reads no heading value.
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setHtmlStringIfRequired(this.titleText, questionVal, requiredValue, null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Reloads the image with the current scope whenever the question or scope changes, or
            // on a full bind.
            com.sp.shuftipro_sdk.adapters.BindingAdapter.loadImageFromUrl(this.descriptionImage, imagediDescriptionImageUrl, scopeValue);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        // Returns true while any bit is waiting, for example right after construction, when
        // invalidateAll() has left 0x10.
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
            // This is an assignment: pending bits are replaced by 0x10, which every mask in executeBindings()
            // includes.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the base passes 0 to its super, so nothing
        // ever changes here.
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
            // An id not handled here returns false, so the caller knows this layout lacks that
            // variable.
            return false;
        }
        return true;
    }
}
