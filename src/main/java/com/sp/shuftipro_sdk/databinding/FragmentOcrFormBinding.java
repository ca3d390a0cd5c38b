/*
 * Declares the typed view fields and the variable storage for the OCR form layout, along with
 * static factories that inflate or bind it. The view fields are final and assigned once in the
 * constructor. Variables sit in public m-prefixed fields that the getters return, while the
 * abstract setters are left to a subclass. The factory overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones, which hand the fragment_ocr_form
 * layout to ViewDataBinding's inflateInternal or to bind(component, view, layout).
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;

/**
 * Abstract binding for fragment_ocr_form. It holds the next button, the 16 field EditTexts, the
 * heading, sub-heading and labels, the 13 N/A switches, the card number row, the form, a progress
 * bar and a scroll view. Flags, colors and view model are stored here, and a subclass applies them
 * to the views.
 */
public abstract class FragmentOcrFormBinding extends ViewDataBinding {

    /**
     * Public and writable from outside, so getViewModel returns whatever was stored last, which
     * may be null.
     */
    public com.sp.shuftipro_sdk.viewModels.MainViewModel mViewModel;
    /**
     * Held as a whole object; no color is unpacked at this level.
     */
    public com.sp.shuftipro_sdk.models.AppColors mColors;
    /**
     * Nineteen nullable flags. Null is a distinct value here and becomes false only where a
     * binding unboxes it.
     */
    public Boolean mIsLoading;
    public Boolean mIsAmlService;
    public Boolean mAllowNa;
    public Boolean mIsCreditCard;
    public Boolean mIsCardNaDisabled;
    public Boolean mShowFullName;
    public Boolean mShowFirstName;
    public Boolean mShowLastName;
    public Boolean mShowDob;
    public Boolean mShowDocumentNumber;
    public Boolean mShowIssueDate;
    public Boolean mShowExpiryDate;
    public Boolean mShowGender;
    public Boolean mShowAddress;
    public Boolean mShowNationality;
    public Boolean mShowBusinessName;
    public Boolean mShowBusinessIncorporationDate;
    public Boolean mMaskDocumentNumber;
    public Boolean mShowSubHeading;
    public final android.widget.Button btnNext;
    /**
     * There are four name inputs: one for the full name and three for the first, middle and last
     * parts.
     */
    public final android.widget.EditText etNameFullField;
    public final android.widget.EditText etNameFirstField;
    public final android.widget.EditText etNameMiddleField;
    public final android.widget.EditText etNameLastField;
    public final android.widget.EditText etDocNumField;
    /**
     * The card number is taken in three separate inputs, and this class does nothing to join them.
     */
    public final android.widget.EditText etCredNumField1;
    public final android.widget.EditText etCredNumField2;
    public final android.widget.EditText etCredNumField3;
    public final android.widget.EditText etNationality;
    public final android.widget.EditText etDob;
    public final android.widget.EditText etIssueDate;
    public final android.widget.EditText etExpiryDate;
    public final android.widget.EditText etGender;
    public final android.widget.EditText etAddress;
    public final android.widget.EditText etBusinessName;
    public final android.widget.EditText etBusinessIncorporationDate;
    /**
     * The card number row (three parts) and the form that holds every field. Each is held as a
     * separate field, with no link between them in this class.
     */
    public final android.widget.LinearLayout llCreditDebit;
    public final android.widget.LinearLayout policyViewV;
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    /**
     * This field holds a ProgressBar. mIsLoading is stored beside it, but nothing in this class
     * links the two.
     */
    public final android.widget.ProgressBar waveformview;
    public final android.widget.ScrollView scrollView;
    /**
     * There are thirteen LabeledSwitch toggles, one named after each input except the three
     * card-number parts.
     */
    public final com.github.angads25.toggle.widget.LabeledSwitch switchFullName;
    public final com.github.angads25.toggle.widget.LabeledSwitch switchNameFirst;
    public final com.github.angads25.toggle.widget.LabeledSwitch switchNameMiddle;
    public final com.github.angads25.toggle.widget.LabeledSwitch switchNameLast;
    public final com.github.angads25.toggle.widget.LabeledSwitch switchDocNum;
    public final com.github.angads25.toggle.widget.LabeledSwitch switchNationality;
    public final com.github.angads25.toggle.widget.LabeledSwitch switchDob;
    public final com.github.angads25.toggle.widget.LabeledSwitch switchIssueDate;
    public final com.github.angads25.toggle.widget.LabeledSwitch switchExpiryDate;
    public final com.github.angads25.toggle.widget.LabeledSwitch switchGender;
    public final com.github.angads25.toggle.widget.LabeledSwitch switchAddress;
    public final com.github.angads25.toggle.widget.LabeledSwitch switchBusinessName;
    public final com.github.angads25.toggle.widget.LabeledSwitch switchBusinessIncorporationDate;
    public final android.widget.TextView tvHeading;
    public final android.widget.TextView tvSubHeading;
    /**
     * Fourteen labels, textView12 to textView25, are kept only by number.
     */
    public final android.widget.TextView textView12;
    public final android.widget.TextView textView13;
    public final android.widget.TextView textView14;
    public final android.widget.TextView textView15;
    public final android.widget.TextView textView16;
    public final android.widget.TextView textView17;
    public final android.widget.TextView textView18;
    public final android.widget.TextView textView19;
    public final android.widget.TextView textView20;
    public final android.widget.TextView textView21;
    public final android.widget.TextView textView22;
    public final android.widget.TextView textView23;
    public final android.widget.TextView textView24;
    public final android.widget.TextView textView25;

