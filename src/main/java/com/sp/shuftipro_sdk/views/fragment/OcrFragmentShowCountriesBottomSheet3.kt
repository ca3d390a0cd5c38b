package com.sp.shuftipro_sdk.views.fragment

import android.text.Editable
import android.text.TextWatcher
import com.sp.shuftipro_sdk.adapters.CountriesAdapter

class OcrFragmentShowCountriesBottomSheet3(val adapter: CountriesAdapter) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
    }

    /**
     * Refilters the adapter with the whole current text after every edit; a null filter throws.
     */
    override fun afterTextChanged(s: Editable) {
        this.adapter.getFilter()!!.filter(s.toString());
    }
}
