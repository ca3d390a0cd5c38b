/*
 * Concrete binding for the country list layout. It maps four slots, stores colors through
 * setColors and paints the search field, the container and the title in executeBindings.
 * mDirtyFlags, locked on this, links the setter, hasPendingBindings and the binding pass; bit 0x2
 * flags new colors and bit 0x4 a full refresh, and both fall within the 0x6 mask. The RecyclerView
 * receives no values here and is only exposed for callers to fill.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.models.AppColors;

public class FragmentCountryBindingImpl extends FragmentCountryBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The list view is found by id R.id.u1 and stored in slot 3, which becomes the
        // RecyclerView argument below.
        sViewsWithIds.put(R.id.u1, 3);
    }

    public FragmentCountryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots, filled as the casts below show: 0 container, 1 title, 2 search field and 3
        // list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    public FragmentCountryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (EditText) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[1]
            );
        this.searchEdit.setTag(null);
        this.containerLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough for a full refresh, because the only mask used, 0x6,
                // includes it.
                mDirtyFlags = 0x4L;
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
        this.mColors = Colors;
        synchronized(this) {
            // Bit 0x2 marks new colors, and 6 is the property id that setVariable accepts for this
            // setter.
            mDirtyFlags |= 0x2L;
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
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags together under the lock keeps changes made during this
            // pass for the next pass.
            mDirtyFlags = 0;
        }
        AppColors colors = mColors;
        int colorsStrokeColor = 0;
        int colorsBodyBackGroundColor = 0;
        int colorsBackGroundColor = 0;
        int colorsBodyTitleTextColor = 0;
        int colorsBodySubTitleTextColor = 0;

        if ((dirtyFlags & 0x6L) != 0) {
                // Null colors leaves every color at 0, and topRoundedBackground also receives the
                // null object.
                if (colors != null) {
                    colorsStrokeColor = colors.getStrokeColor();
                    colorsBodyBackGroundColor = colors.getBodyBackGroundColor();
                    colorsBackGroundColor = colors.getBackGroundColor();
                    colorsBodyTitleTextColor = colors.getBodyTitleTextColor();
                    colorsBodySubTitleTextColor = colors.getBodySubTitleTextColor();
                }
        }
        // Example: setColors gives dirtyFlags 0x2, and 0x2 & 0x6 = 0x2, so all three views are
        // repainted; flags of 0 repaint nothing.
        if ((dirtyFlags & 0x6L) != 0) {
                BindingAdapter.setCustomTextColor(this.searchEdit, colorsBodySubTitleTextColor);
                // The search field is filled with the body background color, while the container
                // below uses the general background color.
                BindingAdapter.setCustomBackGround(this.searchEdit, colorsStrokeColor, colorsBodyBackGroundColor, null);
                BindingAdapter.topRoundedBackground(this.containerLayout, colors, colorsBackGroundColor);
                BindingAdapter.setCustomTextColor(this.titleText, colorsBodyTitleTextColor);
        }
    }

    /**
     * This field is initialized before the constructor body runs, so the invalidateAll call there
     * replaces the all-ones value with 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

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