    /**
     * The 51 views must be passed in this fixed order. Swapping two parameters of the same type,
     * such as two EditTexts or two switches, still compiles but stores each view under the other's
     * field.
     */
    public FragmentOcrFormBinding(Object _bindingComponent, View _root,
        android.widget.Button btnNext,
        android.widget.EditText etNameFullField, android.widget.EditText etNameFirstField,
        android.widget.EditText etNameMiddleField, android.widget.EditText etNameLastField,
        android.widget.EditText etDocNumField, android.widget.EditText etCredNumField1,
        android.widget.EditText etCredNumField2, android.widget.EditText etCredNumField3,
        android.widget.EditText etNationality, android.widget.EditText etDob,
        android.widget.EditText etIssueDate, android.widget.EditText etExpiryDate,
        android.widget.EditText etGender, android.widget.EditText etAddress,
        android.widget.EditText etBusinessName, android.widget.EditText etBusinessIncorporationDate,
        android.widget.LinearLayout llCreditDebit,
        android.widget.LinearLayout policyViewV,
        androidx.constraintlayout.widget.ConstraintLayout root,
        android.widget.ProgressBar waveformview,
        android.widget.ScrollView scrollView,
        com.github.angads25.toggle.widget.LabeledSwitch switchFullName,
        com.github.angads25.toggle.widget.LabeledSwitch switchNameFirst,
        com.github.angads25.toggle.widget.LabeledSwitch switchNameMiddle,
        com.github.angads25.toggle.widget.LabeledSwitch switchNameLast,
        com.github.angads25.toggle.widget.LabeledSwitch switchDocNum,
        com.github.angads25.toggle.widget.LabeledSwitch switchNationality,
        com.github.angads25.toggle.widget.LabeledSwitch switchDob,
        com.github.angads25.toggle.widget.LabeledSwitch switchIssueDate,
        com.github.angads25.toggle.widget.LabeledSwitch switchExpiryDate,
        com.github.angads25.toggle.widget.LabeledSwitch switchGender,
        com.github.angads25.toggle.widget.LabeledSwitch switchAddress,
        com.github.angads25.toggle.widget.LabeledSwitch switchBusinessName,
        com.github.angads25.toggle.widget.LabeledSwitch switchBusinessIncorporationDate,
        android.widget.TextView tvHeading, android.widget.TextView tvSubHeading,
        android.widget.TextView textView12, android.widget.TextView textView13,
        android.widget.TextView textView14, android.widget.TextView textView15,
        android.widget.TextView textView16, android.widget.TextView textView17,
        android.widget.TextView textView18, android.widget.TextView textView19,
        android.widget.TextView textView20, android.widget.TextView textView21,
        android.widget.TextView textView22, android.widget.TextView textView23,
        android.widget.TextView textView24, android.widget.TextView textView25) {
        // The 0 reserves no slots for observed fields at this level.
        super(_bindingComponent, _root, 0);
        this.btnNext = btnNext;
        this.etNameFullField = etNameFullField;
        this.etNameFirstField = etNameFirstField;
        this.etNameMiddleField = etNameMiddleField;
        this.etNameLastField = etNameLastField;
        this.etDocNumField = etDocNumField;
        this.etCredNumField1 = etCredNumField1;
        this.etCredNumField2 = etCredNumField2;
        this.etCredNumField3 = etCredNumField3;
        this.etNationality = etNationality;
        this.etDob = etDob;
        this.etIssueDate = etIssueDate;
        this.etExpiryDate = etExpiryDate;
        this.etGender = etGender;
        this.etAddress = etAddress;
        this.etBusinessName = etBusinessName;
        this.etBusinessIncorporationDate = etBusinessIncorporationDate;
        this.llCreditDebit = llCreditDebit;
        this.policyViewV = policyViewV;
        this.root = root;
        this.waveformview = waveformview;
        this.scrollView = scrollView;
        this.switchFullName = switchFullName;
        this.switchNameFirst = switchNameFirst;
        this.switchNameMiddle = switchNameMiddle;
        this.switchNameLast = switchNameLast;
        this.switchDocNum = switchDocNum;
        this.switchNationality = switchNationality;
        this.switchDob = switchDob;
        this.switchIssueDate = switchIssueDate;
        this.switchExpiryDate = switchExpiryDate;
        this.switchGender = switchGender;
        this.switchAddress = switchAddress;
        this.switchBusinessName = switchBusinessName;
        this.switchBusinessIncorporationDate = switchBusinessIncorporationDate;
        this.tvHeading = tvHeading;
        this.tvSubHeading = tvSubHeading;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.textView18 = textView18;
        this.textView19 = textView19;
        this.textView20 = textView20;
        this.textView21 = textView21;
        this.textView22 = textView22;
        this.textView23 = textView23;
        this.textView24 = textView24;
        this.textView25 = textView25;
    }

