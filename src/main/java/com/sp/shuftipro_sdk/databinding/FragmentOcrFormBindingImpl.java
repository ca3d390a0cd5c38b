/*
 * Turns a set of Boolean flags into view visibility on the OCR form: each flag setter stores its
 * value, marks the binding dirty and requests a rebind, and executeBindings then recomputes the
 * visibility of every field group at once from the current flags. The constructor maps the tagged
 * views, clears their tags, ties the binding to the root and schedules the first pass. Only a
 * single dirty bit is used, so any change rebinds every view.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

/**
 * Binding of fragment_ocr_form. Every view is found by its binding tag: the root is slot 0 and
 * the others take slots 1 to 50 in the order of the base constructor (labels 37 to 49 follow the
 * fields' order, 50 is the N/A column's caption). The flags decide which fields show: a field, its
 * label and its switch show with their show flag, the switch only when N/A is allowed.
 */
public class FragmentOcrFormBindingImpl extends FragmentOcrFormBinding {

    /**
     * Starts at -1, so hasPendingBindings is true during construction; afterwards 0 means nothing
     * pending and 0x1 a pass waiting.
     */
    public long mDirtyFlags = -1L;

    public FragmentOcrFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the 51 tagged views, slots 0 to 50, into an array indexed by slot;
        // this layout has no included layouts and no views known only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, null, null));
    }

    public FragmentOcrFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots must line up with the base constructor's parameters: a slot holding another
        // kind of view fails its cast here, and one holding the same kind wires the wrong view.
        super(bindingComponent, root
            , (android.widget.Button) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[20]
            , (android.widget.ScrollView) bindings[21]
            , (com.github.angads25.toggle.widget.LabeledSwitch) bindings[22]
            , (com.github.angads25.toggle.widget.LabeledSwitch) bindings[23]
            , (com.github.angads25.toggle.widget.LabeledSwitch) bindings[24]
            , (com.github.angads25.toggle.widget.LabeledSwitch) bindings[25]
            , (com.github.angads25.toggle.widget.LabeledSwitch) bindings[26]
            , (com.github.angads25.toggle.widget.LabeledSwitch) bindings[27]
            , (com.github.angads25.toggle.widget.LabeledSwitch) bindings[28]
            , (com.github.angads25.toggle.widget.LabeledSwitch) bindings[29]
            , (com.github.angads25.toggle.widget.LabeledSwitch) bindings[30]
            , (com.github.angads25.toggle.widget.LabeledSwitch) bindings[31]
            , (com.github.angads25.toggle.widget.LabeledSwitch) bindings[32]
            , (com.github.angads25.toggle.widget.LabeledSwitch) bindings[33]
            , (com.github.angads25.toggle.widget.LabeledSwitch) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            );
        // Every slot must hold a view, or this loop throws; the tags served only to find the
        // views, and the root's tag is set again just below.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        // Stores this binding as the root's tag, where the data-binding library looks it up from
        // the view.
        setRootTag(root);
        // Schedules the first executeBindings, so visibility is applied before any setter runs,
        // with every flag read as false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps a setter's write of the flags from interleaving with executeBindings
        // clearing them.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 6 and 61 go to setColors and setViewModel, which only store the value; any other id
        // returns false, telling the caller this layout has no such variable.
        if (variableId == 6) {
            setColors((AppColors) variable);
        } else if (variableId == 61) {
            setViewModel((MainViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    // Each flag setter keeps its value and has the views rebound.
    private void changed() {
        // OR-ing keeps a pass already pending, and requestRebind schedules one pass for a run of
        // setters rather than one each.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override public void setIsLoading(@Nullable Boolean isLoading) { mIsLoading = isLoading; changed(); }
    @Override public void setIsAmlService(@Nullable Boolean isAmlService) { mIsAmlService = isAmlService; changed(); }
    @Override public void setAllowNa(@Nullable Boolean allowNa) { mAllowNa = allowNa; changed(); }
    @Override public void setIsCreditCard(@Nullable Boolean isCreditCard) { mIsCreditCard = isCreditCard; changed(); }
    @Override public void setIsCardNaDisabled(@Nullable Boolean isCardNaDisabled) { mIsCardNaDisabled = isCardNaDisabled; changed(); }
    @Override public void setShowFullName(@Nullable Boolean showFullName) { mShowFullName = showFullName; changed(); }
    @Override public void setShowFirstName(@Nullable Boolean showFirstName) { mShowFirstName = showFirstName; changed(); }
    @Override public void setShowLastName(@Nullable Boolean showLastName) { mShowLastName = showLastName; changed(); }
    @Override public void setShowDob(@Nullable Boolean showDob) { mShowDob = showDob; changed(); }
    @Override public void setShowDocumentNumber(@Nullable Boolean showDocumentNumber) { mShowDocumentNumber = showDocumentNumber; changed(); }
    @Override public void setShowIssueDate(@Nullable Boolean showIssueDate) { mShowIssueDate = showIssueDate; changed(); }
    @Override public void setShowExpiryDate(@Nullable Boolean showExpiryDate) { mShowExpiryDate = showExpiryDate; changed(); }
    @Override public void setShowGender(@Nullable Boolean showGender) { mShowGender = showGender; changed(); }
    @Override public void setShowAddress(@Nullable Boolean showAddress) { mShowAddress = showAddress; changed(); }
    @Override public void setShowNationality(@Nullable Boolean showNationality) { mShowNationality = showNationality; changed(); }
    @Override public void setShowBusinessName(@Nullable Boolean showBusinessName) { mShowBusinessName = showBusinessName; changed(); }
    @Override public void setShowBusinessIncorporationDate(@Nullable Boolean showBusinessIncorporationDate) { mShowBusinessIncorporationDate = showBusinessIncorporationDate; changed(); }
    @Override public void setMaskDocumentNumber(@Nullable Boolean maskDocumentNumber) { mMaskDocumentNumber = maskDocumentNumber; }
    @Override public void setShowSubHeading(@Nullable Boolean showSubHeading) { mShowSubHeading = showSubHeading; }

    @Override
    public void setColors(@Nullable AppColors colors) {
        this.mColors = colors;
    }

    @Override
    public void setViewModel(@Nullable MainViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    /**
     * No observable is tracked, so a change inside an observed object never triggers a rebind;
     * only the setters do.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * GONE rather than INVISIBLE, so hidden fields take no room and the form closes up.
     */
    private static int visibleIf(boolean shown) {
        return shown ? View.VISIBLE : View.GONE;
    }

    /** A field's views: the label and the inputs show with the field, the switch also needs N/A. */
    private static void showField(boolean shown, boolean naSwitch, View label, View naToggle, View... inputs) {
        // With shown true and naSwitch false the label and inputs show and the switch is GONE;
        // with shown false all of them are GONE whatever naSwitch is.
        label.setVisibility(visibleIf(shown));
        naToggle.setVisibility(visibleIf(shown && naSwitch));
        for (View input : inputs) {
            input.setVisibility(visibleIf(shown));
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the flags are read, so a setter called during this pass marks the
            // binding dirty again and is not lost.
            mDirtyFlags = 0;
        }
        // A null flag counts as false.
        boolean na = safeUnbox(mAllowNa);
        boolean card = safeUnbox(mIsCreditCard);
        boolean firstName = safeUnbox(mShowFirstName);
        boolean documentNumber = safeUnbox(mShowDocumentNumber);
        showField(safeUnbox(mShowFullName), na, textView12, switchFullName, etNameFullField);
        showField(firstName, na, textView13, switchNameFirst, etNameFirstField);
        // The middle name has no flag of its own: it goes with the first name.
        showField(firstName, na, textView14, switchNameMiddle, etNameMiddleField);
        showField(safeUnbox(mShowLastName), na, textView15, switchNameLast, etNameLastField);
        // The document number's switch also needs card N/A enabled: with N/A allowed and
        // isCardNaDisabled true the label shows but the switch is GONE. No inputs are passed,
        // since which input shows depends on card.
        showField(documentNumber, na && !safeUnbox(mIsCardNaDisabled), textView16, switchDocNum);
        // When the document number is shown exactly one input shows: the card layout if
        // isCreditCard, else the plain field; neither shows otherwise.
        etDocNumField.setVisibility(visibleIf(documentNumber && !card));
        llCreditDebit.setVisibility(visibleIf(documentNumber && card));
        showField(safeUnbox(mShowNationality), na, textView17, switchNationality, etNationality);
        showField(safeUnbox(mShowDob), na, textView18, switchDob, etDob);
        showField(safeUnbox(mShowIssueDate), na, textView19, switchIssueDate, etIssueDate);
        showField(safeUnbox(mShowExpiryDate), na, textView20, switchExpiryDate, etExpiryDate);
        showField(safeUnbox(mShowGender), na, textView21, switchGender, etGender);
        showField(safeUnbox(mShowAddress), na, textView22, switchAddress, etAddress);
        showField(safeUnbox(mShowBusinessName), na, textView23, switchBusinessName, etBusinessName);
        showField(safeUnbox(mShowBusinessIncorporationDate), na, textView24, switchBusinessIncorporationDate, etBusinessIncorporationDate);
        // The N/A caption follows allowNa alone, so it shows even when every field is hidden.
        textView25.setVisibility(visibleIf(na));
        boolean loading = safeUnbox(mIsLoading);
        // INVISIBLE keeps the button's space, so the form does not shift while waveformview shows
        // during loading.
        btnNext.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
        waveformview.setVisibility(visibleIf(loading));
    }
}
