package com.sp.shuftipro_sdk.views.fragment

import kotlin.Pair

// Comparator ordering country pairs by their second value
private class EddCountryComparator<T> : Comparator<Pair<String, String>> {
    /**
     * Lexicographic, case-sensitive order of the second value; the first is ignored.
     */
    override fun compare(
        p1: Pair<String, String>,
        p2: Pair<String, String>
    ): Int = compareValues(p1.second, p2.second)
}
