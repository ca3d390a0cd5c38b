/*
 * Filters the countries list as the user types: after each edit the whole current search text goes
 * to the adapter's filter, whose `!!` throws if it returns null.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.text.Editable
import android.text.TextWatcher
import com.sp.shuftipro_sdk.adapters.CountriesAdapter

class OcrFragmentCountrySearchWatcher(val adapter: CountriesAdapter) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        this.adapter.getFilter()!!.filter(s.toString());
    }
}
