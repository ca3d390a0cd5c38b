/*
 * Binds the decline-reasons screen: ten sections, each with a layout, a title TextView and a
 * RecyclerView, inside a scroll view and a container. Four setters store the view model, colors,
 * data class and showReasons flag. Each setter ORs its own dirty bit and requests a rebind. The
 * view model's reasonLiveData is also observed, and a change in its value sets bit 0x1 through
 * onFieldChange. executeBindings takes and clears the pending bits under the lock, then recomputes
 * and applies only the groups whose masks those bits hit: colors, reason lists with section
 * visibility, and title phrase text.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.models.DataClass;
import com.sp.shuftipro_sdk.models.DeclineReasonObject;
import com.sp.shuftipro_sdk.models.verificationStatusModel.Reason;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

import java.util.ArrayList;
import java.util.List;

public class DeclineReasonsLayoutBindingImpl extends DeclineReasonsLayoutBinding  {

    /**
     * Pending-change bits: 0x1 reasonLiveData value, 0x4 colors, 0x8 viewModel, 0x10 dataClass,
     * 0x20 showReasons, 0x40 rebind everything. It starts with every bit set, but the
     * constructor's invalidateAll replaces that with 0x40 before any binding runs.
     */
    public long mDirtyFlags = -1L;

    public DeclineReasonsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and returns an array of 32 views, indexed by their
        // positions in the layout; the next constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, null, null));
    }

    
    /**
     * The argument order must match the parent constructor's parameter order, so the indices look
     * scattered: slot 0 is the ScrollView and slot 1 the LinearLayout reasons container, while the
     * section layouts, RecyclerViews and titles come from slots 2 to 31.
     */
    @SuppressWarnings("unchecked")
    public  DeclineReasonsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, java.lang.Object[] bindings) {
        super(bindingComponent, root,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (android.widget.ScrollView) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
                , (androidx.recyclerview.widget.RecyclerView) bindings[13]
                , (androidx.recyclerview.widget.RecyclerView) bindings[28]
                , (androidx.recyclerview.widget.RecyclerView) bindings[19]
                , (androidx.recyclerview.widget.RecyclerView) bindings[16]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[31]
                , (androidx.recyclerview.widget.RecyclerView) bindings[25]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[22]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[21]
        );
        // Clears the tag on each bound view once mapBindings has used the tags to find the views,
        // then tags the root with this binding.
        this.addressLayout.setTag(null);
        this.amlForBusinessesLayout.setTag(null);
        this.backgroundChecksLayout.setTag(null);
        this.consentLayout.setTag(null);
        this.scrollView.setTag(null);
        this.documentLayout.setTag(null);
        this.documentTwoLayout.setTag(null);
        this.eidvLayout.setTag(null);
        this.emailVerifyLayout.setTag(null);
        this.faceLayout.setTag(null);
        this.reasonsContainer.setTag(null);
        this.phoneLayout.setTag(null);
        this.addressRecyclerView.setTag(null);
        this.amlForBusinessesRecyclerView.setTag(null);
        this.backgroundChecksRecyclerView.setTag(null);
        this.consentRecyclerView.setTag(null);
        this.documentRecyclerView.setTag(null);
        this.documentTwoRecyclerView.setTag(null);
        this.eidvRecyclerView.setTag(null);
        this.emailVerifyRecyclerView.setTag(null);
        this.faceRecyclerView.setTag(null);
        this.phoneRecyclerView.setTag(null);
        this.addressTitle.setTag(null);
        this.amlForBusinessesTitle.setTag(null);
        this.backgroundChecksTitle.setTag(null);
        this.consentTitle.setTag(null);
        this.documentTitle.setTag(null);
        this.textSix.setTag(null);
        this.eidvTitle.setTag(null);
        this.emailVerifyTitle.setTag(null);
        this.faceTitle.setTag(null);
        this.phoneTitle.setTag(null);
        setRootTag(root);
        // Queues the first full bind; without it, no view would get colors, text or visibility
        // until some setter was called.
        invalidateAll();
    }

    /**
     * Sets 0x40, which is part of every mask tested in executeBindings (0x44, 0x79, 0x78, 0x49,
     * 0x58, 0x68, 0x48), so the next pass recomputes and reapplies every group.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 64L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set; this binding has no child bindings to check.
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
     * Stores the view model before setting bit 0x8, so the pass that the bit triggers reads the
     * new value. Bit 0x8 affects the reason lists and registration, serviceList, and all title
     * phrase text, because every setPhraseText call takes serviceList from the view model. The id
     * 61 passed to notifyPropertyChanged matches the id that setVariable accepts.
     */
    @Override
    public final void setViewModel(@Nullable com.sp.shuftipro_sdk.viewModels.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    /**
     * Bit 0x4 drives only the color block (mask 0x44), so a theme change does not reread reasons
     * or phrase text.
     */
    @Override
    public final void setColors(@Nullable com.sp.shuftipro_sdk.models.AppColors Colors) {
        this.mColors = Colors;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Bit 0x10 drives only the document and document-two title texts (mask 0x58), whose phrase ids
     * come from the data class.
     */
    @Override
    public final void setDataClass(@Nullable com.sp.shuftipro_sdk.models.DataClass DataClass) {
        this.mDataClass = DataClass;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * Bit 0x20 drives only the face title text (mask 0x68); a null flag is treated as false when
     * it is unboxed.
     */
    @Override
    public final void setShowReasons(@Nullable java.lang.Boolean ShowReasons) {
        this.mShowReasons = ShowReasons;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * localFieldId 0 is the slot under which reasonLiveData is registered during executeBindings.
     * No other slot is registered here, so every other id returns false and does not cause a
     * rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelReasonLiveData((MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the data dirty. Setting bit 0x1 and returning true makes the framework
     * schedule a rebind, and that rebind reruns the reason, visibility and list block (mask 0x49).
     * The color and text blocks are not rerun.
     */
    private boolean onChangeViewModelReasonLiveData(MutableLiveData ViewModelReasonLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags in one locked step, so a setter or LiveData change that
     * arrives while the views are being updated sets fresh bits and causes another pass instead of
     * being lost. The four fields are read once into locals so that one pass uses consistent
     * values. Each group is then computed and applied under its own mask. For example, dirty 0x4
     * enters only the 0x44 blocks, while dirty 0x40 enters all of them.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppColors colors = this.mColors;
        MainViewModel viewModel = this.mViewModel;
        DataClass dataClass = this.mDataClass;
        Boolean showReasons = this.mShowReasons;
        // Every default below is what gets applied when its source is null: a color of 0, a null
        // icon color, null lists of size 0 (so the section is hidden), and null phrase ids.
        boolean showReasonsJavaLangObjectNull = false;
        int colorsBodyTitleTextColor = 0;
        Integer colorsIconColor = null;
        int colorsBackGroundColor = 0;
        int colorsStrokeColor = 0;
        int colorsThemeLightColor = 0;
        List viewModeljavaUtilList = null;
        Reason reasonLiveDatum = null;
        ArrayList<DeclineReasonObject> reasonLiveDatumConsent = null;
        ArrayList<DeclineReasonObject> reasonLiveDatumAddress = null;
        ArrayList<DeclineReasonObject> reasonLiveDatumEmailVerify = null;
        ArrayList<DeclineReasonObject> reasonLiveDatumDocumentTwo = null;
        ArrayList<DeclineReasonObject> reasonLiveDatumDocument = null;
        ArrayList<DeclineReasonObject> reasonLiveDatumEidv = null;
        ArrayList<DeclineReasonObject> reasonLiveDatumBackgroundChecks = null;
        ArrayList<DeclineReasonObject> reasonLiveDatumFace = null;
        ArrayList<DeclineReasonObject> reasonLiveDatumPhone = null;
        ArrayList<DeclineReasonObject> reasonLiveDatumAmlForBusinesses = null;
        int reasonLiveDatumConsentSize = 0;
        int reasonLiveDatumAddressSize = 0;
        int reasonLiveDatumEmailVerifySize = 0;
        int reasonLiveDatumDocumentTwoSize = 0;
        int reasonLiveDatumDocumentSize = 0;
        int reasonLiveDatumEidvSize = 0;
        int reasonLiveDatumBackgroundChecksSize = 0;
        int reasonLiveDatumFaceSize = 0;
        int reasonLiveDatumPhoneSize = 0;
        int reasonLiveDatumAmlForBusinessesSize = 0;
        boolean reasonLiveDatumConsentSizeInt0 = false;
        boolean reasonLiveDatumAddressSizeInt0 = false;
        boolean reasonLiveDatumEmailVerifySizeInt0 = false;
        boolean reasonLiveDatumDocumentTwoSizeInt0 = false;
        boolean reasonLiveDatumDocumentSizeInt0 = false;
        boolean reasonLiveDatumEidvSizeInt0 = false;
        boolean reasonLiveDatumBackgroundChecksSizeInt0 = false;
        boolean reasonLiveDatumFaceSizeInt0 = false;
        boolean reasonLiveDatumPhoneSizeInt0 = false;
        boolean reasonLiveDatumAmlForBusinessesSizeInt0 = false;
        int consentNoClsGoneViewGONEViewVISIBLE = 0;
        int addressNoClsGoneViewGONEViewVISIBLE = 0;
        int emailVerifyNoClsGoneViewGONEViewVISIBLE = 0;
        int documentTwoNoClsGoneViewGONEViewVISIBLE = 0;
        int documentNoClsGoneViewGONEViewVISIBLE = 0;
        int eidvNoClsGoneViewGONEViewVISIBLE = 0;
        int backgroundChecksNoClsGoneViewGONEViewVISIBLE = 0;
        int faceNoClsGoneViewGONEViewVISIBLE = 0;
        int phoneNoClsGoneViewGONEViewVISIBLE = 0;
        int amlForBusinessesNoClsGoneViewGONEViewVISIBLE = 0;
        String dataClassDocumentDeclinePhraseId = null;
        String dataClassDocumentTwoDeclinePhraseId = null;
        String reasonStringsSystem76127625 = null;

        // Runs for a colors change or a full rebind. If colors is null, every color stays 0 and
        // iconColor stays null, and those defaults are still applied below.
        if ((dirtyFlags & 0x44L) != 0) {



                if (colors != null) {
                    // read colors.strokeColor
                    colorsStrokeColor = colors.getStrokeColor();
                    // read colors.bodyTitleTextColor
                    colorsBodyTitleTextColor = colors.getBodyTitleTextColor();
                    // read colors.themeLightColor
                    colorsThemeLightColor = colors.getThemeLightColor();
                    // read colors.backGroundColor
                    colorsBackGroundColor = colors.getBackGroundColor();
                    // read colors.iconColor
                    colorsIconColor = colors.getIconColor();
                }
        }
        // 0x79 covers every bit except colors (0x4), so any change to reasons, view model, data
        // class or showReasons passes through here.
        if ((dirtyFlags & 0x79L) != 0) {



                // A change to reasonLiveData alone (0x1) skips this read and leaves the list null.
                // No text block runs in that pass, because each text mask needs 0x8, 0x10, 0x20 or
                // 0x40.
                if ((dirtyFlags & 0x78L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.serviceList
                        viewModeljavaUtilList = viewModel.serviceList;
                    }
                }
            // Recomputes reasons when the LiveData value, the view model or everything is dirty.
            // Example: dirty 0x20 alone enters 0x79 but not this block, so the section visibility
            // and lists are left untouched.
            if ((dirtyFlags & 0x49L) != 0) {

                    // read viewModel.reasonLiveData
                    LiveData viewModelReasonLiveData = null;

                    // With a null view model, the registration below gets null, the Reason stays
                    // null, and every section ends up hidden with null lists.
                    if (viewModel != null) {
                        // read viewModel.reasonLiveData
                        viewModelReasonLiveData = viewModel.reasonLiveData;
                    }
                    // Registers the current LiveData in slot 0 so its later value changes reach
                    // onFieldChange. This call must run on each view model change so that
                    // observation follows the new instance.
                    updateLiveDataRegistration(0, viewModelReasonLiveData);


                    if (viewModelReasonLiveData != null) {
                        // read viewModel.reasonLiveData.getValue()
                        reasonLiveDatum = (Reason) viewModelReasonLiveData.getValue();
                    }


                // A null Reason leaves all ten lists null.
                if (reasonLiveDatum != null) {
                    // read reasonLiveData.consent
                    reasonLiveDatumConsent = reasonLiveDatum.getConsent();
                    // read reasonLiveData.address
                    reasonLiveDatumAddress = reasonLiveDatum.getAddress();
                    // read reasonLiveData.emailVerify
                    reasonLiveDatumEmailVerify = reasonLiveDatum.getEmailVerify();
                    // read reasonLiveData.documentTwo
                    reasonLiveDatumDocumentTwo = reasonLiveDatum.getDocumentTwo();
                    // read reasonLiveData.document
                    reasonLiveDatumDocument = reasonLiveDatum.getDocument();
                    // read reasonLiveData.eidv
                    reasonLiveDatumEidv = reasonLiveDatum.getEidv();
                    // read reasonLiveData.background_checks
                    reasonLiveDatumBackgroundChecks = reasonLiveDatum.getBackgroundChecks();
                    // read reasonLiveData.face
                    reasonLiveDatumFace = reasonLiveDatum.getFace();
                    // read reasonLiveData.phone
                    reasonLiveDatumPhone = reasonLiveDatum.getPhone();
                    // read reasonLiveData.amlForBusinesses
                    reasonLiveDatumAmlForBusinesses = reasonLiveDatum.getAmlForBusinesses();
                }


                // Each null list counts as size 0, so null and empty are treated the same: both
                // hide the section.
                if (reasonLiveDatumConsent != null) {
                    // read reasonLiveData.consent.size()
                    reasonLiveDatumConsentSize = reasonLiveDatumConsent.size();
                }
                if (reasonLiveDatumAddress != null) {
                    // read reasonLiveData.address.size()
                    reasonLiveDatumAddressSize = reasonLiveDatumAddress.size();
                }
                if (reasonLiveDatumEmailVerify != null) {
                    // read reasonLiveData.emailVerify.size()
                    reasonLiveDatumEmailVerifySize = reasonLiveDatumEmailVerify.size();
                }
                if (reasonLiveDatumDocumentTwo != null) {
                    // read reasonLiveData.documentTwo.size()
                    reasonLiveDatumDocumentTwoSize = reasonLiveDatumDocumentTwo.size();
                }
                if (reasonLiveDatumDocument != null) {
                    // read reasonLiveData.document.size()
                    reasonLiveDatumDocumentSize = reasonLiveDatumDocument.size();
                }
                if (reasonLiveDatumEidv != null) {
                    // read reasonLiveData.eidv.size()
                    reasonLiveDatumEidvSize = reasonLiveDatumEidv.size();
                }
                if (reasonLiveDatumBackgroundChecks != null) {
                    // read reasonLiveData.background_checks.size()
                    reasonLiveDatumBackgroundChecksSize = reasonLiveDatumBackgroundChecks.size();
                }
                if (reasonLiveDatumFace != null) {
                    // read reasonLiveData.face.size()
                    reasonLiveDatumFaceSize = reasonLiveDatumFace.size();
                }
                if (reasonLiveDatumPhone != null) {
                    // read reasonLiveData.phone.size()
                    reasonLiveDatumPhoneSize = reasonLiveDatumPhone.size();
                }
                if (reasonLiveDatumAmlForBusinesses != null) {
                    // read reasonLiveData.amlForBusinesses.size()
                    reasonLiveDatumAmlForBusinessesSize = reasonLiveDatumAmlForBusinesses.size();
                }


                // read reasonLiveData.consent.size() == 0
                reasonLiveDatumConsentSizeInt0 = (reasonLiveDatumConsentSize) == (0);
                // read reasonLiveData.address.size() == 0
                reasonLiveDatumAddressSizeInt0 = (reasonLiveDatumAddressSize) == (0);
                // read reasonLiveData.emailVerify.size() == 0
                reasonLiveDatumEmailVerifySizeInt0 = (reasonLiveDatumEmailVerifySize) == (0);
                // read reasonLiveData.documentTwo.size() == 0
                reasonLiveDatumDocumentTwoSizeInt0 = (reasonLiveDatumDocumentTwoSize) == (0);
                // read reasonLiveData.document.size() == 0
                reasonLiveDatumDocumentSizeInt0 = (reasonLiveDatumDocumentSize) == (0);
                // read reasonLiveData.eidv.size() == 0
                reasonLiveDatumEidvSizeInt0 = (reasonLiveDatumEidvSize) == (0);
                // read reasonLiveData.background_checks.size() == 0
                reasonLiveDatumBackgroundChecksSizeInt0 = (reasonLiveDatumBackgroundChecksSize) == (0);
                // read reasonLiveData.face.size() == 0
                reasonLiveDatumFaceSizeInt0 = (reasonLiveDatumFaceSize) == (0);
                // read reasonLiveData.phone.size() == 0
                reasonLiveDatumPhoneSizeInt0 = (reasonLiveDatumPhoneSize) == (0);
                // read reasonLiveData.amlForBusinesses.size() == 0
                reasonLiveDatumAmlForBusinessesSizeInt0 = (reasonLiveDatumAmlForBusinessesSize) == (0);
                // Each test below sets one of two bits on the local dirtyFlags according to the
                // branch taken. The bits are never written back to mDirtyFlags, so they last only
                // for this pass.
                if((dirtyFlags & 0x49L) != 0) {
                    if(reasonLiveDatumConsentSizeInt0) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x49L) != 0) {
                    if(reasonLiveDatumAddressSizeInt0) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x49L) != 0) {
                    if(reasonLiveDatumEmailVerifySizeInt0) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x49L) != 0) {
                    if(reasonLiveDatumDocumentTwoSizeInt0) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                if((dirtyFlags & 0x49L) != 0) {
                    if(reasonLiveDatumDocumentSizeInt0) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x49L) != 0) {
                    if(reasonLiveDatumEidvSizeInt0) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x49L) != 0) {
                    if(reasonLiveDatumBackgroundChecksSizeInt0) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x49L) != 0) {
                    if(reasonLiveDatumFaceSizeInt0) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x49L) != 0) {
                    if(reasonLiveDatumPhoneSizeInt0) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                if((dirtyFlags & 0x49L) != 0) {
                    if(reasonLiveDatumAmlForBusinessesSizeInt0) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                    // read reasonLiveData.consent.size() == 0 ? View.GONE : View.VISIBLE
                    consentNoClsGoneViewGONEViewVISIBLE = ((reasonLiveDatumConsentSizeInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read reasonLiveData.address.size() == 0 ? View.GONE : View.VISIBLE
                    addressNoClsGoneViewGONEViewVISIBLE = ((reasonLiveDatumAddressSizeInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read reasonLiveData.emailVerify.size() == 0 ? View.GONE : View.VISIBLE
                    emailVerifyNoClsGoneViewGONEViewVISIBLE = ((reasonLiveDatumEmailVerifySizeInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read reasonLiveData.documentTwo.size() == 0 ? View.GONE : View.VISIBLE
                    documentTwoNoClsGoneViewGONEViewVISIBLE = ((reasonLiveDatumDocumentTwoSizeInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read reasonLiveData.document.size() == 0 ? View.GONE : View.VISIBLE
                    documentNoClsGoneViewGONEViewVISIBLE = ((reasonLiveDatumDocumentSizeInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read reasonLiveData.eidv.size() == 0 ? View.GONE : View.VISIBLE
                    eidvNoClsGoneViewGONEViewVISIBLE = ((reasonLiveDatumEidvSizeInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read reasonLiveData.background_checks.size() == 0 ? View.GONE : View.VISIBLE
                    backgroundChecksNoClsGoneViewGONEViewVISIBLE = ((reasonLiveDatumBackgroundChecksSizeInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read reasonLiveData.face.size() == 0 ? View.GONE : View.VISIBLE
                    faceNoClsGoneViewGONEViewVISIBLE = ((reasonLiveDatumFaceSizeInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read reasonLiveData.phone.size() == 0 ? View.GONE : View.VISIBLE
                    phoneNoClsGoneViewGONEViewVISIBLE = ((reasonLiveDatumPhoneSizeInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read reasonLiveData.amlForBusinesses.size() == 0 ? View.GONE : View.VISIBLE
                    amlForBusinessesNoClsGoneViewGONEViewVISIBLE = ((reasonLiveDatumAmlForBusinessesSizeInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }

        // The mask includes the view model bit as well as dataClass, because the ids read here are
        // resolved against serviceList. With a null dataClass, both ids stay null.
        if ((dirtyFlags & 0x58L) != 0) {



                if (dataClass != null) {
                    // read dataClass.documentDeclinePhraseId
                    dataClassDocumentDeclinePhraseId = dataClass.getDocumentDeclinePhraseId();
                    // read dataClass.documentTwoDeclinePhraseId
                    dataClassDocumentTwoDeclinePhraseId = dataClass.getDocumentTwoDeclinePhraseId();
                }
        }
        // The mask includes the view model bit for the same reason: the face title is resolved
        // against serviceList.
        if ((dirtyFlags & 0x68L) != 0) {



                // a null showReasons counts as false
                showReasonsJavaLangObjectNull = safeUnbox(showReasons);
            // When showReasons is true, the face title uses phrase id "7612"; when it is false or
            // null, it uses "7625".
            if((dirtyFlags & 0x68L) != 0) {
                if(showReasonsJavaLangObjectNull) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
                    // phrase id of the face title depends on showReasons
                    reasonStringsSystem76127625 = ((showReasonsJavaLangObjectNull) ? ("7612") : ("7625"));
        }
        // Uses the same mask as the computation block, so the visibility values and lists applied
        // here are always freshly computed. Example: a Reason whose face list has two entries
        // gives a size of 2, so faceLayout becomes VISIBLE and receives that list, while a section
        // with a null or empty list becomes GONE. Each section's list goes to setDeclineReasons
        // with the current view model.
        if ((dirtyFlags & 0x49L) != 0) {

                this.addressLayout.setVisibility(addressNoClsGoneViewGONEViewVISIBLE);
                this.amlForBusinessesLayout.setVisibility(amlForBusinessesNoClsGoneViewGONEViewVISIBLE);
                this.backgroundChecksLayout.setVisibility(backgroundChecksNoClsGoneViewGONEViewVISIBLE);
                this.consentLayout.setVisibility(consentNoClsGoneViewGONEViewVISIBLE);
                this.documentLayout.setVisibility(documentNoClsGoneViewGONEViewVISIBLE);
                this.documentTwoLayout.setVisibility(documentTwoNoClsGoneViewGONEViewVISIBLE);
                this.eidvLayout.setVisibility(eidvNoClsGoneViewGONEViewVISIBLE);
                this.emailVerifyLayout.setVisibility(emailVerifyNoClsGoneViewGONEViewVISIBLE);
                this.faceLayout.setVisibility(faceNoClsGoneViewGONEViewVISIBLE);
                this.phoneLayout.setVisibility(phoneNoClsGoneViewGONEViewVISIBLE);
                com.sp.shuftipro_sdk.adapters.BindingAdapter.setDeclineReasons(this.addressRecyclerView, reasonLiveDatumAddress, viewModel);
                com.sp.shuftipro_sdk.adapters.BindingAdapter.setDeclineReasons(this.amlForBusinessesRecyclerView, reasonLiveDatumAmlForBusinesses, viewModel);
                com.sp.shuftipro_sdk.adapters.BindingAdapter.setDeclineReasons(this.backgroundChecksRecyclerView, reasonLiveDatumBackgroundChecks, viewModel);
                com.sp.shuftipro_sdk.adapters.BindingAdapter.setDeclineReasons(this.consentRecyclerView, reasonLiveDatumConsent, viewModel);
                com.sp.shuftipro_sdk.adapters.BindingAdapter.setDeclineReasons(this.documentRecyclerView, reasonLiveDatumDocument, viewModel);
                com.sp.shuftipro_sdk.adapters.BindingAdapter.setDeclineReasons(this.documentTwoRecyclerView, reasonLiveDatumDocumentTwo, viewModel);
                com.sp.shuftipro_sdk.adapters.BindingAdapter.setDeclineReasons(this.eidvRecyclerView, reasonLiveDatumEidv, viewModel);
                com.sp.shuftipro_sdk.adapters.BindingAdapter.setDeclineReasons(this.emailVerifyRecyclerView, reasonLiveDatumEmailVerify, viewModel);
                com.sp.shuftipro_sdk.adapters.BindingAdapter.setDeclineReasons(this.faceRecyclerView, reasonLiveDatumFace, viewModel);
                com.sp.shuftipro_sdk.adapters.BindingAdapter.setDeclineReasons(this.phoneRecyclerView, reasonLiveDatumPhone, viewModel);
        }
        // The scroll view and reasons container get a plain background color. The ten section
        // layouts get a stroked, filled background with a corner value of 20.0f. Each title gets
        // an icon tint and a top-rounded background built from the whole colors object, which may
        // be null. The face title is the only title whose text color is also set here.
        if ((dirtyFlags & 0x44L) != 0) {

                com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomBackGround(this.addressLayout, colorsStrokeColor, colorsBackGroundColor, 20.0f);
                com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomBackGround(this.amlForBusinessesLayout, colorsStrokeColor, colorsBackGroundColor, 20.0f);
                com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomBackGround(this.backgroundChecksLayout, colorsStrokeColor, colorsBackGroundColor, 20.0f);
                com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomBackGround(this.consentLayout, colorsStrokeColor, colorsBackGroundColor, 20.0f);
                com.sp.shuftipro_sdk.adapters.BindingAdapter.setBackgroundColor(this.scrollView, colorsBackGroundColor);
                com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomBackGround(this.documentLayout, colorsStrokeColor, colorsBackGroundColor, 20.0f);
                com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomBackGround(this.documentTwoLayout, colorsStrokeColor, colorsBackGroundColor, 20.0f);
                com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomBackGround(this.eidvLayout, colorsStrokeColor, colorsBackGroundColor, 20.0f);
                com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomBackGround(this.emailVerifyLayout, colorsStrokeColor, colorsBackGroundColor, 20.0f);
                com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomBackGround(this.faceLayout, colorsStrokeColor, colorsBackGroundColor, 20.0f);
                com.sp.shuftipro_sdk.adapters.BindingAdapter.setBackgroundColor(this.reasonsContainer, colorsBackGroundColor);
                com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomBackGround(this.phoneLayout, colorsStrokeColor, colorsBackGroundColor, 20.0f);
                com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomDrawableTint(this.addressTitle, colorsIconColor);
                com.sp.shuftipro_sdk.adapters.BindingAdapter.topRoundedBackground(this.addressTitle, colors, colorsThemeLightColor);
                com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomDrawableTint(this.amlForBusinessesTitle, colorsIconColor);
                com.sp.shuftipro_sdk.adapters.BindingAdapter.topRoundedBackground(this.amlForBusinessesTitle, colors, colorsThemeLightColor);
                com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomDrawableTint(this.backgroundChecksTitle, colorsIconColor);
                com.sp.shuftipro_sdk.adapters.BindingAdapter.topRoundedBackground(this.backgroundChecksTitle, colors, colorsThemeLightColor);
                com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomDrawableTint(this.consentTitle, colorsIconColor);
                com.sp.shuftipro_sdk.adapters.BindingAdapter.topRoundedBackground(this.consentTitle, colors, colorsThemeLightColor);
                com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomDrawableTint(this.documentTitle, colorsIconColor);
                com.sp.shuftipro_sdk.adapters.BindingAdapter.topRoundedBackground(this.documentTitle, colors, colorsThemeLightColor);
                com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomDrawableTint(this.textSix, colorsIconColor);
                com.sp.shuftipro_sdk.adapters.BindingAdapter.topRoundedBackground(this.textSix, colors, colorsThemeLightColor);
                com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomDrawableTint(this.eidvTitle, colorsIconColor);
                com.sp.shuftipro_sdk.adapters.BindingAdapter.topRoundedBackground(this.eidvTitle, colors, colorsThemeLightColor);
                com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomDrawableTint(this.emailVerifyTitle, colorsIconColor);
                com.sp.shuftipro_sdk.adapters.BindingAdapter.topRoundedBackground(this.emailVerifyTitle, colors, colorsThemeLightColor);
                com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomDrawableTint(this.faceTitle, colorsIconColor);
                com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.faceTitle, colorsBodyTitleTextColor);
                com.sp.shuftipro_sdk.adapters.BindingAdapter.topRoundedBackground(this.faceTitle, colors, colorsThemeLightColor);
                com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomDrawableTint(this.phoneTitle, colorsIconColor);
                com.sp.shuftipro_sdk.adapters.BindingAdapter.topRoundedBackground(this.phoneTitle, colors, colorsThemeLightColor);
        }
        // These seven titles use fixed phrase ids. They are reapplied on a view model change or a
        // full rebind, because serviceList comes from the view model.
        if ((dirtyFlags & 0x48L) != 0) {

                com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.addressTitle, "14", viewModeljavaUtilList);
                com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.amlForBusinessesTitle, "3433", viewModeljavaUtilList);
                com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.backgroundChecksTitle, "1219", viewModeljavaUtilList);
                com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.consentTitle, "15", viewModeljavaUtilList);
                com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.eidvTitle, "3194", viewModeljavaUtilList);
                com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.emailVerifyTitle, "91", viewModeljavaUtilList);
                com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.phoneTitle, "7623", viewModeljavaUtilList);
        }
        // The document and document-two titles take their ids from the data class, so both are
        // reset whenever the data class, the view model or everything is dirty.
        if ((dirtyFlags & 0x58L) != 0) {

                com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.documentTitle, dataClassDocumentDeclinePhraseId, viewModeljavaUtilList);
                com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.textSix, dataClassDocumentTwoDeclinePhraseId, viewModeljavaUtilList);
        }
        // Reapplies the face title text chosen from showReasons.
        if ((dirtyFlags & 0x68L) != 0) {

                com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.faceTitle, reasonStringsSystem76127625, viewModeljavaUtilList);
        }
    }

    /**
     * Used by generic variable setting: a known id is routed to its typed setter, and an unknown
     * id returns false and leaves the binding unchanged. A value of the wrong type for a known id
     * fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each id is the one the matching setter notifies.
        if (variableId == 61) {
            setViewModel((com.sp.shuftipro_sdk.viewModels.MainViewModel) variable);
        } else if (variableId == 6) {
            setColors((com.sp.shuftipro_sdk.models.AppColors) variable);
        } else if (variableId == 14) {
            setDataClass((com.sp.shuftipro_sdk.models.DataClass) variable);
        } else if (variableId == 3) {
            setShowReasons((java.lang.Boolean) variable);
        } else {
            return false;
        }
        return true;
    }
}
