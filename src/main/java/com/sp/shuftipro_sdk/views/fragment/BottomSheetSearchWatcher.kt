package com.sp.shuftipro_sdk.views.fragment

import android.text.Editable
import android.text.TextWatcher
import com.sp.shuftipro_sdk.adapters.CheckListAdapter
import com.sp.shuftipro_sdk.adapters.CountriesAdapter
import com.sp.shuftipro_sdk.adapters.SimpleDropDownAdapter
import kotlin.jvm.internal.Ref

class BottomSheetSearchWatcher(val type: String, val holder: Ref.ObjectRef<Any?>) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    /**
     * Filtering runs after each edit. holder.element must be the adapter matching type or the cast
     * throws, and unknown types are ignored.
     */
    override fun afterTextChanged(s: Editable) {
        when (type) {
            "select" -> {

                (holder.element as SimpleDropDownAdapter).filter.filter(
                    s.toString()
                )
            }

            "countries_list" -> {
                (holder.element as CountriesAdapter).filter?.filter(s.toString())
            }

            "multi_select" -> {

                (holder.element as CheckListAdapter).filter.filter(s.toString())
            }
        }
    }
}
