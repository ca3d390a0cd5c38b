/*
 * Pushes a profile's details, the theme colors and view-model phrase data into the
 * persistent_id_item views. Each of the three setters stores its value, ORs in its own dirty bit,
 * notifies its variable id and schedules a rebind, and setVariable routes ids 63, 6 and 61 to
 * them. executeBindings then takes the accumulated bits and reads only the sources whose masks
 * match. It applies colors, then phrase text, then profile text, so on the three views written by
 * both text steps the profile value comes last.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.View;

import java.util.List;

/**
 * Dirty bits are 0x1 profile, 0x2 colors, 0x4 view model and 0x8 everything. Each step checks its
 * own bit together with 0x8, giving 0x9, 0xa and 0xc; the profile steps also check 0x4, giving 0xd.
 */
public class PersistentIdItemBindingImpl extends PersistentIdItemBinding {

    public PersistentIdItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills eleven slots, which the constructor casts as follows: 7 front icon, 4
        // status icon, 1 type icon, 10 avatar, 0 root, 8 title, 9 dob, 5 subtitle, 6 document
        // number, 2 phrase and 3 full name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, null));
    }
    public PersistentIdItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.avatarIcon.setTag(null);
        this.frontIcon.setTag(null);
        this.rootLayout.setTag(null);
        this.statusIcon.setTag(null);
        this.typeIcon.setTag(null);
        this.titleText.setTag(null);
        this.dobText.setTag(null);
        this.subtitleText.setTag(null);
        this.documentNumberText.setTag(null);
        this.phraseText.setTag(null);
        this.fullNameText.setTag(null);
        setRootTag(root);
        // Sets 0x8, so the first executeBindings runs every step.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
    public final void setProfile(@androidx.annotation.Nullable com.sp.shuftipro_sdk.models.persistantModel.PersistentProfile Profile) {
        this.mProfile = Profile;
        synchronized(this) {
            // OR-ing keeps bits already pending from other setters. Setting the profile and then
            // the colors before a frame leaves 0x3, and both steps run in one pass.
            mDirtyFlags |= 0x1L;
        }
        // 63 is the id that setVariable maps back to setProfile.
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public final void setColors(@androidx.annotation.Nullable com.sp.shuftipro_sdk.models.AppColors Colors) {
        this.mColors = Colors;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(@androidx.annotation.Nullable com.sp.shuftipro_sdk.viewModels.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and clearing the flags under one lock means a setter that races this
        // pass leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sp.shuftipro_sdk.models.persistantModel.PersistentProfile profile = mProfile;
        // Boxed, so a missing colors object passes null to setCustomIconTint, while the int colors
        // fall back to 0.
        java.lang.Integer colorsIconColor = null;
        List viewModelServiceList = null;
        java.lang.String profileFullName = null;
        com.sp.shuftipro_sdk.viewModels.MainViewModel viewModel = mViewModel;
        int colorsBodyTextColor = 0;
        com.sp.shuftipro_sdk.models.AppColors colors = mColors;
        int colorsThemeColor = 0;
        java.lang.String profileDob = null;
        java.lang.String profileDocumentNumber = null;

        // Mask 0xd also fires on a view model change. Flags of 0x4 give 0x4 & 0xd = 0x4, so the
        // profile is reread even though it did not change.
        if ((dirtyFlags & 0xdL) != 0) {



                // With a null profile the three strings stay null, and null is passed to setText.
                if (profile != null) {
                    // read profile.dob
                    profileDob = profile.getDob();
                    // read profile.fullName
                    profileFullName = profile.getFullName();
                    // read profile.documentNumber
                    profileDocumentNumber = profile.getDocumentNumber();
                }
        }
        // Runs for setColors (0x2) or a full refresh (0x8). Flags of 0x1 give 0x1 & 0xa = 0, so
        // colors are left alone when only the profile changes.
        if ((dirtyFlags & 0xaL) != 0) {



                if (colors != null) {
                    // read colors.iconColor
                    colorsIconColor = colors.getIconColor();
                    // read colors.themeColor
                    colorsThemeColor = colors.getThemeColor();
                    // read colors.bodyTextColor
                    colorsBodyTextColor = colors.getBodyTextColor();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // Reads the public serviceList field directly; with no view model the list stays
                // null.
                if (viewModel != null) {
                    // read viewModel.serviceList
                    viewModelServiceList = viewModel.serviceList;
                }
        }

        if ((dirtyFlags & 0xaL) != 0) {

            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomIconTint(this.frontIcon, colorsIconColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomIconTint(this.statusIcon, colorsIconColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomIconTint(this.typeIcon, colorsIconColor);
            // The avatar takes the theme color through setCustomTint, while the other three icons
            // take the icon color.
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTint(this.avatarIcon, colorsThemeColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.titleText, colorsBodyTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.dobText, colorsBodyTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.subtitleText, colorsBodyTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.documentNumberText, colorsBodyTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.phraseText, colorsBodyTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.fullNameText, colorsBodyTextColor);
        }
        // A change to the view model alone (0x4) reruns these calls; the profile text for the dob,
        // document number and full name views is then reapplied below.
        if ((dirtyFlags & 0xcL) != 0) {

                // Every view gets the same list with its own phrase id; the dob, document number
                // and full name views share one id.
                com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.titleText, "3019", viewModelServiceList);
                com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.dobText, "3526", viewModelServiceList);
                com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.subtitleText, "2146", viewModelServiceList);
                com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.documentNumberText, "3526", viewModelServiceList);
                com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.phraseText, "40", viewModelServiceList);
                com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.fullNameText, "3526", viewModelServiceList);
        }
        // This step must stay after the phrase step. Flags of 0x4 run both blocks, and this order
        // makes the profile strings the last values set on these three views.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dobText, profileDob);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.documentNumberText, profileDocumentNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fullNameText, profileFullName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each id is the one the matching setter notifies.
        if (variableId == 63) {
            setProfile((com.sp.shuftipro_sdk.models.persistantModel.PersistentProfile) variable);
        } else if (variableId == 6) {
            setColors((com.sp.shuftipro_sdk.models.AppColors) variable);
        } else if (variableId == 61) {
            setViewModel((com.sp.shuftipro_sdk.viewModels.MainViewModel) variable);
        } else {
            // Any other id returns false so the caller knows this layout does not declare it.
            return false;
        }
        return true;
    }
}
