/*
 * Filters the fragment's phone number adapter by the search text after every edit; the other two
 * TextWatcher callbacks do nothing.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.text.Editable
import android.text.TextWatcher

class PhoneSearchWatcher(private val fragment: PhoneFragment) : TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence,
        start: Int,
        count: Int,
        after: Int
    ) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable) {
        // Edits made before an adapter is assigned are ignored.
        if (fragment.phoneNumberAdapter != null) {
            fragment.phoneNumberAdapter?.filter?.filter(s.toString())
        }
    }
}
