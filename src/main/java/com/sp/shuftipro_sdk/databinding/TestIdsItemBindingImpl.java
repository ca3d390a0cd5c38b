/*
 * Applies an AppColors theme to a test-ids row. setColors or setVariable stores the colours,
 * raises dirty bit 0x1 and requests a rebind; executeBindings later reads four colour values and
 * paints nine views through BindingAdapter. The constructor collects 19 views with mapBindings,
 * passes them by position to TestIdsItemBinding, clears their binding tags and calls invalidateAll
 * so the first pass always runs. mDirtyFlags, guarded by the instance lock, is the only state
 * shared between the setters and the binding pass.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.View;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.adapters.BindingAdapter;

public class TestIdsItemBindingImpl extends TestIdsItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Nine views are found by id rather than by binding tag and fill slots 10 to 18 of the
        // bindings array; slots 0 to 9 are tagged views.
        sViewsWithIds.put(R.id.v0, 10);
        sViewsWithIds.put(R.id.w0, 11);
        sViewsWithIds.put(R.id.z0, 12);
        sViewsWithIds.put(R.id.A0, 13);
        sViewsWithIds.put(R.id.Y, 14);
        sViewsWithIds.put(R.id.r0, 15);
        sViewsWithIds.put(R.id.Z, 16);
        sViewsWithIds.put(R.id.k, 17);
        sViewsWithIds.put(R.id.n, 18);
    }

    public TestIdsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public TestIdsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, slot 17
        // becomes clientIDsLayout and slot 14 becomes demoModeToggle.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.ImageView) bindings[9]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[15]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[10]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[11]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // Only the ten views found by tag (slots 0 to 9) get setTag(null); the views from
        // sViewsWithIds are left alone.
        this.androidIdsLayout.setTag(null);
        this.demoLayout.setTag(null);
        this.demoTextLayout.setTag(null);
        this.image.setTag(null);
        this.infoLayout.setTag(null);
        this.demoMode.setTag(null);
        this.demoModeDescription.setTag(null);
        this.demoModeTitle.setTag(null);
        this.demoText.setTag(null);
        this.info_en.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than ORing, which drops a pending colors bit. Both bits fall
                // under the 0x3 mask in executeBindings, so the next pass still reapplies
                // everything.
                mDirtyFlags = 0x2L;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setColors(com.sp.shuftipro_sdk.models.AppColors Colors) {
        this.mColors = Colors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 6 is the id that setVariable matches, so observers of this binding hear about the
        // colours change.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under one lock means a setColors call made during this pass sets a
        // fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int colorsBodyBackGroundColor = 0;
        int colorsThemeColor = 0;
        com.sp.shuftipro_sdk.models.AppColors colors = mColors;
        int colorsStrokeColor = 0;
        int colorsBodySubTitleTextColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null colors leaves all four ints at 0, and the adapters then receive 0.
            if (colors != null) {
                // read colors.bodyBackGroundColor
                colorsBodyBackGroundColor = colors.getBodyBackGroundColor();
                // read colors.themeColor
                colorsThemeColor = colors.getThemeColor();
                // read colors.strokeColor
                colorsStrokeColor = colors.getStrokeColor();
                // read colors.bodySubTitleTextColor
                colorsBodySubTitleTextColor = colors.getBodySubTitleTextColor();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The three layouts get the same arguments: stroke colour, body background colour and
            // 40f.
            BindingAdapter.setCustomBackGround(this.androidIdsLayout, colorsStrokeColor, colorsBodyBackGroundColor, 40f);
            BindingAdapter.setCustomBackGround(this.demoLayout, colorsStrokeColor, colorsBodyBackGroundColor, 40f);
            BindingAdapter.setCustomBackGround(this.demoTextLayout, colorsStrokeColor, colorsBodyBackGroundColor, 40f);
            BindingAdapter.setCustomTint(this.image, colorsThemeColor);
            // These three text views receive the whole AppColors object, even when it is null,
            // rather than a single colour.
            BindingAdapter.topRightBottomLeftRoundedBackground(this.demoMode, colors);
            BindingAdapter.topRightBottomLeftRoundedBackground(this.demoModeDescription, colors);
            BindingAdapter.topRightBottomLeftRoundedBackground(this.demoModeTitle, colors);
            BindingAdapter.setCustomTextColor(this.demoText, colorsThemeColor);
            BindingAdapter.setCustomTextColor(this.info_en, colorsBodySubTitleTextColor);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): colors
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each id is the one the matching setter notifies.
        if (variableId == 6) {
            setColors((com.sp.shuftipro_sdk.models.AppColors) variable);
        } else {
            return false;
        }
        return true;
    }
}
