/*
 * Sends each edit of a search field to the filter of one of three list adapters, chosen by the
 * type string, using the whole current text as the query.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.text.Editable
import android.text.TextWatcher
import com.sp.shuftipro_sdk.adapters.CheckListAdapter
import com.sp.shuftipro_sdk.adapters.CountriesAdapter
import com.sp.shuftipro_sdk.adapters.SimpleDropDownAdapter

class BottomSheetSearchWatcher(val type: String, val adapter: Any?) :
    TextWatcher {
    /**
     * The two earlier hooks are left empty, so filtering happens only in afterTextChanged.
     */
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    /**
     * Filtering runs after each edit. adapter must be the one matching type or the cast
     * throws, and unknown types are ignored.
     */
    override fun afterTextChanged(s: Editable) {
        // The countries_list branch reaches the filter through a safe call, so a null filter skips
        // filtering there.
        when (type) {
            "select" -> {

                (adapter as SimpleDropDownAdapter).filter.filter(
                    s.toString()
                )
            }

            "countries_list" -> {
                (adapter as CountriesAdapter).getFilter()?.filter(s.toString())
            }

            "multi_select" -> {

                (adapter as CheckListAdapter).filter.filter(s.toString())
            }
        }
    }
}
