/*
 * Implements the proof-selection binding by recording which inputs changed in a bit mask and
 * recomputing only the view properties that depend on them on the next binding pass. Each setter
 * stores its value, sets its own dirty bit and requests a rebind. executeBindings then takes and
 * clears the mask, adds extra bits for intermediate conditions, and applies colors and
 * visibilities. Colors come from AppColors through the SDK's BindingAdapter helpers, while the
 * visibility of the three option layouts is decided from the selection flag, upload flag and proof
 * type strings. invalidateAll sets a bit that makes every branch run.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;

public class FragmentProofSelectionBindingImpl extends FragmentProofSelectionBinding  {

    /**
     * Maps a view id that has no binding expression to slot 17, so mapBindings can find it by id
     * in the 18-slot array.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.proof_options_container, 17);
    }
    // views
    @NonNull
    public final android.widget.ImageView mboundView1;
    @NonNull
    public final android.widget.ImageView mboundView11;
    @NonNull
    public final android.widget.ImageView mboundView14;

    public FragmentProofSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills an array of 18 slots, indexes 0 to 17, which
        // the other constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    public FragmentProofSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.FrameLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[15]
            );
        // Clears the tags that mapBindings used to find each view, so the tags do not stay on the
        // views after binding.
        this.activeProof.setTag(null);
        this.activeProofBg.setTag(null);
        this.biometrics.setTag(null);
        this.kycText.setTag(null);
        this.proofSelection.setTag(null);
        this.proofSelectionText.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[14];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[4];
        this.mboundView11.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[9];
        this.mboundView14.setTag(null);
        this.secondProof.setTag(null);
        this.secondProofBg.setTag(null);
        this.secondProofLayout.setTag(null);
        this.secondProofText.setTag(null);
        this.thirdProof.setTag(null);
        this.thirdProofBg.setTag(null);
        this.thirdProofLayout.setTag(null);
        this.thirdProofText.setTag(null);
        // Attaches this binding to the root view, so a later bind on the same view can find it;
        // invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x40 is the catch-all bit: every mask tested in executeBindings (0x54, 0x48,
                // 0x60) includes it, so the next pass recomputes everything.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the catch-all, means executeBindings has work left.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setSelectionEnabled(@Nullable String SelectionEnabled) {
        this.selectionEnabled = SelectionEnabled;
        synchronized(this) {
            // Bit 0x4 marks selectionEnabled dirty; it is part of mask 0x54, which drives both
            // option visibilities.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public final void setAppColors(@Nullable AppColors AppColors) {
        this.appColors = AppColors;
        synchronized(this) {
            // Bit 0x8 marks colors dirty and feeds only mask 0x48, the color branch.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public final void setUploadEnabled(@Nullable String UploadEnabled) {
        this.uploadEnabled = UploadEnabled;
        synchronized(this) {
            // Bit 0x20 feeds mask 0x60, which only changes secondProofLayout visibility.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public final void setProofType(@Nullable String ProofType) {
        this.proofType = ProofType;
        synchronized(this) {
            // Bit 0x10 shares mask 0x54 with the selection flag, because both inputs decide the
            // same two visibilities.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the constructor registers no observable fields, so there is no
        // field change to handle.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the mask and clears it under the lock, so a setter that runs during this pass
            // sets fresh bits and causes another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String selectionEnabled = this.selectionEnabled;
        AppColors appColors = this.appColors;
        java.lang.String proofType = this.proofType;
        java.lang.String uploadEnabled = this.uploadEnabled;
        boolean selectionEnabledEqualsOne = false;
        boolean uploadEnabledEqualsOne = false;
        boolean proofTypeEqualsAny = false;
        boolean proofTypeEqualsImageOnly = false;
        boolean proofTypeEqualsVideoOnly = false;
        int backGroundColor = 0;
        int bodyTextColor = 0;
        int themeBackGroundColor = 0;
        java.lang.Integer iconColor = null;
        int bodyTitleTextColor = 0;
        int themeLightColor = 0;
        int themeColor = 0;
        int biometricsVisibility = 0;
        int secondProofLayoutVisibility = 0;
        int thirdProofLayoutVisibility = 0;

        // 0x54 means the selection flag, the proof type or the catch-all bit changed; a null
        // selectionEnabled leaves the flag false.
        if ((dirtyFlags & 0x54L) != 0) {
            // read selectionEnabled.equals("1")
            if (selectionEnabled != null) {
                selectionEnabledEqualsOne = selectionEnabled.equals("1");
            }
            if((dirtyFlags & 0x54L) != 0) {
                if(selectionEnabledEqualsOne) {
                        // When selection is on, bits 0x4000 and 0x100000 request the "any" check
                        // for the video and image branches; when it is off, 0x2000 and 0x80000
                        // skip those checks.
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x80000L;
                }
            }
        }
        if ((dirtyFlags & 0x48L) != 0) {
                // With null colors, every int color stays 0 and iconColor stays null, and those
                // values are still passed to the adapters below.
                if (appColors != null) {
                    backGroundColor = appColors.getBackGroundColor();
                    bodyTextColor = appColors.getBodyTextColor();
                    themeBackGroundColor = appColors.getThemeBackGroundColor();
                    iconColor = appColors.getIconColor();
                    bodyTitleTextColor = appColors.getBodyTitleTextColor();
                    themeLightColor = appColors.getThemeLightColor();
                    themeColor = appColors.getThemeColor();
                }
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // read uploadEnabled.equals("1")
            if (uploadEnabled != null) {
                uploadEnabledEqualsOne = uploadEnabled.equals("1");
            }
            if((dirtyFlags & 0x60L) != 0) {
                if(uploadEnabledEqualsOne) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            // read uploadEnabled.equals("1") ? View.VISIBLE : View.GONE
            secondProofLayoutVisibility = ((uploadEnabledEqualsOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The proof type is only read when selection is on, because only then did the earlier step
        // set 0x4000 or 0x100000.
        if ((dirtyFlags & 0x104000L) != 0) {
            // read proofType.equals("any")
            if (proofType != null) {
                proofTypeEqualsAny = proofType.equals("any");
            }
            if((dirtyFlags & 0x4000L) != 0) {
                if(proofTypeEqualsAny) {
                        // Not "any" sets 0x200 so the video_only comparison runs; "any" sets 0x400
                        // and skips it, since "any" already decides the result.
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x100000L) != 0) {
                if(proofTypeEqualsAny) {
                        // In the same way, not "any" sets 0x20000 to trigger the image_only
                        // comparison below.
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }
        if ((dirtyFlags & 0x20000L) != 0) {
            // read proofType.equals("image_only")
            if (proofType != null) {
                proofTypeEqualsImageOnly = proofType.equals("image_only");
            }
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // read proofType.equals("video_only")
            if (proofType != null) {
                proofTypeEqualsVideoOnly = proofType.equals("video_only");
            }
        }
        boolean proofTypeEqualsVideoOnlyOrAny = false;
        if ((dirtyFlags & 0x4000L) != 0) {
            proofTypeEqualsVideoOnlyOrAny = ((proofTypeEqualsAny) ? (true) : (proofTypeEqualsVideoOnly));
        }
        boolean proofTypeEqualsImageOnlyOrAny = false;
        if ((dirtyFlags & 0x100000L) != 0) {
            // Example: proofType "image_only" gives any=false and imageOnly=true, so this is true,
            // while the video branch stays false.
            proofTypeEqualsImageOnlyOrAny = ((proofTypeEqualsAny) ? (true) : (proofTypeEqualsImageOnly));
        }
        if ((dirtyFlags & 0x54L) != 0) {
            // the proof options are only shown while selection is enabled
            proofTypeEqualsVideoOnlyOrAny = ((selectionEnabledEqualsOne) ? (proofTypeEqualsVideoOnlyOrAny) : (false));
            proofTypeEqualsImageOnlyOrAny = ((selectionEnabledEqualsOne) ? (proofTypeEqualsImageOnlyOrAny) : (false));
            if((dirtyFlags & 0x54L) != 0) {
                if(proofTypeEqualsVideoOnlyOrAny) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x54L) != 0) {
                if(proofTypeEqualsImageOnlyOrAny) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // Worked case: selection "1" with proofType "image_only" leaves thirdProofLayout GONE
            // and biometrics VISIBLE; "any" shows both layouts.
            thirdProofLayoutVisibility = ((proofTypeEqualsVideoOnlyOrAny) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            biometricsVisibility = ((proofTypeEqualsImageOnlyOrAny) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Runs on a color change or a full pass; the option layouts and their backgrounds share
        // themeLightColor and themeBackGroundColor, passed twice with a null last argument.
        if ((dirtyFlags & 0x48L) != 0) {
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTint(this.activeProof, themeColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomBackGround(this.activeProofBg, themeBackGroundColor, themeBackGroundColor, null);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomBackGround(this.biometrics, themeLightColor, themeLightColor, null);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.kycText, bodyTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setBackgroundColor(this.proofSelection, backGroundColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.proofSelectionText, bodyTitleTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomIconTint(this.mboundView1, iconColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomIconTint(this.mboundView11, iconColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomIconTint(this.mboundView14, iconColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTint(this.secondProof, themeColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomBackGround(this.secondProofBg, themeBackGroundColor, themeBackGroundColor, null);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomBackGround(this.secondProofLayout, themeLightColor, themeLightColor, null);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.secondProofText, bodyTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTint(this.thirdProof, themeColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomBackGround(this.thirdProofBg, themeBackGroundColor, themeBackGroundColor, null);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomBackGround(this.thirdProofLayout, themeLightColor, themeLightColor, null);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.thirdProofText, bodyTextColor);
        }
        // Visibility is set only when a 0x54 input changed, so a change to colors alone leaves the
        // current visibility as it is.
        if ((dirtyFlags & 0x54L) != 0) {
            this.biometrics.setVisibility(biometricsVisibility);
            this.thirdProofLayout.setVisibility(thirdProofLayoutVisibility);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.secondProofLayout.setVisibility(secondProofLayoutVisibility);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each id is the one the matching setter notifies.
        if (variableId == 5) {
            setSelectionEnabled((String) variable);
        } else if (variableId == 6) {
            setAppColors((AppColors) variable);
        } else if (variableId == 4) {
            setUploadEnabled((String) variable);
        } else if (variableId == 62) {
            setProofType((String) variable);
        } else {
            // Returning false tells the caller that this layout has no variable with that id.
            return false;
        }
        return true;
    }
}
