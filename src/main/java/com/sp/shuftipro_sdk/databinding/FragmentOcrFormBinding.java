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
 * Abstract binding for fragment_ocr_form. It holds the submit button, EditTexts ocrFormEt10 to 25,
 * labels textView10 to 25, switches sw10 to sw22, two policy views, a progress bar and a scroll
 * view. Flags, colors and view model are stored here, and a subclass applies them to the views.
 */
public abstract class FragmentOcrFormBinding extends ViewDataBinding {

    /**
     * Bound inputs read by a subclass's binding pass. Each has a matching abstract setter below.
     */
    public com.sp.shuftipro_sdk.viewModels.MainViewModel mViewModel;
    public com.sp.shuftipro_sdk.models.AppColors mColors;
    /**
     * Seventeen nullable flags. Null is a distinct value here and becomes false only where a
     * binding unboxes it.
     */
    public Boolean mFlag1;
    public Boolean mFlag2;
    public Boolean mFlag3;
    public Boolean mFlag4;
    public Boolean mFlag5;
    public Boolean mFlag6;
    public Boolean mFlag7;
    public Boolean mFlag8;
    public Boolean mFlag9;
    public Boolean mFlag10;
    public Boolean mFlag11;
    public Boolean mFlag12;
    public Boolean mFlag13;
    public Boolean mFlag14;
    public Boolean mFlag15;
    public Boolean mFlag16;
    public Boolean mFlag17;
    /**
     * View references are final and assigned once in the constructor. Any of them is null if the
     * layout has no view with that id.
     */
    public final android.widget.Button submit;
    public final android.widget.EditText ocrFormEt10;
    public final android.widget.EditText ocrFormEt11;
    public final android.widget.EditText ocrFormEt12;
    public final android.widget.EditText ocrFormEt13;
    public final android.widget.EditText ocrFormEt14;
    public final android.widget.EditText ocrFormEt15;
    public final android.widget.EditText ocrFormEt16;
    public final android.widget.EditText ocrFormEt17;
    public final android.widget.EditText ocrFormEt18;
    public final android.widget.EditText ocrFormEt19;
    public final android.widget.EditText ocrFormEt20;
    public final android.widget.EditText ocrFormEt21;
    public final android.widget.EditText ocrFormEt22;
    public final android.widget.EditText ocrFormEt23;
    public final android.widget.EditText ocrFormEt24;
    public final android.widget.EditText ocrFormEt25;
    /**
     * Two policy views, one per orientation suffix, H and V. Each is held as a separate field,
     * with no link between them in this class.
     */
    public final android.widget.LinearLayout policyViewH;
    public final android.widget.LinearLayout policyViewV;
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final android.widget.ProgressBar waveformview;
    public final android.widget.ScrollView scrollView;
    public final com.github.angads25.toggle.widget.LabeledSwitch sw10;
    public final com.github.angads25.toggle.widget.LabeledSwitch sw11;
    public final com.github.angads25.toggle.widget.LabeledSwitch sw12;
    public final com.github.angads25.toggle.widget.LabeledSwitch sw13;
    public final com.github.angads25.toggle.widget.LabeledSwitch sw14;
    public final com.github.angads25.toggle.widget.LabeledSwitch sw15;
    public final com.github.angads25.toggle.widget.LabeledSwitch sw16;
    public final com.github.angads25.toggle.widget.LabeledSwitch sw17;
    public final com.github.angads25.toggle.widget.LabeledSwitch sw18;
    public final com.github.angads25.toggle.widget.LabeledSwitch sw19;
    public final com.github.angads25.toggle.widget.LabeledSwitch sw20;
    public final com.github.angads25.toggle.widget.LabeledSwitch sw21;
    public final com.github.angads25.toggle.widget.LabeledSwitch sw22;
    public final android.widget.TextView textView10;
    public final android.widget.TextView textView11;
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
     * Views are passed positionally, in exactly this order. Adding, removing or reordering a view
     * means changing this list, the assignments below and every subclass call together.
     */
    public FragmentOcrFormBinding(Object _bindingComponent, View _root,
        android.widget.Button submit,
        android.widget.EditText ocrFormEt10, android.widget.EditText ocrFormEt11,
        android.widget.EditText ocrFormEt12, android.widget.EditText ocrFormEt13,
        android.widget.EditText ocrFormEt14, android.widget.EditText ocrFormEt15,
        android.widget.EditText ocrFormEt16, android.widget.EditText ocrFormEt17,
        android.widget.EditText ocrFormEt18, android.widget.EditText ocrFormEt19,
        android.widget.EditText ocrFormEt20, android.widget.EditText ocrFormEt21,
        android.widget.EditText ocrFormEt22, android.widget.EditText ocrFormEt23,
        android.widget.EditText ocrFormEt24, android.widget.EditText ocrFormEt25,
        android.widget.LinearLayout policyViewH,
        android.widget.LinearLayout policyViewV,
        androidx.constraintlayout.widget.ConstraintLayout root,
        android.widget.ProgressBar waveformview,
        android.widget.ScrollView scrollView,
        com.github.angads25.toggle.widget.LabeledSwitch sw10,
        com.github.angads25.toggle.widget.LabeledSwitch sw11,
        com.github.angads25.toggle.widget.LabeledSwitch sw12,
        com.github.angads25.toggle.widget.LabeledSwitch sw13,
        com.github.angads25.toggle.widget.LabeledSwitch sw14,
        com.github.angads25.toggle.widget.LabeledSwitch sw15,
        com.github.angads25.toggle.widget.LabeledSwitch sw16,
        com.github.angads25.toggle.widget.LabeledSwitch sw17,
        com.github.angads25.toggle.widget.LabeledSwitch sw18,
        com.github.angads25.toggle.widget.LabeledSwitch sw19,
        com.github.angads25.toggle.widget.LabeledSwitch sw20,
        com.github.angads25.toggle.widget.LabeledSwitch sw21,
        com.github.angads25.toggle.widget.LabeledSwitch sw22,
        android.widget.TextView textView10, android.widget.TextView textView11,
        android.widget.TextView textView12, android.widget.TextView textView13,
        android.widget.TextView textView14, android.widget.TextView textView15,
        android.widget.TextView textView16, android.widget.TextView textView17,
        android.widget.TextView textView18, android.widget.TextView textView19,
        android.widget.TextView textView20, android.widget.TextView textView21,
        android.widget.TextView textView22, android.widget.TextView textView23,
        android.widget.TextView textView24, android.widget.TextView textView25) {
        // 0 is the count of observable local fields registered by this base. Any observation
        // belongs to a subclass.
        super(_bindingComponent, _root, 0);
        this.submit = submit;
        this.ocrFormEt10 = ocrFormEt10;
        this.ocrFormEt11 = ocrFormEt11;
        this.ocrFormEt12 = ocrFormEt12;
        this.ocrFormEt13 = ocrFormEt13;
        this.ocrFormEt14 = ocrFormEt14;
        this.ocrFormEt15 = ocrFormEt15;
        this.ocrFormEt16 = ocrFormEt16;
        this.ocrFormEt17 = ocrFormEt17;
        this.ocrFormEt18 = ocrFormEt18;
        this.ocrFormEt19 = ocrFormEt19;
        this.ocrFormEt20 = ocrFormEt20;
        this.ocrFormEt21 = ocrFormEt21;
        this.ocrFormEt22 = ocrFormEt22;
        this.ocrFormEt23 = ocrFormEt23;
        this.ocrFormEt24 = ocrFormEt24;
        this.ocrFormEt25 = ocrFormEt25;
        this.policyViewH = policyViewH;
        this.policyViewV = policyViewV;
        this.root = root;
        this.waveformview = waveformview;
        this.scrollView = scrollView;
        this.sw10 = sw10;
        this.sw11 = sw11;
        this.sw12 = sw12;
        this.sw13 = sw13;
        this.sw14 = sw14;
        this.sw15 = sw15;
        this.sw16 = sw16;
        this.sw17 = sw17;
        this.sw18 = sw18;
        this.sw19 = sw19;
        this.sw20 = sw20;
        this.sw21 = sw21;
        this.sw22 = sw22;
        this.textView10 = textView10;
        this.textView11 = textView11;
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
     * Every setter accepts null, as the annotations declare.
     */
    public abstract void setFlag1(@Nullable Boolean flag1);

    public abstract void setFlag2(@Nullable Boolean flag2);

    public abstract void setFlag3(@Nullable Boolean flag3);

    public abstract void setFlag4(@Nullable Boolean flag4);

    public abstract void setFlag5(@Nullable Boolean flag5);

    public abstract void setFlag6(@Nullable Boolean flag6);

    public abstract void setFlag7(@Nullable Boolean flag7);

    public abstract void setFlag8(@Nullable Boolean flag8);

    public abstract void setFlag9(@Nullable Boolean flag9);

    public abstract void setFlag10(@Nullable Boolean flag10);

    public abstract void setFlag11(@Nullable Boolean flag11);

    public abstract void setFlag12(@Nullable Boolean flag12);

    public abstract void setFlag13(@Nullable Boolean flag13);

    public abstract void setFlag14(@Nullable Boolean flag14);

    public abstract void setFlag15(@Nullable Boolean flag15);

    public abstract void setFlag16(@Nullable Boolean flag16);

    public abstract void setFlag17(@Nullable Boolean flag17);

    public abstract void setColors(@Nullable com.sp.shuftipro_sdk.models.AppColors Colors);
    public com.sp.shuftipro_sdk.models.AppColors getColors() { return mColors; }

    public abstract void setViewModel(@Nullable com.sp.shuftipro_sdk.viewModels.MainViewModel ViewModel);
    public com.sp.shuftipro_sdk.viewModels.MainViewModel getViewModel() { return mViewModel; }

    /**
     * Uses the default DataBindingComponent from DataBindingUtil, which is null if none was set.
     */
    @NonNull
    public static FragmentOcrFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attach set to false. The caller must add the returned root
     * itself.
     */
    @NonNull
    public static FragmentOcrFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentOcrFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Kept for passing an explicit component, and routes to the same layout id as every other
        // overload.
        return ViewDataBinding.<FragmentOcrFormBinding>inflateInternal(inflater, R.layout.fragment_ocr_form, null, false, component);
    }
    @Deprecated
    @NonNull
    public static FragmentOcrFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentOcrFormBinding>inflateInternal(inflater, R.layout.fragment_ocr_form, root, attachToRoot, component);
    }
    /**
     * view must be the root of a fragment_ocr_form layout.
     */
    public static FragmentOcrFormBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentOcrFormBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from fragment_ocr_form.
        return (FragmentOcrFormBinding)bind(component, view, R.layout.fragment_ocr_form);
    }
}
