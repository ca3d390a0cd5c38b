/*
 * Orders Pair values by their second element compared as strings. An argument that is not a Pair
 * throws, and so does a second element that is null or not a String.
 */
package com.sp.shuftipro_sdk.views.fragment

import kotlin.comparisons.compareValues

class OcrFragmentSortBySecondComparator<T> : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        val it = (a as Pair<*, *>).second
        val it2 = (b as Pair<*, *>).second
        return compareValues(
            it as String,
            it2 as String
        )
    }
}