    /**
     * Each setter is abstract and each getter only returns its field, so a getter returns null
     * until something assigns that field.
     */
    public abstract void setIsLoading(@Nullable Boolean isLoading);
    public Boolean getIsLoading() { return mIsLoading; }

    public abstract void setIsAmlService(@Nullable Boolean isAmlService);
    public Boolean getIsAmlService() { return mIsAmlService; }

    public abstract void setAllowNa(@Nullable Boolean allowNa);
    public Boolean getAllowNa() { return mAllowNa; }

    public abstract void setIsCreditCard(@Nullable Boolean isCreditCard);
    public Boolean getIsCreditCard() { return mIsCreditCard; }

    public abstract void setIsCardNaDisabled(@Nullable Boolean isCardNaDisabled);
    public Boolean getIsCardNaDisabled() { return mIsCardNaDisabled; }

    public abstract void setShowFullName(@Nullable Boolean showFullName);
    public Boolean getShowFullName() { return mShowFullName; }

    public abstract void setShowFirstName(@Nullable Boolean showFirstName);
    public Boolean getShowFirstName() { return mShowFirstName; }

    public abstract void setShowLastName(@Nullable Boolean showLastName);
    public Boolean getShowLastName() { return mShowLastName; }

    public abstract void setShowDob(@Nullable Boolean showDob);
    public Boolean getShowDob() { return mShowDob; }

    public abstract void setShowDocumentNumber(@Nullable Boolean showDocumentNumber);
    public Boolean getShowDocumentNumber() { return mShowDocumentNumber; }

    public abstract void setShowIssueDate(@Nullable Boolean showIssueDate);
    public Boolean getShowIssueDate() { return mShowIssueDate; }

    public abstract void setShowExpiryDate(@Nullable Boolean showExpiryDate);
    public Boolean getShowExpiryDate() { return mShowExpiryDate; }

    public abstract void setShowGender(@Nullable Boolean showGender);
    public Boolean getShowGender() { return mShowGender; }

    public abstract void setShowAddress(@Nullable Boolean showAddress);
    public Boolean getShowAddress() { return mShowAddress; }

    public abstract void setShowNationality(@Nullable Boolean showNationality);
    public Boolean getShowNationality() { return mShowNationality; }

    public abstract void setShowBusinessName(@Nullable Boolean showBusinessName);
    public Boolean getShowBusinessName() { return mShowBusinessName; }

    public abstract void setShowBusinessIncorporationDate(@Nullable Boolean showBusinessIncorporationDate);
    public Boolean getShowBusinessIncorporationDate() { return mShowBusinessIncorporationDate; }

    public abstract void setMaskDocumentNumber(@Nullable Boolean maskDocumentNumber);
    public Boolean getMaskDocumentNumber() { return mMaskDocumentNumber; }

    /**
     * mShowSubHeading sits beside tvSubHeading, but this class applies no flag to any view.
     */
    public abstract void setShowSubHeading(@Nullable Boolean showSubHeading);
    public Boolean getShowSubHeading() { return mShowSubHeading; }

    public abstract void setColors(@Nullable com.sp.shuftipro_sdk.models.AppColors Colors);
    public com.sp.shuftipro_sdk.models.AppColors getColors() { return mColors; }

    /**
     * The view model is typed here but only stored; what a subclass reads from it is decided
     * there.
     */
    public abstract void setViewModel(@Nullable com.sp.shuftipro_sdk.viewModels.MainViewModel ViewModel);
    public com.sp.shuftipro_sdk.viewModels.MainViewModel getViewModel() { return mViewModel; }

    @NonNull
    public static FragmentOcrFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOcrFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentOcrFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent; the component is typed as Object and is passed on to
        // inflateInternal as given.
        return ViewDataBinding.<FragmentOcrFormBinding>inflateInternal(inflater, R.layout.fragment_ocr_form, null, false, component);
    }
    @Deprecated
    @NonNull
    public static FragmentOcrFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout is fixed here, so every inflate overload produces a fragment_ocr_form tree.
        return ViewDataBinding.<FragmentOcrFormBinding>inflateInternal(inflater, R.layout.fragment_ocr_form, root, attachToRoot, component);
    }
    public static FragmentOcrFormBinding bind(@NonNull View view) {
        // Wraps a view that has already been inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentOcrFormBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that the view was inflated from this layout, so that bind returns a
        // binding of this type.
        return (FragmentOcrFormBinding)bind(component, view, R.layout.fragment_ocr_form);
    }
}
