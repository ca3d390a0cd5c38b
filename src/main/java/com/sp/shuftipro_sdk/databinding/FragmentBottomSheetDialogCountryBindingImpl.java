/*
 * Binds a country-picker bottom sheet layout to an AppColors value. setColors stores the value and
 * sets a dirty bit. executeBindings later reads the bits, pulls five colors and hands them, with
 * the views, to BindingAdapter helpers. The constructor maps five binding slots from the root,
 * clears view tags and calls invalidateAll, so the first pass always paints. mDirtyFlags is
 * guarded by synchronizing on this and is shared by the setter, hasPendingBindings and
 * executeBindings; bit 0x1 means colors changed and bit 0x2 means a full refresh.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.models.AppColors;

public class FragmentBottomSheetDialogCountryBindingImpl extends FragmentBottomSheetDialogCountryBinding {

    /**
     * Maps view id R.id.rvCountries to slot 4 of the bindings array, which the constructor casts to the
     * RecyclerView. This lets a view that has no binding expression still be found by id.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvCountries, 4);
    }

    /**
     * Starts with every bit set, so the binding reports pending work even before invalidateAll
     * narrows the flags to 0x2.
     */
    public long mDirtyFlags = -1L;

    public FragmentBottomSheetDialogCountryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills an array of five slots; slot 4 comes from the id
        // map above and the other slots come from the layout's binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    public FragmentBottomSheetDialogCountryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root
            , (EditText) bindings[3]
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[4]
            , bindingComponent);
        // Tags are cleared only on the views that receive values in executeBindings; the
        // RecyclerView, found by id, keeps its tag.
        this.rootLayout.setTag(null);
        this.searchInput.setTag(null);
        this.closeButton.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough here, because 0x2 alone falls inside the
                // 0x3 mask that executeBindings tests.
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
    public final void setColors(AppColors Colors) {
        this.colors = Colors;
        synchronized(this) {
            // Bit 0x1 records a new colors value; the number 6 passed to notifyPropertyChanged is
            // the id that setVariable accepts for this setter.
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
        synchronized(this) {
            // The flags are copied and zeroed in one locked step, so a setter that runs during
            // this pass leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppColors colors = this.colors;
        int colorsStrokeColor = 0;
        int colorsBackGroundColor = 0;
        int colorsBodyTitleTextColor = 0;
        int colorsBodySubTitleTextColor = 0;
        int colorsThemeColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // With null colors every int stays 0, so each adapter is passed 0, and
                // topRoundedBackground also receives the null object.
                if (colors != null) {
                    colorsStrokeColor = colors.getStrokeColor();
                    colorsBackGroundColor = colors.getBackGroundColor();
                    colorsBodyTitleTextColor = colors.getBodyTitleTextColor();
                    colorsBodySubTitleTextColor = colors.getBodySubTitleTextColor();
                    colorsThemeColor = colors.getThemeColor();
                }
        }
        // Example: after setColors, dirtyFlags is 0x1 and 0x1 & 0x3 = 0x1, so all four views are
        // repainted; a pass with flags of 0 changes nothing.
        if ((dirtyFlags & 0x3L) != 0) {
                BindingAdapter.topRoundedBackground(this.rootLayout, colors, colorsBackGroundColor);
                BindingAdapter.setCustomTextColor(this.searchInput, colorsBodySubTitleTextColor);
                BindingAdapter.setCustomBackGround(this.searchInput, colorsStrokeColor, colorsBackGroundColor, null);
                BindingAdapter.setCustomTint(this.closeButton, colorsThemeColor);
                BindingAdapter.setCustomTextColor(this.titleText, colorsBodyTitleTextColor);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each id is the one the matching setter notifies.
        if (variableId == 6) {
            setColors((AppColors) variable);
        } else {
            return false;
        }
        return true;
    }
}
