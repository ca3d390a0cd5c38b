/*
 * Implements the test-ids binding by tracking which inputs changed in a bit mask and rewriting
 * only the views that depend on them. Each setter stores its value, ORs in its bit under the
 * instance lock, notifies its property id and requests a rebind. invalidateAll sets the catch-all
 * bit 0x80, which every view-write mask includes. executeBindings later snapshots and clears the
 * mask, derives phrase ids, colors and visibilities from the stored variables, writes them through
 * BindingAdapter, and finally runs the included capture preview binding. setVariable routes
 * numeric variable ids to the same setters.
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
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.shuftipro_sdk.BR;
import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.utilities.ZoomClass;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

import java.util.List;

/**
 * dirtyFlags bits: 0x1 included capture preview changed, 0x2 mainViewModel, 0x8 appColors, 0x10
 * showCapturePreview, 0x20 zoomEnabled, 0x40 zoomVisible, 0x80 invalidate all.
 */
public class FragmentTestIdsBindingImpl extends FragmentTestIdsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Shared between setter calls and executeBindings, so every read-modify-write of it happens
     * inside synchronized(this).
     */
    public long dirtyFlags;

    static {
        // The root (slot 0) contains the include named capture_preview_layout, whose binding is
        // placed in slot 15 of the 21-entry bindings array.
        IncludedLayouts includedLayouts = new IncludedLayouts(21);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"capture_preview_layout"}, new int[]{15}, new int[]{R.layout.capture_preview_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        // Views that have an id but no expressions, mapped to slots 16 to 20 so mapBindings can
        // still collect them.
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.linear_layout, 16);
        sparseIntArray.put(R.id.second_linear_layout, 17);
        sparseIntArray.put(R.id.recycler_view, 18);
        sparseIntArray.put(R.id.content_layout, 19);
        sparseIntArray.put(R.id.inner_layout, 20);
    }

    public FragmentTestIdsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills the 21-slot array using the two tables
        // above; the three-argument constructor then casts each slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    @Override
    public final void setZoomEnabled(Boolean zoomEnabled) {
        this.zoomEnabled = zoomEnabled;
        // Locking keeps this OR from racing with executeBindings clearing the mask, which would
        // drop the change.
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        // 39 is also the id setVariable maps to this setter.
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public final void setShowCapturePreview(Boolean showCapturePreview) {
        this.showCapturePreview = showCapturePreview;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public final void setZoomVisible(Boolean zoomVisible) {
        this.zoomVisible = zoomVisible;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (capturePreviewLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x80 alone matches every mask in executeBindings, so all
            // views are rewritten on the next pass.
            dirtyFlags = 128L;
        }
        capturePreviewLayout.invalidateAll();

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Local field 0 is the included capture preview binding, the one observable counted in the
        // superclass constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeCapturePreview((CapturePreviewLayoutBinding) observable, fieldId);
        }
        return false;
    }

    private boolean onChangeCapturePreview(CapturePreviewLayoutBinding ViewCapturePreview, int fieldId) {
        // Only a whole-object change sets bit 0x1; any specific property id returns false and
        // marks nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout's observers follow the same lifecycle as this binding.
        capturePreviewLayout.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: setters called while views are being written add bits
        // for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MainViewModel mainViewModel = this.mainViewModel;
        AppColors appColors = this.appColors;
        Boolean showCapturePreviewVal = this.showCapturePreview;
        Boolean zoomEnabledVal = this.zoomEnabled;
        Boolean zoomVisibleVal = this.zoomVisible;

        // ---- Phrase list and subtitle phrase id (0xa2) ----
        String phraseId = null;
        List phraseList = null;

        // Mask 0xa2 is invalidate | zoomEnabled | mainViewModel. Example: after
        // setZoomEnabled(true) alone the mask is 0x20, so this block runs and phraseId becomes
        // "7412"; below, only the subtitle is rewritten because 0x20 misses the 0x82 mask.
        if ((dirtyFlags & 0xa2) != 0) {
            // A null view model gives a null phrase list, which is still passed on to
            // setPhraseText.
            phraseList = (mainViewModel != null) ? mainViewModel.serviceList : null;

            // safeUnbox turns a null Boolean into false, so an unset zoomEnabled selects "7407".
            boolean zoomEnabled = ViewDataBinding.safeUnbox(zoomEnabledVal);
            if ((dirtyFlags & 0xa2) != 0) {
                dirtyFlags |= zoomEnabled ? 8192L : 4096L; // 0x2000 / 0x1000
            }
            phraseId = zoomEnabled ? "7412" : "7407";
        }

        // ---- Colors (0x88) ----
        int backGroundColor = 0;
        int strokeColor = 0;
        Integer iconColor = null;
        int bodyTitleTextColor = 0;
        int themeColor = 0;
        int bodySubTitleTextColor = 0;

        // With appColors null the ints stay 0 and iconColor stays null, and those values are still
        // written to the views below.
        if ((dirtyFlags & 0x88) != 0) {
            if (appColors != null) {
                backGroundColor = appColors.getBackGroundColor();
                strokeColor = appColors.getStrokeColor();
                iconColor = appColors.getIconColor();
                bodyTitleTextColor = appColors.getBodyTitleTextColor();
                themeColor = appColors.getThemeColor();
                bodySubTitleTextColor = appColors.getBodySubTitleTextColor();
            }
        }

        // ---- showCapturePreview -> capture preview / details layout visibility (0x90) ----
        // Details layout visibility: true -> 8 (GONE), false -> 0 (VISIBLE)
        int detailsLayoutVisibility = 0;
        // Capture preview visibility: true -> 0 (VISIBLE), false -> 8 (GONE)
        int capturePreviewVisibility = 0;

        if ((dirtyFlags & 0x90) != 0) {
            // Example: a null flag unboxes to false, giving capture preview 8 (GONE) and details
            // layout 0 (VISIBLE).
            boolean show = ViewDataBinding.safeUnbox(showCapturePreviewVal);
            if ((dirtyFlags & 0x90) != 0) {
                dirtyFlags |= show ? 0x8200L : 0x4100L;
            }
            capturePreviewVisibility = show ? 0 : 8;
            detailsLayoutVisibility  = show ? 8 : 0;
        }

        // ---- zoomVisible -> zoom view (0xc0) ----
        boolean zoomEnable = false;
        int zoomVisibility = 0;

        if ((dirtyFlags & 0xc0) != 0) {
            // zoomVisible alone drives the zoom view's zoom handling and visibility; zoomEnabled
            // only picks the subtitle phrase.
            boolean zoomVisible = ViewDataBinding.safeUnbox(zoomVisibleVal);
            if ((dirtyFlags & 0xc0) != 0) {
                dirtyFlags |= zoomVisible ? 0x800L : 0x400L;
            }
            zoomEnable  = zoomVisible;
            zoomVisibility  = zoomVisible ? 0 : 8;
        }

        // ===== View writes =====

        // showCapturePreview -> visibilities
        if ((dirtyFlags & 0x90) != 0) {
            // The two values are opposites, so exactly one of the capture preview root and the
            // details layout is visible.
            this.capturePreviewLayout.getRoot().setVisibility(capturePreviewVisibility);
            this.detailsLayout.setVisibility(detailsLayoutVisibility);
        }

        // appColors -> background, tint and text colors
        if ((dirtyFlags & 0x88) != 0) {
            // Both dividers use the title text color, not the stroke color.
            BindingAdapter.setBackgroundColor(dividerView, bodyTitleTextColor);
            BindingAdapter.setBackgroundColor(secondDividerView, bodyTitleTextColor);

            // iconColor stays boxed and can be null here, so the icon tint adapter receives it as
            // is.
            BindingAdapter.setCustomIconTint(iconImage, iconColor);
            BindingAdapter.setCustomTint(themeImage, themeColor);

            BindingAdapter.setBackgroundColor(zoomView, backGroundColor);
            BindingAdapter.setCustomTint(zoomImage, themeColor);

            BindingAdapter.setBackgroundColor(rootLayout, backGroundColor);
            BindingAdapter.setBackgroundColor(strokeView, strokeColor);

            BindingAdapter.setCustomTextColor(titleText, bodyTitleTextColor);
            BindingAdapter.setCustomTextColor(subtitleText, bodySubTitleTextColor);
            BindingAdapter.setCustomTextColor(highlightText, themeColor);

            BindingAdapter.setCustomTextColor(descriptionText, bodySubTitleTextColor);
            BindingAdapter.setCustomTextColor(labelText, bodyTitleTextColor);
            BindingAdapter.setCustomTextColor(secondLabelText, bodyTitleTextColor);
        }

        // zoomVisible -> zoom state and visibility
        if ((dirtyFlags & 0xc0) != 0) {
            // The zoom image's visibility follows the zoom view's, so both show or hide together.
            BindingAdapter.isZoomAbleView(zoomView, zoomEnable);
            this.zoomView.setVisibility(zoomVisibility);
            zoomImage.setVisibility(zoomVisibility);
        }

        // Text phrases
        if ((dirtyFlags & 0x82) != 0) {
            // These phrase ids are fixed, so the texts depend only on the phrase list and rewrite
            // under 0x82, invalidate | mainViewModel.
            BindingAdapter.setPhraseText(titleText, "7406", phraseList);
            BindingAdapter.setPhraseText(highlightText, "7460", phraseList);
            BindingAdapter.setPhraseText(descriptionText, "7420", phraseList);
            BindingAdapter.setPhraseText(labelText, "7408", phraseList);
            BindingAdapter.setPhraseText(secondLabelText, "7409", phraseList);
        }
        if ((dirtyFlags & 0xa2) != 0) {
            BindingAdapter.setPhraseText(subtitleText, phraseId, phraseList);
        }

        // Runs after this binding's own writes on every pass, so the included layout is flushed
        // even when only bit 0x1 was set.
        ViewDataBinding.executeBindingsOn(capturePreviewLayout);
    }

    @Override
    public final void setAppColors(AppColors appColors) {
        this.appColors = appColors;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final void setMainViewModel(MainViewModel mainViewModel) {
        this.mainViewModel = mainViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    public FragmentTestIdsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot filled by mapBindings is cast to its superclass field; a slot holding a
        // different view type makes the cast fail.
        super(bindingComponent, root
                , (CapturePreviewLayoutBinding) bindings[15]
                , (ConstraintLayout) bindings[19]
                , (View) bindings[7]
                , (View) bindings[8]
                , (ImageView) bindings[1]
                , (ImageView) bindings[12]
                , (ZoomClass) bindings[13]
                , (ImageView) bindings[14]
                , (LinearLayout) bindings[16]
                , (LinearLayout) bindings[17]
                , (ConstraintLayout) bindings[0]
                , (View) bindings[9]
                , (TextView) bindings[2]
                , (LinearLayout) bindings[4]
                , (RecyclerView) bindings[18]
                , (TextView) bindings[3]
                , (TextView) bindings[11]
                , (TextView) bindings[10]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
        );
        // All bits set first, then invalidateAll below replaces the mask with 0x80.
        this.dirtyFlags = -1L;
        // Makes the included binding a child of this one, so its rebinds are driven from here.
        setContainedBinding(this.capturePreviewLayout);
        // Clears the tags mapBindings used to locate the bound views.
        this.dividerView.setTag(null);
        this.secondDividerView.setTag(null);
        this.iconImage.setTag(null);
        this.themeImage.setTag(null);
        // The zoom view gets a marker string as its tag instead of null.
        this.zoomView.setTag("touch_listener_applied");
        this.zoomImage.setTag(null);
        this.rootLayout.setTag(null);
        this.strokeView.setTag(null);
        this.titleText.setTag(null);
        this.detailsLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.highlightText.setTag(null);
        this.descriptionText.setTag(null);
        this.labelText.setTag(null);
        this.secondLabelText.setTag(null);
        setRootTag(root);
        // Schedules the first full pass over every view.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each id is the one the matching setter notifies.
        if (variableId == 39) {
            setZoomEnabled((Boolean) variable);
        } else if (variableId == 51) {
            setShowCapturePreview((Boolean) variable);
        } else if (variableId == 59) {
            setZoomVisible((Boolean) variable);
        } else if (variableId == 6) {
            setAppColors((AppColors) variable);
        } else if (variableId == 61) {
            setMainViewModel((MainViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
