package com.sp.shuftipro_sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

/**
 * Binding of fragment_ocr_form. Every view is found by its binding tag: the root is slot 0 and
 * the others take slots 1 to 51 in the order of the base constructor. The layout binds no
 * expression, so the setters only keep their values for the screen to read.
 */
public class FragmentOcrFormBindingImpl extends FragmentOcrFormBinding {

    public long mDirtyFlags = -1L;

    public FragmentOcrFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, null, null));
    }

    public FragmentOcrFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        if (variableId == 6) {
            setColors((AppColors) variable);
        } else if (variableId == 61) {
            setViewModel((MainViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setFlag1(@Nullable Boolean flag1) {
        this.mFlag1 = flag1;
    }
    @Override
    public void setFlag2(@Nullable Boolean flag2) {
        this.mFlag2 = flag2;
    }
    @Override
    public void setFlag3(@Nullable Boolean flag3) {
        this.mFlag3 = flag3;
    }
    @Override
    public void setFlag4(@Nullable Boolean flag4) {
        this.mFlag4 = flag4;
    }
    @Override
    public void setFlag5(@Nullable Boolean flag5) {
        this.mFlag5 = flag5;
    }
    @Override
    public void setFlag6(@Nullable Boolean flag6) {
        this.mFlag6 = flag6;
    }
    @Override
    public void setFlag7(@Nullable Boolean flag7) {
        this.mFlag7 = flag7;
    }
    @Override
    public void setFlag8(@Nullable Boolean flag8) {
        this.mFlag8 = flag8;
    }
    @Override
    public void setFlag9(@Nullable Boolean flag9) {
        this.mFlag9 = flag9;
    }
    @Override
    public void setFlag10(@Nullable Boolean flag10) {
        this.mFlag10 = flag10;
    }
    @Override
    public void setFlag11(@Nullable Boolean flag11) {
        this.mFlag11 = flag11;
    }
    @Override
    public void setFlag12(@Nullable Boolean flag12) {
        this.mFlag12 = flag12;
    }
    @Override
    public void setFlag13(@Nullable Boolean flag13) {
        this.mFlag13 = flag13;
    }
    @Override
    public void setFlag14(@Nullable Boolean flag14) {
        this.mFlag14 = flag14;
    }
    @Override
    public void setFlag15(@Nullable Boolean flag15) {
        this.mFlag15 = flag15;
    }
    @Override
    public void setFlag16(@Nullable Boolean flag16) {
        this.mFlag16 = flag16;
    }
    @Override
    public void setFlag17(@Nullable Boolean flag17) {
        this.mFlag17 = flag17;
    }

    @Override
    public void setColors(@Nullable AppColors colors) {
        this.mColors = colors;
    }

    @Override
    public void setViewModel(@Nullable MainViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
