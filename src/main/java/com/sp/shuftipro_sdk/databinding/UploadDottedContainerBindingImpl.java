/*
 * Binds four variables (colors, a dotted-border flag, the view model and an upload-button flag) to
 * the views of an upload container layout. Each setter stores its value, sets its own dirty bit
 * and requests a rebind. Later, executeBindings clears the bits under the lock and applies only
 * the view updates whose inputs changed. The visibility of the left icon, left panel, preview and
 * video follows from the two flags together. The colors drive tints and text colors, and the view
 * model's service list feeds the phrase text.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.utilities.VideoPlayerView;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

import java.util.List;

public class UploadDottedContainerBindingImpl extends UploadDottedContainerBinding {

    /**
     * Gives the view with this id the fixed slot 8 in the bindings array; that slot becomes the
     * ConstraintLayout handed to the superclass.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.I, 8);
    }
    // views
    public final TextView phraseTextView;

    public UploadDottedContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Collects the layout's views into a nine-slot array, indices 0 to 8, and hands it to the
        // main constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    /**
     * Casts each array slot to its view type, so a slot holding another view type throws
     * ClassCastException here. The phrase text view in slot 4 is kept only in this class.
     */
    public UploadDottedContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[8]
            , (ImageView) bindings[6]
            , (ImageView) bindings[3]
            , (RoundedImageView) bindings[5]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            , (VideoPlayerView) bindings[7]
            );
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.previewImage.setTag(null);
        this.leftPanel.setTag(null);
        this.mainContainer.setTag(null);
        this.phraseTextView = (TextView) bindings[4];
        this.phraseTextView.setTag(null);
        this.messageText.setTag(null);
        this.videoPreview.setTag(null);
        setRootTag(root);
        // Marks a full rebind so the first executeBindings applies every value, including nulls
        // for variables never set.
        invalidateAll();
    }

    // bits 0x1-0x8 mark changed variables, 0x20 marks a full rebind
    public long mDirtyFlags = -1L;
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is left, that is from a setter or invalidateAll
     * until the next executeBindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every setter keeps one order: store the value, set its own bit under the lock (colors 0x1,
     * border 0x2, view model 0x4, upload button 0x8), notify its property id, then request a
     * rebind. The views change only when executeBindings runs.
     */
    @Override
    public final void setColors(AppColors Colors) {
        this.mColors = Colors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public final void setShowDottedBorder(Boolean showDottedBorder) {
        this.mShowDottedBorder = showDottedBorder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(MainViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public final void setShowUploadButton(Boolean showUploadButton) {
        this.mShowUploadButton = showUploadButton;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    /**
     * Returns false because no observable field is registered, so only the setters and
     * invalidateAll cause rebinds.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock; a setter called during this pass sets its
        // bit again and so gets a later pass of its own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AppColors colors = mColors;
        Boolean showDottedBorder = this.mShowDottedBorder;
        MainViewModel viewModel = this.mViewModel;
        Boolean showUploadButton = this.mShowUploadButton;
        List serviceVal = null;
        Integer colorsIconColor;
        int colorsBodyTitleTextColor;
        int colorsThemeColor;
        // Mask 0x21 means colors changed or a full rebind. With null colors the tint gets null and
        // both text colors get 0, and these are still applied below.
        if ((dirtyFlags & 0x21L) != 0L && colors != null) {
            colorsIconColor = colors.getIconColor();
            colorsBodyTitleTextColor = colors.getBodyTitleTextColor();
            colorsThemeColor = colors.getThemeColor();
        } else {
            colorsIconColor = null;
            colorsThemeColor = 0;
            colorsBodyTitleTextColor = 0;
        }
        // serviceVal is read only for a view-model change (0x4) or a full rebind, and it stays
        // null when the view model is null.
        if ((dirtyFlags & 0x24L) != 0L && viewModel != null) {
            serviceVal = viewModel.serviceList;
        }

        boolean uploadButtonHidden;
        int leftIconVisibility;
        int leftPanelVisibility;
        // Mask 0x2a covers the border, the upload button and a full rebind. safeUnbox turns a null
        // showUploadButton into false, so an unset button flag counts as hidden.
        if ((dirtyFlags & 0x2aL) != 0L) {
            boolean uploadButtonShown = ViewDataBinding.safeUnbox(showUploadButton);
            if ((dirtyFlags & 0x28L) != 0L) {
                // These extra bits go only into the local copy, never back into mDirtyFlags.
                dirtyFlags |= uploadButtonShown ? 0x2000L : 0x1000L;
            }
            uploadButtonHidden = !uploadButtonShown;
            if ((dirtyFlags & 0x28L) != 0L) {
                dirtyFlags |= !uploadButtonShown ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x2aL) != 0L) {
                if (!uploadButtonShown) {
                    // 0x20800 marks the hidden-button branch, and the border block below reads
                    // showDottedBorder only when it is present. The shown branch sets 0x10400,
                    // which shares no bit with it.
                    dirtyFlags |= 0x20800L;
                } else {
                    dirtyFlags |= 0x10400L;
                }
            }
            // Example: showUploadButton true with 0x8 dirty gives the left icon GONE and the left
            // panel VISIBLE; false or null gives the icon VISIBLE and the panel GONE.
            long uploadButtonFlags = dirtyFlags & 0x28L;
            if (uploadButtonFlags != 0L && uploadButtonShown) {
                leftIconVisibility = View.GONE;
            } else {
                leftIconVisibility = View.VISIBLE;
            }
            if (uploadButtonFlags != 0L && !uploadButtonShown) {
                leftPanelVisibility = View.GONE;
            } else {
                leftPanelVisibility = View.VISIBLE;
            }
        } else {
            leftIconVisibility = View.VISIBLE;
            uploadButtonHidden = false;
            leftPanelVisibility = View.VISIBLE;
        }

        boolean dottedBorderShown;
        boolean dottedBorderHidden;
        // With the button shown, both border booleans stay false whatever showDottedBorder holds.
        if ((dirtyFlags & 0x20800L) != 0L) {
            dottedBorderShown = ViewDataBinding.safeUnbox(showDottedBorder);
            if ((dirtyFlags & 0x20000L) != 0L) {
                dottedBorderHidden = !dottedBorderShown;
            } else {
                dottedBorderHidden = false;
            }
        } else {
            dottedBorderShown = false;
            dottedBorderHidden = false;
        }

        long borderFlags = dirtyFlags & 0x2aL;
        int previewVisibility;
        int videoVisibility;
        if (borderFlags != 0L) {
            // the dotted border only applies while the upload button is hidden
            if (!uploadButtonHidden) {
                dottedBorderShown = false;
            }
            if (!uploadButtonHidden) {
                dottedBorderHidden = false;
            }
            if (borderFlags != 0L) {
                dirtyFlags |= dottedBorderShown ? 0x8000L : 0x4000L;
            }
            if ((dirtyFlags & 0x2aL) != 0L) {
                dirtyFlags |= dottedBorderHidden ? 0x200L : 0x100L;
            }
            // Button false and border true (an empty slot) gives both GONE; border false (a file
            // picked) shows the preview, and the fragment shows the video itself. Button true gives
            // both GONE.
            previewVisibility = dottedBorderHidden ? View.VISIBLE : View.GONE;
            if (!dottedBorderHidden) {
                videoVisibility = View.GONE;
            } else {
                videoVisibility = View.VISIBLE;
            }
        } else {
            // These defaults are never applied, because the visibility step below checks the same
            // 0x2a mask.
            previewVisibility = View.VISIBLE;
            videoVisibility = View.VISIBLE;
        }

        // The left icon and panel change only for an upload-button change or a full rebind, not
        // for a border change alone.
        if ((dirtyFlags & 0x28L) != 0L) {
            this.leftIcon.setVisibility(leftIconVisibility);
            this.leftPanel.setVisibility(leftPanelVisibility);
        }
        if ((dirtyFlags & 0x21L) != 0L) {
            BindingAdapter.setCustomIconTint(this.rightIcon, colorsIconColor);
            BindingAdapter.setCustomTextColor(this.phraseTextView, colorsThemeColor);
            BindingAdapter.setCustomTextColor(this.messageText, colorsBodyTitleTextColor);
        }
        if ((dirtyFlags & 0x2aL) != 0L) {
            this.previewImage.setVisibility(previewVisibility);
            if (videoVisibility == View.GONE) this.videoPreview.setVisibility(videoVisibility);
        }
        if ((dirtyFlags & 0x24L) != 0L) {
            // Refreshed for a view-model change or a full rebind, with a possibly null list; a
            // colors change alone leaves this text as it is.
            BindingAdapter.setPhraseText(this.phraseTextView, "7385", serviceVal);
        }
    }

    /**
     * Unknown ids return false so the caller learns the variable is not in this layout; a value of
     * the wrong type throws ClassCastException on the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each id is the one the matching setter notifies.
        if (variableId == 6) {
            setColors((AppColors) variable);
        } else if (variableId == 44) {
            setShowDottedBorder((Boolean) variable);
        } else if (variableId == 61) {
            setViewModel((MainViewModel) variable);
        } else if (variableId == 55) {
            setShowUploadButton((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }
}
