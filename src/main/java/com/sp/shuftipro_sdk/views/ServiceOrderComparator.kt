/*
 * Sorts by position in serviceOrder. Unlisted names get index -1 and so come first; for example,
 * with ["a","b"], "x" sorts before "a".
 */
package com.sp.shuftipro_sdk.views

//Comparator for Service Order
class ServiceOrderComparator(private val mainActivity: ShuftiProMainActivity) : Comparator<String> {
    override fun compare(or0: String, or1: String): Int {
        return compareValues(mainActivity.viewModel.serviceOrder.indexOf(or0), mainActivity.viewModel.serviceOrder.indexOf(or1))
    }
}
